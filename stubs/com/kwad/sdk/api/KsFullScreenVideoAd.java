// Stand-in for the KS ad SDK (not served by any registry): a loaded full-screen video (never handed out here).
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsFullScreenVideoAd {
    interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onSkippedVideo();

        void onVideoPlayStart();
    }

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config);
}
