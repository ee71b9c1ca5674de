/*
 * Reads and writes SharedPreferences values in named files, mainly the default config file, the
 * notice file and the Setting file; many methods are thin aliases. getValue and putValue do the
 * work, each picking the SharedPreferences call from the runtime type of the default or the value.
 * Other object types are stored as JSON text through the shared JsonUtil mapper. Writes use apply,
 * except commitValue, which commits synchronously and logs the write. getObject and putObject pair
 * up to keep whole objects as JSON strings.
 */
package com.ixsaren.jcstock.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Map;

public class SharedPrefUtil {

    /**
     * Public and not final, so reassigning it redirects every call that uses the default file.
     */
    public static String defaultPrefName = "config";

    public static final String AREA_INFO_KEY = "AREAINFO";

    public static String noticePrefName = "notice_config";

    private static ObjectMapper mapper;

    public static void clearDefault(Context context) {
        clearPrefs(context, defaultPrefName);
    }

    /**
     * Removes every key in the file, not just the ones this class wrote. apply makes the change in
     * memory at once and saves it in the background.
     */
    public static void clearPrefs(Context context, String filename) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Checks only that the key is present; the stored type is not looked at.
     */
    public static boolean containsDefault(Context context, String key) {
        return containsKey(context, defaultPrefName, key);
    }

    public static boolean containsKey(Context context, String filename, String key) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        return sharedPrefs.contains(key);
    }

    public static boolean containsNotice(Context context, String key) {
        return containsKey(context, noticePrefName, key);
    }

    public static Object getDefault(Context context, String key, Object defaultValue) {
        return getValue(context, defaultPrefName, key, defaultValue);
    }

    @SuppressLint("CommitPrefEdits")
    public static Object getValue(Context context, String filename, String key, Object defaultValue) {
        if (context == null)
            return null;
        SharedPreferences sharedPrefs = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        try {
            if (defaultValue instanceof String) {
                return sharedPrefs.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return sharedPrefs.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                return sharedPrefs.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Float) {
                return sharedPrefs.getFloat(key, (Float) defaultValue);
            } else if (defaultValue instanceof Long) {
                return sharedPrefs.getLong(key, (Long) defaultValue);
            } else if (null == defaultValue) {
                return sharedPrefs.getString(key, null);
            }
        } catch (Exception e) {
            LogUtil.error("JCSharedPrefUtil", e.getLocalizedMessage());
            return defaultValue;
        }
        // Reached for default types with no case, such as Double, which therefore always read as
        // null.
        return null;
    }

    public static Map<String, ?> getAllDefault(Context context) {
        return getAll2(context, defaultPrefName);
    }

    /**
     * Returns the map SharedPreferences gives back; under the platform contract, callers must not
     * modify it.
     */
    public static Map<String, ?> getAll2(Context context, String filename) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        return sharedPrefs.getAll();
    }

    /**
     * Same shared mapper as JsonUtil, so its snake_case naming and null-field omission apply to
     * stored objects too.
     */
    protected static ObjectMapper getMapper() {
        return JsonUtil.getMapper();
    }

    protected static String toJson(Object object) {
        String json = null;
        ObjectMapper mapper = getMapper();
        try {
            json = mapper.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static Object getNotice(Context context, String key, Object defaultValue) {
        return getValue(context, noticePrefName, key, defaultValue);
    }

    /**
     * The JSON is read as a string with no default, so a missing key gives null without parsing.
     * The unchecked cast to T only fails where the caller uses the result.
     */
    public static <T> T getObject(Context context, String key, Class<?> clazz) {
        String json = (String)getValue(context, defaultPrefName, key, null);
        return (T) fromJson(json, clazz);
    }

    public static <T> T getObjectFrom(Context context, String filename, String key, Class<?> clazz) {
        String json = (String)getValue(context, filename, key, null);
        return (T) fromJson(json, clazz);
    }

    /**
     * Null input returns null at once. Any parse or mapping error is printed and also yields null.
     */
    protected static <T> T fromJson(String jsonString, Class<T> clazz) {
        T o = null;
        if (jsonString == null) {
            return o;
        }
        ObjectMapper mapper = getMapper();
        try {
            o = getMapper().readValue(jsonString, clazz);
        } catch (JsonParseException e1) {
            e1.printStackTrace();
        } catch (JsonMappingException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }

    @SuppressLint("CommitPrefEdits")
    public static void putDefault(Context context, String key, Object value) {
        putValue(context, defaultPrefName, key, value);
    }

    @SuppressLint("CommitPrefEdits")
    public static void putValue(Context context, String filename, String key, Object value) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value == null) {
            editor.putString(key, null);
        } else {
            editor.putString(key, toJson(value));
        }
        editor.apply();
    }

    @SuppressLint("CommitPrefEdits")
    public static void putNotice(Context context, String key, Object value) {
        putValue(context, noticePrefName, key, value);
    }

    /**
     * The value is turned into JSON before putValue, so even a String is stored in quoted JSON
     * form. For example, abc is stored as "abc" with its quotes, and getObject with String.class
     * reads it back as abc.
     */
    public static void putObject(Context context, String key, Object value) {
        putValue(context, defaultPrefName, key, toJson(value));
    }

    public static void putObjectIn(Context context, String filename, String key, Object value) {
        putValue(context, filename, key, toJson(value));
    }

    @SuppressLint("CommitPrefEdits")
    public static void commitValue(Context context, String filename, String key, Object value) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value == null) {
            editor.putString(key, null);
        } else {
            editor.putString(key, toJson(value));
        }
        editor.commit();
        LogUtil.error("putSynchro", "filename=" + filename + ";key=" + key + ";object=" + value);
    }

    @SuppressLint("CommitPrefEdits")
    public static void removeDefault(Context context, String key) {
        removeValue(context, defaultPrefName, key);
    }

    /**
     * Removing a key that is not present changes nothing.
     */
    public static void removeValue(Context context, String filename, String key) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.remove(key);
        editor.apply();
    }

    public static void removeNotice(Context context, String key) {
        removeValue(context, noticePrefName, key);
    }


    public static final String DEFAULT_PREF_NAME = "config";
    /** The file of the app's settings. */
    private static final String SETTING_PREF_NAME = "Setting";

    /**
     * From here down, each method only delegates to the ones above, using the default file, a
     * named file or the Setting file.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        return getDefault(context, key, defaultValue);
    }

    public static Object get(Context context, String filename, String key, Object defaultValue) {
        return getValue(context, filename, key, defaultValue);
    }

    public static void put(Context context, String key, Object value) {
        putDefault(context, key, value);
    }

    public static void put(Context context, String filename, String key, Object value) {
        putValue(context, filename, key, value);
    }

    public static void save(Context context, String key, Object value) {
        putDefault(context, key, value);
    }

    /**
     * The cast holds because, with a String default, getValue returns either a String or the
     * default; a null default also reads a string.
     */
    public static String getString(Context context, String key, String defaultValue) {
        return (String) getDefault(context, key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        putDefault(context, key, value);
    }

    public static Object getFromFile(Context context, String filename, String key, Object defaultValue) {
        return getValue(context, filename, key, defaultValue);
    }

    public static void saveToFile(Context context, String filename, String key, Object value) {
        putValue(context, filename, key, value);
    }

    public static Object getSetting(Context context, String key, Object defaultValue) {
        return getValue(context, SETTING_PREF_NAME, key, defaultValue);
    }

    public static void putSetting(Context context, String key, Object value) {
        putValue(context, SETTING_PREF_NAME, key, value);
    }
}
