/*
 * Adapts the RewardVideoAds interface to KsAdSDK. initSdk stores the AppInfo and the switch
 * config, then configures and starts the SDK. Each show method builds a KsScene from a numeric
 * slot id and asks the SDK load manager for a splash, banner, feed, interstitial, full-screen or
 * reward ad. Loading is asynchronous: each load listener passes the first returned ad to a private
 * show method, which binds interaction listeners and either adds the ad view to the caller's
 * FrameLayout or shows it over the Activity. Before loading, most paths check the VtbConfig
 * switches and the AppConfigMgr review state, and stop quietly or notify the caller when ads are
 * off. Results reach the caller only through the passed callbacks; the banner, feed and
 * interstitial paths take none.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.AppConfigMgr;
import app.config.AppInfo;
import app.config.VtbConfig;
import app.ads.ScreenUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.KsInnerAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;
import com.viterbi.basecore.view.SplashSkipButton;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton wrapper around KsAdSDK. Every method except initSdk, setPersonalAds and
 * isPersonalAdsOpen reads adConfig, so initSdk must have run first. Each ad reads its slot id from
 * the AppInfo getter of its kind, except the interstitial, which reads getBannerId.
 */
public class KsAdProvider implements RewardVideoAds {

    /**
     * Set only when initSdk gets a non-empty app id, and null until then. Most show methods treat
     * null as "no ads" and either return or notify the callback.
     */
    private AppInfo adConfig;
    /**
     * Becomes true only in the SDK init onSuccess callback, which runs asynchronously after
     * KsAdSDK.init. Nothing shown here resets it.
     */
    private boolean sdkInitialized = false;

    private float interstitialWidth = 300, interstitialHeight = 450;
    /**
     * Static, so the value read in the latest initSdk call is seen by every caller.
     */
    private static VtbConfig switchConfig;
    /**
     * volatile so that a thread seeing a non-null value from the unlocked check in getInstance
     * also sees the fully constructed object.
     */
    private static volatile KsAdProvider instance;
    /**
     * The Context from the latest initSdk call, stored even when that call then fails the app-id
     * check. initConfigPrefs reads it.
     */
    private Context context;

    private static SharedPreferences configPrefs;


    /**
     * Double-checked locking. The unlocked read skips the lock once the instance exists. The
     * second read inside the lock stops two threads that both saw null from each constructing one.
     */
    public static KsAdProvider getInstance() {
        if (instance == null) {
            synchronized (KsAdProvider.class) {
                if (instance == null) {
                    instance = new KsAdProvider();
                }
            }
        }
        return instance;
    }

    /**
     * Order matters here. adConfig and switchConfig are written before the SDK starts, so show
     * calls made after this see them. The caller's callback is answered from the start callback,
     * not the init callback, so its onSuccess means the SDK started. The init callback only sets
     * sdkInitialized. With a missing app id, the callback gets onError and only context changes.
     */
    @Override
    public void initSdk(Context context, Boolean isDebugStart, @Nullable AppInfo info, RewardVideoAds.SuccessCallback callback) {
        this.context = context;
        // The app id is the SDK appId. If it is null or empty, nothing is initialised and
        // adConfig keeps its previous value.
        if (info == null || info.getAppId() == null || info.getAppId().isEmpty()) {
            callback.onError("广告配置为空");
            return;
        }
        adConfig = info;
        // Every gate in this class reads this field rather than asking AppConfigMgr for the config
        // again, while the review state is queried from AppConfigMgr on each call.
        switchConfig = AppConfigMgr.getInstance().getConfig();
        // Must run after the context assignment above, because initConfigPrefs opens preferences
        // on this.context.
        initConfigPrefs();
        SdkConfig config = new SdkConfig.Builder()
                .appId(info.getAppId())
                .showNotification(false)
                .debug(isDebugStart)
                .customController(new KsCustomController() {
                    // OAID use is allowed only while isInReview() is false.
                    @Override
                    public boolean canUseOaid() {
                        return !AppConfigMgr.getInstance().isInReview();
                    }
                })
                .setInitCallback(new KsInitCallback() {
                    @Override
                    public void onSuccess() {
                        sdkInitialized = true;
                        Log.d("basecore_ks", "------------------------广告init成功-------------------------");
                    }

                    @Override
                    public void onFail(int i, String s) {
                        Log.d("basecore_ks", "------------------------广告init失败-------------------------");
                    }
                })
                .setStartCallback(new KsInitCallback() {
                    @Override
                    public void onFail(int i, String s) {
                        Log.d("basecore_ks", "------------------------SDK启动失败-------------------------");
                        callback.onError(s);
                    }

                    @Override
                    public void onSuccess() {
                        Log.d("basecore_ks", "------------------------SDK启动成功-------------------------");
                        callback.onSuccess();
                    }
                })
                .build();
        // Applies the stored personalised choice (true until one is stored), as the CSJ provider does.
        this.setPersonalAds(context, isPersonalAdsOpen(context));
        // init comes before start. The start callbacks registered in the config are the ones that
        // report back to the caller.
        KsAdSDK.init(context, config);
        KsAdSDK.start();
        Log.d("basecore_ks", "广告版本：" + KsAdSDK.getSDKVersion());
    }

    /**
     * Persists the flag under ADNotice_Ks/isOpen and then applies it to the SDK. With a null
     * context the flag is still applied to the SDK but is not stored, so a later isPersonalAdsOpen
     * falls back to its default.
     */
    @Override
    public void setPersonalAds(Context context, boolean isAuthorization) {
        if (context != null) {
            context.getSharedPreferences("ADNotice_Ks", Context.MODE_PRIVATE).edit().putBoolean("isOpen", isAuthorization).apply();
        }
        KsAdSDK.setPersonalRecommend(isAuthorization);
    }

    /**
     * Defaults differ by case. A null context gives false, while a real context with nothing
     * stored gives true. For example, a fresh install reads true, so initSdk turns personalised
     * ads on.
     */
    @Override
    public boolean isPersonalAdsOpen(Context context) {
        if (context == null) {
            return false;
        }
        return context.getSharedPreferences("ADNotice_Ks", Context.MODE_PRIVATE).getBoolean("isOpen", true);
    }

    /**
     * Uses the 300 by 450 field values. Nothing is reported back, since this path takes no
     * callback.
     */
    @Override
    public void showInterstitial(Activity activity) {
        loadInterstitial(activity, interstitialWidth, interstitialHeight);
    }

    /**
     * callback is dereferenced without a null check on the adConfig, switch and load-error paths,
     * so callers must pass one. Every exit that does not show an ad ends in onAdClose.
     */
    @Override
    public void showVideoAd(Activity activity, VideoAdListener callback) {
        if (adConfig == null) {
            callback.onAdClose();
            return;
        }
        String adId = adConfig.getFullVideoId();
        if (activity == null || !isAdEnabled() || TextUtils.isEmpty(adId)) {
            // 广告组件未初始化
            if (callback != null) {
                callback.onAdClose();
            }
            return;
        }
        // && binds tighter than ||, so this reads as (switch present and showAd is 0) or in
        // review. For example, a null switchConfig during review still blocks, and a null
        // switchConfig outside review lets the ad load.
        if (switchConfig != null && switchConfig.getShowAd() == 0 || AppConfigMgr.getInstance().isInReview()) {
            // 广告后台控制开关
            callback.onAdClose();
            return;
        }
        // Portrait requests map to 1 and every other requested orientation maps to 2. For example,
        // SCREEN_ORIENTATION_UNSPECIFIED or landscape yields 2.
        int oritation = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? 1 : 2;
        // Long.parseLong throws NumberFormatException for an id that is not a decimal number, so
        // slot ids in AppInfo must be plain digits.
        KsScene scene = new KsScene.Builder(Long.parseLong(adId))
                .screenOrientation(oritation)
                .build();

        KsLoadManager manager = KsAdSDK.getLoadManager();
        manager.loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {

            // Load failures end in onAdClose, as do the finishing-activity and empty-list paths in
            // showFullScreenAd.
            @Override
            public void onError(int code, String message) {
                Log.d("basecore_ks", "loadInterstitial 全屏视频广告请求失败 code：" + code + " msg：" + message);
                callback.onAdClose();
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {
                Log.d("basecore_ks", "loadInterstitial 全屏视频广告数据请求成功");
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                Log.d("basecore_ks", "loadInterstitial 全屏视频广告数据请求且资源缓存成功");
                showFullScreenAd(activity, adList, callback);
            }
        });
    }

    /**
     * The container is cleared before the switch check, so a blocked, empty or failed load leaves
     * it empty rather than showing an older ad.
     */
    @Override
    public void loadExpressAd(Activity activity, FrameLayout frameLayout) {
        if (frameLayout == null || adConfig == null) {
            return;
        }
        frameLayout.removeAllViews();
        if (switchConfig != null && switchConfig.getShowAd() == 0 || AppConfigMgr.getInstance().isInReview()) {
            Log.d("basecore_ks", "loadExpressAd 广告后台禁止开启或者处于审核状态");
            return;
        }
        String adId = adConfig.getExpressId();
        if (adId == null || adId.isEmpty()) {
            return;
        }
        // Requests a single ad at width 350. onFeedAdLoad uses only the first element of the list
        // anyway.
        KsScene scene = new KsScene.Builder(Long.parseLong(adId))
                .width(350)
                .height(0)
                .adNum(1)
                .build();
        KsLoadManager manager = KsAdSDK.getLoadManager();
        manager.loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.d("basecore_ks", "loadExpressAd 广告数据请求失败 code：" + i + " msg：" + s);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                // A null or empty list returns here, leaving the container cleared above empty.
                if (list == null || list.isEmpty()) {
                    return;
                }
                KsFeedAd ksFeedAd = list.get(0);
                showExpressAd(activity, ksFeedAd, frameLayout);
            }
        });
    }

    /**
     * Returns silently without adConfig. Otherwise it measures the screen width in dp and leaves
     * the slot and switch checks to loadBannerAd.
     */
    @Override
    public void showBanner(Activity activity, FrameLayout frameLayout) {
        if (adConfig == null) {
            return;
        }
        float widthDp = ScreenUtils.getScreenWidthDp(activity);
        loadBannerAd(activity, widthDp, 0, frameLayout);
    }

    /**
     * Guards adConfig so that loadRewardVideo can dereference it. It fills the other parameters
     * with empty strings and a count of 0.
     */
    @Override
    public void showRewardVideo(Activity activity, RewardListener callback) {
        if (adConfig == null) {
            if (callback != null) {
                callback.onAdFailed();
            }
            return;
        }
        loadRewardVideo(activity, "", "", "", 0, callback);
    }

    @Override
    public void showSplash(Activity activity, FrameLayout frameLayout, ActionCallback callback) {
        if (adConfig == null || adConfig.getSplashId() == null || adConfig.getSplashId().isEmpty()) {
            callback.onAction();
            return;
        }
        // Splash gating reads only getShowSplashAd. The review state and getShowAd are not
        // consulted, so showAd 0 with showSplashAd 1 still loads a splash. Each skip path calls
        // onAction so the caller can move on.
        if (switchConfig != null && switchConfig.getShowSplashAd() == 0) {
            callback.onAction();
            return;
        }
        Log.i("basecore_ks", "loadSplashAd ID：" + adConfig.getSplashId());
        // No skip button is passed, so skipView is null in loadSplashAd.
        loadSplashAd(activity, frameLayout, adConfig.getSplashId(), callback, null);
    }

    /**
     * Every exit here is silent. Load errors and results are only logged, and the width and height
     * parameters are not read in this method.
     */
    public void loadInterstitial(Activity activity, float width, float height) {
        if (adConfig == null || adConfig.getBannerId() == null || adConfig.getBannerId().isEmpty()) {
            return;
        }
        String adId = adConfig.getBannerId();
        if (activity == null || !isAdEnabled() || TextUtils.isEmpty(adId)) {
            // 广告组件未初始化
            Log.d("basecore_ks", "loadInterstitial ID可能为空");
            return;
        }
        if (switchConfig != null && switchConfig.getShowAd() == 0 || AppConfigMgr.getInstance().isInReview()) {
            // 广告后台控制开关
            return;
        }
        Log.d("basecore_ks", "loadInterstitial ID:" + adId);
        KsScene scene = new KsScene.Builder(Long.parseLong(adId))
                .build();
        // 加载插屏广告
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.d("basecore_ks", "loadInterstitial 插屏广告请求失败 code：" + code + " msg：" + msg);
            }

            @Override
            public void onRequestResult(int adNumber) {
                Log.d("basecore_ks", "loadInterstitial 插屏广告请求填充个数 " + adNumber);
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                if (adList == null || adList.isEmpty()) {
                    return;
                }
                Log.d("basecore_ks", "loadInterstitial 插屏广告请求成功 size：" + adList.size());
                // The interstitial plays with sound off, and only the first ad in the list is
                // shown.
                KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                        .videoSoundEnable(false).build();
                showInterstitialAd(activity, videoPlayConfig, adList.get(0));
            }
        });
    }

    /**
     * adConfig must be non-null here; showRewardVideo checks it first. Every early exit still
     * calls onAdFailed so the listener always hears back.
     */
    public void loadRewardVideo(Activity activity, String userId, String orderNo, String extra, int count, RewardListener callback) {
        String adId = adConfig.getRewardVideoId();
        if (activity == null || !isAdEnabled() || TextUtils.isEmpty(adId)) {
            // 广告组件未初始化
            Log.d("basecore_ks", "loadRewardAd 未初始化或者广告id为空");
            if (callback != null) {
                callback.onAdFailed();
            }
            return;
        }
        if (switchConfig != null && switchConfig.getShowAd() == 0 || AppConfigMgr.getInstance().isInReview()) {
            // 广告后台控制开关
            if (callback != null) {
                callback.onAdFailed();
            }
            Log.d("basecore_ks", "loadRewardAd 广告后台禁止开启或者处于审核状态");
            return;
        }
        int oritation = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? 1 : 2;
        // An empty map is passed as the reward callback extra data.
        HashMap<String, String> map = new HashMap<>();

        KsScene scene = new KsScene.Builder(Long.parseLong(adId))
                .screenOrientation(oritation)
                .rewardCallbackExtraData(map)
                .build();

        long s = System.currentTimeMillis();
        // Load failure maps to onAdFailed. onRewardVideoResult only logs, and showing waits for
        // onRewardVideoAdLoad.
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.d("basecore_ks", "loadRewardAd 激励视频广告请求失败 code：" + code + " msg：" + msg);
                callback.onAdFailed();
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> adList) {
                Log.d("basecore_ks", "loadRewardAd 激励视频广告数据请求成功");
            }

            // Showing waits for this callback, which fires once the resources are cached.
            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
                Log.d("basecore_ks", "loadRewardAd 激励视频广告数据请求且资源缓存成功");
                showRewardAd(activity, adList, callback);
            }
        });
    }

    /**
     * The banner slot id is checked first, then the same switch-or-review gate as the other ads.
     * Nothing is reported back to the caller on any exit.
     */
    public void loadBannerAd(Activity activity, float width, float height, FrameLayout frameLayout) {
        // adConfig is dereferenced unchecked, so this relies on the caller's null check, as in
        // showBanner.
        if (adConfig.getBannerId() == null || adConfig.getBannerId().isEmpty()) {
            return;
        }
        if (switchConfig != null && switchConfig.getShowAd() == 0 || AppConfigMgr.getInstance().isInReview()) {
            return;
        }
        Log.i("basecore_ks", "loadBanner ID：" + adConfig.getBannerId());

        KsScene scene = new KsScene.Builder(Long.parseLong(adConfig.getBannerId()))
                .build();

        // Banner video plays with sound off, set on the built config rather than through the
        // builder.
        KsAdVideoPlayConfig videoPlayConfig = new KsAdVideoPlayConfig.Builder().build();
        videoPlayConfig.setVideoSoundEnable(false);
        KsAdSDK.getLoadManager().loadBannerAd(scene, new KsLoadManager.BannerAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.e("basecore_ks", "loadBanner 加载Banner广告失败，error code：" + code + " msg：" + msg);
            }

            @Override
            public void onBannerAdLoad(@Nullable KsBannerAd ksBannerAd) {
                if (ksBannerAd == null) {
                    return;
                }

                // Every banner load shares the single bannerListener field, which only logs.
                View bannerView = ksBannerAd.getView(activity, bannerListener, videoPlayConfig);
                if (bannerView != null) {
                    // The container is cleared before adding, so repeated loads replace the banner
                    // instead of stacking views.
                    frameLayout.removeAllViews();
                    frameLayout.addView(bannerView);
                }

            }
        });
    }

    /**
     * The SplashListener is created once before the load and bound to the view in
     * onSplashScreenAdLoad. It turns show end, skip and show error into callback.onAction.
     */
    private void loadSplashAd(Activity activity, FrameLayout adContainer, String adId, RewardVideoAds.ActionCallback callback, SplashSkipButton skipView) {
        KsScene scene = new KsScene.Builder(Long.parseLong(adId))
                .build();
        KsSplashScreenAd.SplashScreenAdInteractionListener listener = new SplashListener(activity, callback);
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {

            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onError(int code, String msg) {
                Log.e("basecore_ks", "loadSplashAd 加载开屏广告失败，error code：" + code + " msg：" + msg);
                // A load error calls onAction, so the caller continues past the splash.
                callback.onAction();
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                // A finishing activity ends the load here, with no view added and no callback
                // call.
                if (activity.isFinishing()) {
                    return;
                }
                // A null ad and a null view are treated the same way. Both call onAction, so the
                // caller continues without a splash.
                View splashView = ksSplashScreenAd == null ? null : ksSplashScreenAd.getView(activity, listener);
                if (splashView == null) {
                    if (callback != null) {
                        callback.onAction();
                    }
                    return;
                }
                // The container is cleared and the splash view is sized to fill it completely.
                adContainer.removeAllViews();
                // 将View添加到指定的位置
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, // 宽度
                        ViewGroup.LayoutParams.MATCH_PARENT  // 高度
                );
                splashView.setLayoutParams(layoutParams);
                adContainer.addView(splashView);
            }

        });
    }

    /**
     * A finishing activity or an empty list ends with onAdClose. This differs from load failure,
     * which reports onAdFailed.
     */
    private void showRewardAd(Activity activity, @Nullable List<KsRewardVideoAd> adList, RewardListener callback) {
        if (activity.isFinishing()) {
            callback.onAdClose();
            return;
        }
        if (adList == null || adList.isEmpty()) {
            callback.onAdClose();
            return;
        }
        Log.d("basecore_ks", "loadRewardAd 激励视频广告请求成功");
        // Only the first ad is used. bindRewardListeners runs before showRewardVideoAd, so the
        // callback is in place when playback events start.
        KsRewardVideoAd rewardVideoAd = adList.get(0);
        bindRewardListeners(rewardVideoAd, callback);
        int oritation = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? 1 : 2;
        // The landscape flag follows the same orientation test. Portrait (1) gives false, and any
        // other requested orientation gives true.
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                .showLandscape(oritation != 1)
                .build();
        rewardVideoAd.showRewardVideoAd(activity, playConfig);
    }

    /**
     * Listener mapping: dismiss sends onAdClose, play error sends onAdFailed, play end sends
     * onVideoComplete, and skip sends onSkippedVideo. Click and play start only log.
     */
    private void showFullScreenAd(Activity activity, @Nullable List<KsFullScreenVideoAd> adList, VideoAdListener callback) {
        if (activity.isFinishing()) {
            callback.onAdClose();
            return;
        }
        if (adList == null || adList.isEmpty()) {
            callback.onAdClose();
            return;
        }
        Log.d("basecore_ks", "loadFullScreeenAd 全屏视频广告请求成功");
        KsFullScreenVideoAd ksFullScreenVideoAd = adList.get(0);
        // The listener is set before showFullScreenVideoAd, so events from the start of playback
        // reach the callback.
        ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                Log.d("basecore_ks", "loadFullScreeenAd 全屏视频广告点击");
            }

            @Override
            public void onPageDismiss() {
                Log.d("basecore_ks", "loadFullScreeenAd 全屏视频广告关闭");
                callback.onAdClose();
            }

            @Override
            public void onVideoPlayError(int code, int error) {
                Log.d("basecore_ks", "loadFullScreeenAd 全屏视频广告播放出错 code：" + code + " msg：" + error);
                callback.onAdFailed();
            }

            @Override
            public void onVideoPlayEnd() {
                Log.d("basecore_ks", "loadFullScreeenAd 全屏视频广告播放完成");
                callback.onVideoComplete();
            }

            @Override
            public void onSkippedVideo() {
                Log.d("basecore_ks", "loadFullScreeenAd 全屏视频广告播放跳过");
                callback.onSkippedVideo();
            }

            @Override
            public void onVideoPlayStart() {
                Log.d("basecore_ks", "loadFullScreeenAd 全屏视频广告播放开始");
            }

        });
        // Shows with a default play config, unlike the reward path, which sets the landscape flag.
        ksFullScreenVideoAd.showFullScreenVideoAd(activity, new KsVideoPlayConfig.Builder().build());
    }

    /**
     * Binds interaction listeners, sets the video config, then renders asynchronously. The view is
     * attached only in onAdRenderSuccess.
     */
    private void showExpressAd(Activity activity, KsFeedAd featureAd, FrameLayout adContainer) {
        featureAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                Log.d("basecore_ks", "loadExpressAd 广告点击回调");
            }

            @Override
            public void onAdShow() {
                Log.d("basecore_ks", "loadExpressAd 广告曝光回调");
            }

            @Override
            public void onDislikeClicked() {
                Log.d("basecore_ks", "loadExpressAd 广告不喜欢回调");
                // Dislike clears the container, so the feed ad disappears from the caller's
                // layout.
                adContainer.removeAllViews();
            }

            @Override
            public void onDownloadTipsDialogShow() {
                Log.d("basecore_ks", "loadExpressAd 广告展示下载合规弹窗");
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                Log.d("basecore_ks", "loadExpressAd 广告关闭下载合规弹窗");
            }
        });
        KsAdVideoPlayConfig videoPlayConfig = new KsAdVideoPlayConfig.Builder().videoAutoPlayType(2)
                .build();
        featureAd.setVideoPlayConfig(videoPlayConfig);
        featureAd.render(new KsFeedAd.AdRenderListener() {
            @Override
            public void onAdRenderSuccess(View view) {
                // The view to attach comes from getFeedView rather than the view passed to this
                // callback.
                View feedView = featureAd.getFeedView(activity);
                // The parent check matters because Android's addView throws IllegalStateException
                // for a child that already has a parent.
                if (feedView != null && feedView.getParent() == null) {
                    // 新的容器之前最好先移除可能已有的视图
                    adContainer.removeAllViews();
                    adContainer.addView(feedView);
                }
            }

            @Override
            public void onAdRenderFailed(int code, String msg) {
                // A render failure only logs, and the container stays as it was cleared in
                // loadExpressAd.
                Log.d("basecore_ks", "loadExpressAd 信息流广告render 出错 code：" + code + " msg：" + msg);
            }
        });
    }

    /**
     * A finishing activity drops the loaded ad. The interaction listener below only logs, so the
     * caller never hears whether the interstitial showed or closed.
     */
    private void showInterstitialAd(Activity activity, KsVideoPlayConfig videoPlayConfig, KsInterstitialAd interstitialAd) {
        if (activity.isFinishing()) {
            return;
        }
        if (interstitialAd != null) {
            interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {

                @Override
                public void onAdClicked() {
                    Log.d("basecore_ks", "loadInterstitial 插屏广告点击");
                }

                @Override
                public void onAdShow() {
                    Log.d("basecore_ks", "loadInterstitial 插屏广告曝光");
                }

                @Override
                public void onAdClosed() {
                    Log.d("basecore_ks", "loadInterstitial 用户点击插屏关闭按钮");
                }

                @Override
                public void onPageDismiss() {
                    Log.d("basecore_ks", "loadInterstitial 插屏广告关闭");
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    Log.d("basecore_ks", "loadInterstitial 插屏广告播放出错 code：" + code + " msg：" + extra);
                }

                @Override
                public void onVideoPlayEnd() {
                    Log.d("basecore_ks", "loadInterstitial 插屏广告播放完成");
                }

                @Override
                public void onVideoPlayStart() {
                    Log.d("basecore_ks", "loadInterstitial 插屏广告播放开始");
                }

                @Override
                public void onSkippedAd() {
                    Log.d("basecore_ks", "loadInterstitial 插屏广告播放跳过");
                }
            });
            interstitialAd.showInterstitialAd(activity, videoPlayConfig);
        } else {
            Log.d("basecore_ks", "loadInterstitial 暂无可用插屏广告，请等待缓存加载或者重新刷新");
        }
    }

    /**
     * Mapping to RewardListener: dismiss sends onAdClose, play error sends onAdFailed, natural
     * end sends onVideoComplete, and skip-to-end sends onSkippedVideo. The reward-verify callbacks
     * only log.
     */
    private void bindRewardListeners(@NonNull KsRewardVideoAd rewardVideoAd, RewardListener callback) {
        // Inner ad events only log the inner ad type, and they do not reach the RewardListener.
        rewardVideoAd.setInnerAdInteractionListener(new KsInnerAd.KsInnerAdInteractionListener() {
            @Override
            public void onAdClicked(KsInnerAd ksInnerAd) {
                Log.d("basecore_ks", "loadRewardAd 激励视频内部广告点击：" + ksInnerAd.getType());
            }

            @Override
            public void onAdShow(KsInnerAd ksInnerAd) {
                Log.d("basecore_ks", "loadRewardAd 激励视频内部广告曝光：" + ksInnerAd.getType());
            }
        });
        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                Log.d("basecore_ks", "loadRewardAd 激励视频广告点击");
            }

            @Override
            public void onPageDismiss() {
                Log.d("basecore_ks", "loadRewardAd 激励视频广告关闭");
                callback.onAdClose();
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                Log.d("basecore_ks", "loadRewardAd 激励视频广告播放出错 error：" + code + " msg：" + extra);
                callback.onAdFailed();
            }

            @Override
            public void onVideoPlayEnd() {
                Log.d("basecore_ks", "loadRewardAd 激励视频广告播放完成");
                callback.onVideoComplete();
            }

            @Override
            public void onVideoSkipToEnd(long playDuration) {
                Log.d("basecore_ks", "loadRewardAd 激励视频广告跳过播放完成");
                callback.onSkippedVideo();
            }

            @Override
            public void onVideoPlayStart() {
                Log.d("basecore_ks", "loadRewardAd 激励视频广告播放开始");

            }

            @Override
            public void onRewardVerify() {
                Log.d("basecore_ks", "loadRewardAd 激励视频广告获取激励");
            }

            // The map variant of reward verification does nothing, not even logging.
            @Override
            public void onRewardVerify(Map<String, Object> map) {
            }

            @Override
            public void onExtraRewardVerify(int type) {
                Log.d("basecore_ks", "loadRewardAd 激励视频广告获取额外奖励：" + type);
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                // Both the task type and the completed status go through rewardTypeName. For
                // example, taskType 1 and status 0 log the landing-page label and the watch-video
                // label.
                Log.d("basecore_ks", "loadRewardAd 激励视频广告分阶段获取激励，当前任务类型为：" + rewardTypeName(taskType) + "，当前完成任务类型为：" + rewardTypeName(currentTaskStatus));
            }
        });
    }


    /**
     * Maps 0, 1 and 2 to Chinese labels for watching the video, browsing the landing page and
     * using the app. Any other value, for example 5, gives an empty string.
     */
    private String rewardTypeName(int taskType) {
        switch (taskType) {
            case 0:
                return "观看视频";
            case 1:
                return "浏览落地页";
            case 2:
                return "使用APP";
            default:
                return "";
        }
    }

    /**
     * Splash interaction listener. Show error, show end and skip each forward to
     * callback.onAction. Click and download-dialog events do nothing or only log.
     */
    public static class SplashListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {

        /**
         * May be null, so every use below checks it before calling onAction.
         */
        private RewardVideoAds.ActionCallback callback = null;

        /**
         * Held weakly, so the listener does not keep the Activity strongly reachable through the
         * SDK.
         */
        public WeakReference<Activity> activityRef;

        public SplashListener(Activity activity, RewardVideoAds.ActionCallback callback) {
            activityRef = new WeakReference<Activity>(activity);
            this.callback = callback;
        }

        @Override
        public void onAdClicked() {

        }

        @Override
        public void onAdShowError(int code, String extra) {
            // onAction runs before the log line, so the caller proceeds even when the splash fails
            // to display.
            if (callback != null) {
                callback.onAction();
            }
            Log.d("basecore_ks", "开屏广告显示错误 code：" + code + " msg：" + extra);
        }

        @Override
        public void onAdShowStart() {
            Log.d("basecore_ks", "开屏广告显示开始");
        }

        @Override
        public void onAdShowEnd() {
            Log.d("basecore_ks", "开屏广告显示结束");
            if (callback != null) {
                callback.onAction();
            }
        }

        @Override
        public void onSkippedAd() {
            Log.d("basecore_ks", "用户跳过开屏广告");
            if (callback != null) {
                callback.onAction();
            }
        }

        @Override
        public void onDownloadTipsDialogShow() {
            Log.d("basecore_ks", "开屏广告显示下载合规弹窗");

        }

        @Override
        public void onDownloadTipsDialogDismiss() {
            Log.d("basecore_ks", "开屏广告关闭下载合规弹窗");

        }

        @Override
        public void onDownloadTipsDialogCancel() {
            Log.d("basecore_ks", "开屏广告取消下载合规弹窗");
        }
    }

    /**
     * Initialised with each instance and shared by every banner loaded through loadBannerAd. All
     * four callbacks only log, and none reaches the caller.
     */
    private final KsBannerAd.BannerAdInteractionListener bannerListener = new KsBannerAd.BannerAdInteractionListener() {
        @Override
        public void onAdShow() {
            Log.d("basecore_ks", "loadBanner banner onAdShow");
        }

        @Override
        public void onAdClicked() {
            Log.d("basecore_ks", "loadBanner banner onAdClicked");
        }

        @Override
        public void onAdShowError(int code, String s) {
            Log.e("basecore_ks", "loadBanner banner广告展示错误 code：" + code + " msg：" + s);
        }

        @Override
        public void onAdClose() {
            Log.d("basecore_ks", "loadBanner banner 广告关闭");
        }
    };

    /**
     * Opens the KS_AD_CONFIG_INFO preferences on the stored context. It must therefore run after
     * initSdk assigns context, which initSdk does first.
     */
    private void initConfigPrefs() {
        configPrefs = context.getSharedPreferences("KS_AD_CONFIG_INFO", Context.MODE_PRIVATE);
    }

    /**
     * Always returns true, so in the guards that call it only a null activity or an empty slot id
     * stops a load.
     */
    public boolean isAdEnabled() {
        return true;
    }
}
