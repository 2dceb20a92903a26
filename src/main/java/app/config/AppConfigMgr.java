/*
 * Holds one shared VtbConfig and the app version code, and derives two flags from them: whether
 * the version is at or above the review code, and whether adScriptFree equals 1.
 */
package app.config;

import android.util.Log;

public class AppConfigMgr {
    private VtbConfig config = new VtbConfig();
    private static AppConfigMgr instance;
    public int versionCode = 0;

    private AppConfigMgr() {
    }

    public static AppConfigMgr getInstance() {
        if (instance == null) {
            instance = new AppConfigMgr();
        }
        return instance;
    }

    public boolean isInReview() {
        Log.d("VTBAppBaseConfigMgr","currentVercode：" + versionCode + " ReviewCode：" + config.getReviewCode());
        // For example, version 12 against review code 10 gives true, and version 9 gives false.
        return versionCode >= config.getReviewCode();
    }

    public VtbConfig getConfig() {
        return config;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public boolean isFeatureOn() {
        return config.getAdScriptFree() == 1;
    }
}
