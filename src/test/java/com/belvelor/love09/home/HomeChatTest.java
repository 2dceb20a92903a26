/*
 * Drives the home tab of the main screen under Robolectric and checks each chat screen that its
 * entries start against rows parsed straight from the two bundled JSON assets. Each test opens the
 * home tab through home(), which also waits for the ChatEntity table to fill. It then taps a grid
 * cell or tile through open(), which waits until the chat list has drawn children. The helpers
 * read the result three ways: the adapter's items, the group titles of those items, and the views
 * carrying the tv_content id. The database is reset around every test, so each test sees the
 * seeding run on an empty table.
 */
package com.belvelor.love09.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelor.love09.AppWalk;
import com.belvelor.love09.dao.DatabaseManager;
import com.belvelor.love09.entitys.ChatEntity;
import com.belvelor.love09.entitys.HomeTitleBean;
import com.belvelor.love09.ui.mime.chat.ChatActivity;
import com.belvelor.love09.ui.mime.constellation.ConstellationListActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gyxy.lhqhszs.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.VTBStringBaseUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import provider.HomeTitleProvider;

/** The home tab (OneMainFragment) and the chat screen it opens, on the bundled huashu.json and huashu2.json. */
@RunWith(RobolectricTestRunner.class)
public class HomeChatTest {

    /**
     * Runs both before and after each test, so seeding is always observed from an empty database
     * and no rows carry over to later tests.
     */
    @Before
    @After
    public void freshDatabase() throws Exception {
        AppWalk.resetDatabase();
    }

    /**
     * Switches to the home tab and polls up to 100 times, 50 ms apart, until the ChatEntity table
     * has any row. Tests that compare against the database depend on this wait, because the table
     * may still be empty right after the tap.
     */
    private static Activity home() throws Exception {
        Activity main = AppWalk.mainScreen();
        main.findViewById(R.id.rb_one).performClick();
        for (int i = 0; i < 100 && types().isEmpty(); i++) {
            AppWalk.settle(50);
        }
        return main;
    }

    /** Taps the view and gives the chat screen it starts, once its list is drawn. */
    private static Activity open(View tapped) throws Exception {
        tapped.performClick();
        // awaitStarted gives the intent that the tap fired, and start builds that activity; under
        // Robolectric a started intent is only recorded, not launched.
        Activity chat = AppWalk.start(AppWalk.awaitStarted()).get();
        RecyclerView list = chat.findViewById(R.id.recycler);
        // Polls up to 100 rounds of 50 ms for the first bound row, then settles another 100 ms so
        // the remaining rows bind before callers read the adapter or the views.
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            AppWalk.settle(50);
        }
        AppWalk.settle(100);
        return chat;
    }

    /**
     * Copies the adapter's items by position into a plain list, so assertEquals compares contents.
     * The cast fails with ClassCastException for any adapter that is not a BaseRecylerAdapter.
     */
    private static List<?> items(Activity chat) {
        BaseRecylerAdapter<?> adapter = (BaseRecylerAdapter<?>) ((RecyclerView) chat.findViewById(R.id.recycler)).getAdapter();
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }

    /** The group titles that a loader of ChatListDTOs shows. */
    private static Set<String> titles(Activity chat) {
        // A set, so duplicate titles and item order are ignored. Every item must be a
        // ChatEntity.ListDTO or the cast throws.
        Set<String> titles = new HashSet<>();
        for (Object group : items(chat)) {
            titles.add(((ChatEntity.ListDTO) group).getTitle());
        }
        return titles;
    }

    /** The group titles of the bundled rows whose type holds word, or (inLines) whose groups do. */
    private static Set<String> bundled(String word, boolean inLines) {
        // Builds the expected side from the assets themselves, reading huashu.json and then
        // huashu2.json, instead of going through the app's own loading code.
        Set<String> titles = new HashSet<>();
        for (String file : new String[]{"huashu.json", "huashu2.json"}) {
            for (JsonElement row : JsonParser.parseString(VTBStringBaseUtils.getJson(file, AppWalk.app())).getAsJsonArray()) {
                JsonObject object = row.getAsJsonObject();
                // Since && binds tighter than ||, a row matches when its type holds the word, or
                // when inLines is set and its list array, serialized as JSON text, holds the word
                // anywhere in a title or a line. Every group of a matching row is added, not only
                // the groups that hold the word.
                if (object.get("type").getAsString().contains(word) || inLines && object.get("list").toString().contains(word)) {
                    for (JsonElement group : object.getAsJsonArray("list")) {
                        titles.add(group.getAsJsonObject().get("title").getAsString());
                    }
                }
            }
        }
        return titles;
    }

    private static String title(Activity chat) {
        return ((TextView) chat.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Depth-first and pre-order, so matches come back in view-tree order; the same list that was
     * passed in is filled and returned.
     */
    private static List<View> withId(View root, int id, List<View> found) {
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                withId(((ViewGroup) root).getChildAt(i), id, found);
            }
        }
        return found;
    }

    private static List<String> types() {
        List<String> types = new ArrayList<>();
        // Queries the seeded table directly in id order, so the list reflects insertion order;
        // try-with-resources closes the cursor.
        try (Cursor cursor = DatabaseManager.getInstance(AppWalk.app()).query("SELECT type FROM ChatEntity ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                types.add(cursor.getString(0));
            }
        }
        return types;
    }

    @Test
    public void chatTableIsSeededOnceHuashuFirst() throws Exception {
        Activity main = home();
        // Collects every row's type from huashu.json followed by huashu2.json, so equality checks
        // both the contents and that the first file was inserted first.
        List<String> expected = new ArrayList<>();
        for (String file : new String[]{"huashu.json", "huashu2.json"}) {
            for (JsonElement row : JsonParser.parseString(VTBStringBaseUtils.getJson(file, AppWalk.app())).getAsJsonArray()) {
                expected.add(row.getAsJsonObject().get("type").getAsString());
            }
        }
        assertEquals(expected, types());
        // A second main screen built from the same intent, with the home tab tapped again, must
        // leave the table unchanged; seeding a second time would double every entry.
        AppWalk.start(new Intent(main.getIntent())).get().findViewById(R.id.rb_one).performClick();
        AppWalk.settle(1000);
        assertEquals(expected, types());
    }

    @Test
    public void keyGridOpensTheRowsThatHoldTheKey() throws Exception {
        RecyclerView grid = home().findViewById(R.id.rv_01);
        List<HomeTitleBean> keys = HomeTitleProvider.getKeyTitles();
        // Exactly one drawn cell per key title, so getChildAt(i) reaches every key below.
        assertEquals(keys.size(), grid.getChildCount());
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i).getKey();
            Activity chat = open(grid.getChildAt(i));
            // Key cells pass only a type extra and no index; the screen then lists every group of
            // the rows whose type or lines contain the key.
            assertFalse(chat.getIntent().hasExtra("index"));
            assertEquals(key, chat.getIntent().getStringExtra("type"));
            assertEquals(key, title(chat));
            // Guards against a vacuous pass, since an empty expected set would also equal an empty
            // screen.
            assertFalse(key, bundled(key, true).isEmpty());
            assertEquals(key, bundled(key, true), titles(chat));
        }
    }

    @Test
    public void typedGridOpensGroupsOrRandomChatRows() throws Exception {
        RecyclerView grid = home().findViewById(R.id.rv_02);
        List<HomeTitleBean> typed = HomeTitleProvider.getTypedTitles();
        assertEquals(typed.size(), grid.getChildCount());
        for (int i = 0; i < typed.size(); i++) {
            HomeTitleBean bean = typed.get(i);
            Activity chat = open(grid.getChildAt(i));
            // Typed cells pass their bean's type as the index; a missing extra reads as -1 and
            // fails the comparison.
            assertEquals(bean.getType(), chat.getIntent().getIntExtra("index", -1));
            assertEquals(bean.getTitle(), title(chat));
            List<?> groups = items(chat);
            assertFalse(bean.getKey(), groups.isEmpty());
            // Index 1 shows groups that each mention the bean's key, checked through the group's
            // toString. Any other index must show exactly the groups of the rows whose type
            // contains 聊天, the same set whatever the key.
            if (bean.getType() == 1) {
                for (Object group : groups) {
                    assertTrue(bean.getKey() + group, group.toString().contains(bean.getKey()));
                }
            } else {
                assertEquals(bundled("聊天", false), titles(chat));
            }
        }
    }

    @Test
    public void tilesOpenTheirTopicsAndConstellations() throws Exception {
        Activity main = home();
        int[] tiles = {R.id.tv_01, R.id.tv_02, R.id.tv_03, R.id.tv_04};
        // Paired by position with the tiles above. The title shown is the tile's own text, while
        // the extra carries this type string.
        String[] types = {"开场", "聊天话题", "趣味引导", "约会秘籍"};
        for (int i = 0; i < tiles.length; i++) {
            TextView tile = main.findViewById(tiles[i]);
            Activity chat = open(tile);
            assertEquals(types[i], chat.getIntent().getStringExtra("type"));
            assertEquals(tile.getText().toString(), title(chat));
            // This non-empty check matches on the type alone, while the expected titles below also
            // match on lines, so at least one row must carry each type itself.
            assertFalse(types[i], bundled(types[i], false).isEmpty());
            assertEquals(bundled(types[i], true), titles(chat));
        }
        // The fifth tile leaves the chat flow and starts the constellation list instead.
        main.findViewById(R.id.tv_05).performClick();
        assertEquals(ConstellationListActivity.class.getName(), AppWalk.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void copyPutsTheShownLineOnTheClipboardAndBackCloses() throws Exception {
        Activity main = home();
        ClipboardManager clipboard = (ClipboardManager) AppWalk.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Takes the first cell of each grid, covering one key-driven and one index-driven chat
        // screen.
        for (int grid : new int[]{R.id.rv_01, R.id.rv_02}) {
            Activity chat = open(((RecyclerView) main.findViewById(grid)).getChildAt(0));
            // The first tv_content in tree order is the first line shown. Its text must be
            // non-empty and must not start with a 男： or 女： prefix.
            View line = withId(chat.getWindow().getDecorView(), R.id.tv_content, new ArrayList<>()).get(0);
            String text = ((TextView) line).getText().toString();
            assertFalse(text.isEmpty() || text.startsWith("男：") || text.startsWith("女："));
            ((View) line.getParent()).findViewById(R.id.iv_copy).performClick();
            assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
            chat.findViewById(R.id.iv_title_back).performClick();
            assertTrue(chat.isFinishing());
        }
    }

    /** index 1: whole groups that mention the type, a group skipped when a quoted line comes first; the prefix picks the side and is not shown. */
    @Test
    public void groupsStopAtAQuotedLineAndLinesLoseTheirPrefix() throws Exception {
        // The intent opens index 1 for 晚安 directly. home() runs first only so that the table is
        // seeded before the chat screen queries it.
        Intent intent = new Intent(AppWalk.app(), ChatActivity.class).putExtra("type", "晚安").putExtra("index", 1);
        home();
        Activity chat = AppWalk.start(intent).get();
        for (int i = 0; i < 100 && items(chat).isEmpty(); i++) {
            AppWalk.settle(50);
        }
        AppWalk.settle(100);
        assertEquals("晚安", title(chat));
        // The adapter must hold exactly one group: a list of two raw strings that still carry
        // their prefixes, which are dropped only when the lines are shown.
        assertEquals(Arrays.asList(Arrays.asList("女：我要睡啦，晚安", "男：晚安，做个好梦，梦里有我")), items(chat));
        List<View> lines = withId(chat.getWindow().getDecorView(), R.id.tv_content, new ArrayList<>());
        assertEquals("我要睡啦，晚安", ((TextView) lines.get(0)).getText().toString());
        // The layout tags of the row parents show the side: the 女： line binds item_chat_child2 and
        // the 男： line binds item_chat_child.
        assertEquals("layout/item_chat_child2_0", ((View) lines.get(0).getParent()).getTag());
        assertEquals("晚安，做个好梦，梦里有我", ((TextView) lines.get(1)).getText().toString());
        assertEquals("layout/item_chat_child_0", ((View) lines.get(1).getParent()).getTag());
    }
}
