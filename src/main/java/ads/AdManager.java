/*
 * Wraps a TTAdSdk-based ad SDK behind the RewardVideoAds interface as a process-wide singleton
 * that loads and shows splash, banner, feed, full-screen video and rewarded video ads. initSdk
 * must run first. It stores the context and the AppInfo slot ids, takes the switch object from
 * AppConfigMgr, and initialises and starts the SDK. Until then, each show method and loadExpressAd
 * returns early or reports a close or failure, because adConfig is still null. Banner,
 * interstitial, full-screen and rewarded requests are gated by SDK init success, a non-empty slot
 * id, the showAd switch and the review flag; the feed request skips the init check, and the splash
 * uses only its own switch. Results go to listeners that either render into a caller's FrameLayout
 * or show on the Activity. The personal-ads choice is stored in SharedPreferences and turned into
 * the JSON data string given to the SDK, both at init and on later updates.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.viterbi.basecore.view.SplashSkipButton;

import app.ads.ScreenUtils;
import app.ads.SplashAdManager;
import app.config.AppConfigMgr;
import app.config.AppInfo;
import app.config.VtbConfig;
import ad.core.AdSwitchConfig;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @name BaseCore穿山甲广告
 */
public class AdManager implements RewardVideoAds {
    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile AdManager instance;
    /**
     * Replaced on each initSdk call and held for the singleton's lifetime; initPreferences and
     * showToast read it.
     */
    private Context context;                // 上下文
    /**
     * Holds the slot ids and the splash timeout. It stays null until initSdk passes its
     * validation, and the show methods use that null as their "not initialised" check.
     */
    private AppInfo adConfig;            // 广告参数对象
    private static SharedPreferences configPrefs;    // 本地存储
    /**
     * getShowAd() gates banner, feed, interstitial, full-screen and rewarded requests, and
     * getShowSplashAd() gates the splash; a value of 0 blocks the request.
     */
    private static VtbConfig adSwitch;             // 广告开关对象
    /**
     * A random UUID made once in the constructor and handed to the SDK through getDevOaid, so it
     * stays the same for the life of the process and changes when a new process builds the
     * singleton.
     */
    private String devOaid = "";                    // 设备OAID
    /**
     * Sizes passed to setExpressViewAcceptedSize: showBanner requests 600 x 90 and
     * showInterstitial requests 300 x 450.
     */
    private float bannerWidth = 600f;                // 横幅广告宽度
    private float bannerHeight = 90f;                // 横幅广告高度
    private float interstitialWidth = 300f;        // 插屏广告宽度
    private float interstitialHeight = 450f;        // 插屏广告高度
    private int smallWidth = 150;
    private int smallHeight = 180;
    private int timeoutMs = 3000;

    // 单例模式
    public static AdManager getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    // 私有构造函数实现单例模式
    private AdManager() {
        // Runs once per process, because getInstance builds the singleton only once.
        this.devOaid = UUID.randomUUID().toString();
    }

    /**
     * 设置是否允许使用个性化广告
     * @param context 上下文环境，用于保存开关状态
     * @param isCanUsePersonalAds 是否允许使用个性化广告
     */
    @Override
    public void setPersonalAds(Context context,boolean isCanUsePersonalAds) {
        // With a null context the choice is not saved, but the SDK config is still updated. The
        // next initSdk reads the saved value, or true when nothing was ever saved.
        if (context != null) {
            // 保存个性化广告开关状态到SharedPreferences
            SharedPreferences preferences = context.getSharedPreferences("ADNotice",
                    Context.MODE_PRIVATE);
            // The file name and key must match isPersonalAdsOpen, which initSdk reads to build the
            // init config.
            preferences.edit().putBoolean("isOpen", isCanUsePersonalAds).apply();
        }
        // 更新穿山甲广告SDK配置，设置是否允许个性化广告
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(
                buildPersonalAdsJson(isCanUsePersonalAds)).build());
    }

    /**
     * Sets up state in a fixed order: context, validation, adConfig, adSwitch and preferences come
     * before TTAdSdk.init, because the personal-ads flag is read from the context while the config
     * is built. TTAdSdk.start then reports through the callback, which may be null, as onSuccess
     * or onError.
     */
    @Override
    public void initSdk(Context context, Boolean debug, AppInfo adConfig, SuccessCallback callback) {
        // Stored before validation, so this.context is replaced even when the call throws. The
        // singleton keeps this reference for showToast and initPreferences until the next initSdk.
        this.context = context;
        if (adConfig == null || adConfig.getAppId() == null || adConfig.getAppId().isEmpty()) {
            // getAppId() is used as the SDK app id below. A null adConfig or a null or empty app id
            // stops initialisation here.
            throw new NullPointerException("adConfig Cannot be empty，please init adConfig");
        }
        this.adConfig = adConfig;
        // adSwitch is static but is assigned here from the instance. Every load and show method
        // checks it, and a null value lets ads through unless isInReview() is true.
        this.adSwitch = AppConfigMgr.getInstance().getConfig();
        // Needs this.context, so it must come after the assignment at the top of the method.
        initPreferences();    // 初始化本地存储
        // 初始化穿山甲广告SDK
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(adConfig.getAppId())
                .allowShowNotify(true)
                .useMediation(false)
                // 设置是否允许展示个性化广告
                .data(buildPersonalAdsJson(isPersonalAdsOpen(context)))
                .debug(debug)
                .directDownloadNetworkType()
                .supportMultiProcess(false)
                //  自定义设备信息的控制
                .customController(new TTCustomController() {
                    // Each controller answer is computed when the SDK calls it, not captured at
                    // init, so a later change in isInReview() or isFeatureOn() takes effect
                    // without calling initSdk again.
                    @Override
                    public boolean isCanUsePhoneState() {
                        // 处于审核状态时不访问
                        return !AppConfigMgr.getInstance().isInReview();
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        // 处于审核状态时不访问位置
                        return !AppConfigMgr.getInstance().isInReview();
                    }

                    // Android ID is allowed only when isInReview() is false and isFeatureOn()
                    // is true.
                    @Override
                    public boolean isCanUseAndroidId() {
                        // 处于审核状态或者开关关闭，id不访问
                        if (AppConfigMgr.getInstance().isInReview() ||
                                !AppConfigMgr.getInstance().isFeatureOn()) {
                            return false;
                        }
                        return true;
                    }

                    @Nullable
                    @Override
                    public String getDevOaid() {
                        // Returns the UUID made in the constructor, the same value on every call
                        // in this process.
                        return devOaid;
                    }

                    @Override
                    public boolean alist() {
                        // Delegates to AdSwitchConfig.isChapinEnabled() on each call.
                        return AdSwitchConfig.getInstance().isChapinEnabled();
                    }
                })
                .build());
        // 开始初始化
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                // The load methods do not wait for this callback. They read
                // TTAdSdk.isInitSuccess() at call time instead.
                Log.d("basecore_csj", "------------------------广告sdk启动成功-------------------------");
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void fail(int code, String msg) {
                // Only the message, not the code, is passed on to callback.onError.
                Log.e("basecore_csj", "广告sdk启动失败，code：" + code + " message：" + msg);
                if (callback != null) {
                    callback.onError(msg);
                }
            }
        });
        // Logged right after start is called, whatever its outcome.
        Log.d("basecore_csj", "广告版本：" + TTAdSdk.getAdManager().getSDKVersion());
    }

    /**
     * 预加载插屏广告
     * @param activity 当前活动Activity
     */
    @Override
    public void showInterstitial(Activity activity) {
        // This loads a full-screen video using interstitialWidth x interstitialHeight (300 x 450).
        // FullScreenVideoListener gets a null callback, so the ad shows as soon as it is cached
        // and nothing is reported back. It does nothing until initSdk has stored adConfig.
        if (null == adConfig) {
            return;
        }
        loadInterstitialAd(activity, interstitialWidth, interstitialHeight);
    }


    /**
     * 加载插屏广告
     *
     * @param activity 当前活动Activity
     * @param width    广告的宽度
     * @param height   广告的高度
     */

    public void loadInterstitialAd(Activity activity, float width, float height) {
        // Requires initSdk to have set adConfig.
        String codeId = adConfig.getInterstitialId();
        // Any of these conditions drops the request with only a debug log; the interstitial path
        // has no callback to report the failure to.
        if (activity == null || !isSdkInitialized() || TextUtils.isEmpty(codeId)) {
            Log.d("basecore_csj", "loadInterstitialAD ID可能为空");
            return;
        }
        // && binds tighter than ||, so this reads (adSwitch != null && getShowAd() == 0) ||
        // isInReview(). With adSwitch null only isInReview() can block the load.
        if (adSwitch != null && adSwitch.getShowAd() == 0 || AppConfigMgr.getInstance().isInReview()) {
            /** 广告后台禁止开启或者处于审核状态 **/
            return;
        }

        Log.d("basecore_csj", "loadInterstitialAD ID:" + codeId);
        // Requests one ad with load type LOAD. FullScreenVideoListener shows it once it is cached
        // and forwards events to the listener it was given, which is null when this is called from
        // showInterstitial.
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .build(), new FullScreenVideoListener(activity, null));

    }

    /**
     * @desc 展示激励视频广告
     */
    @Override
    public void showRewardVideo(Activity activity, RewardListener callBack) {
        // onAdFailed is sent only where no video plays or playback fails. A played ad reports
        // through onAdShow, onVideoComplete, onRewardVerify and onAdClose instead.
        if (null == adConfig) {
            if (callBack != null) {
                callBack.onAdFailed();
            }
            return;
        }
        //激励视频广告
        loadRewardVideoAd(activity, "", "", "", 0, callBack);
    }

    /**
     * 加载激励视频广告
     *
     * @param activity  当前活动Activity
     * @param userId    用户ID
     * @param mediaExtra 附加媒体Extra
     * @param taskType  未使用
     * @param amount    未使用
     * @param callBack  广告回调接口
     */

    public void loadRewardVideoAd(Activity activity, String userId, String mediaExtra, String taskType, int amount, RewardListener callBack) {
        // Requires adConfig to be set.
        String codeId = adConfig.getRewardVideoId();
        // An uninitialised SDK, a null activity and an empty reward id all give the same
        // onAdFailed, so a caller cannot tell these causes apart.
        if (activity == null || !isSdkInitialized() || TextUtils.isEmpty(codeId)) {
            Log.d("basecore_csj", "loadRewardVideoAd 未初始化或者广告id为空");
            if (callBack != null) {
                callBack.onAdFailed();
            }
            return;
        }
        if (adSwitch != null && adSwitch.getShowAd() == 0 || AppConfigMgr.getInstance().isInReview()) {
            /** 广告后台禁止开启或者处于审核状态 **/
            if (callBack != null) {
                callBack.onAdFailed();
            }
            Log.d("basecore_csj", "loadRewardVideoAd 广告后台禁止开启或者处于审核状态");
            return;
        }
        // The orientation computed below maps only SCREEN_ORIENTATION_PORTRAIT to 1. Any other
        // requested orientation, for example unspecified or sensor portrait, maps to 2.
        Log.d("basecore_csj", "loadRewardVideoAd id:" + adConfig.getRewardVideoId());
        // 1 竖屏，2 横屏
        int orientation = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? 1 : 2;
        // Only onError and onRewardVideoCached(ad) act. The load callback and the no-argument
        // cached callback are empty, so the video is shown only once it is cached with an ad
        // object.
        TTAdNative.RewardVideoAdListener listener = new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e("basecore_csj", "loadRewardVideoAd 激励视频广告加载失败：" + code + "  message:" + message);
                if (callBack != null) {
                    callBack.onAdFailed();
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.d("basecore_csj", "loadRewardVideoAd 激励视频广告缓存成功 currentThread:" + Thread.currentThread());
                // A null cached ad is reported as a failure. Otherwise the interaction listener is
                // attached before the show call, so it is in place when playback starts.
                if (ad != null) {
                    ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            if (callBack != null) {
                                callBack.onAdShow();
                            }
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            if (callBack != null) {
                                callBack.onAdVideoBarClick();
                            }
                        }

                        @Override
                        public void onAdClose() {
                            if (callBack != null) {
                                callBack.onAdClose();
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            if (callBack != null) {
                                callBack.onVideoComplete();
                            }
                        }

                        // A playback error is mapped to onAdFailed, the same signal as a load
                        // failure.
                        @Override
                        public void onVideoError() {
                            if (callBack != null) {
                                callBack.onAdFailed();
                            }
                        }

                        // Left empty; reward results reach callBack only through onRewardVerify.
                        @Override
                        public void onRewardArrived(boolean b, int i, Bundle bundle) {

                        }

                        @Override
                        public void onSkippedVideo() {
                            if (callBack != null) {
                                callBack.onSkippedVideo();
                            }
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                            if (callBack != null) {
                                callBack.onRewardVerify(rewardVerify, rewardAmount, rewardName, errorCode, errorMsg);
                            }
                        }
                    });
                    // Download events from this ad are accepted and dropped.
                    ad.setDownloadListener(new NoOpDownloadListener());
                    // If the activity finished while the video loaded, the ad is not shown and
                    // callBack gets no further call, not even onAdFailed.
                    if (activity != null && !activity.isFinishing()) {
                        ad.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    }
                } else {
                    if (callBack != null) {
                        callBack.onAdFailed();
                    }
                }
            }
        };

        // An empty userId becomes "default". showRewardVideo always passes "", so its requests
        // carry "default" and an empty media extra, with a fixed 500 x 500 accepted size.
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(new AdSlot.Builder()
                .setCodeId(codeId)        // 广告id
                .setUserID(TextUtils.isEmpty(userId) ? "default" : userId)
                .setMediaExtra(mediaExtra)
                .setExpressViewAcceptedSize(500, 500)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setOrientation(orientation)
                .build(), listener);
    }

    /**
     * @desc 空实现的下载监听
     */
    public static class NoOpDownloadListener implements TTAppDownloadListener {
        // doing nothing
        @Override
        public void onIdle() {
        }

        /**
         * Every callback body is empty. The reward, splash, banner and feed paths attach it so
         * that download events have a listener that does nothing.
         */
        @Override
        public void onDownloadActive(long i, long l, String s, String s1) {
        }

        @Override
        public void onDownloadPaused(long i, long l, String s, String s1) {
        }

        @Override
        public void onDownloadFailed(long i, long l, String s, String s1) {
        }

        @Override
        public void onDownloadFinished(long i, String s, String s1) {
        }

        @Override
        public void onInstalled(String s, String s1) {
        }
    }

    /**
     * @desc 加载并展示全屏视频广告
     */
    @Override
    public void showVideoAd(Activity activity, VideoAdListener adListener) {
        // Every early exit, including a missing config, is reported as onAdClose, so a listener
        // sees a refused request the same way as a finished ad.
        if (null == adConfig) {
            if (null != adListener) {
                adListener.onAdClose();
            }
            return;
        }
        //全屏视频广告
        String codeId = adConfig.getFullVideoId();
        if (activity == null || !isSdkInitialized() || TextUtils.isEmpty(codeId)) {
            if (null != adListener) {
                adListener.onAdClose();
            }
            return;
        }
        if (adSwitch != null && adSwitch.getShowAd() == 0 || AppConfigMgr.getInstance().isInReview()) {
            /** 广告后台禁止开启或者处于审核状态 **/
            if (adListener != null) {
                adListener.onAdClose();
            }
            return;
        }
        Log.d("basecore_csj", "loadInterstitialAD ID：" + codeId);
        // 1 竖屏，2 横屏
        int orientation = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? 1 : 2;
        // Unlike loadInterstitialAd, no load type or ad count is set. The size is a fixed 500 x
        // 500, and the orientation follows the portrait-or-not rule above.
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setOrientation(orientation)
                .build(), new FullScreenVideoListener(activity, adListener));
    }

    /**
     * 加载Banner广告
     *
     * @param activity 当前活动Activity
     */
    @Override
    public void showBanner(Activity activity, FrameLayout rootView) {
        // This fills rootView with a banner of bannerWidth x bannerHeight (600 x 90) through
        // loadBannerAd. It does nothing until initSdk has stored adConfig.
        if (null == adConfig) {
            return;
        }

        loadBannerAd(activity, bannerWidth, bannerHeight, rootView);
    }

    /**
     * 显示开屏广告
     *
     * @param activity 当前活动Activity
     */
    @Override
    public void showSplash(Activity activity, FrameLayout rootView, ActionCallback callback) {
        // With no adConfig, or a null or empty splash id, callback.onAction() runs at once so the
        // launch flow goes on. callback is called here without a null check, so it must be
        // non-null on these paths.
        if (adConfig != null && adConfig.getSplashId() != null && !adConfig.getSplashId().isEmpty()) {
            // The splash is gated only by getShowSplashAd(). isInReview() is not checked on
            // this path.
            if (adSwitch != null && adSwitch.getShowSplashAd() == 0) {
                // A switch value of 0 skips the splash with an immediate onAction.
                callback.onAction();
                return;
            }
            Log.d("basecore_csj", "loadSplashAd ID：" + adConfig.getSplashId());
            // Passes null as the skip button, so the SDK's own skip button stays in use and
            // setupSplashSkip is never reached from this path.
            loadSplashAd(activity, rootView, adConfig.getSplashId(), callback, null);
            return;
        }
        callback.onAction();
    }

    /**
     * 加载闪屏广告
     *
     * @param activity 当前活动Activity
     */
    private void loadSplashAd(Activity activity, FrameLayout rootView, String adCode, ActionCallback callback,
                             SplashSkipButton splashSkipView) {
        // Checked here because showSplash does not look at SDK init state; an uninitialised SDK or
        // a null activity goes straight to onAction.
        if (!TTAdSdk.isInitSuccess() || activity == null) {
            Log.d("basecore_csj", "loadSplashAd 广告sdk未初始化成功");
            if (callback != null) {
                callback.onAction();
            }
            return;
        }
        // The express size is in dp: the width comes from getScreenWidthDp, and the height is the
        // full-screen pixel height converted by pxToDp. The image size uses the pixel values
        // directly.
        final float expressViewWidth = ScreenUtils.getScreenWidthDp(activity);
        final int imageAcceptedWidth = ScreenUtils.getScreenWidth(activity);
        final int imageAcceptedHeight = ScreenUtils.getFullScreenHeight(activity);
        final float expressViewHeight = ScreenUtils.pxToDp(activity, imageAcceptedHeight);
        // One listener is created per request and attached to the ad only after it renders.
        CSJSplashAd.SplashAdListener splashAdListener = new SplashListener(activity, callback);
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCode)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(imageAcceptedWidth, imageAcceptedHeight)
                .build();
        // Load failure and render failure both call onAction, so the launch flow goes on without
        // an ad. The wait is bounded by adConfig.getSplashTimeoutMillis().
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                Log.d("basecore_csj", "loadSplashAd 开屏广告请求成功");
                // Each condition that stops the ad from being shown still calls onAction, so the
                // caller moves on without an ad.
                if (activity == null || ad == null) {
                    if (callback != null) {
                        callback.onAction();
                    }
                    return;
                }
                if (rootView == null || activity.isFinishing()) {
                    if (callback != null) {
                        callback.onAction();
                    }
                } else {
                    // A custom skip button hides the SDK's own button and takes over the
                    // countdown. It is set up before showSplashView.
                    if (splashSkipView != null) {
                        setupSplashSkip(activity, splashSkipView, ad, callback);
                    }
                    // 显示开屏广告
                    ad.showSplashView(rootView);
                    //设置广告的互动监听回调
                    ad.setSplashAdListener(splashAdListener);
                    // Only download-type ads get the empty download listener.
                    if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                        ad.setDownloadListener(new NoOpDownloadListener());
                    }
                }
                // Registered with SplashAdManager even when the ad was not shown above. Its
                // onClose clears rootView and calls onAction.
                SplashAdManager.getInstance().setSplashAd(activity, ad, ad.getSplashView(), new SplashAdManager.SplashAdListener() {
                    @Override
                    public void onClose() {
                        if (rootView != null) {
                            rootView.removeAllViews();
                        }
                        if (null != callback) callback.onAction();
                    }

                    @Override
                    public void onStart() {

                    }
                });
            }

            // Nothing is shown when the ad only loads; showing waits for onSplashRenderSuccess.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {

            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Log.e("basecore_csj", "loadSplashAd 开屏广告失败 error： " + error.getMsg());
                if (callback != null) {
                    callback.onAction();
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                Log.d("basecore_csj", "loadSplashAd 开屏广告失败：" + error.getMsg());
                if (callback != null) {
                    callback.onAction();
                }
            }
        }, adConfig.getSplashTimeoutMillis());
    }

    /**
     * 加载Banner广告
     *
     * @param activity 当前活动Activity
     * @param width     Banner广告宽度
     * @param height    Banner广告高度
     */


    public void loadBannerAd(Activity activity, float width, float height, FrameLayout rootView) {
        // Requires adConfig to be set.
        String codeId = adConfig.getBannerId();
        // A missing container, SDK init or banner id drops the request silently, with no log and
        // no callback.
        if (activity == null || rootView == null || !isSdkInitialized() || TextUtils.isEmpty(codeId)) {
            return;
        }
        if (adSwitch != null && adSwitch.getShowAd() == 0 || AppConfigMgr.getInstance().isInReview()) {
            /** 广告后台禁止开启或者处于审核状态 **/
            Log.d("basecore_csj", "loadSplashAd 广告后台禁止开启或者处于审核状态");
            return;
        }
        Log.d("basecore_csj", "loadBannerAd ID：" + codeId);
        // The container is cleared before the request, so an earlier banner disappears even if the
        // new one fails to load.
        rootView.removeAllViews();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("basecore_csj", "loadBannerAd Banner视频广告加载失败：" + code + "  message:" + message);
                // On error the container is cleared again and stays empty.
                rootView.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result leaves the container empty, since it was cleared before the
                // request.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Exceptions from setup or render are caught and logged, so they do not propagate
                // out of the SDK callback.
                try {
                    if (!activity.isFinishing()) {
                        TTNativeExpressAd mTTAd = ads.get(0);
                        // Only the first ad in the list is used; the slide interval is 30 * 1000 =
                        // 30000.
                        mTTAd.setSlideIntervalTime(30 * 1000);
                        setupBannerInteraction(activity, rootView, mTTAd);
                        // render() comes after the interaction listener is set, so onRenderSuccess
                        // can place the view in the container.
                        mTTAd.render();
                        Log.d("basecore_csj", "loadBannerAd banner广告加载成功");
                    }
                } catch (Exception e) {
                    Log.d("basecore_csj", "loadBannerAd banner展示异常：" + e.toString());
                }
            }
        });

    }

    /**
     * 加载信息流模板广告
     *
     * @param activity  当前活动Activity
     * @param container 广告容器
     */
    @Override
    public void loadExpressAd(Activity activity, FrameLayout container) {
        // Needs only a container and adConfig; SDK init state is not checked on this path.
        if (container == null || null == adConfig) {
            return;
        }
        // The container is cleared before the switch and id checks, so a blocked or id-less
        // request still removes an earlier feed ad.
        container.removeAllViews();
        if (adSwitch != null && adSwitch.getShowAd() == 0 || AppConfigMgr.getInstance().isInReview()) {
            /** 广告后台禁止开启或者处于审核状态 **/
            Log.d("basecore_csj", "loadExpressAd 广告后台禁止开启或者处于审核状态");
            return;
        }
        // With no feed ad id, no request is made.
        if (adConfig.getExpressId() == null || adConfig.getExpressId().isEmpty()) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adConfig.getExpressId()) // 广告位id
                .setAdCount(1) // 请求广告数量
                .setExpressViewAcceptedSize(350, 0) // 期望模板广告view的size
                .build();
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                container.removeAllViews();
                Log.e("basecore_csj", "loadExpressAd 信息流广告加载失败 code: " + i + " errorMsg：" + s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.size() == 0) {
                    return;
                }
                Log.d("basecore_csj", "loadExpressAd 信息流广告加载成功");
                TTNativeExpressAd mTTAd = list.get(0);
                // The listener is attached before render(), and the view enters the container only
                // when rendering succeeds.
                setupExpressInteraction(activity, mTTAd, container);
                mTTAd.render();
            }
        });
        Log.e("basecore_csj", "loadExpressAd 信息流广告ID: " + adConfig.getExpressId());
    }

    @Override
    public boolean isPersonalAdsOpen(Context activity) {
        // A null context reports personalised ads as off, while a context with nothing saved
        // reports them as on. initSdk relies on the second case for its default config.
        if (null == activity) {
            return false;
        }
        SharedPreferences preferences = activity.getSharedPreferences("ADNotice",
                Context.MODE_PRIVATE);
        return preferences.getBoolean("isOpen", true);
    }


    /**
     * 初始化本地存储
     */
    private void initPreferences() {
        // Opens the AD_CONFIG_INFO file into the static configPrefs and replaces it on each
        // initSdk.
        configPrefs = context.getSharedPreferences("AD_CONFIG_INFO", Context.MODE_PRIVATE);
    }

    /**
     * Builds a one-element array such as [{"name":"personal_ads_type","value":"1"}] for true, with
     * "0" for false. The double-brace block fills an anonymous JSONObject subclass; if a put
     * throws, an empty string is returned instead.
     */
    private String buildPersonalAdsJson(boolean isCanUsePersonalAds) {
        JSONArray jsonArray = new JSONArray();
        try {
            jsonArray.put(new JSONObject() {
                {
                    put("name", "personal_ads_type");
                    put("value", isCanUsePersonalAds ? "1" : "0");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return jsonArray.toString();
    }

    /**
     * 插屏/全屏视频广告加载监听器
     *
     * @param activity  当前活动Activity
     * @param adListener 广告回调接口
     */

    public static class FullScreenVideoListener implements TTAdNative.FullScreenVideoAdListener {
        /**
         * Null when the request comes from showInterstitial, and then every event is dropped; each
         * use checks for null first.
         */
        private RewardVideoAds.VideoAdListener callback;
        private final Activity activity;

        public FullScreenVideoListener(Activity activity, RewardVideoAds.VideoAdListener adListener) {
            this.activity = activity;
            this.callback = adListener;
        }

        /**
         * A load error is reported as onAdClose, the only failure signal VideoAdListener gets
         * here.
         */
        @Override
        public void onError(int code, String msg) {
            Log.d("basecore_csj", "loadInteractionAd 插屏广告加载失败code：" + code + " msg：" + msg);
            if (null != callback) {
                callback.onAdClose();
            }
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            // A null ad or a finished activity ends the flow with onAdClose, before any listener
            // is attached.
            if (ad == null) {
                if (null != callback) {
                    callback.onAdClose();
                }
                return;
            }
            if (activity == null || activity.isFinishing()) {
                if (null != callback) {
                    callback.onAdClose();
                }
                return;
            }
            // 全屏广告的交互监听器。
            ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    if (null != callback) {
                        callback.onAdShow();
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                    if (null != callback) {
                        callback.onAdVideoBarClick();
                    }
                }

                @Override
                public void onAdClose() {
                    if (null != callback) {
                        callback.onAdClose();
                    }
                }

                @Override
                public void onVideoComplete() {
                    if (null != callback) {
                        callback.onVideoComplete();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    if (null != callback) {
                        callback.onSkippedVideo();
                    }
                }
            });

            // Download progress, finish and install are only logged; a failed download is ignored.
            ad.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes,
                                             String fileName, String appName) {
                    Log.d("basecore_csj", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes +
                            ",fileName=" + fileName + ",appName=" + appName);
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes,
                                             String fileName, String appName) {
                    Log.d("basecore_csj", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes +
                            ",fileName=" + fileName + ",appName=" + appName);
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes,
                                             String fileName, String appName) {

                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    Log.d("basecore_csj", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName +
                            ",appName=" + appName);
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    Log.d("basecore_csj", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                }
            });
        }

        @Override
        public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            Log.d("basecore_csj", "loadInteractionAd 插屏广告加载成功！");
            // The ad is shown only here, after caching, and only while the activity is alive. A
            // finished activity gets onAdClose instead.
            if (activity == null || activity.isFinishing()) {
                if (null != callback) {
                    callback.onAdClose();
                }
                return;
            }
            ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }

        /**
         * Empty; showing needs the ad object from the other overload.
         */
        @Override
        public void onFullScreenVideoCached() {

        }
    }


    /**
     * 设置广告互动监听
     *
     * @param activity       当前活动Activity
     * @param ad       准备展示的广告
     * @param frameLayout 广告容器
     */

    private void setupExpressInteraction(Activity activity, TTNativeExpressAd ad, FrameLayout frameLayout) {
        // Only onRenderSuccess acts. It replaces the container's contents with the rendered view,
        // so a repeated render swaps views rather than stacking them.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                frameLayout.removeAllViews();
                frameLayout.addView(view);
            }
        });
        //dislike设置
        setupDislike(activity, ad, frameLayout);
        //下载监听设置
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            // Ads that are not download-type return here without a download listener.
            return;
        }
        ad.setDownloadListener(new NoOpDownloadListener());
    }

    /**
     * * 设置Banner广告交互
     *
     * @param activity        当前活动Activity
     * @param container    广告容器
     * @param ttBannerAd   广告对象
     */

    private void setupBannerInteraction(Activity activity, FrameLayout container, TTNativeExpressAd ttBannerAd) {
        //广告交互监听
        ttBannerAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            // Same replacement rule as the feed ad: clear the container, then add the rendered
            // banner view.
            @Override
            public void onRenderSuccess(View view, float w, float h) {
                container.removeAllViews();
                container.addView(view);
            }

            @Override
            public void onAdDismiss() {
            }
        });
        //dislike设置
        ttBannerAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // The toast uses the context stored by initSdk. After the toast the banner is
                // removed from the container.
                showToast("\t\t\t\t\t\t\t感谢您的反馈!\t\t\t\t\t\t\n我们将为您带来更优质的广告体验");
                container.removeAllViews();
            }

            @Override
            public void onCancel() {
            }
        });

        // Only download-type banners get the empty download listener.
        if (ttBannerAd.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ttBannerAd.setDownloadListener(new NoOpDownloadListener());
    }

    // 判断 SDK 是否初始化成功
    public boolean isSdkInitialized() {
        // Reads the SDK state on each call; this class keeps no cached copy.
        return TTAdSdk.isInitSuccess();
    }

    /**
     * 设置开屏广告跳过按钮
     *
     * @param activity             当前活动Activity
     * @param splashSkipView       跳过按钮视图
     * @param ad                   广告对象
     * @param callback             跳过按钮回调接口
     */

    private void setupSplashSkip(Activity activity, SplashSkipButton splashSkipView, CSJSplashAd ad, ActionCallback callback) {
        // Hides the SDK skip button so only the custom one shows. Both a click and the end of the
        // countdown call onAction.
        ad.hideSkipButton();
        splashSkipView.setVisibility(View.VISIBLE);
        splashSkipView.startCountdown();
        splashSkipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != callback) {
                    callback.onAction();
                }
            }
        });
        splashSkipView.setCountdownListener(new SplashSkipButton.CountdownListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onFinish() {
                if (null != callback) {
                    callback.onAction();
                }
            }
        });
    }

    /**
     * 设置信息流广告dislike回调
     *
     * @param activity                当前活动Activity
     * @param ad                      广告对象
     * @param container                 广告容器
     */
    private void setupDislike(Activity activity, TTNativeExpressAd ad, FrameLayout container) {
        // Any dislike choice clears the container without a toast, unlike the banner's handler.
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                container.removeAllViews();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void showToast(String message) {
        // Uses the context saved by initSdk, not the activity that showed the ad.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 开屏广告监听器
     *
     */
    public static class SplashListener implements CSJSplashAd.SplashAdListener {
        /**
         * Weak, so the listener does not keep the splash activity alive. Once the activity has
         * been collected, notifyClose drops the close event.
         */
        public WeakReference<Activity> activityRef;
        private ActionCallback callback = null;

        public SplashListener(Activity activity, ActionCallback callback) {
            this.activityRef = new WeakReference<>(activity);
            this.callback = callback;
        }

        /**
         * closeType values 1, 2 and 3 only choose a log line. Any value, logged or not, goes on to
         * notifyClose.
         */
        @Override
        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
            // 根据关闭类型记录日志
            if (closeType == 1) {
                Log.d("basecore_csj", "loadSplashAd 开屏广告点击跳过 ");
            } else if (closeType == 2) {
                Log.d("basecore_csj", "loadSplashAd 开屏广告点击倒计时结束");
            } else if (closeType == 3) {
                Log.d("basecore_csj", "loadSplashAd 点击跳转");
            }
            notifyClose(); // 通知广告关闭
        }

        /**
         * 通知广告关闭的方法
         */
        private void notifyClose() {
            // A collected activity means callback.onAction() is not invoked for this close.
            if (activityRef.get() == null) {
                return;
            }
            // 直接调用回调函数，通知广告关闭事件
            callback.onAction();
        }

        /**
         * Show and click events are only logged; neither reaches the callback.
         */
        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
            // 记录开屏广告展示日志
            Log.d("basecore_csj", "loadSplashAd onAdShow");
        }

        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
            // 记录开屏广告点击日志
            Log.d("basecore_csj", "loadSplashAd onAdClicked");
        }
    }

}
