package provider;

import com.belvelor.love09.entitys.HomeTitleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab's two grids. Every key is a word of the lines in huashu2.json, so ChatActivity's
 * searches find rows for it.
 */
public class HomeTitleProvider {

    /**
     * The first grid: ChatActivity searches the rows whose type or lines hold the key.
     */
    public static List<HomeTitleBean> getKeyTitles() {
        List<HomeTitleBean> list = new ArrayList<>();
        for (String key : new String[]{"早安", "晚安", "吃饭", "天气", "下班", "周末", "电影", "生日"}) {
            list.add(new HomeTitleBean(key, key, 0));
        }
        return list;
    }

    /**
     * The second grid: type 1 lists the groups of lines that mention the key; type 2 draws random
     * rows of the "聊天" category.
     */
    public static List<HomeTitleBean> getTypedTitles() {
        List<HomeTitleBean> list = new ArrayList<>();
        for (String key : new String[]{"想你", "表白", "道歉", "撒娇"}) {
            list.add(new HomeTitleBean(key, key, 1));
        }
        for (String key : new String[]{"幽默聊天", "暖心问候", "高情商回复", "日常闲聊"}) {
            list.add(new HomeTitleBean(key, key, 2));
        }
        return list;
    }
}
