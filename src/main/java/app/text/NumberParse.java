package app.text;

import kotlin.text.StringsKt;

/**
 * toIntOrNull / toLongOrNull of kotlin.text.
 */
final class NumberParse {
    static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    static Long parseLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
