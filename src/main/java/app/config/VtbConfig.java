/*
 * Mutable settings object made mostly of int flags and counts, plus label, image and timestamp
 * strings. It also owns one ConfigHolder and three AppInfo objects, all created with the object.
 * Defaults let a fresh instance be read before any value is set, and setters assign directly
 * without validation. AppConfigMgr reads reviewCode and adScriptFree from it to derive its review
 * and feature flags.
 */
package app.config;

public class VtbConfig {
    private int id = 0;
    /**
     * Int flags. showSplashAd and showAd default to 1, meaning on.
     */
    private int showSplashAd = 1;
    /**
     * This appId is an int, unlike the string appId held in each AppInfo.
     */
    private int appId = 0;

    private int maxCount = 0;
    private String promoTitle = "";
    private String promoImage = "";
    /**
     * Compared with the app version in AppConfigMgr.isInReview. With the default 0 every version
     * counts as in review.
     */
    private int reviewCode = 0;
    private int pageType = 1;
    /**
     * percentLimit and quota both start at 100 and are only ever replaced wholesale by their
     * setters.
     */
    private int percentLimit = 100;
    private int quota = 100;
    private String actionLabel = "立即体验";
    private int showAd = 1;
    private int retryCount = 5;
    /**
     * chapinPeriod starts at 5 and can be read back through getChapinPeriod.
     */
    private int chapinPeriod = 5;
    private int showType = 1;
    private int loadTimes = 1;
    private int playtimeAd = 1;
    /**
     * With the default of 1, AppConfigMgr.isFeatureOn returns true; any other value, such as 0 or
     * 2, makes it return false.
     */
    private int adScriptFree = 1;
    private int splashAdClick = 1;
    private int downloadPopup = 0;
    /**
     * webStatus, web and webImage are set independently, and no code here ties them together.
     */
    private int webStatus = 0;
    /**
     * Created once with the config and never replaced, so getConfigHolder always returns this same
     * instance.
     */
    private ConfigHolder configHolder = new ConfigHolder();
    /**
     * Both timestamps are kept as plain strings and are never parsed here.
     */
    private String createdAt = "";
    private String updatedAt = "";
    private int favTime = 5;
    private String web = "";
    private String webImage = "";
    /**
     * The AppInfo objects have no setters, so callers fill them through the getters and change
     * them in place.
     */
    private AppInfo primaryInfo = new AppInfo();
    private AppInfo secondaryInfo = new AppInfo();
    private AppInfo tertiaryInfo = new AppInfo();

    public void setPromoImage(String promoImage) {
        this.promoImage = promoImage;
    }

    public void setChapinPeriod(int chapinPeriod) {
        this.chapinPeriod = chapinPeriod;
    }

    public AppInfo getPrimaryInfo() {
        return primaryInfo;
    }

    public int getShowSplashAd() {
        return showSplashAd;
    }

    public void setShowSplashAd(int showSplashAd) {
        this.showSplashAd = showSplashAd;
    }

    public int getShowAd() {
        return showAd;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getShowType() {
        return showType;
    }

    public int getAdScriptFree() {
        return adScriptFree;
    }

    public int getChapinPeriod() {
        return chapinPeriod;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setShowAd(int showAd) {
        this.showAd = showAd;
    }

    public void setWebImage(String webImage) {
        this.webImage = webImage;
    }

    public int getReviewCode() {
        return reviewCode;
    }

    public void setPercentLimit(int percentLimit) {
        this.percentLimit = percentLimit;
    }

    public void setFavTime(int favTime) {
        this.favTime = favTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public AppInfo getTertiaryInfo() {
        return tertiaryInfo;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public void setAdScriptFree(int adScriptFree) {
        this.adScriptFree = adScriptFree;
    }

    public void setQuota(int quota) {
        this.quota = quota;
    }

    public void setActionLabel(String actionLabel) {
        this.actionLabel = actionLabel;
    }

    public void setLoadTimes(int loadTimes) {
        this.loadTimes = loadTimes;
    }

    public void setPromoTitle(String promoTitle) {
        this.promoTitle = promoTitle;
    }

    public void setDownloadPopup(int downloadPopup) {
        this.downloadPopup = downloadPopup;
    }

    /**
     * Returns the live holder, so changes made through it are seen by every later reader of this
     * config.
     */
    public ConfigHolder getConfigHolder() {
        return configHolder;
    }

    public void setWebStatus(int webStatus) {
        this.webStatus = webStatus;
    }

    /**
     * Returns the stored value as set, with no mapping or range check.
     */
    public int getWebStatus() {
        return webStatus;
    }

    public void setPlaytimeAd(int playtimeAd) {
        this.playtimeAd = playtimeAd;
    }

    public void setReviewCode(int reviewCode) {
        this.reviewCode = reviewCode;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setSplashAdClick(int splashAdClick) {
        this.splashAdClick = splashAdClick;
    }
}
