package com.belvelor.love09.dao;

import com.belvelor.love09.AppWalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.belvelor.love09.entitys.ChatEntity;
import com.belvelor.love09.entitys.ConstellactionEntity;
import com.belvelor.love09.entitys.ConstellationDataEntity;
import com.belvelor.love09.entitys.HomeTitleBean;
import com.belvelor.love09.entitys.PairingIndexEntitiy;
import com.belvelor.love09.entitys.RddleEntity;
import com.belvelor.love09.entitys.WallpaperEntity;
import com.belvelor.love09.utils.SubStringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import datasource.ConstellationDataProvider;
import provider.HomeTitleProvider;

/** The bundled database and JSON assets, read the way the screens read them. */
@RunWith(RobolectricTestRunner.class)
public class BundledDataTest {

    @After
    public void closeDatabase() throws Exception {
        AppWalk.resetDatabase();
    }

    private static <T> List<T> asset(String name, TypeToken<List<T>> type) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), type.getType());
        }
    }

    @Test
    public void prepackagedTablesAnswerEveryPairInItsOrder() throws Exception {
        AppWalk.resetDatabase();
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        for (ConstellationDataEntity man : ConstellationDataProvider.getConstellationList()) {
            for (ConstellationDataEntity woman : ConstellationDataProvider.getConstellationList()) {
                List<ConstellactionEntity> rows = db.getConstellactionDao().query(man.getName2() + " VS. " + woman.getName2());
                assertEquals(1, rows.size());
                String score = rows.get(0).getScore();
                assertEquals(score.substring(5, 7), SubStringUtil.getConstellactionScore(score));
                assertFalse(score.substring(8).isEmpty());
                String weight = rows.get(0).getWeight();
                assertTrue(weight.contains("比重"));
                assertEquals(100, Integer.parseInt(weight.substring(5, 7)) + Integer.parseInt(weight.substring(weight.length() - 2)));

                List<PairingIndexEntitiy> index = db.getPairingIndexDao().query(man.getName2(), woman.getName2());
                assertEquals(1, index.size());
                assertEquals(man.getName2(), index.get(0).getBoys());
                assertEquals(woman.getName2(), index.get(0).getGirls());
                assertTrue(index.get(0).getDescription().startsWith(man.getName()));
            }
        }
        assertNotEquals(db.getConstellactionDao().query("白羊 VS. 金牛").get(0).getWeight(),
                db.getConstellactionDao().query("金牛 VS. 白羊").get(0).getWeight());
        assertEquals("", SubStringUtil.getConstellactionScore("暂无"));
    }

    private static boolean mentioned(List<ChatEntity> rows, String key, boolean linesOnly) {
        for (ChatEntity row : rows) {
            if (!linesOnly && row.getType().contains(key)) {
                return true;
            }
            for (List<String> group : row.getStringList()) {
                for (String line : group) {
                    if (line.contains("\"")) {
                        break;
                    }
                    if (line.contains(key)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Test
    public void chatAssetsMeetTheHomeTitlesAndTiles() throws Exception {
        List<ChatEntity> rows = asset("huashu.json", new TypeToken<List<ChatEntity>>() {
        });
        rows.addAll(asset("huashu2.json", new TypeToken<List<ChatEntity>>() {
        }));
        for (String tile : new String[]{"开场", "聊天话题", "趣味引导", "约会秘籍", "聊天"}) {
            assertTrue(tile, mentioned(rows, tile, false));
        }
        for (HomeTitleBean bean : HomeTitleProvider.getKeyTitles()) {
            assertTrue(bean.getKey(), mentioned(rows, bean.getKey(), false));
        }
        for (HomeTitleBean bean : HomeTitleProvider.getTypedTitles()) {
            assertTrue(bean.getKey(), bean.getType() != 1 || mentioned(rows, bean.getKey(), true));
        }
        for (ChatEntity row : rows) {
            for (List<String> group : row.getStringList()) {
                for (String line : group) {
                    assertTrue(line, line.startsWith("男：") || line.startsWith("女："));
                }
            }
        }
    }

    @Test
    public void riddleAndEmoticonAssetsParse() throws Exception {
        List<RddleEntity> riddles = asset("miyu.json", new TypeToken<List<RddleEntity>>() {
        });
        assertTrue(riddles.size() >= 40);
        for (RddleEntity riddle : riddles) {
            assertFalse(riddle.getQuestion().isEmpty() || riddle.getAnswer().isEmpty());
        }
        List<WallpaperEntity> emoticons = asset("biaoqingbao.json", new TypeToken<List<WallpaperEntity>>() {
        });
        List<String> classes = new ArrayList<>();
        for (WallpaperEntity emoticon : emoticons) {
            classes.add(emoticon.getClasses());
            URL url = new URL(emoticon.getUrl());
            assertTrue(url.toString(), new File("stubs/data/content/" + url.getHost() + url.getPath()).isFile());
        }
        assertTrue(classes.containsAll(Arrays.asList("夸张", "开心", "黄豆人", "推荐")));
    }
}
