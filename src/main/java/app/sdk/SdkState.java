/*
 * Static holder for process-wide SDK state. setup stores the context, the init time and an
 * AppInfoProvider built from InitParams. The hook registry, upload config and channel exist from
 * class load. The device ID store is created lazily from the stored context.
 */
package app.sdk;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

import npth.AppInfoProvider;
import npth.DeviceIdStore;
import npth.UploadConfig;

public final class SdkState {

    private static volatile String appId;
    private static volatile int buildNumber;
    private static long initTime;

    private static volatile DeviceIdStore deviceIdStore = null;
    private static boolean ready;
    /**
     * Created eagerly, so getUploadConfig never returns null, even before setup.
     */
    private static UploadConfig uploadConfig=new UploadConfig();
    private static String channel="default";
    private static volatile ConcurrentHashMap<Integer, String> sessionCache;
    private static Context appContext;
    @SuppressLint("StaticFieldLeak")
    private static AppInfoProvider session;
    /**
     * One registry for every caller: SdkInitializer's setters and readers of the getters see the
     * same instance.
     */
    private  static   HookRegistry hookRegistry= new HookRegistry();


    static void setup(Context ctx,InitParams initParams){
        // Wall-clock time in epoch milliseconds, taken when setup runs.
        initTime=System.currentTimeMillis();
        appContext=ctx;
        session =new AppInfoProvider(ctx,initParams);
    }

    /**
     * 懒加载，首次调用时创建
     */
    public  static DeviceIdStore getDeviceIdStore() {
        // Double-checked locking: the volatile field lets this unsynchronized check skip the lock
        // once the store exists, and the inner check stops two threads from both building one.
        if (deviceIdStore == null) {
            synchronized (SdkState.class) {
                if (deviceIdStore == null) {
                    // Built from the stored context, so the first call should come after setup.
                    deviceIdStore = new DeviceIdStore(appContext);
                }
            }
        }
        return deviceIdStore;
    }

    public static boolean isReady() {
        return ready;
    }

    public static String getChannel() {
        return channel;
    }


    public static ConcurrentHashMap<Integer, String> getSessionCache() {
        return sessionCache;
    }

    public static UploadConfig getUploadConfig() {
        return uploadConfig;
    }

    public static HookRegistry getHookRegistry() {
        return hookRegistry;
    }

    public static Context getContext() {
        return appContext;
    }

    public static long getInitTime() {
        return initTime;
    }

    public static int getBuildNumber() {
        return buildNumber;
    }

    public static String getAppId() {
        return appId;
    }

    public static AppInfoProvider getSession() {
        return session;
    }
}
