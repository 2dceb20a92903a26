package com.belvelor.love09.entitys;

import java.io.Serializable;

/**
 * A sign as the screens show it: name and date range (desc), name2 as the bundled tables key it,
 * and its icon.
 */
public class ConstellationDataEntity implements Serializable {
    private String name;
    private String desc;
    private String name2;
    private int resId;

    public ConstellationDataEntity(String name, String desc, String name2, int resId) {
        this.name = name;
        this.desc = desc;
        this.name2 = name2;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getName2() {
        return name2;
    }

    public int getResId() {
        return resId;
    }
}
