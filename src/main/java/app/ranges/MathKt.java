package app.ranges;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Each method hands its arguments in order to kotlin.ranges (coerceIn, coerceAtLeast / coerceAtMost
 * for max / min, until and downTo), adding no checks or coercion of its own.
 */
public final class MathKt {
    public static int coerceIn(int value, int minimumValue, int maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    public static int maxInt(int value, int other) {
        return RangesKt.coerceAtLeast(value, other);
    }

    public static int minInt(int value, int other) {
        return RangesKt.coerceAtMost(value, other);
    }

    public static long maxLong(long value, long other) {
        return RangesKt.coerceAtLeast(value, other);
    }

    public static long minLong(long value, long other) {
        return RangesKt.coerceAtMost(value, other);
    }

    public static IntRange intRange(int from, int to) {
        return RangesKt.until(from, to);
    }

    public static IntProgression intProgression(int from, int to) {
        return RangesKt.downTo(from, to);
    }
}
