// Stand-in for the CSJ ad SDK's proto interface (not served by any registry): a call by type with a value set.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int type, ValueSet args, Class<T> cls);

    ValueSet values();
}
