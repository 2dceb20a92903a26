package app.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.belvelor.love09.AppWalk;
import com.belvelor.love09.common.App;

import java.nio.file.Files;
import java.time.Duration;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** The crash SDK as the app itself starts it: consent agreed on the launcher's dialog. */
@RunWith(RobolectricTestRunner.class)
public class AppStartCrashTest {

    @Test
    public void afterConsentACrashIsStoredWithTheAppsParamsAndACustomReportIsUploaded() throws Exception {
        AppWalk.mainScreen();
        // CrashHandler drops a crash within 20 s of uptime after the last one, which starts at -1
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        String id = UUID.randomUUID().toString();
        CrashSdkTest.crash(new IllegalStateException("app crash " + id));
        JSONObject body = new JSONObject(new String(Files.readAllBytes(
                CrashSdkTest.storedLog(SdkState.getContext(), "app crash " + id).toPath()), "UTF-8")).getJSONObject("body");
        assertEquals("1.0", body.getString("version_name"));
        assertEquals(App.channelType, body.getString("channel"));

        SdkInitializer.reportCustomException("app custom " + id);
        JSONObject report = CrashSdkTest.collected("app custom " + id);
        assertNotNull(report);
        assertEquals(App.channelType, report.getString("channel"));
    }
}
