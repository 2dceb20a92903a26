/*
 * Reads total device memory from ActivityManager.MemoryInfo through a static implementation
 * object, and IMPL is fixed to the API 16 variant.
 */
package network;

import android.annotation.TargetApi;
import android.app.ActivityManager;

public class MemoryCompat {
    static final MemoryImpl IMPL = new Api16MemoryImpl();

    @TargetApi(16)
    private static class Api16MemoryImpl extends MemoryImpl {
        @Override
        public long getTotalMemory(ActivityManager.MemoryInfo info) {
            // A null info throws NullPointerException when this field is read.
            return info.totalMem;
        }
    }

    private static class MemoryImpl {
        // Always overridden by the API 16 implementation
        public long getTotalMemory(ActivityManager.MemoryInfo info) {
            throw null;
        }
    }

    public static long getTotalMemory(ActivityManager.MemoryInfo info) {
        return IMPL.getTotalMemory(info);
    }
}
