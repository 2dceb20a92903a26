package draroBex;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

/**
 * Each method forwards to the same-named RangeOps method with arguments in order, adding no checks
 * or coercion of its own.
 */
public final class MathKt extends RangeOps {
    public static int coerceIn(int $this$coerceIn, int minimumValue, int maximumValue) {
        return RangeOps.coerceIn($this$coerceIn, minimumValue, maximumValue);
    }

    public static int maxInt(int $this$max, int other) {
        return RangeOps.maxInt($this$max, other);
    }

    public static int minInt(int $this$min, int other) {
        return RangeOps.minInt($this$min, other);
    }

    public static long maxLong(long $this$max, long other) {
        return RangeOps.maxLong($this$max, other);
    }

    public static long minLong(long $this$min, long other) {
        return RangeOps.minLong($this$min, other);
    }

    public static IntRange intRange(int $this$until, int to) {
        return RangeOps.intRange($this$until, to);
    }

    public static IntProgression intProgression(int $this$downTo, int to) {
        return RangeOps.intProgression($this$downTo, to);
    }
}
