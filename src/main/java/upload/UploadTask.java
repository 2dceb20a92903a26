package upload;

import android.content.Context;

import monitor.UploadMonitor;
import network.ExceptionLogger;
import network.NetworkUtils;
import network.ProcessGuard;
import npth.DefaultHandlerHolder;
import npth.ParamKey;
import app.sdk.SdkState;

/**
 * 仅在主进程中投递到处理线程执行的上传任务。
 */
public final class UploadTask implements Runnable {
    private Context context;

    private UploadTask(Context context) {
        this.context = context;
    }

    /**
     * Posts only when the current process name equals the package name. If that lookup throws,
     * the task is posted anyway. The delay is in milliseconds, as Handler.postDelayed expects.
     */
    public static void scheduleDelayed(Context context, int delay) {
        try {
            String currentProcessName = ProcessGuard.getProcessName(context);
            String packageName = context.getPackageName();
            if (!currentProcessName.equals(packageName)) { // 不在主进程中
                return;
            }
        } catch (Exception e) {
        }

        DefaultHandlerHolder.getHandler().postDelayed(new UploadTask(context), delay);
    }

    @Override
    public void run() {
        try {
            ParamKey uploader = new ParamKey(context);
            uploader.upload(NetworkUtils.isNetworkAvailable(context));
        } catch (Throwable e) {
            ExceptionLogger.log(e);
        } finally {
            // In finally so the monitor starts even when the upload throws.
            UploadMonitor.getInstance(DefaultHandlerHolder.getHandler(), context).start();
        }
    }

    public static void schedule(Context context) {
        scheduleDelayed(context, 0);
    }
}
