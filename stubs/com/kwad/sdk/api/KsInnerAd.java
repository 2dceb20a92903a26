// Stand-in for the KS ad SDK (not served by any registry): an ad shown inside a reward video.
package com.kwad.sdk.api;

public interface KsInnerAd {
    interface KsInnerAdInteractionListener {
        void onAdClicked(KsInnerAd ad);

        void onAdShow(KsInnerAd ad);
    }

    int getType();
}
