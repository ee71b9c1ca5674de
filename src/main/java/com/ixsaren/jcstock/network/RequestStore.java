/*
 * Process-wide static holders: a string map with a count of put calls, and a rolling five-digit id
 * generator.
 */
package com.ixsaren.jcstock.network;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestStore {
    private static Map<String, String> cache = new HashMap<String, String>();
    private static AtomicInteger idCounter = new AtomicInteger(0);
    private static AtomicInteger putCount = new AtomicInteger(0);

    public static Map<String, String> getCache() {
        return cache;
    }

    public static int getPutCount() {
        return putCount.get();
    }

    public static void put(String key, String value) {
        cache.put(key, value);
        // Counts calls, not distinct keys, so overwriting an existing key still increments it.
        putCount.getAndIncrement();
    }


    public synchronized static String nextId() {
        int id = idCounter.getAndIncrement();
        // Ids wrap every 100000 and are zero-padded; for example, counter value 100003 gives
        // "00003".
        int mod = id % 100000;
        return String.format("%05d", mod);

    }

}
