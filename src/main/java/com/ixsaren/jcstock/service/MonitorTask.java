/*
 * Looks up the device's public location from an IP-info web service each time a timer fires, and
 * stores the result in the app session. run calls fetchIpInfo, which lazily builds a request queue
 * and enqueues an IpInfoRequest. That request decodes and normalizes the raw body. The response
 * listener then parses the JSON and writes province and city into AppSession, or clears both for
 * the "mining_e" platform tag. Nothing is returned to the caller; every result arrives through the
 * listeners.
 */
package com.ixsaren.jcstock.service;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.jcvolley.NetworkResponse;
import com.android.jcvolley.ParseError;
import com.android.jcvolley.RequestQueue;
import com.android.jcvolley.Response;
import com.android.jcvolley.VolleyError;
import com.android.jcvolley.toolbox.HttpHeaderParser;
import com.android.jcvolley.toolbox.StringRequest;
import com.android.jcvolley.toolbox.Volley;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.StringUtils;

import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MonitorTask extends TimerTask {
    public static final String TAG = "MonitorTask";
    public static final String IP_INFO_URL = "http://ip.taobao.com/service/getIpInfo2.php?ip=myip";

    /**
     * Created on the first fetchIpInfo call from the stored Application, then reused by later runs
     * of this same task object.
     */
    private RequestQueue requestQueue;
    private Application application;

    public MonitorTask(@NonNull Application application) {
        this.application = application;
    }

    void fetchIpInfo() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(application);
        }
        IpInfoRequest stringRequest = new IpInfoRequest(IP_INFO_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        // getInt and the getString calls below throw JSONException when a key is
                        // missing, so a reply lacking code, data, country, region or city leaves
                        // the session unchanged and only prints the stack trace.
                        int code = obj.getInt("code");
                        // Only a code of 0 updates the session; any other code is ignored without
                        // logging.
                        if (code == 0) {
                            JSONObject data = obj.getJSONObject("data");
                            String country = data.getString("country");
                            String province = data.getString("region");
                            String city = data.getString("city");
                            // Under the "mining_e" platform tag both fields are set to null even
                            // when the service returned values, so no location is kept for that
                            // platform.
                            if (AppSession.getInstance().getPlatformTag().equals("mining_e")) {
                                AppSession.getInstance().setProvince(null);
                                AppSession.getInstance().setCity(null);
                            } else {
                                AppSession.getInstance().setProvince(province);
                                AppSession.getInstance().setCity(city);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("error", error.toString());
            }
        });
        requestQueue.add(stringRequest);
    }

    @Override
    public void run() {
        this.fetchIpInfo();
    }

    class IpInfoRequest extends StringRequest {
        public IpInfoRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(url, listener, errorListener);
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            try {
                // The body is decoded with the charset from the response headers, or the library
                // default if none is given, and the cache headers are kept for the queue. Any
                // exception, including an unsupported charset, becomes a ParseError that goes to
                // the error listener instead of onResponse.
                String str = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                return Response.success(
                        StringUtils.normalize(str),
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception pe) {
                return Response.error(new ParseError(pe));
            }
        }
    }
}
