/*
 * Stores values in one private preferences file reached through the application context. put and
 * get choose the typed accessor from the runtime type of the value or default; beans go through
 * Java serialization and Base64 text. Writes use apply, so they are visible to later reads at once
 * and written to disk in the background.
 */
package com.example.zk.zk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.example.zk.zk.base.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences of the app. get returns the boxed type of its default (Boolean, String,
 * Integer, Long, Float), so callers can cast it; beans are stored Java-serialized (they must be
 * Serializable) as Base64 text.
 */
public class SPUtil {
    private static final String FILE_NAME = "zk_share_data";

    /**
     * Fetched on each call; the framework returns the same instance per file name.
     */
    private static SharedPreferences sp() {
        return BaseApplication.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据，按值的类型存
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            // Any other type, including Double, is stored as its toString text and reads back only
            // as a String.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * 读取数据，类型由默认值决定
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = sp();
        // Reading a key with a default of another type than was stored makes SharedPreferences
        // throw ClassCastException, e.g. get("n", 0) after put("n", "5").
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else {
            // A null default reads a string, giving null when the key is absent.
            return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
        }
    }

    /**
     * 保存对象（序列化）
     */
    public static void putBean(String key, Object bean) {
        if (bean == null) {
            sp().edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(bean);
            oos.close();
            // NO_WRAP keeps the Base64 text on one line, and getBean must decode with the same
            // flag.
            sp().edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            // A bean that is not Serializable fails here and nothing is stored; the old value
            // under the key stays.
            e.printStackTrace();
        }
    }

    /**
     * 读取对象，没有时返回 null
     */
    public static Object getBean(String key) {
        String text = sp().getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                return ois.readObject();
            } finally {
                ois.close();
            }
        } catch (Exception e) {
            // Unreadable data, e.g. a stored bean whose class has since changed incompatibly,
            // gives null like a missing key.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 清除全部数据
     */
    public static void clear() {
        // Removes every key in this file, beans included.
        sp().edit().clear().apply();
    }
}
