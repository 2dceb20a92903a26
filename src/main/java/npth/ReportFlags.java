/*
 * Ors flag bits into a shared long with compare-and-set and retries up to five times; after five
 * lost races the flag is not added.
 */
package npth;

import java.util.concurrent.atomic.AtomicReference;

public class ReportFlags {
    private static final AtomicReference<Long> bits = new AtomicReference<>(0L);

    public static void addFlags(long flag) {
        for (int i = 0; i < 5; i++) {
            Long old = bits.get();
            if (bits.compareAndSet(old, old | flag)) {
                return;
            }
        }
    }
}
