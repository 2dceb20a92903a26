/*
 * Walks the fourth tab's tiles after AppWalk.mainScreen has launched the app and accepted consent,
 * under Robolectric. It checks which screen each tile opens, what the list and show screens
 * display, and what saving pictures writes. The helpers read shared state: shownGrid finds the
 * grid on the ViewPager2's current page, saved lists the JPEG files in the public Pictures/dearxy
 * folder, and timedGateCount reads AdManager's private showCounts map by reflection. Tests that
 * save files grant the storage permissions first. The couple-avatar tests open the third tab
 * before the tile so its wallpaper rows are stored.
 */
package com.belvelor.love09.fun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.belvelor.love09.AppWalk;
import com.belvelor.love09.dao.DatabaseManager;
import com.belvelor.love09.dao.RddleEntityDao;
import com.belvelor.love09.entitys.WallpaperEntity;
import com.belvelor.love09.ui.adapter.RiddleAdapter;
import com.belvelor.love09.ui.mime.wallpaperDetails.EmoticonsActivity;
import com.belvelor.love09.ui.mime.wallpaperDetails.HeadIconListActivity;
import com.belvelor.love09.ui.mime.wallpaperDetails.HeadIconShowActivity;
import com.belvelor.love09.ui.mime.wenan.EarthyLoveWordsActivity;
import com.belvelor.love09.ui.mime.wenan.GuessRiddleActivity;
import com.google.android.material.tabs.TabLayout;
import com.gyxy.lhqhszs.R;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ad.core.AdManager;

/**
 * The fourth tab's tiles (emoticons, riddles, couple avatars, the show screen), walked from the tab
 * as a person taps, with the stand-in servers up.
 */
@RunWith(RobolectricTestRunner.class)
public class FourthTabTest {
    /**
     * Granted through the shadow application before any save, so the app's permission check passes
     * without a dialog.
     */
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private Activity main;

    @Before
    public void setUp() throws Exception {
        AppWalk.resetDatabase();
        // The database is reset before launching, so the launch opens this test's own database
        // files.
        main = AppWalk.mainScreen();
    }

    /**
     * Taps rb_four each time so the tile is on screen whatever the previous step showed, then
     * returns the intent the tile fired, or null after 20 s.
     */
    private Intent tapTile(int tile) throws Exception {
        main.findViewById(R.id.rb_four).performClick();
        AppWalk.settle(300);
        main.findViewById(tile).performClick();
        return AppWalk.awaitStarted();
    }

    /** Taps the fourth tab, then the tile, and starts the screen the app opens. */
    private Activity openTile(int tile, Class<?> expected) throws Exception {
        Intent intent = tapTile(tile);
        // The target class is checked before starting, so a wrong tile fails here and not inside
        // the next screen.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity screen = AppWalk.start(intent).get();
        AppWalk.settle(1500);
        return screen;
    }

    /** The grid on the pager's current page. */
    private static RecyclerView shownGrid(Activity screen) {
        ViewPager2 pager = screen.findViewById(R.id.viewpage);
        // ViewPager2's first child is its internal RecyclerView; the current page's holder is null
        // until that page is laid out, which would throw here.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView.findViewById(R.id.list_recycle);
    }

    @SuppressWarnings("unchecked")
    private static List<String> urls(RecyclerView grid) {
        List<String> urls = new ArrayList<>();
        BaseRecylerAdapter<WallpaperEntity> adapter = (BaseRecylerAdapter<WallpaperEntity>) grid.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            urls.add(adapter.getItem(i).getUrl());
        }
        return urls;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> saved(String prefix) {
        List<String> names = new ArrayList<>();
        // list() gives null when the folder is missing or is not a directory, and that counts as
        // no saved files.
        String[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dearxy").list();
        for (String name : files == null ? new String[0] : files) {
            // Only names with the given prefix and a .jpg ending count, so the wallpaper and
            // avatar saves can be told apart.
            if (name.startsWith(prefix) && name.endsWith(".jpg")) {
                names.add(name);
            }
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    private static int timedGateCount() throws Exception {
        Field counts = AdManager.class.getDeclaredField("showCounts");
        counts.setAccessible(true);
        // A missing "t4" entry counts as zero, since the map has no entry before the first
        // showing.
        Integer count = ((Map<String, Integer>) counts.get(AdManager.getInstance())).get("t4");
        return count == null ? 0 : count;
    }

    @Test
    public void tilesOpenTheirScreensAndEachResumeRunsTheRandomTimedGate() throws Exception {
        int before = timedGateCount();
        assertEquals(EmoticonsActivity.class.getName(), tapTile(R.id.iv_01).getComponent().getClassName());
        // The first switch to the fourth tab raises the t4 count by one.
        assertEquals(before + 1, timedGateCount());
        assertEquals(GuessRiddleActivity.class.getName(), tapTile(R.id.iv_02).getComponent().getClassName());
        assertEquals(HeadIconListActivity.class.getName(), tapTile(R.id.iv_03).getComponent().getClassName());
        assertEquals(EarthyLoveWordsActivity.class.getName(), tapTile(R.id.iv_04).getComponent().getClassName());
        main.findViewById(R.id.rb_my).performClick();
        AppWalk.settle(300);
        main.findViewById(R.id.rb_four).performClick();
        AppWalk.settle(300);
        // The three further tile taps, made with the tab already shown, do not raise the count;
        // leaving for rb_my and coming back adds the second.
        assertEquals(before + 2, timedGateCount());
    }

    @Test
    public void emoticonTabsListTheirClassesAndAnEntryOpensTheShowScreen() throws Exception {
        Activity screen = openTile(R.id.iv_01, EmoticonsActivity.class);
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        String[] titles = {"搞笑表情", "喜欢你", "可爱", "情侣表情"};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            tabs.getTabAt(i).select();
            AppWalk.settle(500);
            TextView title = (TextView) tabs.getTabAt(i).getCustomView();
            assertEquals(titles[i], title.getText().toString());
            assertEquals(Color.WHITE, title.getCurrentTextColor());
            // biaoqingbao.json: 夸张 1, 2; 开心 3, 4; 黄豆人 5, 6; 推荐 7, 8
            RecyclerView grid = shownGrid(screen);
            // Tab i lists exactly pictures 2i+1 and 2i+2; for example tab 3 lists 7.png and 8.png.
            assertEquals(List.of("http://s1.content.example/biaoqing/" + (2 * i + 1) + ".png",
                    "http://s1.content.example/biaoqing/" + (2 * i + 2) + ".png"), urls(grid));
            // Every emoticon grid is a three-column staggered layout.
            assertEquals(3, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        }
        // The loop ends with tab 3 selected, so tab 0 now shows the unselected colour.
        assertEquals(Color.parseColor("#60333333"), ((TextView) tabs.getTabAt(0).getCustomView()).getCurrentTextColor());
        // Tab 3 is still current, so its item 1 is 8.png, which must arrive as the serializable
        // "data" extra.
        row(shownGrid(screen), 1).performClick();
        Intent show = AppWalk.awaitStarted();
        assertEquals(HeadIconShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("http://s1.content.example/biaoqing/8.png", ((WallpaperEntity) show.getSerializableExtra("data")).getUrl());
    }

    @Test
    public void showScreenSavesOnceAndSaysSo() throws Exception {
        shadowOf(AppWalk.app()).grantPermissions(STORAGE);
        Activity list = openTile(R.id.iv_01, EmoticonsActivity.class);
        row(shownGrid(list), 0).performClick();
        Activity show = AppWalk.start(AppWalk.awaitStarted()).get();
        AppWalk.settle(1500);
        assertTrue(((ImageView) show.findViewById(R.id.image)).getDrawable() instanceof BitmapDrawable);

        show.findViewById(R.id.iv_share).performClick();
        // Sharing before any save only raises a toast.
        assertEquals("请先下载", ShadowToast.getTextOfLatestToast());
        File blocked = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dearxy");
        blocked.getParentFile().mkdirs();
        // A plain file named dearxy takes the place of the save folder, so the next save cannot
        // write and must raise the failure toast.
        assertTrue(blocked.createNewFile());
        show.findViewById(R.id.iv_down).performClick();
        AppWalk.settle(1500);
        assertEquals("a save that writes nothing says so", "图片保存失败", ShadowToast.getTextOfLatestToast());
        assertTrue(blocked.delete());
        show.findViewById(R.id.iv_down).performClick();
        AppWalk.settle(1500);
        assertEquals("图片下载成功", ShadowToast.getTextOfLatestToast());
        // Exactly one file with the 壁纸 prefix shows the successful save wrote once.
        List<String> files = saved("壁纸");
        assertEquals(1, files.size());
        // A third tap must report the picture as already saved and leave the folder's files
        // unchanged.
        show.findViewById(R.id.iv_down).performClick();
        AppWalk.settle(500);
        assertEquals("已下载", ShadowToast.getTextOfLatestToast());
        assertEquals(files, saved("壁纸"));

        assertFalse(show.isFinishing());
        show.findViewById(R.id.iv_title_back).performClick();
        assertTrue(show.isFinishing());
    }

    @Test
    public void coupleAvatarsListTheFetchedRowsDownloadAndOpen() throws Exception {
        // The third tab's wallpaper fetch stores the rows of the stand-in's list.
        main.findViewById(R.id.rb_three).performClick();
        AppWalk.settle(2000);
        shadowOf(AppWalk.app()).grantPermissions(STORAGE);
        Activity screen = openTile(R.id.iv_03, HeadIconListActivity.class);
        // This list screen hides the tab strip.
        assertEquals(View.GONE, screen.findViewById(R.id.tab_layout).getVisibility());
        RecyclerView grid = shownGrid(screen);
        List<String> urls = urls(grid);
        // Eight rows are listed, among them pictures 6, 7 and 8 from the fetched avatars.
        assertEquals(8, urls.size());
        for (int i = 6; i <= 8; i++) {
            assertTrue(urls.contains("http://s1.content.example/touxiang/" + i + ".png"));
        }

        // The tapped row's own entity, found by position, must travel to the show screen.
        row(grid, 2).performClick();
        Intent show = AppWalk.awaitStarted();
        assertEquals(HeadIconShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(urls.get(2), ((WallpaperEntity) show.getSerializableExtra("data")).getUrl());

        // recreated by the system, as on a rotation, the screen lists the same rows
        Activity recreated = AppWalk.start(screen.getIntent()).recreate().get();
        AppWalk.settle(1500);
        assertEquals(8, urls(shownGrid(recreated)).size());
    }

    @Test
    public void eachCoupleAvatarsDownloadSavesItsOwnItemsPicture() throws Exception {
        main.findViewById(R.id.rb_three).performClick();
        AppWalk.settle(2000);
        shadowOf(AppWalk.app()).grantPermissions(STORAGE);
        RecyclerView grid = shownGrid(openTile(R.id.iv_03, HeadIconListActivity.class));
        String[] pictures = {"touxiang/6.png", "touxiang/7.png"};
        for (String picture : pictures) {
            // Rows are found by URL, not by position, so each download button belongs to the
            // intended picture.
            row(grid, urls(grid).indexOf("http://s1.content.example/" + picture)).findViewById(R.id.iv_down).performClick();
            AppWalk.settle(1500);
            assertEquals("图片下载成功", ShadowToast.getTextOfLatestToast());
            // Clearing the toast makes the next success check depend only on the next click.
            ShadowToast.reset();
        }
        List<String> files = saved("头像");
        // After sorting, the i-th file is paired with the i-th picture, so names must sort in save
        // order.
        Collections.sort(files);
        assertEquals(2, files.size());
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dearxy");
        for (int i = 0; i < 2; i++) {
            int want = centre("stubs/data/content/s1.content.example/" + pictures[i]);
            int got = centre(new File(dir, files.get(i)).getPath());
            // Each colour channel of the centre pixels may differ by at most 11, which allows for
            // JPEG re-encoding yet tells different pictures apart.
            assertTrue(files.get(i) + " holds " + pictures[i], Math.abs(Color.red(want) - Color.red(got)) < 12
                    && Math.abs(Color.green(want) - Color.green(got)) < 12 && Math.abs(Color.blue(want) - Color.blue(got)) < 12);
        }
    }

    private static int centre(String file) {
        // decodeFile gives null for an unreadable file, so a missing or broken save throws here.
        Bitmap bitmap = BitmapFactory.decodeFile(file);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void riddlesFillTheTableOnceAndCopyQuestionAndAnswer() throws Exception {
        Activity screen = openTile(R.id.iv_02, GuessRiddleActivity.class);
        RddleEntityDao dao = DatabaseManager.getInstance(AppWalk.app()).getRddleEntityDao();
        // The first open fills the riddle table, and 46 rows are expected.
        assertEquals(46, dao.count()); // miyu.json
        RecyclerView list = screen.findViewById(R.id.recycler);
        // The list shows only the first 40 of the stored riddles.
        assertEquals(40, list.getAdapter().getItemCount());
        ClipboardManager clipboard = (ClipboardManager) AppWalk.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // iv_man_copy copies the question and iv_copy copies the answer; each raises the success
        // toast.
        row(list, 0).findViewById(R.id.iv_man_copy).performClick();
        assertEquals("一口咬掉牛尾巴", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        row(list, 0).findViewById(R.id.iv_copy).performClick();
        assertEquals("告", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        screen.finish();
        list = openTile(R.id.iv_02, GuessRiddleActivity.class).findViewById(R.id.recycler);
        // Reopening leaves the table at 46 rows, so the fill runs only once, and the list still
        // shows the table's first 40 rows in table order.
        assertEquals(46, dao.count());
        assertEquals(40, list.getAdapter().getItemCount());
        assertEquals(dao.queryLimit(40).get(39).getQuestion(), ((RiddleAdapter) list.getAdapter()).getItem(39).getQuestion());
    }
}
