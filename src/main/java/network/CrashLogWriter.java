package network;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes reports to the log folder as {"url", "scene", "body"} for npth.ParamKey to upload.
 */
public final class CrashLogWriter {

    /**
     * Notes in the Android log which thread handled a crash of the given type.
     */
    public static void write(Context context, String type, String threadName) {
        Log.i("npth", type + " crash handled on thread " + threadName);
    }

    /**
     * @return the path of the file written
     */
    public static String write(File dir, String name, String url, JSONObject body, String scene)
            throws IOException, JSONException {
        dir.mkdirs();
        File file = new File(dir, name);
        JSONObject log = new JSONObject().put("url", url).put("scene", scene).put("body", body);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(log.toString().getBytes(StandardCharsets.UTF_8));
        }
        return file.getPath();
    }

    public static void delete(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }
}
