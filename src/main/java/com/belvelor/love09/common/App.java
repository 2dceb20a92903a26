package com.belvelor.love09.common;

import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.utils.SharedPreferencesUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.sdk.InitParams;
import app.sdk.SdkInitializer;

/**
 * The Application. The launcher and the mine tab read the channel (also the ad config's app key)
 * and the addresses of the terms and privacy pages from here.
 */
public class App extends VTBApplication {
    public static final String channelType = "official";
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
        // The bundled crash SDK, with Java crash capture on.
        SdkInitializer.initSimple(this, new InitParams() {
            @Override
            public String getAppKey() {
                return getPackageName();
            }

            @Override
            public String getChannel() {
                return channelType;
            }

            @Override
            public String getRegion() {
                return "cn";
            }

            @Override
            public List<String> getTags() {
                return Collections.emptyList();
            }

            @Override
            public Map<String, Integer> getCounters() {
                return Collections.emptyMap();
            }

            @Override
            public Map<String, Object> getMetadata() {
                return Collections.emptyMap();
            }

            @Override
            public Map<String, Object> getCustomData() {
                return new HashMap<>();
            }
        }, true, false);
    }
}
