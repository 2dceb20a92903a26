package app.text;

import kotlin.text.StringsKt;

/**
 * String.trim() of kotlin.text (inline there, so written through its CharSequence form).
 */
final class StringTrim {
    static String trimString(String text) {
        return StringsKt.trim((CharSequence) text).toString();
    }
}
