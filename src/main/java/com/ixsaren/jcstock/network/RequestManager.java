/*
 * Wraps one process-wide Volley RequestQueue built from the application context. Requests are
 * either enqueued for the network or, in cache-only style, looked up in the queue's cache on a
 * background thread. A cached entry is inflated to a string and delivered to a BaseRequest on the
 * main thread. getInstance rebuilds the queue if it is null.
 */
package com.ixsaren.jcstock.network;

import android.content.Context;
import android.os.AsyncTask;

import com.android.jcvolley.Cache;
import com.android.jcvolley.Request;
import com.android.jcvolley.RequestQueue;
import com.android.jcvolley.toolbox.Volley;
import com.ixsaren.jcstock.busi.network.BaseRequest;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.InflaterInputStream;

public class RequestManager {
    /**
     * volatile lets the unsynchronised first check in getInstance see a fully published instance.
     */
    private static volatile RequestManager instance = null;
    private volatile RequestQueue requestQueue = null;

    private RequestManager(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }

        this.instance = this;
    }
    
    /**
     * Decompresses deflate data and joins its lines with no separator, so "a\nb" becomes "ab". On
     * any error it returns whatever text was read so far, which may be empty.
     */
    private String inflate(byte[] data) {
        StringBuilder sb = new StringBuilder();
        InputStream unzippedStream = null;
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            unzippedStream = new InflaterInputStream(bais);
            BufferedReader br = new BufferedReader(new InputStreamReader(unzippedStream), 32 * 1024);

            String temp;
            while ((temp = br.readLine()) != null) {
                sb.append(temp);
            }
            unzippedStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (unzippedStream != null) {
                try {
                    unzippedStream.close();
                } catch (IOException ignored) {
                }
            }
        }

        return sb.toString();
    }

    /**
     * Double-checked locking creates the singleton once. If an existing instance has no queue, a
     * new queue is built in place.
     */
    public static RequestManager getInstance(Context context) {
        if (instance == null || instance.requestQueue == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager(context);
                } else if (instance.requestQueue == null) {
                    instance.requestQueue = Volley.newRequestQueue(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 使用单例队列对象添加不同类型的请求到队列中
     */
    public <T> void add(Request<T> req) {
        // Null requests are ignored.
        if (req != null) {
            requestQueue.add(req);
        }
    }

    public <T> void request(Request<T> req, REQUEST_STYLE style) {
        // Cache-only style never touches the network. Every other style enqueues the request
        // normally.
        if (style == REQUEST_STYLE.USE_CACHE_DATA_ONLY) {
            CacheReadTask task = new CacheReadTask<>(req);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            requestQueue.add(req);
        }
    }

    public void clearCache() {
        try {
            requestQueue.getCache().clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public enum REQUEST_STYLE {
        USE_NETWORK_DATA_ONLY,
        USE_CACHE_DATA_ONLY
    }

    /**
     * Reads one request's cache entry off the main thread and hands the result back on the main
     * thread.
     */
    protected class CacheReadTask<T> extends AsyncTask<Void, Void, Void> {
        private String responseBody;
        private Request<T> request;

        public CacheReadTask(Request<T> request) {
            this.request = request;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {

                String key = request.getCacheKey();
                // A missing key or entry throws into the empty catch, which leaves responseBody
                // null. onPostExecute still delivers that null.
                if (key == null || key.isEmpty()) {
                    throw new Exception("getCacheKey null");
                }
                //获取缓存中的指定对象，给界面刷新数据
                Cache.Entry entry = requestQueue.getCache().get(key);
                if (entry != null) {
                    responseBody = inflate(entry.data);
                } else {
                    throw new Exception("entry null");
                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Only BaseRequest subclasses receive the cached body. Other request types get no
            // callback.
            if (request instanceof BaseRequest) {
                BaseRequest request2 = (BaseRequest) request;
                request2.deliver(responseBody);
            }
        }
    }
}
