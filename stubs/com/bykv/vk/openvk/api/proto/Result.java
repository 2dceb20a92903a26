// Stand-in for the CSJ ad SDK's proto interface (not served by any registry): the outcome of a bridge call.
package com.bykv.vk.openvk.api.proto;

public interface Result {
    int code();

    boolean isSuccess();

    String message();

    ValueSet values();
}
