package coroutines;

import kotlinx.coroutines.CoroutineStart;

// Maps each start mode to its branch index in a switch.
public final class CoroutineStartMappings {
    /**
     * Indexed by ordinal, so reordering CoroutineStart keeps the mapping correct. A mode not listed
     * keeps 0, distinct from the assigned values 1 to 4.
     */
    public static final int[] START_MODE_ORDINALS = new int[CoroutineStart.values().length];
    public static final int[] START_MODE_ORDINALS_ALT;

    static {
        CoroutineStart defaultMode = CoroutineStart.DEFAULT;
        START_MODE_ORDINALS[defaultMode.ordinal()] = 1;
        CoroutineStart atomicMode = CoroutineStart.ATOMIC;
        START_MODE_ORDINALS[atomicMode.ordinal()] = 2;
        CoroutineStart undispatchedMode = CoroutineStart.UNDISPATCHED;
        START_MODE_ORDINALS[undispatchedMode.ordinal()] = 3;
        CoroutineStart lazyMode = CoroutineStart.LAZY;
        START_MODE_ORDINALS[lazyMode.ordinal()] = 4;
        // Second table with identical contents, filled in the same order.
        START_MODE_ORDINALS_ALT = new int[CoroutineStart.values().length];
        START_MODE_ORDINALS_ALT[defaultMode.ordinal()] = 1;
        START_MODE_ORDINALS_ALT[atomicMode.ordinal()] = 2;
        START_MODE_ORDINALS_ALT[undispatchedMode.ordinal()] = 3;
        START_MODE_ORDINALS_ALT[lazyMode.ordinal()] = 4;
    }
}
