// Stand-in for the KS ad SDK (not served by any registry): a loaded banner (never handed out here).
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;

public interface KsBannerAd {
    interface BannerAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdClose();
    }

    View getView(Activity activity, BannerAdInteractionListener listener, KsAdVideoPlayConfig config);
}
