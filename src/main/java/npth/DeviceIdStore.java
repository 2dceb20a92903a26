/*
 * Returns the session's device id, or the one kept in a private preferences file when the session
 * id is empty or "0"; the stored default is also "0".
 */
package npth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.sdk.SdkState;

public final class DeviceIdStore {
    private SharedPreferences prefs;

    public DeviceIdStore(Context context) {
        prefs = context.getSharedPreferences("npth", Context.MODE_PRIVATE);
    }

    public String getDeviceId() {
        String value = SdkState.getSession().getDeviceId();
        if (TextUtils.isEmpty(value) || "0".equals(value)) {
            value = prefs.getString("device_id", "0");
        }
        return value;
    }

    public void setDeviceId(String id) {
        // apply writes to disk in the background.
        prefs.edit().putString("device_id", id).apply();
    }
}
