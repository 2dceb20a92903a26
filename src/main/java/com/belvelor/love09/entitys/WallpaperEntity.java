/*
 * Room table row for one image item that is also Serializable, so a whole instance can be put into
 * a Bundle or Intent extra.
 */
package com.belvelor.love09.entitys;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A wallpaper, avatar or emoticon: kind (such as "静态壁纸"), image url, name and classes (such as
 * "情侣系列").
 */
@Entity
public class WallpaperEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private Long id;
    private String kind;
    private String url;
    private String name;
    private String classes;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClasses() {
        return classes;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }
}
