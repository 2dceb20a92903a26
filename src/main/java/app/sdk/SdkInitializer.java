/*
 * Brings the SDK up at most once. initCore validates its arguments, normalizes the context, stores
 * state in SdkState and installs crash reporting, then posts database setup and upload scheduling
 * to the handler from DefaultHandlerHolder. The init and initSimple variants only fix some flags
 * before delegating to initCore. All three are synchronized on the class, so concurrent callers
 * run one at a time. Parameter merging and the crash callback forward to SdkState's shared
 * HookRegistry, while listener registration is posted to the same handler.
 */
package app.sdk;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Map;

import app.database.LogDbManager;
import app.crash.CrashHandler;
import app.crash.CrashReporter;
import persistence.PersistenceInit;
import startup.DeferredStarter;
import listener.ListenerDispatcher;
import listener.ListenerType;
import network.ProcessGuard;
import npth.DefaultHandlerHolder;
import upload.UploadTask;

/**
 * SDK 初始化
 *
 */
public final class SdkInitializer {

    private static boolean debugEnabled;
    /**
     * Set only after the process guard passes, so a skipped call leaves it false and a later call
     * runs the checks again.
     */
    private static boolean initialized;
    private static boolean crashEnabled;
    private static boolean onlyMainThread;

    /**
     * 初始化
     * @param context              上下文，如果 context 不是 Application 实例，会被转成 ApplicationContext
     * @param initParams           初始化配置参数
     */
    public static synchronized void init(@NonNull Context context,
                                         @NonNull InitParams initParams,
                                         boolean remoteEnabled,
                                         boolean enableOnlyMainThread,
                                         boolean debuggable) {
        // The single remote flag drives both Java and native crash capture.
        initCore(context, initParams, remoteEnabled, remoteEnabled, enableOnlyMainThread, debuggable);
    }

    /**
     * 初始化
     *
     * @param context              上下文，如果 context 不是 Application 实例，会被转成 ApplicationContext
     * @param initParams           初始化配置参数
     */
    public static synchronized void initSimple(@NonNull Context context,
                                               @NonNull InitParams initParams,
                                               boolean remoteEnabled,
                                               boolean debuggable) {
        // Main-thread-only mode is always off on this path.
        init(context, initParams, remoteEnabled, false, debuggable);
    }

    /**
     * java 上报
     */
    @Deprecated
    public static void reportCustomException(String  msg) {
        // Reports are dropped silently while the upload config is disabled.
        if (!SdkState.getUploadConfig().isEnabled()) {
            return;
        }
        CrashHandler.reportCustomException(msg);
    }

    public static synchronized void initCore(@NonNull Context context,
                                             @NonNull InitParams initParams,
                                             boolean enableJava,
                                             boolean enableNative,
                                             boolean enableOnlyMainThread,
                                             boolean debuggable) {
        // Repeated calls return here and keep the first call's settings; for example, a second
        // call with debuggable true does not change debugEnabled.
        if (initialized) {
            return;
        }
        if (context == null) {
            throw new IllegalArgumentException("context must be not null.");
        }
        if (initParams == null) {
            throw new IllegalArgumentException("params must be not null.");
        }
        // Non-Application contexts are swapped for the application context, so static state does
        // not hold a shorter-lived context.
        if (!(context instanceof Application)) {
            context = context.getApplicationContext();
        }
        final Context appContext = context;
        // Returning here leaves every flag untouched and nothing posted.
        if (ProcessGuard.shouldSkipInit(appContext)) {
            return;
        }
        // State is stored before persistence init and before the posted tasks run.
        SdkState.setup(appContext, initParams);
        PersistenceInit.init(appContext);

        if (enableJava || enableNative) {
            CrashHandler crashHandler = CrashHandler.getInstance();
            // Native-only mode leaves the callback unset but still marks crash handling enabled.
            if (enableJava) {
                crashHandler.setCallback(new CrashReporter(appContext));
            }
            crashEnabled = true;
        }

        // The flags are written before the post, so they are already set when the queued task
        // runs.
        onlyMainThread = enableOnlyMainThread;
        initialized = true;
        debugEnabled = debuggable;
        // Database and upload setup run later on the handler's thread, so init returns before the
        // database is ready.
        DefaultHandlerHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                LogDbManager.getInstance().init(appContext);
                UploadTask.schedule(appContext);
                // The deferred starter runs only when the caller passed debuggable true.
                if (debuggable) {
                    DeferredStarter.getInstance(appContext).start();
                }
            }
        });
    }

    /**
     * 监听器装载注册
     * @param listenerType 监听器类型
     */
    public static void registerListener(ListenerType listenerType) {
        // Registration is posted rather than run inline, so when called after init it runs after
        // initCore's queued database setup on the same handler.
        DefaultHandlerHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                ListenerDispatcher.register(listenerType);
            }
        });
    }

    /**
     * 合并外部参数，null 或空 map 忽略
     */
    public static void putParams(Map<? extends String, ? extends String> params) {
        if (params == null || params.isEmpty()) {
            return;
        }
        SdkState.getHookRegistry().putParams(params);
    }

    /**
     * 设置异常回调
     */
    public static void setCrashCallback(CrashFilter callback) {
        // Replaces any earlier callback in the shared registry.
        SdkState.getHookRegistry().setCrashCallback(callback);
    }
}
