// Stand-in for the CSJ ad SDK's SparseArray wrapper (not served by any registry): a SparseArray holding a value set's entries.
package com.bytedance.sdk.openadsdk.zg.hf;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class xj_2<T> extends SparseArray<T> {
    public xj_2(ValueSet set) {
        for (Integer key : set.keys()) {
            put(key, (T) set.objectValue(key, Object.class));
        }
    }
}
