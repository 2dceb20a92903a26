/*
 * Downloads a remote configuration document with OkHttp, decodes and parses it, and copies its
 * values into the VtbConfig returned by AppConfigMgr before reporting through ConfigCallback.
 * fetchAppConfig drives the flow. The response body goes through ResponseDecoder and Gson, and the
 * envelope must carry code 0 and a data object. parseAppConfig then sets the flat fields, hands
 * the advanced block to parseConfigHolder and the two ad blocks to parseAdConfig.
 * parseConfigHolder builds a ReviewGate per key with parseStrategy or parseSwitch and sets the
 * unlock state and text fields directly.
 */
package app.ads;

import android.util.Log;

import app.codec.ResponseDecoder;
import app.config.AppConfigMgr;
import app.config.AppInfo;
import app.config.ConfigHolder;
import app.config.VtbConfig;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fills the shared VtbConfig held by AppConfigMgr from a remote JSON document. Parsing writes
 * into existing objects rather than building new ones, so a field sent as JSON null, or left out
 * of an optional block, keeps the value it had before.
 */
public class AppConfigLoader {
    private static AppConfigLoader instance = null;
    public String tag = AppConfigLoader.class.getSimpleName();
    private ConfigCallback callback;
    private AppConfigLoader() {}

    /**
     * Returns the one loader, creating it on the first call; every later call gets that same
     * object.
     */
    public static AppConfigLoader getInstance() {
        if (instance == null) {
            instance = new AppConfigLoader();
        }
        return instance;
    }

    // 获取广告配置
    private AppInfo parseAdConfig(JsonElement adBlock, AppInfo info) {
        // Copies each ad unit key into info through its setter and returns the same info object it
        // was given, though parseAppConfig ignores that return value. Every listed key has to be
        // present in the block; only a JSON null is skipped, so "aid_banner": null keeps the old
        // banner id while "aid_splash": "x" replaces the splash id.
        JsonObject object = adBlock.getAsJsonObject();
        if (object == null){
            return info;
        }
        if (!object.get("aid_app").isJsonNull()) {
            info.setAppId(object.get("aid_app").getAsString());
        }
        if (!object.get("aid_splash").isJsonNull()) {
            info.setSplashId(object.get("aid_splash").getAsString());
        }
        if (!object.get("aid_banner").isJsonNull()) {
            info.setBannerId(object.get("aid_banner").getAsString());
        }
        if (!object.get("aid_interstitial").isJsonNull()) {
            info.setInterstitialId(object.get("aid_interstitial").getAsString());
        }
        if (!object.get("aid_fullvideo").isJsonNull()) {
            info.setFullVideoId(object.get("aid_fullvideo").getAsString());
        }
        if (!object.get("aid_rewardvideo").isJsonNull()) {
            info.setRewardVideoId(object.get("aid_rewardvideo").getAsString());
        }
        if (!object.get("aid_express").isJsonNull()) {
            info.setExpressId(object.get("aid_express").getAsString());
        }
        // The last three keys are read with getAsInt, so their values must be numbers or numeric
        // strings that Gson can convert.
        if (!object.get("aid_splash_timeout").isJsonNull()) {
            info.setSplashTimeoutSeconds(object.get("aid_splash_timeout").getAsInt());
        }
        if (!object.get("status").isJsonNull()) {
            info.setStatus(object.get("status").getAsInt());
        }
        if (!object.get("ad_type").isJsonNull()) {
            info.setAdType(object.get("ad_type").getAsInt());
        }
        return info;
    }

    private ConfigHolder parseConfigHolder(JsonElement com) {
        // Works on the ConfigHolder obtained from the config instead of building a new one, and
        // returns it. Here every key is checked for both absence and JSON null, so any block may
        // be left out.
        ConfigHolder configHolder = AppConfigMgr.getInstance().getConfig().getConfigHolder();
        JsonObject object = com.getAsJsonObject();
        // Strategy keys t, t1 to t5 and switch keys com, s, i and b each pass a newly built
        // ReviewGate to putConfig under the same key. A field missing from a switch block
        // therefore takes ReviewGate's initial value rather than any earlier gate's.
        if (object.get("t") != null && !object.get("t").isJsonNull()) {
            configHolder.putConfig("t", parseStrategy(object.get("t").getAsJsonObject()));
        }
        if (object.get("t1") != null && !object.get("t1").isJsonNull()) {
            configHolder.putConfig("t1", parseStrategy(object.get("t1").getAsJsonObject()));
        }
        if (object.get("t2") != null && !object.get("t2").isJsonNull()) {
            configHolder.putConfig("t2", parseStrategy(object.get("t2").getAsJsonObject()));
        }
        if (object.get("t3") != null && !object.get("t3").isJsonNull()) {
            configHolder.putConfig("t3", parseStrategy(object.get("t3").getAsJsonObject()));
        }
        if (object.get("t4") != null && !object.get("t4").isJsonNull()) {
            configHolder.putConfig("t4", parseStrategy(object.get("t4").getAsJsonObject()));
        }
        if (object.get("t5") != null && !object.get("t5").isJsonNull()) {
            configHolder.putConfig("t5", parseStrategy(object.get("t5").getAsJsonObject()));
        }
        if (object.get("com") != null && !object.get("com").isJsonNull()) {
            configHolder.putConfig("com", parseSwitch(object.get("com").getAsJsonObject()));
        }
        if (object.get("s") != null && !object.get("s").isJsonNull()) {
            configHolder.putConfig("s", parseSwitch(object.get("s").getAsJsonObject()));
        }
        if (object.get("i") != null && !object.get("i").isJsonNull()) {
            configHolder.putConfig("i", parseSwitch(object.get("i").getAsJsonObject()));
        }
        if (object.get("b") != null && !object.get("b").isJsonNull()) {
            configHolder.putConfig("b", parseSwitch(object.get("b").getAsJsonObject()));
        }

        // Flags are true only for the exact value 1: s sets dismissed, a sets vipActive and v sets
        // enabled. So {"s":1,"a":0} turns dismissed on, turns vipActive off and leaves enabled as
        // it was, because the fields of the object from getUnlockState are set one by one.
        if (object.get("cfm") != null && !object.get("cfm").isJsonNull()) {
            ConfigHolder.UnlockState confirmModal = configHolder.getUnlockState();
            JsonObject jsonObject = object.get("cfm").getAsJsonObject();
            if (jsonObject.get("s") != null && !jsonObject.get("s").isJsonNull()) {
                confirmModal.dismissed = jsonObject.get("s").getAsInt() == 1;
            }
            if (jsonObject.get("a") != null && !jsonObject.get("a").isJsonNull()) {
                confirmModal.vipActive = jsonObject.get("a").getAsInt() == 1;
            }
            if (jsonObject.get("v") != null && !jsonObject.get("v").isJsonNull()) {
                confirmModal.enabled = jsonObject.get("v").getAsInt() == 1;
            }
        }
        // Text keys map as t to lockedHint, a to adUnlockLabel, v to vipUnlockLabel and n to
        // dismissLabel, each stored as the string Gson returns without trimming or checks.
        if (object.get("cfmt") != null && !object.get("cfmt").isJsonNull()) {
            ConfigHolder.UnlockTexts confirmModalText = configHolder.getTexts();
            JsonObject jsonObject = object.get("cfmt").getAsJsonObject();
            if (jsonObject.get("t") != null && !jsonObject.get("t").isJsonNull()) {
                confirmModalText.lockedHint = jsonObject.get("t").getAsString();
            }
            if (jsonObject.get("a") != null && !jsonObject.get("a").isJsonNull()) {
                confirmModalText.adUnlockLabel = jsonObject.get("a").getAsString();
            }
            if (jsonObject.get("v") != null && !jsonObject.get("v").isJsonNull()) {
                confirmModalText.vipUnlockLabel = jsonObject.get("v").getAsString();
            }
            if (jsonObject.get("n") != null && !jsonObject.get("n").isJsonNull()) {
                confirmModalText.dismissLabel = jsonObject.get("n").getAsString();
            }
        }
        return configHolder;
    }

    /**
     * Reads a strategy block in which f, r and t must all be present as ints. For
     * {"f":1,"r":3,"t":2} the gate is enabled with period 3 and adType 2, and any f other than 1,
     * such as 0 or 2, leaves it disabled.
     */
    private ConfigHolder.ReviewGate parseStrategy(JsonObject t0) {
        ConfigHolder.ReviewGate gate = new ConfigHolder.ReviewGate();
        int f = t0.get("f").getAsInt();
        int r = t0.get("r").getAsInt();
        int t = t0.get("t").getAsInt();
        gate.enabled = f == 1;
        gate.period = r;
        gate.adType = t;
        return gate;
    }

    /**
     * Reads a switch block, where a rather than f controls enabled and must equal 1 for on. Each
     * of a, r and t is optional, so {} yields a gate holding only ReviewGate's initial values.
     */
    private ConfigHolder.ReviewGate parseSwitch(JsonObject s) {
        ConfigHolder.ReviewGate gate = new ConfigHolder.ReviewGate();
        if (s.get("a") != null && !s.get("a").isJsonNull()) {
            gate.enabled = s.get("a").getAsInt() == 1;
        }
        if (s.get("r") != null && !s.get("r").isJsonNull()) {
            gate.period = s.get("r").getAsInt();
        }
        if (s.get("t") != null && !s.get("t").isJsonNull()) {
            gate.adType = s.get("t").getAsInt();
        }
        return gate;
    }

    // Parse VtbConfig
    private VtbConfig parseAppConfig(JsonObject object) {
        // Writes the flat fields into the VtbConfig instance held by AppConfigMgr and returns
        // that same instance, so callers already holding it see the changes. As in parseAdConfig,
        // each top-level key must exist and only an explicit null is skipped.
        VtbConfig newConfig = AppConfigMgr.getInstance().getConfig();

        // JSON keys and setter names do not match one to one: sub_type goes to setMaxCount,
        // trial_lan to setPageType and vip_ad to setLoadTimes. Trace a field by its key here.
        if (!object.get("id").isJsonNull()) {
            newConfig.setId(object.get("id").getAsInt());
        }
        if (!object.get("appid").isJsonNull()) {
            newConfig.setAppId(object.get("appid").getAsInt());
        }
        if (!object.get("sub_type").isJsonNull()) {
            newConfig.setMaxCount(object.get("sub_type").getAsInt());
        }
        if (!object.get("promo_title").isJsonNull()) {
            newConfig.setPromoTitle(object.get("promo_title").getAsString());
        }
        if (!object.get("promo_image").isJsonNull()) {
            newConfig.setPromoImage(object.get("promo_image").getAsString());
        }

        if (!object.get("review_ver").isJsonNull()) {
            newConfig.setReviewCode(object.get("review_ver").getAsInt());
        }
        if (!object.get("trial_lan").isJsonNull()) {
            newConfig.setPageType(object.get("trial_lan").getAsInt());
        }
        if (!object.get("sub_op1").isJsonNull()) {
            newConfig.setPercentLimit(object.get("sub_op1").getAsInt());
        }
        if (!object.get("sub_op2").isJsonNull()) {
            newConfig.setQuota(object.get("sub_op2").getAsInt());
        }
        if (!object.get("exp_text").isJsonNull()) {
            newConfig.setActionLabel(object.get("exp_text").getAsString());
        }
        if (!object.get("ad1").isJsonNull()) {
            newConfig.setShowSplashAd(object.get("ad1").getAsInt());
        }
        if (!object.get("ad2").isJsonNull()) {
            newConfig.setShowAd(object.get("ad2").getAsInt());
        }

        if (!object.get("v_ad").isJsonNull()) {
            newConfig.setRetryCount(object.get("v_ad").getAsInt());
        }
        if (!object.get("p_ad").isJsonNull()) {
            newConfig.setChapinPeriod(object.get("p_ad").getAsInt());
        }
        if (!object.get("vip_ad").isJsonNull()) {
            newConfig.setLoadTimes(object.get("vip_ad").getAsInt());
        }
        if (!object.get("playtime_ad").isJsonNull()) {
            newConfig.setPlaytimeAd(object.get("playtime_ad").getAsInt());
        }
        // This is the top-level ad_type feeding setShowType; the ad_type inside adConfig or
        // ksConfig is a separate value read by parseAdConfig.
        if (!object.get("ad_type").isJsonNull()) {
            newConfig.setShowType(object.get("ad_type").getAsInt());
        }
        if (!object.get("ad_script_free").isJsonNull()) {
            newConfig.setAdScriptFree(object.get("ad_script_free").getAsInt());
        }
        if (!object.get("splash_ad_click").isJsonNull()) {
            newConfig.setSplashAdClick(object.get("splash_ad_click").getAsInt());
        }
        if (!object.get("download_popup").isJsonNull()) {
            newConfig.setDownloadPopup(object.get("download_popup").getAsInt());
        }
        if (!object.get("web_status").isJsonNull()) {
            newConfig.setWebStatus(object.get("web_status").getAsInt());
        }
        // parseConfigHolder fetches the holder through AppConfigMgr itself, so its return value is
        // not used here.
        if (!object.get("advanced").isJsonNull()) {
            parseConfigHolder(object.get("advanced"));
        }

        if (!object.get("created_at").isJsonNull()) {
            newConfig.setCreatedAt(object.get("created_at").getAsString());
        }
        if (!object.get("updated_at").isJsonNull()) {
            newConfig.setUpdatedAt(object.get("updated_at").getAsString());
        }
        if (!object.get("fav_time").isJsonNull()) {
            newConfig.setFavTime(object.get("fav_time").getAsInt());
        }
        if (!object.get("web").isJsonNull()) {
            newConfig.setWeb(object.get("web").getAsString());
        }
        if (!object.get("web_image").isJsonNull()) {
            newConfig.setWebImage(object.get("web_image").getAsString());
        }

        // 加载广告配置
        if (!object.get("adConfig").isJsonNull()) {
            // adConfig fills the primary AppInfo and ksConfig the tertiary one. Both keys must
            // appear, though either may be null to leave its ad ids unchanged.
            parseAdConfig(object.get("adConfig"), newConfig.getPrimaryInfo());
        }
        if (!object.get("ksConfig").isJsonNull()) {
            parseAdConfig(object.get("ksConfig"), newConfig.getTertiaryInfo());
        }
        return newConfig;
    }

    public interface ConfigCallback {
        void onConfigLoaded(VtbConfig config);
        void onRequestFailed();
    }

    // 获取远程配置
    public void fetchAppConfig(String conf_id, ConfigCallback callback) {
        this.callback = callback;
        String url = "https://app.config-host.example/a/conf/" + conf_id;
        Log.d("basecore", "getAppConfigData " + url);
        // A new client is built on every call with a 10 second connect timeout; the other timeouts
        // keep OkHttp's defaults.
        OkHttpClient okHttpClient =
                new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).build();
        okHttpClient.newCall(new Request.Builder().url(url).get().build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("basecore", "onFailure: " + e.getMessage());
                        if (callback!= null) callback.onRequestFailed();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // string() reads the whole body and closes it. It runs before any status
                        // check, so error responses also reach the decoder.
                        String string = response.body().string();
                        JsonElement jsonElement;
                        try {
                            string = ResponseDecoder.decode(string);
                            Log.d("basecore", "getAppConfigData onResponse: " + string);
                            JsonParser parser = new JsonParser();
                            jsonElement = parser.parse(string);
                        } catch (IllegalArgumentException | JsonParseException notConfig) {
                            // An error page or any other body that is not Base64 of JSON.
                            if (callback!= null) callback.onRequestFailed();
                            return;
                        }
                        // The envelope must be a JSON object whose code is 0. Any other code, a
                        // body that is not an object, or a data value that is absent, null or not
                        // an object ends in onRequestFailed.
                        if (jsonElement.isJsonObject()) {
                            JsonObject jsonObject = jsonElement.getAsJsonObject();
                            int code = jsonObject.get("code").getAsInt();
                            if (code == 0) {
                                // instanceof is false both for an absent key, where get returns
                                // null, and for a JSON null, so either case takes the failure
                                // branch.
                                JsonObject data = jsonObject.get("data") instanceof JsonObject ? jsonObject.getAsJsonObject("data") : null;
                                if (data != null){
                                    parseAppConfig(data);
                                    if (callback!= null) {
                                        VtbConfig config = AppConfigMgr.getInstance().getConfig();
                                        callback.onConfigLoaded(config);
                                    }
                                }else {
                                    if (callback!= null) callback.onRequestFailed();
                                }
                            } else {
                                if (callback!= null) callback.onRequestFailed();
                            }
                        } else {
                            if (callback!= null) callback.onRequestFailed();
                        }
                    }

                });
    }
}
