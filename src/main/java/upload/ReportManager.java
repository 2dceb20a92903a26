/*
 * Writes crash parameters to log files and uploads them to the crash URL taken from the SDK upload
 * config. A lazily created singleton holds the SDK context, which locates the log directory.
 * prepareReport only writes a file for later upload and returns its path. report writes a file,
 * uploads at once and deletes the file only on success. reportAsync uploads on the task executor
 * without writing any file.
 */
package upload;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import network.ExceptionLogger;
import network.CrashLogWriter;
import network.LogPaths;
import network.TaskExecutor;
import app.sdk.SdkState;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportManager {
    @SuppressLint("StaticFieldLeak")
    private static volatile ReportManager instance;

    private volatile Context context;

    private ReportManager(@NonNull Context context) {
        this.context = context;
    }

    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    // The context is read from SdkState once, on the first call; later calls reuse
                    // it.
                    instance = new ReportManager(SdkState.getContext());
                }
            }
        }
        return instance;
    }

    @Nullable
    public String prepareReport(JSONObject params) {
        // Null or empty params write nothing and return null.
        if (null == params || params.length() <= 0) {
            return null;
        }
        // Any Throwable from URL building or writing is swallowed, so the caller just gets null.
        try {
            String reportUrl = Uploader.buildUploadUrl(SdkState.getUploadConfig().getCrashUrl());
            return CrashLogWriter.write(LogPaths.getLogDir(context), LogPaths.preparedLogName(), reportUrl, params, Uploader.preparedLogOption());
        } catch (Throwable throwable) {
        }

        return null;
    }

    public void report(JSONObject params) {
        if (null == params || params.length() <= 0) {
            return;
        }
        try {
            String reportUrl = Uploader.buildUploadUrl(SdkState.getUploadConfig().getCrashUrl());
            String cachePath = CrashLogWriter.write(LogPaths.getLogDir(context), LogPaths.directLogName(), reportUrl, params, Uploader.directLogOption());
            // Marks this as a direct upload before sending.
            params.put("upload_scene", "direct");
            UploadResult result = Uploader.upload(reportUrl, params.toString());
            // A failed upload keeps the cached file on disk instead of deleting it.
            if (result.isSuccess()) {
                CrashLogWriter.delete(cachePath);
            }
        } catch (Throwable throwable) {
        }
    }

    public void reportAsync(final JSONObject params) {
        if (null == params || params.length() == 0) return;
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String reportUrl = Uploader.buildUploadUrl(SdkState.getUploadConfig().getCrashUrl());
                try {
                    // A JSONException here is logged and the upload still goes ahead.
                    params.put("upload_scene", "direct");
                } catch (JSONException e) {
                    ExceptionLogger.log(e);
                }
                // The result is ignored, and nothing is cached that could be retried.
                Uploader.upload(reportUrl, params.toString());
            }
        });
    }
}
