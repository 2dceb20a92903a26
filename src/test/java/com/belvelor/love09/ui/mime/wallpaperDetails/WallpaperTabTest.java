/*
 * Robolectric tests of the wallpaper tab, its details screen, and the saving of images into the
 * dearxy folder under external Pictures. setUp resets the database and takes a fresh WallpaperDao.
 * wallpaperTab() opens the tab and returns ThreeMainFragment's grid, openDetails() taps a
 * wallpaper chosen by URL suffix, and saved() lists what landed on disk. Storage permission is
 * granted through the application shadow before saving, except in the refusal test. Results are
 * read from the latest toast and from the files.
 */
package com.belvelor.love09.ui.mime.wallpaperDetails;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelor.love09.AppWalk;
import com.belvelor.love09.dao.DatabaseManager;
import com.belvelor.love09.dao.WallpaperDao;
import com.belvelor.love09.entitys.WallpaperEntity;
import com.belvelor.love09.ui.adapter.WallpaperAdapter;
import com.belvelor.love09.ui.mime.main.fra.ThreeMainFragment;
import com.gyxy.lhqhszs.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallpaper tab, its details screen and the saving of JPEGs and GIFs into the gallery folder. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTabTest {
    /**
     * Read and write are granted or refused together. The refusal test answers with two DENIED
     * values in this same order.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private WallpaperDao dao;

    @Before
    public void setUp() throws Exception {
        AppWalk.resetDatabase();
        // Taken after resetDatabase so that the DAO works on the emptied database.
        dao = DatabaseManager.getInstance(AppWalk.app()).getWallpaperDao();
    }

    /** The main screen's wallpaper grid, after a tap on its tab. */
    private static RecyclerView wallpaperTab() throws Exception {
        FragmentActivity main = (FragmentActivity) AppWalk.mainScreen();
        main.findViewById(R.id.rb_three).performClick();
        // Waits 1500 ms so that the list can be fetched or read and the grid filled before it is
        // returned.
        AppWalk.settle(1500);
        // The tab fragment is found by its type among the attached fragments, not by id.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ThreeMainFragment) {
                return fragment.requireView().findViewById(R.id.recycler);
            }
        }
        // Reached only when no ThreeMainFragment is attached after the tap.
        throw new AssertionError("no wallpaper tab");
    }

    /** Taps the grid's wallpaper whose URL ends with suffix and gives the details screen it opens. */
    private static Activity openDetails(RecyclerView grid, String suffix) throws Exception {
        WallpaperAdapter adapter = (WallpaperAdapter) grid.getAdapter();
        int at = 0;
        // Takes the first item in adapter order whose URL ends with the suffix. The loop has no
        // bound, so a suffix that no item has runs getItem past the end of the list.
        while (!adapter.getItem(at).getUrl().endsWith(suffix)) {
            at++;
        }
        // Scrolls first so that the view holder at that position exists.
        // findViewHolderForAdapterPosition returns null otherwise.
        grid.scrollToPosition(at);
        AppWalk.settle(200);
        grid.findViewHolderForAdapterPosition(at).itemView.performClick();
        Activity details = AppWalk.start(AppWalk.awaitStarted()).get();
        assertTrue(details instanceof WallpaperDetailsActivity);
        // Waits 1500 ms so that the image has loaded before the test checks the ImageView or
        // saves.
        AppWalk.settle(1500);
        return details;
    }

    /** The files in the gallery folder (this test's own external storage). */
    private static File[] saved() {
        // listFiles gives null when dearxy is missing or is a plain file. That case becomes an
        // empty array, so length checks read 0.
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dearxy").listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void firstStartFetchesTheListAndAStaticWallpaperIsSavedAsJpeg() throws Exception {
        // Granted before opening the screen so that tapping save goes straight to saving without a
        // dialog.
        shadowOf(AppWalk.app()).grantPermissions(STORAGE);
        RecyclerView grid = wallpaperTab();
        // The table starts empty, so the first start fills it from the fetched list. That gives 5
        // static wallpapers, 3 whose classes match, and 5 items in the grid.
        assertEquals(5, dao.getCountByType("静态壁纸"));
        assertEquals(3, dao.selectRandomByClassesLike("情侣系列头像").size());
        assertEquals(5, grid.getAdapter().getItemCount());

        Activity details = openDetails(grid, ".png");
        assertNotNull(((ImageView) details.findViewById(R.id.iv_details)).getDrawable());
        details.findViewById(R.id.tv_down).performClick();
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, saved().length);
        assertTrue(saved()[0].getName().endsWith(".jpg"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved()[0].getPath());
        // The saved JPEG must decode to 36 by 64 pixels.
        assertEquals(36, jpeg.getWidth());
        assertEquals(64, jpeg.getHeight());
    }

    @Test
    public void aGifIsSavedByteForByteAfterTheAdGate() throws Exception {
        shadowOf(AppWalk.app()).grantPermissions(STORAGE);
        Activity details = openDetails(wallpaperTab(), ".gif");
        // A plain file is put where the dearxy folder should be, so that the save cannot write and
        // must report failure.
        File blocked = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dearxy");
        blocked.getParentFile().mkdirs();
        // createNewFile returns true only if nothing named dearxy existed yet.
        assertTrue(blocked.createNewFile());
        details.findViewById(R.id.tv_down).performClick();
        AppWalk.settle(500);
        assertEquals("a failed write says so", "图片保存失败", ShadowToast.getTextOfLatestToast());
        // Removes the blocking file so the next saves can create the folder.
        assertTrue(blocked.delete());

        // Two saves in a row must leave 1 and then 2 files, so a second save adds a new file and
        // does not overwrite the first. Every file must equal the source GIF byte for byte.
        for (int save = 1; save <= 2; save++) {
            details.findViewById(R.id.tv_down).performClick();
            AppWalk.settle(500);
            assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
            assertEquals(save, saved().length);
            for (File gif : saved()) {
                assertTrue(gif.getName().endsWith(".gif"));
                assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/content/s1.content.example/wallpaper/5.gif")),
                        Files.readAllBytes(gif.toPath()));
            }
        }
    }

    @Test
    public void aLaterStartReadsTheTableAndAFailedDownloadSavesNothing() throws Exception {
        shadowOf(AppWalk.app()).grantPermissions(STORAGE);
        WallpaperEntity missing = new WallpaperEntity();
        missing.setKind("静态壁纸");
        missing.setClasses("情侣系列");
        missing.setUrl("http://s1.content.example/wallpaper/missing.png");
        // With one row already stored, the tab reads the table and does not fetch. The grid and
        // the count are therefore 1, not the 5 of the first test.
        dao.insert(missing);

        RecyclerView grid = wallpaperTab();
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(1, dao.getCountByType("静态壁纸"));

        // Nothing is served at missing.png, so the download fails, the toast says so, and no file
        // is written.
        openDetails(grid, ".png").findViewById(R.id.tv_down).performClick();
        assertEquals("图片下载失败,请重新打开", ShadowToast.getTextOfLatestToast());
        assertEquals(0, saved().length);
    }

    @Test
    public void refusedStoragePermissionSavesNothing() throws Exception {
        // No permission is granted here, so tapping save opens a dialog, and its positive button
        // leads to a permission request.
        Activity details = openDetails(wallpaperTab(), ".png");
        details.findViewById(R.id.tv_down).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppWalk.settle(100);
        // Takes the request the activity made and answers it by hand with DENIED for both
        // permissions, in the order of STORAGE.
        ShadowActivity.PermissionsRequest request = shadowOf(details).getLastRequestedPermission();
        details.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("权限被拒绝"));
        assertEquals(0, saved().length);
    }
}
