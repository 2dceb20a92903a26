/*
 * Walks from the home tab's fifth tile into the constellation list screen, picks a man's and a
 * woman's sign in popup pickers, and checks the result screen and the saved matching records.
 * openList() reaches the list as a user would and confirms that the ad layer's banner gate ran
 * once when the list started. pick() taps a view, then a sign row in the newest popup, and returns
 * whatever activity that started. The expected numbers and texts belong to one ordered pair, so
 * swapping man and woman reads different rows. The database is reset around every test.
 */
package com.belvelor.love09.ui.mime.constellation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ad.core.AdManager;

import com.belvelor.love09.AppWalk;
import com.belvelor.love09.dao.DatabaseManager;
import com.belvelor.love09.entitys.ConstellationDataEntity;
import com.belvelor.love09.entitys.MatchingRecordsEntity;
import com.google.gson.Gson;
import com.gyxy.lhqhszs.R;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import datasource.ConstellationDataProvider;

/** Constellation pairing from the home tab's tv_05, on the bundled pdconstellation and pairing_index tables. */
@RunWith(RobolectricTestRunner.class)
public class ConstellationPairingTest {

    /**
     * Runs before and after each test, so records from one test never appear in another.
     */
    @Before
    @After
    public void freshDatabase() throws Exception {
        AppWalk.resetDatabase();
    }

    private static List<MatchingRecordsEntity> records() {
        return DatabaseManager.getInstance(AppWalk.app()).getMatchingRecordsDao().queryAll();
    }

    /** The list screen as a person reaches it (home tab, then its tv_05 tile), past its banner gate. */
    private static ActivityController<? extends Activity> openList() throws Exception {
        Activity main = AppWalk.mainScreen();
        main.findViewById(R.id.rb_one).performClick();
        // A fixed 300 ms settle lets the home tab lay out before tv_05 is looked up and tapped.
        AppWalk.settle(300);
        main.findViewById(R.id.tv_05).performClick();
        Intent intent = AppWalk.awaitStarted();
        assertEquals(ConstellationListActivity.class.getName(), intent.getComponent().getClassName());
        // The counter is read just before the list starts and again just after, so the +1 check
        // holds however often earlier screens ran the banner gate.
        int banners = gateRuns("b");
        ActivityController<? extends Activity> list = AppWalk.start(intent);
        assertEquals(banners + 1, gateRuns("b"));
        return list;
    }

    /** Taps the view, then the sign in the picker popup; gives the activity that this starts, or null. */
    private static Intent pick(Activity list, int viewId, String sign) {
        list.findViewById(viewId).performClick();
        // Robolectric's application shadow keeps the last popup that was shown, and that popup
        // must be open after the tap.
        PopupWindow popup = shadowOf(AppWalk.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup content is not laid out by the test's window, so it is measured here before
        // its rows can be searched by text.
        View content = layOut(popup.getContentView());
        View row = AppWalk.findText(content, sign);
        // Climbs from the matched text view to the direct child of the content root, and that row
        // is what gets clicked.
        while (row.getParent() != content) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertFalse(popup.isShowing());
        // Idles the main looper so that work posted by the row click runs before the next started
        // activity is read; null means the pick started nothing.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(AppWalk.app()).getNextStartedActivity();
    }

    /** Lays the view out on a tall screen, so that a list binds all its rows. */
    private static <V extends View> V layOut(V view) {
        // An exact 1080 by 4000 pixel size leaves a RecyclerView room to bind every row, so
        // getChildAt can reach them all.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view;
    }

    /** How many times the ad layer's gate for the key has run (its in-memory counter). */
    @SuppressWarnings("unchecked")
    private static int gateRuns(String key) throws Exception {
        // Reads the private showCounts map of the AdManager singleton through reflection; a key
        // that was never counted reads as 0 rather than null.
        Field field = AdManager.class.getDeclaredField("showCounts");
        field.setAccessible(true);
        Integer runs = ((Map<String, Integer>) field.get(AdManager.getInstance())).get(key);
        return runs == null ? 0 : runs;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int icon(View view) {
        // The drawable shadow gives the resource id the drawable was made from, so icons compare
        // directly with R.mipmap ids.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** Checks the result screen against the bundled rows of one ordered pair. */
    private static void assertResult(Activity result, int manIcon, int womanIcon, String... texts) {
        assertEquals(manIcon, icon(result.findViewById(R.id.ic_01)));
        assertEquals(womanIcon, icon(result.findViewById(R.id.ic_02)));
        // texts must hold at least eight values, matched in this order to these view ids; fewer
        // throws ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.tv_19, R.id.tv_01, R.id.tv_02, R.id.tv_03, R.id.tv_05, R.id.tv_20, R.id.tv_21, R.id.tv_04};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], text(result, ids[i]));
        }
    }

    @Test
    public void pickingBothSidesShowsTheResultOfThatOrderAndSavesIt() throws Exception {
        ActivityController<? extends Activity> controller = openList();
        Activity list = controller.get();
        // Before any pick, both sides show 双子座 with its date range, and the list holds no records.
        assertEquals("双子座", text(list, R.id.tv_01));
        assertEquals("5月21日-6月21日", text(list, R.id.tv_02));
        assertEquals("双子座", text(list, R.id.tv_03));
        assertEquals("5月21日-6月21日", text(list, R.id.tv_04));
        assertEquals(R.mipmap.ic_constellation_03, icon(list.findViewById(R.id.ic_02)));
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recycler)).getAdapter().getItemCount());

        // One side alone opens nothing; the second side opens the result for man 金牛, woman 白羊.
        assertNull(pick(list, R.id.ic_01, "金牛座"));
        assertEquals("金牛座", text(list, R.id.tv_01));
        assertEquals("4月20日-5月20日", text(list, R.id.tv_02));
        Intent first = pick(list, R.id.tv_03, "白羊座");
        assertNotNull(first);
        // Taken just before the result screen starts and saves its record, so the date later shown
        // on the list row must fall on this day.
        long before = System.currentTimeMillis();
        // Starting the result screen must raise the interstitial counter by exactly one, and must
        // save exactly one record.
        int interstitials = gateRuns("i");
        assertResult(AppWalk.start(first).get(), R.mipmap.ic_constellation_02, R.mipmap.ic_constellation_01,
                "69", "差异较大，多些包容", "47", "53",
                "金牛座男要多倾听白羊座女的想法，白羊座女也要多体谅金牛座男，彼此坦诚沟通。", "64", "67",
                "金牛座男和白羊座女在一起，一个踏实稳重，一个热情直率，差异较大，多些包容。");
        assertEquals(interstitials + 1, gateRuns("i"));
        assertEquals(1, records().size());
        // Records store each side as Gson JSON of a ConstellationDataEntity; here the man side
        // must decode to 金牛座.
        assertEquals("金牛座", new Gson().fromJson(records().get(0).getMan(), ConstellationDataEntity.class).getName());

        // Now every pick opens the result: the same pair the other way round reads its own rows.
        Thread.sleep(5);
        // The 5 ms sleep gives the second record a later creation time than the first, so the
        // newest-first order below is unambiguous.
        assertNotNull(pick(list, R.id.tv_01, "白羊座"));
        Intent reversed = pick(list, R.id.tv_04, "金牛座");
        assertResult(AppWalk.start(reversed).get(), R.mipmap.ic_constellation_01, R.mipmap.ic_constellation_02,
                "67", "差异较大，多些包容", "43", "57",
                "白羊座男要多倾听金牛座女的想法，金牛座女也要多体谅白羊座男，彼此坦诚沟通。", "63", "66",
                "白羊座男和金牛座女在一起，一个热情直率，一个踏实稳重，差异较大，多些包容。");
        assertEquals(2, records().size());

        // Back on the list the newest record is on top, with both icons and the day it was made.
        controller.pause().resume();
        // The pause and resume above make the list reload, and the recycler is then laid out so
        // that its rows are bound.
        RecyclerView recycler = layOut(list.findViewById(R.id.recycler));
        assertEquals(2, recycler.getAdapter().getItemCount());
        // The top row must be the reversed pair saved second: man 白羊 with icon 01 and woman 金牛
        // with icon 02.
        View top = recycler.getChildAt(0);
        assertEquals(R.mipmap.ic_constellation_01, icon(top.findViewById(R.id.iv_man)));
        assertEquals(R.mipmap.ic_constellation_02, icon(top.findViewById(R.id.iv_woman)));
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date(before)), ((TextView) top.findViewById(R.id.tv_time)).getText());
    }

    @Test
    public void tappingARecordReopensItsResultWithoutSavingAnother() throws Exception {
        // Entries 11 and 4 of the provider's list are saved as man and woman; the result below
        // must show ic_constellation_12 for the man.
        List<ConstellationDataEntity> signs = ConstellationDataProvider.getConstellationList();
        MatchingRecordsEntity saved = new MatchingRecordsEntity();
        // A fixed creation time makes the row's date text predictable, formatted with the same
        // pattern in the JVM's default time zone.
        saved.setCreateTime(1700000000000L);
        saved.setMan(new Gson().toJson(signs.get(11)));
        saved.setWoman(new Gson().toJson(signs.get(4)));
        DatabaseManager.getInstance(AppWalk.app()).getMatchingRecordsDao().insert(saved);

        Activity list = openList().get();
        RecyclerView recycler = layOut(list.findViewById(R.id.recycler));
        View row = recycler.getChildAt(0);
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date(1700000000000L)), ((TextView) row.findViewById(R.id.tv_time)).getText());
        row.performClick();
        Intent intent = AppWalk.awaitStarted();
        // Reopening passes isSave false. It is read with a true default, so a missing extra fails;
        // the record count must then stay at one.
        assertFalse(intent.getBooleanExtra("isSave", true));
        Activity result = AppWalk.start(intent).get();
        assertEquals("73", text(result, R.id.tv_19));
        assertEquals("79", text(result, R.id.tv_21));
        assertEquals(R.mipmap.ic_constellation_12, icon(result.findViewById(R.id.ic_01)));
        assertEquals(1, records().size());
    }
}
