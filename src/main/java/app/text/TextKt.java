package app.text;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

/**
 * Every method here only forwards its arguments, in the same order, and returns the delegate's
 * result unchanged, so behaviour is set entirely by the target class.
 */
public final class TextKt extends TextBase {
    /**
     * The mask and obj arguments are passed through untouched; callers must supply what the
     * delegate expects.
     */
    public static boolean containsChar(CharSequence $this$contains, char char_, boolean ignoreCase, int mask, Object obj) {
        return TextOps.containsChar($this$contains, char_, ignoreCase, mask, obj);
    }

    public static int indexOfChar(CharSequence $this$indexOf, char char_, int startIndex, boolean ignoreCase, int mask, Object obj) {
        return TextOps.indexOfChar($this$indexOf, char_, startIndex, ignoreCase, mask, obj);
    }

    public static int lastIndexOfChar(CharSequence $this$lastIndexOf, char char_, int startIndex, boolean ignoreCase, int mask, Object obj) {
        return TextOps.lastIndexOfChar($this$lastIndexOf, char_, startIndex, ignoreCase, mask, obj);
    }

    public static int lastIndexOfText(CharSequence $this$lastIndexOf, String string, int startIndex, boolean ignoreCase, int i, Object obj) {
        return TextOps.lastIndexOfText($this$lastIndexOf, string, startIndex, ignoreCase, i, obj);
    }

    /**
     * This goes to TextExtras rather than TextOps, so switching targets could change results.
     */
    public static String replaceChars(String $this$replace, char oldValue, char newValue, boolean ignoreCase, int mask, Object obj) {
        return TextExtras.replaceChars($this$replace, oldValue, newValue, ignoreCase, mask, obj);
    }

    public static String replaceText(String $this$replace, String oldValue, String newValue, int mask, Object obj) {
        return TextOps.replaceText($this$replace, oldValue, newValue, mask, obj);
    }

    public static String replaceFirstText(String $this$replaceFirst, String oldValue, String newValue, int i, Object obj) {
        return TextOps.replaceFirstText($this$replaceFirst, oldValue, newValue, i, obj);
    }

    public static boolean containsText(String $this$contains, String string, boolean ignoreCase, int mask, Object obj) {
        return TextExtras.containsText($this$contains, string, ignoreCase, mask, obj);
    }

    public static String repeatText(CharSequence $this$repeat, int n) {
        return TextExtras.repeatText($this$repeat, n);
    }

    public static String substringBeforeChar(String str, char delimiter, String missingDelimiterValue, int mask, Object obj) {
        return TextOps.substringBeforeChar(str, delimiter, missingDelimiterValue, mask, obj);
    }

    public static String substringAfterChar(String str, char delimiter, String missingDelimiterValue, int mask, Object obj) {
        return TextOps.substringAfterChar(str, delimiter, missingDelimiterValue, mask, obj);
    }

    public static CharSequence trimChars(CharSequence $this$trim) {
        return TextOps.trimChars($this$trim);
    }

    public static String trimString(String $this$trim) {
        return StringTrim.trimString($this$trim);
    }

    /**
     * The boxed return type allows null, and unboxing it without a check throws
     * NullPointerException.
     */
    public static Integer parseIntOrNull(String $this$toIntOrNull) {
        return NumberParse.parseIntOrNull($this$toIntOrNull);
    }

    public static Long parseLongOrNull(String $this$toLongOrNull) {
        return NumberParse.parseLongOrNull($this$toLongOrNull);
    }

    /**
     * IOException is declared because Appendable.append can throw it, so callers must handle it.
     */
    public static void appendTransformed(Appendable $this$appendElement, Object element, Function1 transform) throws IOException {
        AppendableOps.appendTransformed($this$appendElement, element, transform);
    }
}
