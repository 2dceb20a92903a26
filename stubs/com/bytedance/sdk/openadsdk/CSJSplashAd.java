// Stand-in for the CSJ ad SDK (not served by any registry): a loaded splash ad (never handed out here).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface CSJSplashAd {
    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    interface SplashCardListener {
        void onSplashCardReadyToShow(CSJSplashAd ad);

        void onSplashCardClick();

        void onSplashCardClose();
    }

    void showSplashView(ViewGroup container);

    View getSplashView();

    void setSplashAdListener(SplashAdListener listener);

    void setSplashCardListener(SplashCardListener listener);

    void showSplashCardView(ViewGroup container, Activity activity);

    void hideSkipButton();

    int getInteractionType();

    void setDownloadListener(TTAppDownloadListener listener);
}
