/*
 * Goes through the report files one by one and posts each file's body, with its scene added, to
 * the URL saved beside it. Each file has its own try block, so a file that fails to read, parse or
 * upload is logged and the loop moves on to the next file.
 */
package npth;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.json.JSONObject;

import network.ExceptionLogger;
import network.LogPaths;
import upload.Uploader;

/**
 * Uploads the reports stored in the log folder (see network.CrashLogWriter) and deletes each one the
 * collector accepted; the others stay for the next time.
 */
public class ParamKey {
    private final Context context;

    public ParamKey(Context context) {
        this.context = context;
    }

    /**
     * Does nothing without a network.
     */
    public void upload(boolean networkAvailable) {
        File[] logs = LogPaths.getLogDir(context).listFiles();
        // listFiles gives null when the log folder does not exist yet, for example before any
        // report has been written.
        if (!networkAvailable || logs == null) {
            return;
        }
        for (File log : logs) {
            try {
                JSONObject stored = new JSONObject(read(log));
                JSONObject body = stored.getJSONObject("body");
                // The scene stored beside the body is copied into it as upload_scene, so the
                // collector receives it inside the posted JSON.
                body.put("upload_scene", stored.getString("scene"));
                // Only a result that reports success deletes the file. A non-200 status or a code
                // other than 0 leaves it in place.
                if (Uploader.upload(stored.getString("url"), body.toString()).isSuccess()) {
                    log.delete();
                }
            } catch (Throwable e) {
                ExceptionLogger.log(e);
            }
        }
    }

    private static String read(File file) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        // Decoded as UTF-8 to match the encoding CrashLogWriter uses when it writes the file.
        return out.toString("UTF-8");
    }
}
