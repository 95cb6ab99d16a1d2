/*
 * Converts between JSON text and objects through one shared Gson instance, and reads text files
 * from the app's assets. fromJsonList parses an array one element at a time. getJson returns a
 * file's content as one string for the other methods to parse.
 */
package com.cydabex.luping.mode_common.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * JSON 与对象互转（Gson），以及读取 assets 下的 JSON 文件。
 */
public class JSONUtils {

    /**
     * Gson instances are thread-safe, so one static instance serves every call.
     */
    private static final Gson mGson = new Gson();

    /**
     * 把 JSON 文本转成指定类的对象；文本为 "null" 时返回 null。
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return mGson.fromJson(json, clazz);
    }

    /**
     * 把 JSON 数组转成指定类的列表（ArrayList）；文本为空或 "null" 时返回空列表。
     */
    public static <T> ArrayList<T> fromJsonList(String json, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<>();
        if (json == null || json.trim().length() == 0) {
            return list;
        }
        // Malformed text throws here. getAsJsonArray below throws when the top-level value is an
        // object or a primitive rather than an array.
        JsonElement element = JsonParser.parseString(json);
        if (element.isJsonNull()) {
            return list;
        }
        JsonArray array = element.getAsJsonArray();
        for (JsonElement item : array) {
            list.add(mGson.fromJson(item, clazz));
        }
        return list;
    }

    public static String toJson(Object object) {
        return mGson.toJson(object);
    }

    /**
     * 读取 assets 目录下的文件内容（UTF-8），读取失败时返回已读到的部分。
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(assetManager.open(fileName), StandardCharsets.UTF_8))) {
            String line;
            // readLine drops the line terminators, so the lines are joined with nothing between
            // them.
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
