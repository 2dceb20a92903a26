package listener;

import app.sdk.SdkState;

/**
 * Keeps registered listeners in the registry's hook list; CrashHandler reports each crash once per entry.
 */
public final class ListenerDispatcher {

    public static void register(ListenerType listenerType) {
        SdkState.getHookRegistry().getReadyHooks().add(listenerType);
    }
}
