package upload;

/**
 * The kind of network a report is sent over.
 */
public final class ConnectionInfo {

    public enum NetworkType {
        NONE, WIFI, MOBILE, MOBILE_2G, MOBILE_3G, MOBILE_4G
    }
}
