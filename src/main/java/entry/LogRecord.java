package entry;

/**
 * One row of the log table: a report's id, type name and time.
 */
public class LogRecord {
    private final String id;
    private final String type;
    private final long time;

    public LogRecord(String id, String type, long time) {
        this.id = id;
        this.type = type;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public long getTime() {
        return time;
    }
}
