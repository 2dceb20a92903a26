package app.text;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Appendable.appendElement of kotlin.text.
 */
final class AppendableOps {
    static void appendTransformed(Appendable appendable, Object element, Function1 transform) {
        StringsKt.appendElement(appendable, element, transform);
    }
}
