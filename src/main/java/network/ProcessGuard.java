package network;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * The SDK runs in the app's main process only, the one named like the package.
 */
public final class ProcessGuard {

    /**
     * True in a process whose name is known and differs from the package name.
     */
    public static boolean shouldSkipInit(Context context) {
        String name = getProcessName(context);
        return name != null && !name.equals(context.getPackageName());
    }

    /**
     * Null when the process is not found.
     */
    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
