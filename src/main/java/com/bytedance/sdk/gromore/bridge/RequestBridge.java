/*
 * Packs a slot id and an amount into a keyed sparse array and passes it to a statically registered
 * handler. Until setResultHandler is called, sendRequest does nothing. The single lazily created
 * instance also acts as a Function whose input goes to onResult.
 */
package com.bytedance.sdk.gromore.bridge;

import app.values.PluginValueSetBuilder;

import android.util.SparseArray;

import java.util.function.Function;

public class RequestBridge implements Function {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile RequestBridge instance = null;
    private static Function<SparseArray<Object>, Object> resultHandler;

    public static void setResultHandler(Function<SparseArray<Object>, Object> handler) {
        resultHandler = handler;
    }

    public static RequestBridge getInstance() {
        if (instance == null) {
            synchronized (RequestBridge.class) {
                if (instance == null) {
                    instance = new RequestBridge();
                }
            }
        }
        return instance;
    }

    private RequestBridge() {
    }

    public void sendRequest(String slotId, String amount) {
        if (resultHandler != null) {
            // Keys and values follow the handler's value-set protocol
            PluginValueSetBuilder builder = PluginValueSetBuilder.newBuilder();
            builder.putString(20000, slotId);
            builder.putString(20001, amount);
            builder.putInt(-99999987, 10000);
            builder.putObject(-99999985, Void.class);
            // The handler's return value is discarded.
            resultHandler.apply(builder.build().sparseArray());
        }
    }

    @Override
    public Object apply(Object o) {
        // Unchecked cast: input that is not a SparseArray throws ClassCastException.
        return onResult((SparseArray<Object>) o);
    }

    public Object onResult(SparseArray<Object> objectSparseArray) {
        return null;
    }
}
