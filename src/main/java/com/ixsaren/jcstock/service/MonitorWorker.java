/*
 * Runs as a WorkManager job that asks an IP-info web service for the device's location and stores
 * province and city in the app session. doWork calls requestIpInfo, which enqueues an
 * IpInfoRequest on a class-wide queue. The request decodes and normalizes the body, and the
 * listener parses the JSON and updates AppSession, or clears both fields under the "mining_e"
 * platform tag. Because the request is only queued, the job ends before any reply arrives, and its
 * result does not reflect the lookup.
 */
package com.ixsaren.jcstock.service;

import android.content.Context;
import android.location.LocationListener;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.jcvolley.NetworkResponse;
import com.android.jcvolley.ParseError;
import com.android.jcvolley.RequestQueue;
import com.android.jcvolley.Response;
import com.android.jcvolley.VolleyError;
import com.android.jcvolley.toolbox.HttpHeaderParser;
import com.android.jcvolley.toolbox.StringRequest;
import com.android.jcvolley.toolbox.Volley;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.common.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MonitorWorker extends Worker {
    public static final String TAG = "MonitorWorker";
    LocationListener locationListener;
    public static final String IP_INFO_URL = "http://ip.taobao.com/service/getIpInfo2.php?ip=myip";

    /**
     * Static so that every worker instance shares one queue; it is built from the application
     * context, which outlives any single worker.
     */
    private static RequestQueue requestQueue;
    public MonitorWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        LogUtil.info(TAG, "dowork");
        try {
            requestIpInfo();
            // Success means only that the request was queued. Failure is returned only when
            // requestIpInfo throws before that, so a failed or rejected lookup still yields
            // success.
            return Result.success();
        }catch (Exception e){
            LogUtil.error(TAG, e.getMessage());
            return Result.failure();
        }
    }

    void requestIpInfo() {
        // The queue is created on first use and reused by later calls from every worker instance.
        if(requestQueue == null){
            requestQueue = Volley.newRequestQueue(this.getApplicationContext());
        }
        IpInfoRequest stringRequest = new IpInfoRequest(IP_INFO_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        // getInt and the getString calls below throw JSONException when a key is
                        // missing, so a reply without any of these fields changes nothing in the
                        // session.
                        int code = obj.getInt("code");
                        if (code == 0) {
                            JSONObject data = obj.getJSONObject("data");
                            String country = data.getString("country");
                            String province = data.getString("region");
                            String city = data.getString("city");
                            // For the "mining_e" platform tag, province and city are cleared to
                            // null whatever the service returned.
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

    class IpInfoRequest extends StringRequest {

        public IpInfoRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(url, listener, errorListener);
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            try {
                // Uses the header charset, or the library default, and keeps the cache headers;
                // any exception becomes a ParseError that goes to the error listener.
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
