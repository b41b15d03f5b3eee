/*
 * Lets greenDAO store a List<String> property as one JSON text column and read it back through
 * Gson.
 */
package com.lanvalio.wszjt.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * 字符串集合与数据库中一列文本（JSON数组）之间的转换
 */
public class ListStringConvert implements PropertyConverter<List<String>, String> {
    private final Gson gson = new Gson();

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        // The TypeToken subclass keeps the String element type that erasure would otherwise lose,
        // so elements come back as String.
        return gson.fromJson(databaseValue, new TypeToken<List<String>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        return gson.toJson(entityProperty);
    }
}
