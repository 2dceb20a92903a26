/*
 * Holds a lazily built singleton of ad switch flags, all true by default. Only the chapin flag can
 * be read, and nothing here changes any flag.
 */
package ad.core;

/**
 * 广告开关配置类
 * 所有开关默认开启
 */
public class AdSwitchConfig {
    /**
     * volatile makes the fully built instance visible to other threads once the double-checked
     * lock publishes it.
     */
    private static volatile AdSwitchConfig instance;

    // 默认所有功能都开启
    private boolean splashEnabled = true;
    private boolean bannerEnabled = true;
    private boolean interstitialEnabled = true;
    private boolean feedEnabled = true;
    private boolean chapinEnabled = true;
    private boolean rewardEnabled = true;
    private boolean timedEnabled = true;

    public static AdSwitchConfig getInstance() {
        if (instance == null) {
            synchronized (AdSwitchConfig.class) {
                if (instance == null) {
                    instance = new AdSwitchConfig();
                }
            }
        }
        return instance;
    }

    public boolean isChapinEnabled() {
        return chapinEnabled;
    }

}
