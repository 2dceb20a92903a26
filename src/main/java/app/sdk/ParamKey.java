package app.sdk;

/**
 * Key of the registry's map of param providers.
 */
public final class ParamKey {
}
