/*
 * Drives the app's second and fourth tabs under Robolectric against the content server that
 * StandInServer starts. It checks fetched cases and love words against the JSON files that server
 * serves. served reads those files straight from StandInServer.dataDir, so expectations follow the
 * data instead of being written into the test. Each test starts with the DatabaseManager singleton
 * reset. restore puts back WallpaperPresenter.firstResourceUrl, a static field that the failure
 * test rewrites to point the case fetch at other servers.
 */
package com.belvelor.love09.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelor.love09.AppWalk;
import com.belvelor.love09.dao.CaseDao;
import com.belvelor.love09.dao.DatabaseManager;
import com.belvelor.love09.entitys.CaseEntity;
import com.belvelor.love09.entitys.ContentBean;
import com.belvelor.love09.ui.adapter.CaseAdapter;
import com.belvelor.love09.ui.adapter.WordsAdapter;
import com.belvelor.love09.ui.mime.main.WallpaperPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyxy.lhqhszs.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Recommended cases (second tab) and love words (fourth tab), from the tabs with the content stand-in up. */
@RunWith(RobolectricTestRunner.class)
public class CasesAndWordsTest {
    /**
     * Read when the instance is created, so restore can undo the per-case URLs the failure test
     * writes into this static field.
     */
    private final String firstUrl = WallpaperPresenter.firstResourceUrl;

    @Before
    public void reset() throws Exception {
        AppWalk.resetDatabase();
    }

    @After
    public void restore() throws Exception {
        WallpaperPresenter.firstResourceUrl = firstUrl;
        AppWalk.resetDatabase();
    }

    /** The list the stand-in serves behind a dataId. */
    private static <T> List<T> served(String url, Type type) throws Exception {
        // Everything after the first "dataId=" is taken as the id, which names the JSON file in
        // the server's data folder.
        String id = url.substring(url.indexOf("dataId=") + "dataId=".length());
        File file = new File(StandInServer.dataDir(), "content/resource.content.example/oss/" + id + ".json");
        // Gson fills whatever list type the Type token names, and try-with-resources closes the
        // reader even when parsing throws.
        try (FileReader in = new FileReader(file, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, type);
        }
    }

    private static Activity tab(int button) throws Exception {
        // mainScreen launches the app again on each call, so every tab visit starts from a new
        // main activity.
        Activity main = AppWalk.mainScreen();
        main.findViewById(button).performClick();
        // Three seconds lets the fetch and the database writes, which run off the main thread,
        // finish while the looper keeps running.
        AppWalk.settle(3000);
        return main;
    }

    @Test
    public void casesAreFetchedCachedAndShown() throws Exception {
        List<CaseEntity> served = served(firstUrl, new TypeToken<List<CaseEntity>>() {
        }.getType());
        Map<String, List<ContentBean>> byTitle = new HashMap<>();
        for (CaseEntity entity : served) {
            byTitle.put(entity.getTitle(), entity.getContent());
        }
        Activity main = tab(R.id.rb_two);
        CaseDao dao = DatabaseManager.getInstance(main).getCaseDao();
        // Fetched cases are stored under type "tuijian", one row per served case.
        List<CaseEntity> stored = dao.queryByType("tuijian");
        assertEquals(served.size(), stored.size());
        Map<String, Integer> counts = new HashMap<>();
        for (CaseEntity row : stored) {
            // Each stored row must have a count from 1000 to 10000 inclusive; the values are kept
            // by title to compare with the screen and with a later visit.
            assertTrue(row.getCount() + "", row.getCount() >= 1000 && row.getCount() <= 10000);
            counts.put(row.getTitle(), row.getCount());
        }

        RecyclerView recycler = main.findViewById(R.id.recycler);
        // The first visit's list is expected to hold four cards whatever number of rows was
        // stored.
        assertEquals(4, recycler.getAdapter().getItemCount());
        View card = recycler.findViewHolderForAdapterPosition(0).itemView;
        String title = ((TextView) card.findViewById(R.id.tv_name)).getText().toString();
        // The count label is the stored count followed by a fixed suffix, so a count of 1234 shows
        // "1234人觉得很赞".
        assertEquals(counts.get(title) + "人觉得很赞", ((TextView) card.findViewById(R.id.tv_count)).getText().toString());
        assertNotNull("the case's first image loads", ((ImageView) card.findViewById(R.id.iv_img)).getDrawable());

        card.performClick();
        // Robolectric only records the intent a click fires, so the next screen is started by hand
        // from awaitStarted's result.
        Activity show = AppWalk.start(AppWalk.awaitStarted()).get();
        AppWalk.settle(2000);
        TextView back = show.findViewById(R.id.tv_back);
        assertEquals(title, back.getText().toString());
        RecyclerView items = show.findViewById(R.id.ry);
        List<ContentBean> content = byTitle.get(title);
        assertEquals(content.size(), items.getAdapter().getItemCount());
        for (int i = 0; i < content.size(); i++) {
            View row = items.findViewHolderForAdapterPosition(i).itemView;
            TextView text = row.findViewById(R.id.tv_item_msg);
            ImageView image = row.findViewById(R.id.iv_item_msg);
            // Content type "0" is a text line shown with the image hidden; any other type is drawn
            // as an image, with the text hidden.
            if ("0".equals(content.get(i).getType())) {
                assertEquals(View.VISIBLE, text.getVisibility());
                assertEquals(View.GONE, image.getVisibility());
                assertEquals(content.get(i).getCt(), text.getText().toString());
            } else {
                assertEquals(View.GONE, text.getVisibility());
                assertNotNull(image.getDrawable());
            }
        }
        back.performClick();
        assertTrue(show.isFinishing());

        // A later start shows every cached row, as stored, and fetches nothing more.
        RecyclerView again = tab(R.id.rb_two).findViewById(R.id.recycler);
        // This time the list holds every served row instead of four, and the table count is
        // unchanged, so the second visit added no duplicates.
        assertEquals(served.size(), again.getAdapter().getItemCount());
        assertEquals(served.size(), dao.getCountByType("tuijian"));
        for (int i = 0; i < served.size(); i++) {
            CaseEntity row = ((CaseAdapter) again.getAdapter()).getItem(i);
            // Counts must equal the first visit's for the same title, which shows the stored rows
            // were reused and not given new counts.
            assertEquals(counts.get(row.getTitle()), Integer.valueOf(row.getCount()));
        }
    }

    @Test
    public void loveWordsAreListedAndCopied() throws Exception {
        List<Map<String, String>> served = served(WallpaperPresenter.secondResourceUrl,
                new TypeToken<List<Map<String, String>>>() {
                }.getType());
        // The love-words screen opens from the fourth tab's iv_04 tile.
        tab(R.id.rb_four).findViewById(R.id.iv_04).performClick();
        Activity words = AppWalk.start(AppWalk.awaitStarted()).get();
        AppWalk.settle(3000);
        RecyclerView recycler = words.findViewById(R.id.recycler);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            shown.add(((WordsAdapter) recycler.getAdapter()).getItem(i));
        }
        List<String> contents = new ArrayList<>();
        for (Map<String, String> word : served) {
            contents.add(word.get("content"));
        }
        // The adapter must hold each served item's content field, in served order.
        assertEquals(contents, shown);

        // The second row is used; copying it must put exactly its text on the clipboard and raise
        // the success toast.
        View row = recycler.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(contents.get(1), ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        row.findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) words.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(contents.get(1), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /** A first-stage code other than 10000 toasts the server's msg, or a fixed text for an empty msg; a failed request toasts its error. */
    @Test
    public void failedFetchesToastAndStoreNothing() throws Exception {
        // Port 0 lets the system pick a free port; the server answers every path with code 20001
        // and an empty msg, which drives the fixed-text branch.
        HttpServer noMsg = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        noMsg.createContext("/", exchange -> {
            byte[] body = "{\"code\":20001,\"msg\":\"\",\"data\":\"\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        noMsg.start();
        try {
            // Each case pairs a case URL with text its toast must contain: an unknown dataId on
            // the content server, the empty-msg server, and port 1, where the connection is
            // expected to fail with an error naming host and port.
            String[][] cases = {
                    {"http://resource.content.example/data/getOssUrlByDataId?dataId=NOSUCHID", "未找到数据：NOSUCHID"},
                    {"http://127.0.0.1:" + noMsg.getAddress().getPort() + "/", "数据请求失败,请重新打开app"},
                    {"http://127.0.0.1:1/", "127.0.0.1:1"}};
            for (String[] c : cases) {
                WallpaperPresenter.firstResourceUrl = c[0];
                // Clearing toasts first keeps an earlier case's toast from satisfying this case's
                // check.
                ShadowToast.reset();
                Activity main = tab(R.id.rb_two);
                // String.valueOf turns a missing toast into "null", so the contains check fails
                // with a message instead of throwing.
                String toast = String.valueOf(ShadowToast.getTextOfLatestToast());
                assertTrue(c[0] + " toasts " + toast, toast.contains(c[1]));
                assertEquals(0, DatabaseManager.getInstance(main).getCaseDao().getCountByType("tuijian"));
                assertEquals(0, ((RecyclerView) main.findViewById(R.id.recycler)).getAdapter().getItemCount());
            }
        } finally {
            // Stopping with zero delay in finally frees the port even when an assertion fails.
            noMsg.stop(0);
        }
    }
}
