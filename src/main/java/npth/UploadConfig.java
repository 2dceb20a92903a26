/*
 * Holds upload settings with fixed defaults: uploads enabled, crash and session endpoint URLs, a
 * size limit of 512, a count limit of one and force upload off. The class offers only getters.
 */
package npth;

public class UploadConfig {
    private boolean enabled = true;
    private String crashUrl = "https://apmplus.volces.com/apm/collect/crash";
    private String sessionUrl = "https://apmplus.volces.com/monitor/collect/c/session";
    private int maxSize = 512;
    private int maxCount = 1;

    private boolean sendFlag = false;
    private boolean forceUpload = false;

    public int getMaxSize() {
        return maxSize;
    }

    public String getCrashUrl() {
        return crashUrl;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getSessionUrl() {
        return sessionUrl;
    }

    public boolean isForceUpload() {
        return forceUpload;
    }
}
