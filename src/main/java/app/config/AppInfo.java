package app.config;

/**
 * Display fields. Strings start empty and stay non-null unless a setter passes null.
 */
public class AppInfo {
    private int level = 1;
    private int flag = 1;
    private String title = "";
    private String content = "";
    private String url = "";
    private String token = "";
    private String message = "";
    private String icon = "";
    private String version = "";
    /**
     * Matches setTimeoutSeconds(5).
     */
    private int timeoutMillis = 5000;

    public String getVersion() {
        return version;
    }

    public String getTitle() {
        return title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public String getMessage() {
        return message;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getContent() {
        return content;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Stored in milliseconds, so 5 gives 5000. Inputs above 2147483 overflow int.
     */
    public void setTimeoutSeconds(int seconds) {
        timeoutMillis = seconds * 1000;
    }

    public String getIcon() {
        return icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
