// Stand-in for the KS ad SDK (not served by any registry): a loaded feed ad (never handed out here).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsFeedAd {
    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    interface AdRenderListener {
        void onAdRenderSuccess(View view);

        void onAdRenderFailed(int code, String msg);
    }

    void setAdInteractionListener(AdInteractionListener listener);

    void setVideoPlayConfig(KsAdVideoPlayConfig config);

    void render(AdRenderListener listener);

    View getFeedView(Context context);
}
