// Stand-in for the KS ad SDK (not served by any registry): the loader behind KsLoadManager; there is no ad to
// give, so every load answers through its error callback.
package com.kwad.sdk.api;

class NoFillLoadManager implements KsLoadManager {
    static final int NO_FILL = 40003;
    static final String NO_FILL_MSG = "no fill";

    @Override
    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        listener.onError(NO_FILL, NO_FILL_MSG);
    }

    @Override
    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        listener.onError(NO_FILL, NO_FILL_MSG);
    }

    @Override
    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        listener.onError(NO_FILL, NO_FILL_MSG);
    }

    @Override
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        listener.onError(NO_FILL, NO_FILL_MSG);
    }

    @Override
    public void loadBannerAd(KsScene scene, BannerAdListener listener) {
        listener.onError(NO_FILL, NO_FILL_MSG);
    }

    @Override
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        listener.onError(NO_FILL, NO_FILL_MSG);
    }
}
