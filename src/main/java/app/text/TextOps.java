package app.text;

import kotlin.text.StringsKt;

/**
 * Hands each call on to kotlin.text. The arguments come in the $default form: bit i of mask set
 * means argument i after the receiver (the first is 0) takes kotlin's default; the receiver has no
 * bit.
 */
final class TextOps {
    static boolean containsChar(CharSequence text, char c, boolean ignoreCase, int mask, Object obj) {
        return StringsKt.contains(text, c, (mask & 2) == 0 && ignoreCase);
    }

    static int indexOfChar(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask, Object obj) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    static int lastIndexOfChar(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask, Object obj) {
        return StringsKt.lastIndexOf(text, c, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex,
                (mask & 4) == 0 && ignoreCase);
    }

    static int lastIndexOfText(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask, Object obj) {
        return StringsKt.lastIndexOf(text, string, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex,
                (mask & 4) == 0 && ignoreCase);
    }

    static String replaceText(String text, String oldValue, String newValue, int mask, Object obj) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    static String replaceFirstText(String text, String oldValue, String newValue, int mask, Object obj) {
        return StringsKt.replaceFirst(text, oldValue, newValue, false);
    }

    static String substringBeforeChar(String text, char delimiter, String missingDelimiterValue, int mask, Object obj) {
        return StringsKt.substringBefore(text, delimiter, (mask & 2) != 0 ? text : missingDelimiterValue);
    }

    static String substringAfterChar(String text, char delimiter, String missingDelimiterValue, int mask, Object obj) {
        return StringsKt.substringAfter(text, delimiter, (mask & 2) != 0 ? text : missingDelimiterValue);
    }

    static CharSequence trimChars(CharSequence text) {
        return StringsKt.trim(text);
    }
}
