/*
 * Keeps each id's pairs in a HashMap read by Java deserialization from one file under the folder
 * initialize() sets, and rewrites the whole file after every change; mmkvWithID caches one
 * instance per id and needs initialize() first.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Replacement for MMKV (com.tencent:mmkv; the served AAR carries Android-only native code that no JVM here
 * loads): a key-value store per id, each kept in one file under files/mmkv and rewritten on every change.
 */
public class MMKV {
    private static File rootDir;
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();

    private final File file;
    private final HashMap<String, Object> values;

    @SuppressWarnings("unchecked")
    private MMKV(File file) {
        this.file = file;
        HashMap<String, Object> loaded = new HashMap<>();
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                loaded = (HashMap<String, Object>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                loaded = new HashMap<>();
            }
        }
        values = loaded;
    }

    public static String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
        return rootDir.getAbsolutePath();
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = INSTANCES.get(mmapID);
        if (kv == null) {
            kv = new MMKV(new File(rootDir, mmapID));
            INSTANCES.put(mmapID, kv);
        }
        return kv;
    }

    private synchronized boolean put(String key, Object value) {
        values.put(key, value);
        return save();
    }

    private boolean save() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(values);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private synchronized <T> T get(String key, Class<T> type, T defaultValue) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, double value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean decodeBool(String key) {
        return get(key, Boolean.class, false);
    }

    public int decodeInt(String key) {
        return get(key, Integer.class, 0);
    }

    public long decodeLong(String key) {
        return get(key, Long.class, 0L);
    }

    public float decodeFloat(String key) {
        return get(key, Float.class, 0f);
    }

    public double decodeDouble(String key) {
        return get(key, Double.class, 0d);
    }

    public String decodeString(String key) {
        return get(key, String.class, null);
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    /** Copies every entry of the given preferences; returns how many were taken. */
    public synchronized int importFromSharedPreferences(SharedPreferences preferences) {
        int count = 0;
        for (Map.Entry<String, ?> e : preferences.getAll().entrySet()) {
            Object v = e.getValue();
            // String sets are skipped and not counted here, unlike MMKV, which imports them too.
            if (v instanceof Set) {
                continue;
            }
            values.put(e.getKey(), v);
            count++;
        }
        save();
        return count;
    }
}
