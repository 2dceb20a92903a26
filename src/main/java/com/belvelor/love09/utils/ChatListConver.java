package com.belvelor.love09.utils;

import androidx.room.TypeConverter;

import com.belvelor.love09.entitys.ChatEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stores ChatEntity's groups as JSON text in the list column, which the chat searches match with
 * LIKE.
 */
public class ChatListConver {
    private final Gson gson = new Gson();

    @TypeConverter
    public String objectToString(List<ChatEntity.ListDTO> list) {
        return list == null ? null : gson.toJson(list);
    }

    @TypeConverter
    public List<ChatEntity.ListDTO> stringToObject(String value) {
        return gson.fromJson(value, new TypeToken<List<ChatEntity.ListDTO>>() {
        }.getType());
    }
}
