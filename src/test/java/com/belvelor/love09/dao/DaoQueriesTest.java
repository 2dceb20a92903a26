/*
 * Runs the DAO queries the screens use against the app's real DatabaseManager, which is reopened
 * for each test. Entities are built either from small JSON through Gson or through setters. They
 * are then inserted and read back to check type and substring filters, row limits, ordering and
 * replacement of a row with the same id. Chat counts are measured from a starting count, while the
 * riddle table is expected to start empty.
 */
package com.belvelor.love09.dao;

import com.belvelor.love09.AppWalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvelor.love09.entitys.CaseEntity;
import com.belvelor.love09.entitys.ChatEntity;
import com.belvelor.love09.entitys.MatchingRecordsEntity;
import com.belvelor.love09.entitys.RddleEntity;
import com.belvelor.love09.entitys.WallpaperEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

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
import org.robolectric.RuntimeEnvironment;

/** The queries the screens run, on the real DatabaseManager opened from the bundled database. */
@RunWith(RobolectricTestRunner.class)
public class DaoQueriesTest {
    /**
     * Set by openDatabase before each test from the application context.
     */
    private DatabaseManager db;
    private final Gson gson = new Gson();

    /** The singleton outlives a test's data folder: each test opens its own, fresh from the asset. */
    @Before
    public void openDatabase() throws Exception {
        AppWalk.resetDatabase();
        db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() throws Exception {
        AppWalk.resetDatabase();
    }


    /**
     * Builds one chat row of the given type, holding one dialogue of two lines: the given line
     * from sex 1 and a fixed reply from sex 2. type and line are pasted into the JSON unescaped,
     * so they must not contain quotes or backslashes.
     */
    private ChatEntity chat(String type, String line) {
        List<ChatEntity> rows = gson.fromJson("[{\"type\":\"" + type + "\",\"list\":[{\"title\":\"t\",\"list\":"
                + "[{\"sex\":1,\"text\":\"" + line + "\"},{\"sex\":2,\"text\":\"好\"}]}]}]",
                new TypeToken<List<ChatEntity>>() {
                }.getType());
        return rows.get(0);
    }

    private static Set<String> types(List<ChatEntity> rows) {
        Set<String> set = new HashSet<>();
        for (ChatEntity row : rows) {
            set.add(row.getType());
        }
        return set;
    }

    @Test
    public void chatSearchesMatchTypeOrLinesAndStopAtTen() {
        ChatEntityDao dao = db.getChatEntityDao();
        long before = dao.countAll();
        // The varargs insert adds all three rows, so the table grows by exactly three.
        dao.insert(chat("开场甲", "你好"), chat("寒暄", "今天吃饭了吗"), chat("开场乙", "天气好"));
        assertEquals(before + 3, dao.countAll());

        // Matching on part of the type, "开场" finds both 开场甲 and 开场乙 but not 寒暄.
        assertEquals(new HashSet<>(Arrays.asList("开场甲", "开场乙")), types(dao.searchRandomByTypeOrList("开场")));
        // searchChatsByTypeOrList also searches the dialogue text, so "吃饭" finds the 寒暄 row by its
        // line, while selectRandomByType looks only at the type and finds nothing.
        assertEquals(new HashSet<>(Arrays.asList("寒暄")), types(dao.searchChatsByTypeOrList("吃饭")));
        assertTrue(dao.selectRandomByType("吃饭").isEmpty());

        ChatEntity row = dao.searchChatsByTypeOrList("吃饭").get(0);
        // getStringList gives one inner list per dialogue, with sex 1 lines prefixed 男： and sex 2
        // lines prefixed 女：.
        assertEquals(Arrays.asList(Arrays.asList("男：今天吃饭了吗", "女：好")), row.getStringList());
        assertEquals(1, row.getListX().get(0).getListX().get(0).getSex());

        List<ChatEntity> many = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            many.add(chat("聊天多", "第" + i + "句"));
        }
        dao.insert(many);
        // Twelve rows match, and both random queries return ten of them.
        assertEquals(10, dao.selectRandomByType("聊天多").size());
        assertEquals(10, dao.searchRandomByTypeOrList("聊天多").size());
    }

    @Test
    public void casesCountByTypeLimitAndReplaceOnTheSameId() {
        CaseDao dao = db.getCaseDao();
        // Three cases, only the first with content: a text item of type "0" and an image item of
        // type "1".
        List<CaseEntity> list = gson.fromJson("[{\"title\":\"一\",\"content\":[{\"type\":\"0\",\"ct\":\"文字\"},"
                + "{\"type\":\"1\",\"ct\":\"http://s1.content.example/a.png\"}]},{\"title\":\"二\"},{\"title\":\"三\"}]",
                new TypeToken<List<CaseEntity>>() {
                }.getType());
        for (CaseEntity entity : list) {
            entity.setType("tuijian");
            entity.setCount(1000);
        }
        dao.insert(list);
        assertEquals(3, dao.getCountByType("tuijian"));
        assertEquals(0, dao.getCountByType("其他"));
        assertEquals(3, dao.queryByType("tuijian").size());
        // The limit caps the result, so two of the three matching rows come back.
        assertEquals(2, dao.queryByTypeLimit("tuijian", 2).size());

        CaseEntity first = null;
        for (CaseEntity entity : dao.queryByType("tuijian")) {
            if ("一".equals(entity.getTitle())) {
                first = entity;
            }
        }
        assertEquals("http://s1.content.example/a.png", first.getContent().get(1).getCt());
        first.setTitle("一改");
        // The loaded entity keeps its id, so inserting it again replaces its row: the count stays
        // three and the old title is gone.
        dao.insert(first);
        assertEquals(3, dao.getCountByType("tuijian"));
        Set<String> titles = new HashSet<>();
        for (CaseEntity entity : dao.queryByType("tuijian")) {
            titles.add(entity.getTitle());
        }
        assertEquals(new HashSet<>(Arrays.asList("一改", "二", "三")), titles);
    }

    /**
     * The id is set explicitly, and the URL is derived from it, so each picture's URL is unique.
     */
    private static WallpaperEntity wallpaper(long id, String kind, String classes) {
        WallpaperEntity entity = new WallpaperEntity();
        entity.setId(id);
        entity.setKind(kind);
        entity.setClasses(classes);
        entity.setUrl("http://s1.content.example/" + id + ".jpg");
        return entity;
    }

    @Test
    public void wallpapersByKindExactClassesLikeClassesAndId() {
        WallpaperDao dao = db.getWallpaperDao();
        dao.insert(wallpaper(1, "静态壁纸", "情侣系列"), wallpaper(2, "静态壁纸", "情侣系列"),
                wallpaper(3, "静态壁纸", "情侣系列头像"), wallpaper(4, "动态壁纸", "情侣系列"));
        assertEquals(3, dao.getCountByType("静态壁纸"));
        // Classes must match exactly, so 情侣系列头像 and the dynamic-kind row are left out, leaving 2;
        // a limit of 1 cuts that to one.
        assertEquals(2, dao.queryByTypeAndClasses("静态壁纸", "情侣系列", 50).size());
        assertEquals(1, dao.queryByTypeAndClasses("静态壁纸", "情侣系列", 1).size());
        // The LIKE query ignores kind and matches substrings: all four classes contain 情侣系列, and
        // only one contains 头像.
        assertEquals(4, dao.selectRandomByClassesLike("情侣系列").size());
        assertEquals(1, dao.selectRandomByClassesLike("头像").size());
    }

    @Test
    public void matchingRecordsComeNewestFirst() {
        MatchingRecordsDao dao = db.getMatchingRecordsDao();
        // Rows go in out of time order, so the descending 3000, 2000, 1000 result shows queryAll
        // sorts by createTime and does not keep insertion order.
        for (long time : new long[]{2000L, 3000L, 1000L}) {
            MatchingRecordsEntity entity = new MatchingRecordsEntity();
            entity.setCreateTime(time);
            entity.setMan("{\"name2\":\"白羊\"}");
            entity.setWoman("{\"name2\":\"金牛\"}");
            dao.insert(entity);
        }
        List<Long> times = new ArrayList<>();
        for (MatchingRecordsEntity entity : dao.queryAll()) {
            times.add(entity.getCreateTime());
        }
        assertEquals(Arrays.asList(3000L, 2000L, 1000L), times);
    }

    @Test
    public void riddlesCountAndFirstRowsInInsertOrder() {
        RddleEntityDao dao = db.getRddleEntityDao();
        assertEquals(0, dao.count());
        List<RddleEntity> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            RddleEntity entity = new RddleEntity();
            entity.setQuestion("问" + i);
            entity.setAnswer("答" + i);
            list.add(entity);
        }
        dao.insert(list);
        assertEquals(5, dao.count());
        // queryLimit returns the first rows in insertion order, so row 0 is 问0 and row 2 holds 答2.
        List<RddleEntity> first = dao.queryLimit(3);
        assertEquals(3, first.size());
        assertEquals("问0", first.get(0).getQuestion());
        assertEquals("答2", first.get(2).getAnswer());
    }
}
