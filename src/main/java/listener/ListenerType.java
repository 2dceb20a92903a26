package listener;

/**
 * A listener given to SdkInitializer.registerListener.
 */
public interface ListenerType {
}
