/*
 * Keeps in-flight StringRequests keyed by uuid until a reply message with that uuid arrives.
 * handleMessage removes the entry and counts replies with non-zero arg1 that matched a tracked
 * request. clear resets the map, the count and the paused flag; otherwise the flag changes only
 * through setPaused.
 */
package com.ixsaren.jcstock.network;

import android.util.Log;

import com.android.jcvolley.toolbox.StringRequest;
import com.ixsaren.jcstock.busi.POJO.TMessage;

import java.util.HashMap;

public class RequestContainer {
    private HashMap<String, StringRequest> pending;
    private boolean paused = false;

    public int duplicateCount = 0;

    public RequestContainer() {
        pending = new HashMap<String, StringRequest>();
    }

    /**
     * Requests with no uuid are not tracked, and a second request with the same uuid replaces the
     * first.
     */
    public void add(StringRequest req) {
        if (req != null) {
            String uuid = req.uuid;
            if (uuid != null) {
                pending.put(uuid, req);
            }
        }
    }

    public void clear() {
        duplicateCount = 0;
        pending.clear();
        paused = false;
    }

    public void remove(StringRequest req) {
        if (pending == null || req == null) {
            return;
        }
        pending.remove(req.uuid);
    }

    public void handleMessage(TMessage msg) {
        if (msg != null) {
            if (msg.uuid != null) {
                // The count rises only while the request is still tracked, so repeated replies for
                // one uuid are counted at most once.
                if (pending.containsKey(msg.uuid) && msg.arg1 != 0) {
                    duplicateCount++;
                }
                removeByUuid(msg.uuid);
            }
        }
    }

    public void removeByUuid(String uuid) {
        if (pending == null) {
            return;
        }
        // A null uuid is only logged; removal then finds nothing, since add never stores a null
        // key.
        if (uuid == null) {
            Log.v("RequstContainer", "uuid==null");
        }
        pending.remove(uuid);
    }

    public int getDuplicateCount() {
        return duplicateCount;
    }

    public StringRequest getRequest(String uuid) {
        return null;
    }

    public boolean isEmpty() {
        if (pending == null || pending.size() == 0) {
            return true;
        }
        return false;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }
}
