package listener;

import app.sdk.SdkState;

/**
 * Keeps registered listeners in the registry's hook list; CrashHandler tells each one of a crash.
 */
public final class ListenerDispatcher {

    public static void register(ListenerType listenerType) {
        SdkState.getHookRegistry().getCrashListeners().add(listenerType);
    }
}
