package network;

import android.content.Context;

import java.io.File;
import java.util.UUID;

/**
 * Where the reports waiting for upload are stored, and their file names.
 */
public final class LogPaths {

    public static File getLogDir(Context context) {
        return new File(context.getFilesDir(), "npth/logs");
    }

    /**
     * A crash report, uploaded by the next upload task.
     */
    public static String preparedLogName() {
        return "prepared_" + UUID.randomUUID() + ".json";
    }

    /**
     * The local copy of a report being uploaded now.
     */
    public static String directLogName() {
        return "direct_" + UUID.randomUUID() + ".json";
    }
}
