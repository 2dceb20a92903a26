package app.crash;

import android.content.Context;

import app.sdk.CrashType;
import app.sdk.payload.CrashReport;

import persistence.PersistenceInit;

import network.CrashLogWriter;

import upload.ReportManager;

/**
 * Java崩溃处理
 */
public class CrashReporter implements CrashCallback {
    private Context context;

    public CrashReporter(Context context) {
        this.context = context;
    }

    @Override
    public void dispose(long time, Thread thread, Throwable throwable) {
        // Uses the time CrashHandler captured, not the current time.
        CrashReport crashPayload = CrashReport.create(time,context, thread, throwable);
        // Logs the name of the thread running the handler, which may differ from the crashed
        // thread.
        CrashLogWriter.write(context, CrashType.JAVA.getName(), Thread.currentThread().getName());
        // 持久化
        crashPayload = PersistenceInit.getInstance().persist(CrashType.JAVA, crashPayload);
        // persist may return null, and then nothing is uploaded, as for custom reports. Any
        // exception thrown here is caught and logged by CrashHandler.
        if (crashPayload != null) {
            ReportManager.getInstance().prepareReport(crashPayload.getData());
        }
    }

    @Override
    public boolean shouldDispose(Throwable throwable) {
        // Handles every crash that passes the filter.
        return true;
    }
}
