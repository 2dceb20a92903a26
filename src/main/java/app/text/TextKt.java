/*
 * Wraps kotlin.text string helpers for Java callers and rebuilds kotlin's default-argument values
 * from the mask bits before each call. The methods share no state and need no call order.
 */
package app.text;

import java.io.IOException;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Every method here hands its arguments on to kotlin.text and returns its result unchanged, so
 * behaviour is set entirely by kotlin-stdlib.
 */
public final class TextKt {
    /**
     * The mask and obj arguments come in kotlinc's $default form: bit i of mask set means argument i
     * after the receiver (the first is 0) takes kotlin's default; the receiver has no bit.
     */
    public static boolean containsChar(CharSequence text, char c, boolean ignoreCase, int mask, Object obj) {
        // ignoreCase is argument 1, so bit value 2 marks it as defaulted and the search is then
        // case-sensitive; obj is never read.
        return StringsKt.contains(text, c, (mask & 2) == 0 && ignoreCase);
    }

    public static int indexOfChar(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask, Object obj) {
        // Bits 2 and 4 cover startIndex and ignoreCase; for example, mask 6 searches from index 0
        // case-sensitively, whatever values were passed.
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    public static int lastIndexOfChar(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask, Object obj) {
        // A defaulted startIndex becomes the text's last index, so the backward search covers the
        // whole text; for empty text that index is -1.
        return StringsKt.lastIndexOf(text, c, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex,
                (mask & 4) == 0 && ignoreCase);
    }

    public static int lastIndexOfText(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask, Object obj) {
        return StringsKt.lastIndexOf(text, string, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex,
                (mask & 4) == 0 && ignoreCase);
    }

    /**
     * Only bit 4 (ignoreCase) is read; the two chars are always taken as passed.
     */
    public static String replaceChars(String text, char oldValue, char newValue, boolean ignoreCase, int mask, Object obj) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    /**
     * The replacement is case-sensitive whatever the mask holds, and the mask is not read.
     */
    public static String replaceText(String text, String oldValue, String newValue, int mask, Object obj) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static String replaceFirstText(String text, String oldValue, String newValue, int mask, Object obj) {
        return StringsKt.replaceFirst(text, oldValue, newValue, false);
    }

    public static boolean containsText(String text, String string, boolean ignoreCase, int mask, Object obj) {
        return StringsKt.contains(text, string, (mask & 2) == 0 && ignoreCase);
    }

    public static String repeatText(CharSequence text, int n) {
        return StringsKt.repeat(text, n);
    }

    /**
     * A defaulted missingDelimiterValue (bit 2) makes a missing delimiter return str itself; for
     * example, "abc" with '/' gives "abc".
     */
    public static String substringBeforeChar(String str, char delimiter, String missingDelimiterValue, int mask, Object obj) {
        return StringsKt.substringBefore(str, delimiter, (mask & 2) != 0 ? str : missingDelimiterValue);
    }

    public static String substringAfterChar(String str, char delimiter, String missingDelimiterValue, int mask, Object obj) {
        return StringsKt.substringAfter(str, delimiter, (mask & 2) != 0 ? str : missingDelimiterValue);
    }

    public static CharSequence trimChars(CharSequence text) {
        return StringsKt.trim(text);
    }

    /**
     * trim yields a CharSequence, so toString turns it back into a String.
     */
    public static String trimString(String text) {
        return StringsKt.trim(text).toString();
    }

    /**
     * Returns null instead of throwing for text that is not a decimal int or lies outside the int
     * range.
     */
    public static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Long parseLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }

    public static void appendTransformed(Appendable appendable, Object element, Function1 transform) throws IOException {
        StringsKt.appendElement(appendable, element, transform);
    }
}
