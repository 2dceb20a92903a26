package com.belvelor.love09.entitys;

/**
 * A home grid item: the title shown, the key ChatActivity looks up, and for the second grid the
 * loader index (1 for the groups that mention the key, any other for random "聊天" rows).
 */
public class HomeTitleBean {
    private String title;
    private String key;
    private int type;

    public HomeTitleBean(String title, String key, int type) {
        this.title = title;
        this.key = key;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }
}
