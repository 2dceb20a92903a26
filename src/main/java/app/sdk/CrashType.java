package app.sdk;

/**
 * Kind of a report; its name goes into the report and the log table.
 */
public enum CrashType {
    JAVA("java"),
    CUSTOM_JAVA("custom_java");

    private final String name;

    CrashType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
