package persistence;

import android.content.Context;

import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import app.database.LogDbManager;
import app.sdk.CrashType;
import app.sdk.SdkState;
import app.sdk.payload.CrashReport;
import entry.LogRecord;
import network.ExceptionLogger;
import network.NetworkUtils;
import npth.AppInfoProvider;

/**
 * Completes a report with the app's params and records it in the log table.
 */
public final class PersistenceInit {
    private static final PersistenceInit instance = new PersistenceInit();
    private Context context;

    public static void init(Context context) {
        instance.context = context;
    }

    public static PersistenceInit getInstance() {
        return instance;
    }

    /**
     * Adds the type, app id, channel, version params, the init metadata ("header"), the params given
     * to putParams ("custom") and the network type. Returns null when that fails, e.g. before init.
     */
    public CrashReport persist(CrashType type, CrashReport report) {
        try {
            AppInfoProvider session = SdkState.getSession();
            report.put("crash_type", type.getName());
            report.put("aid", session.getAppId());
            report.put("channel", session.getChannel());
            for (Map.Entry<String, Object> entry : session.getVersionParams().entrySet()) {
                report.put(entry.getKey(), entry.getValue());
            }
            Map<String, Object> header = session.getCachedParams();
            if (header != null) {
                report.put("header", new JSONObject(header));
            }
            report.put("custom", new JSONObject(SdkState.getHookRegistry().getParamMap()));
            report.put("access", NetworkUtils.getNetworkTypeName(context));
            LogDbManager.getInstance().insertRecord(
                    new LogRecord(UUID.randomUUID().toString(), type.getName(), System.currentTimeMillis()));
            return report;
        } catch (Throwable t) {
            ExceptionLogger.log(t);
            return null;
        }
    }
}
