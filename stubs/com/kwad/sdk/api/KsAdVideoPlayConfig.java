// Stand-in for the KS ad SDK (not served by any registry): how a video inside a banner or feed ad plays.
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {
    public void setVideoSoundEnable(boolean enable) {
    }

    public static class Builder {
        public Builder videoAutoPlayType(int type) {
            return this;
        }

        public KsAdVideoPlayConfig build() {
            return new KsAdVideoPlayConfig();
        }
    }
}
