/*
 * Mutable holder for one ad account: a status and ad type int, an app id, one id string per ad
 * slot (splash, banner, interstitial, full video, reward video, express), and the splash timeout.
 * String ids default to empty, and status and adType default to 1. Every setter stores its value
 * as given, without checks.
 */
package app.config;

public class AppInfo {
    private int status = 1;
    private int adType = 1;
    private String appId = "";
    private String splashId = "";
    private String bannerId = "";
    private String interstitialId = "";
    private String fullVideoId = "";
    private String rewardVideoId = "";
    private String expressId = "";
    /**
     * Matches setSplashTimeoutSeconds(5).
     */
    private int splashTimeoutMillis = 5000;

    public String getExpressId() {
        return expressId;
    }

    public String getAppId() {
        return appId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public void setInterstitialId(String interstitialId) {
        this.interstitialId = interstitialId;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public String getFullVideoId() {
        return fullVideoId;
    }

    public int getSplashTimeoutMillis() {
        return splashTimeoutMillis;
    }

    public void setRewardVideoId(String rewardVideoId) {
        this.rewardVideoId = rewardVideoId;
    }

    public void setSplashId(String splashId) {
        this.splashId = splashId;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getSplashId() {
        return splashId;
    }

    public void setFullVideoId(String fullVideoId) {
        this.fullVideoId = fullVideoId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Converts seconds to milliseconds, so 3 gives 3000. Zero or negative values are stored as
     * they are, and seconds above about 2147483 overflow int.
     */
    public void setSplashTimeoutSeconds(int seconds) {
        splashTimeoutMillis = seconds * 1000;
    }

    public String getRewardVideoId() {
        return rewardVideoId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
