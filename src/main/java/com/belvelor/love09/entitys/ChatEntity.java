/*
 * Maps a chat topic both for Gson and for Room; getStringList flattens its nested groups into
 * display lines prefixed by each line's sex value.
 */
package com.belvelor.love09.entitys;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.belvelor.love09.utils.ChatListConver;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One chat topic of huashu.json / huashu2.json: its type and its groups of lines, stored as JSON
 * in the list column.
 */
@Entity
public class ChatEntity {
    /**
     * Boxed so a null id lets Room generate one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String type;
    /**
     * The field name listX differs from the JSON key and the column name; both annotations map it
     * to list.
     */
    @SerializedName("list")
    @ColumnInfo(name = "list")
    @TypeConverters(ChatListConver.class)
    private List<ListDTO> listX;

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

    public List<ListDTO> getListX() {
        return listX;
    }

    public void setListX(List<ListDTO> listX) {
        this.listX = listX;
    }

    /**
     * Each group as lines prefixed "男：" (sex 1) or "女：" (any other sex); null without a list.
     */
    public List<List<String>> getStringList() {
        // A missing list yields null, not an empty list, so callers must check.
        if (listX == null) {
            return null;
        }
        List<List<String>> groups = new ArrayList<>();
        for (ListDTO dto : listX) {
            List<String> lines = new ArrayList<>();
            // A group without lines still adds an empty list, keeping group positions equal to
            // those of listX.
            if (dto.getListX() != null) {
                for (ListDTO.ListData data : dto.getListX()) {
                    // Example: sex 1 with text 你好 gives 男：你好; sex 0 or 2 gives 女：你好, and a null
                    // text gives the suffix null.
                    lines.add((data.getSex() == 1 ? "男：" : "女：") + data.getText());
                }
            }
            groups.add(lines);
        }
        return groups;
    }

    /**
     * A group of lines under a title; getStringList ignores the title.
     */
    public static class ListDTO {
        private String title;
        @SerializedName("list")
        private List<ListData> listX;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ListData> getListX() {
            return listX;
        }

        public void setListX(List<ListData> listX) {
            this.listX = listX;
        }

        public static class ListData {
            private int sex;
            private String text;

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
