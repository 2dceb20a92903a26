package draroBex;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Hands each call on to kotlin.ranges: coerceIn, coerceAtLeast / coerceAtMost (max / min), until and
 * downTo.
 */
public class RangeOps {
    static int coerceIn(int value, int minimumValue, int maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    static int maxInt(int value, int other) {
        return RangesKt.coerceAtLeast(value, other);
    }

    static int minInt(int value, int other) {
        return RangesKt.coerceAtMost(value, other);
    }

    static long maxLong(long value, long other) {
        return RangesKt.coerceAtLeast(value, other);
    }

    static long minLong(long value, long other) {
        return RangesKt.coerceAtMost(value, other);
    }

    static IntRange intRange(int from, int to) {
        return RangesKt.until(from, to);
    }

    static IntProgression intProgression(int from, int to) {
        return RangesKt.downTo(from, to);
    }
}
