package app.text;

import kotlin.text.StringsKt;

/**
 * Hands each call on to kotlin.text; mask as in TextOps.
 */
final class TextExtras {
    static String replaceChars(String text, char oldValue, char newValue, boolean ignoreCase, int mask, Object obj) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    static boolean containsText(String text, String other, boolean ignoreCase, int mask, Object obj) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    static String repeatText(CharSequence text, int n) {
        return StringsKt.repeat(text, n);
    }
}
