/*
 * Supplies app identity values for reports from the InitParams given at construction, and from the
 * package manager when those lack version data. Version fields are rebuilt on each
 * getVersionParams call. The init metadata map is fetched once and reused by getCachedParams and
 * getDeviceId. Channel, app key and the params object pass straight through.
 */
package npth;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import app.sdk.InitParams;
import network.NetworkUtils;

public class AppInfoProvider {
    private Context context;
    private Map<String, Object> cachedParams;
    private InitParams initParams;

    public AppInfoProvider(@NonNull Context context, @NonNull InitParams initParams) {
        this.context = context;
        this.initParams = initParams;
    }

    /**
     * True when the map is null or empty, has neither "app_version" nor "version_name", or lacks
     * "version_code" or "update_version_code". For example, a map with only "app_version" and
     * "version_code" counts as missing.
     */
    public static boolean isVersionInfoMissing(Map<String, Object> versionParams) {
        return versionParams == null || versionParams.isEmpty() ||
                !(versionParams.containsKey("app_version") || versionParams.containsKey("version_name")) ||
                !versionParams.containsKey("version_code") ||
                !versionParams.containsKey("update_version_code");
    }

    @Nullable
    public Map<String, Object> getCachedParams() {
        // A null metadata result is not stored, so the lookup repeats on the next call.
        if (cachedParams == null) {
            cachedParams = initParams.getMetadata();
        }

        return cachedParams;
    }

    @Nullable
    public Map<String, Object> getVersionParams() {
        // Entries are put into the map getCustomData returns, and a new map replaces null, so a
        // map is always returned.
        Map<String, Object> params = initParams.getCustomData();
        if (params == null) {
            params = new HashMap<>(4);
        }

        // Once any field is missing, version_name and version_code are overwritten with the
        // package values, even if the caller supplied them.
        if (isVersionInfoMissing(params)) {
            try {
                PackageInfo packageInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
                params.put("version_name", packageInfo.versionName);
                params.put("version_code", packageInfo.versionCode);
                if (params.get("update_version_code") == null) {
                    Object version = null;
                    Bundle metaData = packageInfo.applicationInfo.metaData;
                    if (metaData != null) {
                        version = metaData.get("UPDATE_VERSION_CODE");
                    }
                    // Falls back to version_code when the manifest meta-data has no
                    // UPDATE_VERSION_CODE.
                    params.put("update_version_code", version == null ? params.get("version_code") : version);
                }
            } catch (Throwable t) {
                // Any failure in the package lookup comes here, including a null applicationInfo,
                // and NetworkUtils supplies the values instead.
                params.put("version_name", NetworkUtils.getVersionName(context));
                params.put("version_code", NetworkUtils.getVersionCode(context));
                if (params.get("update_version_code") == null) {
                    params.put("update_version_code", params.get("version_code"));
                }
            }
        }

        return params;
    }

    public String getChannel() {
        return initParams.getChannel();
    }

    /**
     * The "device_id" of the init metadata, or null.
     */
    public String getDeviceId() {
        Map<String, Object> params = getCachedParams();
        Object id = params == null ? null : params.get("device_id");
        return id == null ? null : String.valueOf(id);
    }

    public String getAppId() {
        return initParams.getAppKey();
    }

    @NonNull
    public InitParams getInitParams() {
        return initParams;
    }
}
