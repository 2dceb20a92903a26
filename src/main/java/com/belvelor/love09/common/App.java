package com.belvelor.love09.common;

import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.utils.SharedPreferencesUtil;

/**
 * The Application. The launcher and the mine tab read the channel (also the ad config's app key)
 * and the addresses of the terms and privacy pages from here.
 */
public class App extends VTBApplication {
    public static final String channelType = "huawei";
    public static final String termsUrl = "https://www.example.com/lhqhszs/terms.html";
    public static final String privacyUrl = "https://www.example.com/lhqhszs/privacy.html";

    @Override
    public void onCreate() {
        super.onCreate();
        // Once consent is stored the launcher goes straight on, so the SDKs start here on later starts.
        if (SharedPreferencesUtil.getArgeePrivacy(this)) {
            initThirdSdk();
        }
    }

    /** Runs on consent (LauncherActivity) and on every later start. */
    @Override
    public void initThirdSdk() {
    }
}
