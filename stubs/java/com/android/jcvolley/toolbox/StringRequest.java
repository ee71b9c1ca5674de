package com.android.jcvolley.toolbox;

import com.android.jcvolley.NetworkResponse;
import com.android.jcvolley.Request;
import com.android.jcvolley.Response;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * Stand-in for the StringRequest of com.android.jcvolley, the app's own build of Volley: Volley's
 * StringRequest plus the two fields that build added, a uuid per request (matched against the
 * replies' messages) and the static userid sent in the jcstock_xcode header. Every other jcvolley
 * class is Volley's own, relocated by the build.
 */
public class StringRequest extends Request<String> {
    public static int userid;
    public String uuid = UUID.randomUUID().toString();
    private final Object mLock = new Object();
    private Response.Listener<String> mListener;

    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    public StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this(Method.GET, url, listener, errorListener);
    }

    @Override
    public void cancel() {
        super.cancel();
        synchronized (mLock) { mListener = null; }
    }

    @Override
    protected void deliverResponse(String response) {
        Response.Listener<String> listener;
        synchronized (mLock) { listener = mListener; }
        if (listener != null) listener.onResponse(response);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
