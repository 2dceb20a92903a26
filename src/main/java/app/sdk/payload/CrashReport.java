/*
 * Builds one crash report as a JSON object: create fills in the crash time, thread name, process
 * name and stack trace, put can add further keys, and getData hands over the object itself, so
 * keys put later still show in it.
 */
package app.sdk.payload;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import network.ExceptionLogger;
import network.ProcessGuard;

/**
 * 崩溃上报内容
 */
public class CrashReport {

    private final JSONObject data = new JSONObject();

    /**
     * A Java crash: when it happened, on which thread and process, and its stack under "data".
     */
    public static CrashReport create(long time, Context context, Thread thread, Throwable throwable) {
        CrashReport report = new CrashReport();
        report.put("crash_time", time);
        report.put("crash_thread_name", thread.getName());
        report.put("process_name", ProcessGuard.getProcessName(context));
        report.put("data", Log.getStackTraceString(throwable));
        return report;
    }

    /**
     * JSONObject.put throws for a null key or a non-finite number; the error is logged and that
     * key is left out.
     */
    public void put(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            ExceptionLogger.log(e);
        }
    }

    public JSONObject getData() {
        return data;
    }
}
