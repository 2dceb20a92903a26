/*
 * Robolectric tests that drive the main screen's mine tab the way a person would tap it, using the
 * AppWalk helpers. Each test starts from a reset database and with the AdManager and AppConfigMgr
 * singletons nulled, then opens the tab through mine(). Where a tap starts a screen, the test
 * waits for the started intent, launches it, and reads that screen's text through shown() or
 * text(). A tap must come before AppWalk.awaitStarted, because the wait is for the intent that the
 * tap produces. The personalised-ads switch is checked against its SharedPreferences and against
 * AdManager, and the mine gate is counted by reading AdManager's private showCounts map.
 */
package com.belvelor.love09.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelor.love09.AppWalk;
import com.belvelor.love09.common.App;
import com.belvelor.love09.ui.mime.infolist.PersonalInformationDetailActivity;
import com.gyxy.lhqhszs.R;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ad.core.AdManager;
import app.config.AppConfigMgr;

/** The mine tab (MyMainFragment) and the screens it opens, as a person taps them. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /** A fresh start, as a new process: the ad managers of earlier test classes are forgotten. */
    @Before
    public void setUp() throws Exception {
        AppWalk.resetDatabase();
        forgetAdManagers();
    }

    /**
     * Sets the static field named instance to null on both AdManager and AppConfigMgr, so the next
     * getInstance() cannot return an object built earlier. The second test also calls this in the
     * middle of the test to act like a restart.
     */
    private static void forgetAdManagers() throws Exception {
        for (Class<?> type : new Class<?>[]{AdManager.class, AppConfigMgr.class}) {
            // getDeclaredField throws NoSuchFieldException if either class has no field with
            // exactly this name, and that fails setUp for every test.
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            // The first argument is the receiver, which a static field ignores, so null is allowed
            // there. The second null is the value the field is given.
            instance.set(null, null);
        }
    }

    /**
     * The switch starts checked even though no "isOpen" key exists yet, so its first state is not
     * read from this preferences file. The privacy settings row stays hidden.
     */
    @Test
    public void personalisedSwitchStartsFromTheProviderAndStoresEachToggle() throws Exception {
        Activity main = mine();
        SharedPreferences stored = main.getSharedPreferences("ADNotice", Context.MODE_PRIVATE);
        SwitchCompat personalised = main.findViewById(R.id.st_gxh);
        assertTrue(personalised.isChecked());
        assertFalse(stored.contains("isOpen"));
        assertEquals(View.GONE, main.findViewById(R.id.ll_yinsi_setting).getVisibility());

        personalised.performClick();
        // Each getBoolean default is the opposite of the expected value, so the assertion fails if
        // the click did not write the key.
        assertFalse(stored.getBoolean("isOpen", true));
        // The ad manager must report the same off state that was just stored.
        assertFalse(AdManager.getInstance().isPersonalAdsOpen(main));
        personalised.performClick();
        assertTrue(stored.getBoolean("isOpen", false));
    }

    /** The launcher's app key gets the show-type-3 config (KsAdProvider) from a data folder of the test's. */
    @Test
    public void underTheKsProviderTheSwitchTurnedOffStaysOffOnTheNextStart() throws Exception {
        // This temporary directory becomes the data folder that the app reads through the
        // standin.data system property.
        Path data = Files.createTempDirectory("standin");
        Files.createDirectories(data.resolve("config"));
        // The ks config is copied under the file name of the official config, so whatever reads
        // the official config gets the provider of show type 3.
        Files.copy(Paths.get("stubs/data/config/com.gyxy.lhqhszs,ks.json"), data.resolve("config/com.gyxy.lhqhszs,official.json"));
        // content is linked instead of copied. createSymbolicLink throws on a file system that
        // does not support links.
        Files.createSymbolicLink(data.resolve("content"), Paths.get("stubs/data/content").toAbsolutePath());
        // The property is set before mine() so that the first ad manager built reads from this
        // folder.
        System.setProperty("standin.data", data.toString());
        try {
            Activity main = mine();
            SwitchCompat personalised = main.findViewById(R.id.st_gxh);
            assertTrue(personalised.isChecked());
            personalised.performClick();

            // Drops the singletons so that the second mine() has to rebuild them. The switch state
            // must then come from stored preferences, here the "ADNotice_Ks" file and not the
            // "ADNotice" file used in the first test.
            forgetAdManagers();
            main = mine();
            assertFalse(((SwitchCompat) main.findViewById(R.id.st_gxh)).isChecked());
            assertFalse(main.getSharedPreferences("ADNotice_Ks", Context.MODE_PRIVATE).getBoolean("isOpen", true));
        } finally {
            // Cleared in finally so that a failed assertion does not leave the later tests reading
            // this folder.
            System.clearProperty("standin.data");
        }
    }

    /**
     * Each row's intent carries its page type in the "type" extra. Only the privacy row adds
     * channelType, and the terms intent has none, as the assertNull below checks.
     */
    @Test
    public void policyRowsOpenThePageOfTheirType() throws Exception {
        Activity main = mine();
        main.findViewById(R.id.ll_mine_yinsi).performClick();
        Intent privacy = AppWalk.awaitStarted();
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals("量话圈话术助手", privacy.getStringExtra("replayAppName"));
        assertEquals(App.channelType, privacy.getStringExtra("channelType"));
        // The dumped window text must hold the page title, the URL from App, and the studio name.
        // The dump is passed as the assertion message so that a failure prints the whole page.
        String page = shown(AppWalk.start(privacy).get());
        assertTrue(page, page.contains("隐私政策") && page.contains(App.privacyUrl) && page.contains("示例工作室"));

        main.findViewById(R.id.ll_mine_tiaokuan).performClick();
        Intent terms = AppWalk.awaitStarted();
        assertEquals("agreement", terms.getStringExtra("type"));
        assertNull(terms.getStringExtra("channelType"));
        page = shown(AppWalk.start(terms).get());
        assertTrue(page, page.contains("用户协议") && page.contains(App.termsUrl));
    }

    /**
     * rows and types are parallel arrays, so index i pairs a row id with the type its detail
     * screen must receive.
     */
    @Test
    public void collectedInformationRowsOpenTheirDetail() throws Exception {
        Activity list = tap(mine(), R.id.ll_personal_information_list);
        int[] rows = {R.id.ll_user_base, R.id.ll_user_id, R.id.ll_user_work, R.id.ll_user_device};
        String[] types = {"USER_BASE", "USER_ID", "USER_WORK", "USER_DEVICE"};
        for (int i = 0; i < rows.length; i++) {
            list.findViewById(rows[i]).performClick();
            Intent intent = AppWalk.awaitStarted();
            assertEquals(types[i], intent.getStringExtra("type"));
            Activity detail = AppWalk.start(intent).get();
            RecyclerView recycler = detail.findViewById(R.id.recycler);
            // USER_ID is the only type that shows the placeholder and an empty list. Each of the
            // other three must show exactly one row whose layout has tv_p_04 but no tv_p_05.
            boolean placeholder = types[i].equals("USER_ID");
            // The type is the assertion message, so a failure names the row that broke.
            assertEquals(types[i], placeholder, detail.findViewById(R.id.tv_placeholder).isShown());
            assertEquals(types[i], placeholder ? 0 : 1, recycler.getChildCount());
            if (!placeholder) {
                View row = recycler.getChildAt(0);
                assertTrue(row.findViewById(R.id.tv_p_04) != null && row.findViewById(R.id.tv_p_05) == null);
            }
        }
    }

    @Test
    public void detailWithoutTypeCloses() throws Exception {
        // This intent has no "type" extra, and the detail screen is expected to finish itself at
        // once.
        Intent intent = new Intent(AppWalk.app(), PersonalInformationDetailActivity.class);
        assertTrue(AppWalk.start(intent).get().isFinishing());
    }

    @Test
    public void sharedInformationListsTheHeaderAndFourParties() throws Exception {
        Activity share = tap(mine(), R.id.ll_personal_information_list_share);
        RecyclerView recycler = share.findViewById(R.id.recycler);
        // 5 items: a header row plus four parties. The header's columns are checked at positions 0
        // and the last party at position 4.
        assertEquals(5, recycler.getAdapter().getItemCount());
        View header = recycler.getChildAt(0);
        assertEquals("第三方公司名称", text(header, R.id.tv_p_01));
        assertEquals("第三方隐私链接", text(header, R.id.tv_p_06));
        // Scrolls and then settles so that position 4 is laid out.
        // findViewHolderForAdapterPosition returns null for a position that is off screen, and
        // .itemView would then throw.
        recycler.scrollToPosition(4);
        AppWalk.settle(100);
        View last = recycler.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("北京火山引擎科技有限公司", text(last, R.id.tv_p_01));
        assertEquals("https://www.volcengine.com/docs/6285/69647", text(last, R.id.tv_p_06));
    }

    @Test
    public void feedbackAndAboutOpenTheirPages() throws Exception {
        Activity main = mine();
        // Both pages open from the same main activity, because tap() leaves it in place.
        assertTrue(shown(tap(main, R.id.ll_mine_message)).contains("意见反馈"));
        String about = shown(tap(main, R.id.ll_mine_about_us));
        assertTrue(about, about.contains("关于我们") && about.contains("量话圈话术助手") && about.contains("版本号：1.0"));
    }

    @Test
    public void mineGateRunsOnEachResume() throws Exception {
        // Read before mine(), because opening the tab is what runs the gate. The counts below are
        // relative to this value.
        int before = timedCount();
        Activity main = mine();
        assertEquals(before + 1, timedCount());
        main.findViewById(R.id.rb_one).performClick();
        AppWalk.settle(300);
        // Leaving for rb_one and coming back to rb_my must add one more run, so the gate runs on
        // each return to the tab and not only the first time.
        main.findViewById(R.id.rb_my).performClick();
        AppWalk.settle(300);
        assertEquals(before + 2, timedCount());
    }

    /**
     * Clicks the mine tab button and waits 300 ms so that its fragment is showing before the
     * caller looks up its views.
     */
    private static Activity mine() throws Exception {
        Activity main = AppWalk.mainScreen();
        main.findViewById(R.id.rb_my).performClick();
        AppWalk.settle(300);
        return main;
    }

    /**
     * The id must start an activity when clicked. The return value is that new activity, and the
     * from activity stays in place.
     */
    private static Activity tap(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        return AppWalk.start(AppWalk.awaitStarted()).get();
    }

    private static String shown(Activity activity) {
        return AppWalk.dump(activity.getWindow().getDecorView());
    }

    /**
     * The cast throws ClassCastException if the id is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** How often the mine gate (key "t5") has run. */
    @SuppressWarnings("unchecked")
    private static int timedCount() throws Exception {
        // Reads AdManager's private counter map by reflection. getInstance() runs here too, so
        // calling this also creates the manager if it does not exist yet.
        Field field = AdManager.class.getDeclaredField("showCounts");
        field.setAccessible(true);
        Integer count = ((Map<String, Integer>) field.get(AdManager.getInstance())).get("t5");
        // A missing key means the gate has not run, which counts as 0.
        return count == null ? 0 : count;
    }
}
