// Stand-in for the CSJ ad SDK (not served by any registry): the loader behind TTAdNative; there is no ad to give,
// so every load answers through its error callback.
package com.bytedance.sdk.openadsdk;

class NoFillAdNative implements TTAdNative {
    static final int NO_FILL = 20001;
    static final String NO_FILL_MSG = "no fill";

    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        listener.onSplashLoadFail(new CSJAdError(NO_FILL_MSG));
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        listener.onError(NO_FILL, NO_FILL_MSG);
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        listener.onError(NO_FILL, NO_FILL_MSG);
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        listener.onError(NO_FILL, NO_FILL_MSG);
    }

    @Override
    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        listener.onError(NO_FILL, NO_FILL_MSG);
    }
}
