/*
 * Groups a per-type map of review gates, one unlock state and the unlock prompt texts. Gates live
 * in a HashMap keyed by type string. A null or empty key is rejected by both put and get, and a
 * null gate is never stored, so getConfig returns null for a bad key and for an unknown type
 * alike.
 */
package app.config;

import java.util.HashMap;
import java.util.Map;

public class ConfigHolder {
    public static class ReviewGate{
        public boolean enabled = false;
        public int period = 0;
        public int adType = 1;
    }

    public static class UnlockState{
        public boolean enabled = false;

        public boolean adWatched = false;

        public boolean vipActive = false;

        public boolean dismissed = false;
    }

    public static class UnlockTexts{
        // 锁功能提示
        public String lockedHint = "此功能需解锁才能使用";

        // 看广告文本
        public String adUnlockLabel = "看广告解锁";

        // VIP 文本
        public String vipUnlockLabel  = "开通VIP解锁";

        // 不用文本
        public String dismissLabel = "不用了";
    }

    private Map<String, ReviewGate> configs = new HashMap<>();

    private UnlockState unlockState = new UnlockState();
    private UnlockTexts texts = new UnlockTexts();

    public ReviewGate getConfig(String type){
        if(type == null || type.isEmpty()) return null;
        return configs.get(type);
    }

    public void putConfig(String type, ReviewGate config){
        // A second put with the same type replaces the earlier gate.
        if(type != null && !type.isEmpty() && config != null)
            configs.put(type, config);
    }

    /**
     * Returns the held object itself, so callers change this holder's unlock state in place;
     * getTexts works the same way.
     */
    public UnlockState getUnlockState(){
        return unlockState;
    }

    public UnlockTexts getTexts(){
        return texts;
    }


}
