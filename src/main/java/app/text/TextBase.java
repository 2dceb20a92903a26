package app.text;

/**
 * Base of the text helpers' facade; the functions themselves live in kotlin-stdlib's kotlin.text.
 */
public class TextBase {
}
