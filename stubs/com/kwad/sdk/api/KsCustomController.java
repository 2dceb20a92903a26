// Stand-in for the KS ad SDK (not served by any registry): what the app lets the SDK read.
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public boolean canUseOaid() {
        return true;
    }
}
