/*
 * Drives AdManager end to end under Robolectric, against the config server that StandInServer
 * starts once for the class. Before each test, the static "instance" field of AdManager and
 * AppConfigMgr is nulled and a fresh activity is built, so no parsed config or counter survives
 * from an earlier test. Each test starts with init, which pumps the main looper until the
 * completion callback runs. It then checks the parsed config, the personalised-ads switch, the
 * period gates, and that each ad call still hands on when nothing loads. Keys "csj" and "ks"
 * select show types 1 and 3, and other keys reach a failed fetch or a broken reply.
 */
package ad.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.KsAdProvider;
import ads.RewardVideoAds;
import app.config.AppConfigMgr;
import app.config.ConfigHolder;
import app.config.VtbConfig;
import standin.StandInServer;

/**
 * The ad layer as the screens call it, against the config stand-in server (stubs/data/config: app key
 * "csj" has show type 1 and the unlock state on, "ks" show type 3) and the SDK stand-ins (no fill).
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Rebuilt for every test; it is the context for ads, dialogs and the SharedPreferences the
     * switch writes to.
     */
    private Activity activity;

    /**
     * Runs once before any test, because every init fetches its config from this server.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Before
    public void freshManagers() throws Exception {
        // Nulling both singletons through reflection makes the next getInstance build a new
        // object, so one test's config, show type or call counts cannot leak into another.
        for (Class<?> type : new Class<?>[]{AdManager.class, AppConfigMgr.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // setup() takes the activity through create, start and resume, so dialogs shown on it
        // count as shown.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void init(String appKey) throws InterruptedException {
        // A one-element array lets the lambda write the result, since it may only capture
        // effectively final locals.
        boolean[] done = {false};
        AdManager.getInstance().init(activity, appKey, () -> done[0] = true);
        // Waits at most 750 rounds of 20 ms, about 15 s. Each round runs what is queued on the
        // main looper and then sleeps, so work on other threads can progress.
        for (int i = 0; i < 750 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Fails the test if the callback never ran within that bound, for good keys and bad ones
        // alike.
        assertTrue("init callback", done[0]);
    }

    /** Records the full-screen video events a provider sends. */
    private static RewardVideoAds.VideoAdListener recorder(List<String> events) {
        // Only failed, close and show are recorded, so a list of just "close" proves that neither
        // of the other two came.
        return new RewardVideoAds.VideoAdListener() {
            public void onAdFailed() { events.add("failed"); }
            public void onAdClose() { events.add("close"); }
            public void onAdShow() { events.add("show"); }
            public void onAdVideoBarClick() { }
            public void onSkippedVideo() { }
            public void onVideoComplete() { }
        };
    }

    @Test
    public void showType1_parsesTheConfigAndRunsTheCsjProvider() throws Exception {
        init("csj");
        VtbConfig config = AppConfigMgr.getInstance().getConfig();
        // Values from the server's data for key "csj"; the primary block carries the app id,
        // interstitial id and a splash timeout in milliseconds.
        assertEquals("5200002", config.getPrimaryInfo().getAppId());
        assertEquals("947200003", config.getPrimaryInfo().getInterstitialId());
        assertEquals(3000, config.getPrimaryInfo().getSplashTimeoutMillis());
        assertEquals(2, config.getChapinPeriod());
        ConfigHolder holder = config.getConfigHolder();
        // Per-key settings are looked up by short string keys in the holder; each key has its own
        // period and ad type.
        assertEquals(3, holder.getConfig("b").period);
        assertEquals(3, holder.getConfig("t").adType);
        // The unlock label asserted here is the same text the confirm dialog shows as its message
        // in rewardWithUnlockOn.
        assertTrue(holder.getUnlockState().enabled);
        assertEquals("看一段广告即可解锁", holder.getTexts().adUnlockLabel);
        // Show type 1 reports ads as enabled, while the show type 3 test below expects false.
        assertTrue(AdManager.getInstance().isAdEnabled());

        // the personalised switch is the CSJ provider's own
        assertTrue(AdManager.getInstance().isPersonalAdsOpen(activity));
        // Turning the switch off stores false under "isOpen" in the "ADNotice" preferences. The
        // show type 3 test expects "ADNotice_Ks" instead and leaves this file untouched.
        AdManager.getInstance().setPersonalAds(activity, false);
        assertFalse(AdManager.getInstance().isPersonalAdsOpen(activity));
        assertFalse(activity.getSharedPreferences("ADNotice", Context.MODE_PRIVATE).getBoolean("isOpen", true));

        boolean[] fed = {false};
        // There is no looper idle before the check, so the callback must run before showFeedAd
        // returns.
        AdManager.getInstance().showFeedAd(activity, new FrameLayout(activity), () -> fed[0] = true);
        assertTrue("the splash slot hands on after no fill", fed[0]);

        List<String> events = new ArrayList<>();
        // The fully qualified ads.AdManager is a separate class from the ad.core.AdManager under
        // test, and it is called directly here.
        ads.AdManager.getInstance().showVideoAd(activity, recorder(events));
        assertEquals("a full-screen video with no fill ends in close", Arrays.asList("close"), events);

        boolean[] again = {false};
        // With the config already loaded, the callback runs inside init itself, without pumping
        // the looper.
        AdManager.getInstance().init(activity, "csj", () -> again[0] = true);
        assertTrue("a second init completes at once", again[0]);
    }

    @Test
    public void showType3_parsesTheTertiaryBlockAndRunsTheKsProvider() throws Exception {
        init("ks");
        VtbConfig config = AppConfigMgr.getInstance().getConfig();
        // For show type 3 the app id comes from the tertiary block; the primary block's id parses
        // to an empty string.
        assertEquals("530000003", config.getTertiaryInfo().getAppId());
        assertEquals("", config.getPrimaryInfo().getAppId());
        assertFalse(AdManager.getInstance().isAdEnabled());

        assertTrue(AdManager.getInstance().isPersonalAdsOpen(activity));
        AdManager.getInstance().setPersonalAds(activity, false);
        assertFalse(AdManager.getInstance().isPersonalAdsOpen(activity));
        assertFalse(activity.getSharedPreferences("ADNotice_Ks", Context.MODE_PRIVATE).getBoolean("isOpen", true));
        assertFalse(activity.getSharedPreferences("ADNotice", Context.MODE_PRIVATE).contains("isOpen"));

        boolean[] done = {false};
        // With the unlock state off, no dialog is shown and the callback runs straight away after
        // the failed load.
        AdManager.getInstance().showCompleteAd(activity, () -> done[0] = true);
        assertTrue("the reward video hands on after no fill", done[0]);
        assertTrue("no confirm dialog with the unlock state off", ShadowDialog.getShownDialogs().isEmpty());

        FrameLayout container = new FrameLayout(activity);
        // One child is added, so an empty container afterwards proves the slot removed existing
        // views.
        container.addView(new View(activity));
        AdManager.getInstance().showInterstitialAd(activity, container);
        assertEquals("the KS feed slot clears its container before it loads", 0, container.getChildCount());

        boolean[] fed = {false};
        AdManager.getInstance().showFeedAd(activity, new FrameLayout(activity), () -> fed[0] = true);
        assertTrue(fed[0]);

        List<String> events = new ArrayList<>();
        // The KS provider is called directly; with no fill it also ends in a single "close".
        KsAdProvider.getInstance().showVideoAd(activity, recorder(events));
        assertEquals("a full-screen video with no fill ends in close", Arrays.asList("close"), events);
    }

    @Test
    public void failedFetch_stillCompletesAndLeavesAdsOff() throws Exception {
        // The server has no data for this key, but init must still call back; ads then stay off
        // and personal ads read as closed.
        init("no-such-key");
        assertFalse(AdManager.getInstance().isPersonalAdsOpen(activity));
        boolean[] done = {false};
        AdManager.getInstance().showCompleteAd(activity, () -> done[0] = true);
        assertTrue(done[0]);
    }

    @Test
    public void brokenConfigReplies_stillCompleteInit() throws Exception {
        // A private data directory, which the server reads through the "standin.data" property.
        // One file holds a JSON null and the other a truncated object, each named for the key
        // passed to init.
        Path data = Files.createTempDirectory("standin");
        Files.createDirectories(data.resolve("config"));
        Files.writeString(data.resolve("config/com.gyxy.lhqhszs,nodata.json"), "null");
        Files.writeString(data.resolve("config/com.gyxy.lhqhszs,cut.json"), "{\"id\": 2");
        System.setProperty("standin.data", data.toString());
        try {
            // Both keys must still reach the init callback even though neither reply parses to a
            // usable config.
            init("nodata");
            init("cut");
            assertFalse(AdManager.getInstance().isPersonalAdsOpen(activity));
        } finally {
            // Cleared in finally, so later tests read the default data even if an assertion fails.
            System.clearProperty("standin.data");
        }
    }

    @Test
    public void gateWithPeriod3_showsOnCalls0_3And6() throws Exception {
        init("csj");
        FrameLayout container = new FrameLayout(activity);
        List<Integer> shown = new ArrayList<>();
        // Each call adds a view first, so a count of 0 afterwards means the banner slot cleared
        // the container, which is taken as a shown ad. On skipped calls views pile up (1 after
        // call 1, 2 after call 2) until call 3 clears them.
        for (int call = 0; call < 7; call++) {
            container.addView(new View(activity));
            AdManager.getInstance().showBannerAd(activity, container);
            if (container.getChildCount() == 0) {
                shown.add(call);
            }
        }
        assertEquals(Arrays.asList(0, 3, 6), shown);
    }

    @Test
    public void timedAds_readKeysTAndT1ToT5() throws Exception {
        init("csj");
        AdManager manager = AdManager.getInstance();
        // The shown-dialog list is cumulative within the test, so each assertion checks the
        // running total: 1 after TYPE_HOME, still 1 after TYPE_FULLSCREEN and 6, and 2 after the
        // two TYPE_MINE calls, since only the first of them shows.
        manager.showTimedAd(activity, AdTypes.TYPE_HOME);
        assertEquals("\"t\" is on for every call", 1, ShadowDialog.getShownDialogs().size());
        manager.showTimedAd(activity, AdTypes.TYPE_FULLSCREEN);
        manager.showTimedAd(activity, 6);
        assertEquals("\"t2\" is off and 6 has no key", 1, ShadowDialog.getShownDialogs().size());
        manager.showTimedAd(activity, AdTypes.TYPE_MINE);
        manager.showTimedAd(activity, AdTypes.TYPE_MINE);
        assertEquals("\"t5\" shows on its calls 0, 2, ...", 2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void rewardWithUnlockOn_asksFirstThenHandsOn() throws Exception {
        init("csj");
        boolean[] done = {false};
        // With the unlock state on, the ad is not played at once; a confirm dialog comes first and
        // the callback waits.
        AdManager.getInstance().showCompleteAd(activity, () -> done[0] = true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("解锁后才能保存", shadowOf(dialog).getTitle().toString());
        assertEquals("看一段广告即可解锁", shadowOf(dialog).getMessage().toString());
        assertEquals("算了", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertFalse(done[0]);

        // The click's work only completes after the main looper runs what the click queued, so the
        // idle is needed before checking done.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("confirm plays the reward video, which hands on after no fill", done[0]);

        boolean[] next = {false};
        AdManager.getInstance().showCompleteAd(activity, () -> next[0] = true);
        assertTrue("no ad due on call 1 of period 2", next[0]);
        // Still one dialog, the first one, because the second call skipped both the ad and the
        // confirm.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
