/*
 * Fetches a remote app config, uses it to start one of two ad SDK providers, and then decides on
 * each show request whether to show an ad. The flow is init, then preInit, then an asynchronous
 * fetch whose result PreInitCallback posts to the main thread. handleConfig then sets configLoaded
 * and starts a provider. initialized becomes true only when that provider reports success. Most
 * show methods check these flags, read a ReviewGate by a short key, and use a counter in
 * showCounts so that an ad shows only on every period-th call. Methods that take an AdCallback
 * complete it when they show nothing, so the caller's flow can continue.
 */
package ad.core;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import ads.KsAdProvider;
import ads.RewardVideoAds;
import app.ads.AdSizeUtil;
import app.ads.AppConfigLoader;
import app.config.AppConfigMgr;
import app.config.AppInfo;
import app.config.ConfigHolder;
import app.config.VtbConfig;
import codec.Encoder;
import dialog.ConfirmDialog;

/**
 * 广告管理器
 * 提供统一的广告初始化和管理接口
 */
public class AdManager {

    /**
     * Single shared instance, built on the first getInstance call.
     */
    private static AdManager instance;
    private int requestCount = 0;
    /**
     * Per-key call counters shared by all show methods. The keys are "b", "i", "t" to "t5", "com"
     * and "chapin". A key that is not yet present counts as 0.
     */
    private Map<String, Integer> showCounts = new HashMap<>();
    /**
     * Set by startCsjAdSdk or startKsAdSdk before their app id check. It stays null when the
     * config's show type is neither 1 nor 3.
     */
    private RewardVideoAds adProvider = null;

    /**
     * Set as soon as a non-null config reaches handleConfig, even if the SDK start later fails.
     */
    private boolean configLoaded = false;
    /**
     * Only the provider's initSdk success callback sets this. showSplashAd and showTimedAd check
     * this flag alone.
     */
    private boolean initialized = false;  // 记录是否初始化成功

    /**
     * The class lock in the second null check keeps two threads racing on first use from each
     * building an instance.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Banner广告
     */
    public void showBannerAd(Activity activity, FrameLayout container) {
        // 如果未初始化成功，直接返回
        if (!configLoaded || adProvider == null || !initialized) {
            return;
        }

        // The config is read again on every call, so changed gate values take effect without a
        // restart.
        ConfigHolder configHolder = AppConfigMgr.getInstance().getConfig().getConfigHolder();
        String key = "b";
        Integer count = showCounts.get(key);
        if (count == null) {
            count = 0;
        }

        ConfigHolder.ReviewGate cfg = configHolder.getConfig(key);
        // A missing or disabled gate still advances the counter. Re-enabling it resumes at
        // whatever phase the count has reached.
        if (cfg == null || !cfg.enabled) {
            count = count + 1;
            showCounts.put(key, count);
            return;
        }

        // Counter is read before incrementing, so with cfg.period = 3 calls 0, 3, 6 show and the
        // rest skip; cfg.period <= 0 shows every call.
        if (cfg.period <= 0 || count % cfg.period == 0) {
            // The counter is stored before the provider call, so the next call sees the new phase
            // even if showBanner fails.
            count = count + 1;
            showCounts.put(key, count);
            adProvider.showBanner(activity, container);

        } else {
            count = count + 1;
            showCounts.put(key, count);

        }
    }

    /**
     * 统一的广告显示入口
     */
    private void showAd(Activity activity, int adType, AdCallback callback) {

        // 如果未初始化成功，直接回调并返回
        if (!configLoaded || adProvider == null ) {
            // Without a loaded config and provider, the caller is completed at once. This method
            // does not check initialized; its callers do.
            callback.onComplete();
            return;
        }

        int finalAdType = adType;
        if (adType == AdTypes.TYPE_RANDOM) {
            // nextInt(3) gives 0 to 2, so the result is 1 to 3. For example, 2 becomes 3, which is
            // TYPE_REWARD.
            finalAdType = new Random().nextInt(3) + 1;
            Log.d("basecore", "num:" + finalAdType);
        }

        if (finalAdType == AdTypes.TYPE_CHAPIN) {

            // The interstitial request does not wait for the ad. The callback completes right
            // after, and the chapin counter may decide that nothing shows.
            showChapinAd(activity);

            if (callback != null) {
                callback.onComplete();
            }

        } else if (finalAdType == AdTypes.TYPE_FULLSCREEN) {
            // In the fullscreen path, only onAdClose resumes the caller. The other listener events
            // do nothing.
            adProvider.showVideoAd(activity, new RewardVideoAds.VideoAdListener() {

                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdFailed() {

                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onSkippedVideo() {

                }

                @Override
                public void onAdClose() {
                    if (callback != null) {
                        callback.onComplete();
                    }
                }

                @Override
                public void onAdVideoBarClick() {

                }
            });

        } else if (finalAdType == AdTypes.TYPE_REWARD) {  // 激励

            ConfigHolder configHolder = AppConfigMgr.getInstance().getConfig().getConfigHolder();
            // When the unlock state is enabled, a confirm dialog built from the config texts is
            // shown before the reward video.
            if (configHolder.getUnlockState().enabled) {
                ConfigHolder.UnlockTexts tx = configHolder.getTexts();

                ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
                // Cancel only dismisses the dialog. The callback runs only after confirm, when the
                // video closes or fails.
                builder.setTitle(tx.lockedHint).setMessage(tx.adUnlockLabel).setConfirmText("确定").setCancelText(tx.dismissLabel).setListener(new ConfirmDialog.DialogListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void confirm() {

                        // 用户点击确认后才播放视频
                        adProvider.showRewardVideo(activity,  new RewardVideoAds.RewardListener() {
                            @Override
                            public void onAdShow() {

                            }

                            @Override
                            public void onAdVideoBarClick() {

                            }

                            // Like onAdFailed below, this completes the flow, so the callback
                            // can run twice.
                            @Override
                            public void onAdClose() {
                                if (callback != null) {
                                    callback.onComplete();
                                }
                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {

                            }

                            @Override
                            public void onSkippedVideo() {

                            }

                            @Override
                            public void onVideoComplete() {

                            }

                            @Override
                            public void onAdFailed() {
                                if (callback != null) {
                                    callback.onComplete();
                                }
                            }
                        });
                    }
                }).build().show();

            } else {
                // With the unlock gate off, the reward video plays at once, and either close or
                // failure resumes the caller.
                adProvider.showRewardVideo(activity,  new RewardVideoAds.RewardListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onAdFailed() {
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                });
            }
        }
    }

    /**
     * 插屏广告（根据配置次数触发）
     */
    public void triggerChapinAd(Activity activity) {
        // Public entry to the chapin counter gate, which uses the top-level chapin period rather
        // than a ReviewGate.
        showChapinAd(activity);
    }

    /**
     * Its counter stays at 0 while the chapin period is not positive, because that check returns
     * before incrementing.
     */
    private void showChapinAd(Activity activity) {

        // 判断广告开关状态
        if (!configLoaded || adProvider == null || !initialized) {
            return;
        }

        // 使用独立的计数器
        String chapinKey = "chapin";
        Integer chapinCount = showCounts.get(chapinKey);

        if (chapinCount == null) {
            chapinCount = 0;
            // The zero is stored at once, so the key exists even when the period check returns
            // early.
            showCounts.put(chapinKey, chapinCount);
        }

        // The period comes from the top-level config, not from a ReviewGate keyed entry.
        int period = AppConfigMgr.getInstance().getConfig().getChapinPeriod();
        if (period <= 0) {
            return;
        }

        // With a period of 2, calls 0, 2, 4 show an interstitial; odd calls only count.
        if (chapinCount % period == 0) {
            adProvider.showInterstitial(activity);
        }
        // Unlike the other keys, this counter is incremented after the show decision. The sequence
        // of shown calls comes out the same either way.
        chapinCount++;
        showCounts.put(chapinKey, chapinCount);
    }


    // 广告结束回调接口
    public interface AdCallback {
        void onComplete();
    }

    // 定义初始化回调接口
    public interface InitCallback {
        void onComplete();
    }

    /**
     * 初始化方法
     */
    public void init(Context context, String appKey, InitCallback callback) {


        // After a successful start, later calls only complete the callback. Before success, each
        // call fetches the config again.
        if (initialized == true) {
            Log.d("basecore", " is init");
            callback.onComplete();
            return;
        }

        // init always passes true for needUserTrigger.
        preInit(context, appKey, true, callback);
    }

    /**
     * 开屏广告
     */
    public void showSplashAd(final Activity activity) {

        if (initialized == false) {
            return;
        }

        // Key "s" has no counter, so every call shows an ad while the gate is enabled.
        ConfigHolder configHolder = AppConfigMgr.getInstance().getConfig().getConfigHolder();
        String key = "s";
        ConfigHolder.ReviewGate cfg = configHolder.getConfig(key);
        if (cfg == null || !cfg.enabled) {
            return;
        }

        // cfg.adType is an AdTypes value; a value outside 1 to 4 matches no branch and shows
        // nothing.
        showAd(activity, cfg.adType, null);
    }


    /**
     * Same counter gate as showBannerAd, using key "i", but the ad is loaded as an express ad into
     * the given container.
     */
    public void showInterstitialAd(Activity activity, FrameLayout adContainer) {
        if (!configLoaded || adProvider == null || !initialized) {
            return;
        }

        ConfigHolder configHolder = AppConfigMgr.getInstance().getConfig().getConfigHolder();
        String key = "i";
        Integer count = showCounts.get(key);
        if (count == null) {
            count = 0;
        }

        ConfigHolder.ReviewGate cfg = configHolder.getConfig(key);
        if (cfg == null || !cfg.enabled) {
            count = count + 1;
            showCounts.put(key, count);
            return;
        }

        if (cfg.period <= 0 || count % cfg.period == 0) {
            count = count + 1;
            showCounts.put(key, count);

            adProvider.loadExpressAd(activity, adContainer);

        } else {
            count = count + 1;
            showCounts.put(key, count);
        }
    }

    /**
     * 信息流广告
     */
    public void showFeedAd(Activity activity, FrameLayout feedContainer, final AdCallback callback) {

        if (!configLoaded || adProvider == null || !initialized) {
            callback.onComplete();
            return;
        }

        // The feed is shown through the provider's showSplash with no gate or counter. The
        // callback runs when the provider reports its action.
        adProvider.showSplash(activity, feedContainer, new RewardVideoAds.ActionCallback() {
            @Override
            public void onAction() {
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * 显示定时广告的方法
     */
    public void showTimedAd(Activity activity, int index) {

        if (initialized == false) {
            return;
        }

        // The config is fetched before the range check below.
        ConfigHolder configHolder = AppConfigMgr.getInstance().getConfig().getConfigHolder();

        // Index 0 maps to key "t" and 1 to 5 map to "t1" to "t5". For example, index 2 gives "t2".
        // An out-of-range index returns without counting.
        if (index < 0 || index > 5) return;

        String key = "t";
        if (index > 0) {
            key = "t" + index;
        }

        Integer count = showCounts.get(key);
        if (count == null) {
            count = 0;

        }
        ConfigHolder.ReviewGate cfg = configHolder.getConfig(key);
        if (cfg == null || !cfg.enabled) {

            count = count + 1;
            showCounts.put(key, count);
            return;
        }

        if (cfg.period <= 0 || count % cfg.period == 0) {

            count = count + 1;
            showCounts.put(key, count);
            // A timed ad passes no callback, so nothing waits for it to finish.
            showAd(activity, cfg.adType, null);

        } else {
            count = count + 1;
            showCounts.put(key, count);
        }
    }

    /**
     * 完关广告
     */
    public void showCompleteAd(Activity activity, AdCallback callback) {

        if (!configLoaded || adProvider == null || !initialized) {
            callback.onComplete();
            return;
        }

        // The completion-ad counter uses key "com".
        Integer count = showCounts.get("com");
        if (count == null) {
            count = 0;
        }

        ConfigHolder configHolder = AppConfigMgr.getInstance().getConfig().getConfigHolder();
        ConfigHolder.ReviewGate cfg = configHolder.getConfig("com");
        if (cfg == null || !cfg.enabled) {
            count = count + 1;
            showCounts.put("com", count);

            // 当配置不允许时，调用回调继续流程
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }

        if (cfg.period <= 0 || count % cfg.period == 0) {

            // With no callback, a show slot returns before counting. For example, with a period of
            // 3 and a count of 0, every null-callback call stays at 0 and hits this branch again.
            if (callback == null) {
                // 放弃播放
                return;
            }
            count = count + 1;
            showCounts.put("com", count);
            // showAd completes the callback when the chosen ad closes, fails or is requested,
            // depending on its type.
            showAd(activity, cfg.adType, callback);

        } else {
            // On a skipped slot the counter advances and the caller resumes at once. For example,
            // with a period of 3, counts 1 and 2 skip and count 3 shows.
            count = count + 1;
            showCounts.put("com", count);

            // 当配置不允许时，调用回调继续流程
            if (callback != null) {
                callback.onComplete();
            }

        }

    }


    /**
     * Returns false until a config has loaded and a provider is chosen; after that it asks the
     * provider. It does not require initialized.
     */
    public boolean isPersonalAdsOpen(Context context) {
        if (!configLoaded || adProvider == null) {
            return  false;
        }

        return adProvider.isPersonalAdsOpen(context);
    }

    /**
     * Ignored until a provider is chosen; otherwise it is passed straight to the provider.
     */
    public void setPersonalAds(Context context, boolean enabled) {
        if (!configLoaded || adProvider == null) {
            return;
        }
        adProvider.setPersonalAds(context, enabled);
    }

    /**
     * 拉取应用配置，再按配置初始化广告SDK
     */
    public void preInit(Context context, String appkey, boolean needUserTrigger, InitCallback callback) {
        // The version code is stored in AppConfigMgr before the fetch starts.
        int versionCode = AdSizeUtil.getVersionCode(context);
        AppConfigMgr.getInstance().setVersionCode(versionCode);

        String packageName = AdSizeUtil.getPackageName(context);
        // The id is the package name and app key joined by a comma, for example "pkg,key".
        String configId = packageName + "," +  appkey;

        String encodedConfigId = Encoder.encode(configId);

        // 创建内部回调处理
        AppConfigLoader.ConfigCallback internalCallback = new PreInitCallback(this,callback, context, needUserTrigger);
        // The result arrives later through PreInitCallback, either onConfigLoaded or
        // onRequestFailed.
        AppConfigLoader.getInstance().fetchAppConfig(encodedConfigId, internalCallback);
    }

    /**
     * Called by PreInitRunnable on the main thread. A null config returns without calling the
     * callback.
     */
    final void handleConfig(Context context, boolean needUserTrigger, VtbConfig config, InitCallback callback) {
        if (config == null) return;

        configLoaded = true;

        int showtype = config.getShowType();

        // Only show types 1 and 3 pick a provider; any other value leaves adProvider null and
        // completes the callback at once.
        if (showtype == 1) {
            startCsjAdSdk(context, needUserTrigger, config.getPrimaryInfo(), callback);

        } else if (showtype == 3) {
            startKsAdSdk(context, needUserTrigger, config.getTertiaryInfo(), callback);

        } else {
            callback.onComplete();
        }
    }

    private void startKsAdSdk(Context context, boolean needUserTrigger, AppInfo info, InitCallback callback) {
        // The provider is assigned before the app id check. A failed start therefore still leaves
        // adProvider set while initialized stays false.
        adProvider = KsAdProvider.getInstance();

        String sdkAppId = null;
        if (info != null) {
            String appId = info.getAppId();

            if (appId != null && !appId.isEmpty()) {
                sdkAppId = appId;
            }
        }

        // A null or empty app id ends the start with only a completion.
        if (sdkAppId == null) {
            callback.onComplete();

            Log.e("basecore", "startKsAdSdk appid is null");
            return;
        }

        Log.d("basecore", "startKsAdSdk currentThread：" + Thread.currentThread());

        // initSdk is always called with false here, whatever needUserTrigger holds.
        adProvider.initSdk(context, false, info, new RewardVideoAds.SuccessCallback() {
            @Override
            public void onSuccess() {
                Log.d("basecore", "startKsAdSdk Config success");
                initialized = true;  // 初始化成功，设置标志位

                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void onError(String msg) {
                // On error, initialized stays false, so the gated show methods keep returning
                // early, but the caller's init still completes.
                Log.e("basecore", "startKsAdSdk Config failed error:" + msg);
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * Same steps as startKsAdSdk, plus a review check that skips the SDK start.
     */
    private void startCsjAdSdk(Context context, boolean needUserTrigger, AppInfo info, InitCallback callback) {
        adProvider = ads.AdManager.getInstance();

        String sdkAppId = null;
        if (info != null) {
            String appId = info.getAppId();
            if (appId != null && !appId.isEmpty()) {
                sdkAppId = appId;
            }
        }

        if (sdkAppId == null) {
            callback.onComplete();

            Log.e("basecore", "startCsjAdSdk appid is null");
            return;
        }

        // While in review, the callback completes with configLoaded true and the provider set but
        // not initialized. The personal-ads calls still reach the provider.
        if (AppConfigMgr.getInstance().isInReview()) {
            callback.onComplete();
            return;
        }

        Log.d("basecore", "startCsjAdSdk currentThread：" + Thread.currentThread());

        adProvider.initSdk(context, false, info, new RewardVideoAds.SuccessCallback() {
            @Override
            public void onSuccess() {
                Log.d("basecore", "startCsjAdSdk Config success");
                initialized = true;  // 初始化成功，设置标志位

                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void onError(String msg) {
                Log.e("basecore", "startCsjAdSdk Config failed error:" + msg);
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * 获取广告开关状态 - 通过配置控制
     * @return 是否开启广告
     */
    public boolean isAdEnabled() {
        // Read fresh on every call. The result does not depend on whether the SDK started.
        int webStatus = AppConfigMgr.getInstance().getConfig().getWebStatus();
        // Ads count as enabled only when getWebStatus() returns exactly 1.
        return (webStatus == 1);
    }
}
