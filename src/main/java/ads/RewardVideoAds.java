/*
 * Defines the contract an ad provider implements: SDK setup through initSdk, a personalised-ads
 * setting, and showing interstitial, splash, rewarded, video, banner and express ads, several of
 * them placed into a caller-supplied FrameLayout. Callers receive results through the nested
 * callback interfaces. RewardListener carries every VideoAdListener event plus a reward check.
 * SuccessCallback reports either success or an error message.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import app.config.AppInfo;

public interface RewardVideoAds {
    interface ActionCallback {
        void onAction();
    }

    interface RewardListener {
        void onAdFailed();

        void onAdClose();

        void onAdShow();

        void onAdVideoBarClick();

        /**
         * This is the only event RewardListener adds over VideoAdListener. It bundles the
         * verification flag, amount and name with an error code and message in a single call.
         */
        void onRewardVerify(boolean rewardVerified, int rewardAmount, String rewardName, int errorCode, String errorMessage);

        void onSkippedVideo();

        void onVideoComplete();
    }

    interface SuccessCallback {
        void onError(String message);

        void onSuccess();
    }

    interface VideoAdListener {
        void onAdFailed();

        void onAdClose();

        void onAdShow();

        void onAdVideoBarClick();

        void onSkippedVideo();

        void onVideoComplete();
    }

    void showInterstitial(Activity activity);

    void showSplash(Activity activity, FrameLayout frameLayout, ActionCallback actionCallback);

    void showRewardVideo(Activity activity, RewardListener rewardListener);

    void showVideoAd(Activity activity, VideoAdListener videoAdListener);

    /**
     * The debug flag is a boxed Boolean and may be null, so unboxing it without a check throws
     * NullPointerException.
     */
    void initSdk(Context context, Boolean debug, AppInfo appInfo, SuccessCallback successCallback);

    /**
     * Setter half of a pair whose getter is isPersonalAdsOpen; both take a Context.
     */
    void setPersonalAds(Context context, boolean enabled);

    boolean isPersonalAdsOpen(Context context);

    void showBanner(Activity activity, FrameLayout frameLayout);

    void loadExpressAd(Activity activity, FrameLayout frameLayout);
}
