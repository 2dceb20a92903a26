// Stand-in for the CSJ ad SDK's proto interface (not served by any registry): the members the app's value sets implement.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

import java.util.Set;

public interface ValueSet {
    <T> T[] arrayValue(int key, Class<T> cls);

    boolean booleanValue(int key);

    boolean booleanValue(int key, boolean def);

    boolean containsKey(int key);

    double doubleValue(int key);

    float floatValue(int key);

    float floatValue(int key, float def);

    int intValue(int key);

    int intValue(int key, int def);

    Set<Integer> keys();

    long longValue(int key);

    long longValue(int key, long def);

    <T> T objectValue(int key, Class<T> cls);

    int size();

    SparseArray<Object> sparseArray();

    String stringValue(int key);

    String stringValue(int key, String def);

    boolean isEmpty();

    void remove(int key);
}
