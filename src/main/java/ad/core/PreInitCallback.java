/*
 * Receives the result of the config fetch that preInit starts. A loaded config is posted to the
 * main Looper as a PreInitRunnable, so handleConfig and the SDK start run on the UI thread
 * whatever thread the loader calls back on. A failed fetch completes the init callback directly
 * and leaves AdManager state unchanged.
 */
package ad.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.ads.AppConfigLoader;
import app.config.VtbConfig;

/**
 * Bridges the config fetch to the ad SDK start, handing needUserTrigger on to handleConfig.
 */
class PreInitCallback implements AppConfigLoader.ConfigCallback {
    final   Context context;
    final   boolean needUserTrigger;
    final   AdManager.InitCallback callback;
    final AdManager adManager;

    @Override
    public void onConfigLoaded(VtbConfig config) {
        // The handler binds to the main looper explicitly, so this works from a background thread
        // with no Looper.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new PreInitRunnable(this, config));
        Log.d("basecore", "preInit onAppVariableDataRespone");
    }

    @Override
    public void onRequestFailed() {
        // When the callback is null, a failed fetch is only dropped, without logging.
        if (this.callback != null) {
            Log.e("basecore", "onRequestFailed");
            this.callback.onComplete();
        }
    }

    PreInitCallback(AdManager adManager, AdManager.InitCallback callback, Context context, boolean needUserTrigger) {
        this.adManager = adManager;
        this.callback = callback;
        this.context = context;
        this.needUserTrigger = needUserTrigger;
    }
}
