package app.config;

/**
 * Remote-settable values with defaults. Most fields have only setters here.
 */
public class VtbConfig {
    private int initState = 0;
    /**
     * Int flags. enabled and showAd default to 1, meaning on.
     */
    private int enabled = 1;
    private int displayMode = 0;

    private int maxCount = 0;
    private String bannerText = "";
    private String buttonText = "";
    /**
     * Compared with the app version in AppConfigMgr.isReviewPassed. The default 0 lets every
     * version pass.
     */
    private int reviewCode = 0;
    private int pageType = 1;
    private int percentLimit = 100;
    private int quota = 100;
    private String actionLabel = "立即体验";
    private int showAd = 1;
    private int retryCount = 5;
    private int maxRetry = 5;
    private int intervalSec = 1;
    private int loadTimes = 1;
    private int cacheDays = 1;
    /**
     * AppConfigMgr.isFeatureOn is true only while this is 1, the default.
     */
    private int loopCount = 1;
    private int preloadCount = 1;
    private int clickLimit = 0;
    private int skipSeconds = 0;
    /**
     * The nested holder and the three AppInfo objects are created once. Getters return these same
     * instances, so callers edit them in place.
     */
    private ConfigHolder configHolder = new ConfigHolder();
    private String pageTag = "";
    private String appName = "";
    private int pushLimit = 5;
    private String iconUrl = "";
    private String shareUrl = "";
    private AppInfo primaryInfo = new AppInfo();
    private AppInfo secondaryInfo = new AppInfo();
    private AppInfo tertiaryInfo = new AppInfo();

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    public AppInfo getPrimaryInfo() {
        return primaryInfo;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public int getShowAd() {
        return showAd;
    }

    public void setIntervalSec(int intervalSec) {
        this.intervalSec = intervalSec;
    }

    public int getIntervalSec() {
        return intervalSec;
    }

    public int getLoopCount() {
        return loopCount;
    }

    public int getMaxRetry() {
        return maxRetry;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    public void setShowAd(int showAd) {
        this.showAd = showAd;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getReviewCode() {
        return reviewCode;
    }

    public void setPercentLimit(int percentLimit) {
        this.percentLimit = percentLimit;
    }

    public void setPushLimit(int pushLimit) {
        this.pushLimit = pushLimit;
    }

    public void setInitState(int initState) {
        this.initState = initState;
    }

    public AppInfo getTertiaryInfo() {
        return tertiaryInfo;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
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

    public void setBannerText(String bannerText) {
        this.bannerText = bannerText;
    }

    public void setClickLimit(int clickLimit) {
        this.clickLimit = clickLimit;
    }

    public ConfigHolder getConfigHolder() {
        return configHolder;
    }

    public void setSkipSeconds(int skipSeconds) {
        this.skipSeconds = skipSeconds;
    }

    public int getSkipSeconds() {
        return skipSeconds;
    }

    public void setCacheDays(int cacheDays) {
        this.cacheDays = cacheDays;
    }

    public void setReviewCode(int reviewCode) {
        this.reviewCode = reviewCode;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPreloadCount(int preloadCount) {
        this.preloadCount = preloadCount;
    }
}
