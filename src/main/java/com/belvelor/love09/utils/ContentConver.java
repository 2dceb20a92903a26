/*
 * Room type converter pair that turns a ContentBean list into Gson JSON text and back.
 */
package com.belvelor.love09.utils;

import androidx.room.TypeConverter;

import com.belvelor.love09.entitys.ContentBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stores CaseEntity's content list as JSON text.
 */
public class ContentConver {
    private final Gson gson = new Gson();

    @TypeConverter
    public String objectToString(List<ContentBean> list) {
        // A null list stays null, so the column holds SQL NULL rather than the text null.
        return list == null ? null : gson.toJson(list);
    }

    @TypeConverter
    public List<ContentBean> stringToObject(String value) {
        // The anonymous TypeToken keeps the element type, which Gson needs to build ContentBean
        // items rather than plain maps.
        return gson.fromJson(value, new TypeToken<List<ContentBean>>() {
        }.getType());
    }
}
