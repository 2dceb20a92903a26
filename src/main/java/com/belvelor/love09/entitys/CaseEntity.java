/*
 * Room entity for a case with a type, a title, a count and its content parts; the parts sit in one
 * column through ContentConver.
 */
package com.belvelor.love09.entitys;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.belvelor.love09.utils.ContentConver;

import java.io.Serializable;
import java.util.List;

@Entity
public class CaseEntity implements Serializable {
    /**
     * Boxed Long: Room treats a null id as unset on insert and generates one, stored in column
     * _id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private Long id;
    private String type;
    private String title;
    /**
     * The whole list is converted to and from a single column value by ContentConver.
     */
    @TypeConverters(ContentConver.class)
    private List<ContentBean> content;
    private int count;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
