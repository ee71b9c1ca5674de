/*
 * Base for the app's POST requests. Subclasses supply JSON text through buildPayload, getBody
 * deflate-compresses it, and replies are inflated back into a string before the listener sees
 * them. Each request links itself to its ErrorMappingListener by copying its uuid and URL into it,
 * and later the xcode tag it sends. Network errors are logged with that xcode, the URL and the
 * last payload kept in requestBody.
 */
package com.ixsaren.jcstock.busi.network;

import com.android.jcvolley.AuthFailureError;
import com.android.jcvolley.DefaultRetryPolicy;
import com.android.jcvolley.NetworkResponse;
import com.android.jcvolley.Response;
import com.android.jcvolley.VolleyError;
import com.android.jcvolley.VolleyLog;
import com.android.jcvolley.toolbox.HttpHeaderParser;
import com.android.jcvolley.toolbox.StringRequest;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.common.JsonUtil;
import com.ixsaren.jcstock.network.RequestStore;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import encoding.Encoder;

public abstract class BaseRequest extends StringRequest {

    protected static final String XCODE_HEADER = "jcstock_xcode";
    protected String url;
    protected BaseRequestParams requestParams = null;

    private static ObjectMapper mapper;
    private static final String CHARSET = "UTF-8";

    protected ErrorMappingListener responseListener;
    protected String requestBody = null;
    protected String fullUrl;

    /**
     * Takes a complete URL. It turns caching off and sets a 10 second timeout with zero retries. A
     * null listener is allowed; then no uuid, URL or xcode is recorded anywhere.
     */
    protected BaseRequest(String url, ErrorMappingListener base_response, BaseRequestParams userInfo) {
        super(Method.POST, url, base_response, base_response);
        if (null != base_response) {
            base_response.uuid = uuid;
            base_response.requestUrl = url;
            responseListener = base_response;
        }
        requestParams = userInfo;
        this.setShouldCache(false);
        fullUrl = url;
        setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0, 1.0f));
    }

    final int timeoutMs = 10000;

    /**
     * Joins baseUrl and path with joinPath, and otherwise copies the other constructor apart from
     * setting no retry policy of its own.
     */
    protected BaseRequest(String path, ErrorMappingListener base_response, BaseRequestParams userInfo, String baseUrl) {
        super(Method.POST, joinPath(baseUrl, path), base_response, base_response);
        if (null != base_response) {
            base_response.uuid = uuid;
            base_response.requestUrl = joinPath(baseUrl, path);
            responseListener = base_response;
        }
        requestParams = userInfo;
        this.setShouldCache(false);
        fullUrl = joinPath(baseUrl, path);
    }

    /**
     * A null or empty baseUrl returns path as is, and a null or empty path returns baseUrl. A
     * slash is added only when neither side has one: "api" and "x" give "api/x", and so do "api/"
     * with "x" and "api" with "/x".
     */
    private static String joinPath(String baseUrl, String path) {
        if (null == baseUrl || baseUrl.equals("")) {
            return path;
        }
        if (null == path || path.equals("")) return baseUrl;

        if (baseUrl.trim().endsWith("/") || path.startsWith("/")) return baseUrl + path;

        return baseUrl + "/" + path;

    }

    protected ObjectMapper createMapper() {
        return JsonUtil.getMapper();
    }

    protected String buildPayload() {
        return null;
    }

    protected String toJson(Map<String, Object> map) {
        ObjectMapper mapper = createMapper();
        try {
            return mapper.writeValueAsString(map);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            return null;
        }
    }

    // the JSON payload is sent deflate-compressed
    @Override
    public byte[] getBody() {
        // The payload is rebuilt on each call and kept in requestBody so parseNetworkError can log
        // what was sent. DeflaterOutputStream writes zlib-wrapped deflate data, and finish must
        // run before toByteArray or the compressed bytes would be incomplete.
        String payload = buildPayload();
        requestBody = payload;
        try {
            ByteArrayOutputStream deflated = new ByteArrayOutputStream();
            DeflaterOutputStream gzipOut = new DeflaterOutputStream(deflated);
            gzipOut.write(payload.getBytes());
            gzipOut.finish();
            gzipOut.flush();
            gzipOut.close();
            return deflated.toByteArray();
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                    payload, CHARSET);
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // parse a JSON string to an object
    protected <T> RequestBean<T> parseBean(String json, Class<T> responseClass) {
        // Builds the JavaType RequestBean<responseClass> so Jackson fills the generic field. Any
        // parse or mapping failure is printed and yields null, so callers must check the result.
        ObjectMapper mapper = createMapper();
        try {
            // to construct type for RequestBean<T>
            JavaType type = mapper.getTypeFactory().constructParametricType(RequestBean.class, responseClass);
            return createMapper().readValue(json, type);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The xcode header is the encoded userid, an underscore, then the next RequestStore id.
        // For example, encoding "E" with nextId 42 gives "E_42". The same string goes to the
        // listener so its error path can pair the message uuid with it.
        Map<String, String> params = new HashMap<String, String>();
        StringBuilder builder = new StringBuilder();
        builder.append(Encoder.encode(String.valueOf(userid)));
        builder.append("_");
        builder.append(RequestStore.nextId());
        params.put(XCODE_HEADER, builder.toString());

        if (null != responseListener) {
            responseListener.xcode = builder.toString();
        }
        return params;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-gzip";
    }

    @Override
    public String getCacheKey() {
        // The cache key is the URL alone and the POST body is not part of it, so cached requests
        // to one URL share a single entry.
        return getUrl();
    }

    public void deliver(String response) {
        this.deliverResponse(response);
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        // The xcode is logged against the URL only when a listener exists; the URL, last payload
        // and error text are always logged before the parent builds the error.
        if (null != responseListener)
            com.solrenia.library.save.imp.LogWriter.writeEvent(XCODE_HEADER, responseListener.xcode, fullUrl);
        com.solrenia.library.save.imp.LogWriter.writeEvent(fullUrl, requestBody, "" + volleyError);
        return super.parseNetworkError(volleyError);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // An inflate failure is reported as an error rather than a partial or empty string.
        String jsonString = inflate(response.data);
        if (null == jsonString) {
            return Response.error(new VolleyError("Failed to inflate response body"));
        }
        return Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
    }


    /**
     * Reads the zlib stream line by line through a 32 KB buffer and joins the lines, so line
     * breaks in the reply are dropped. Data that is not deflated, or any other exception, makes
     * this return null.
     */
    private String inflate(byte[] input) {
        StringBuilder sb = new StringBuilder();
        InflaterInputStream decompresser = null;
        try {

            InputStream is = new ByteArrayInputStream(input);
            decompresser = new InflaterInputStream(is);

            String line;
            BufferedReader br = new BufferedReader(
                    new InputStreamReader(decompresser), 32 * 1024);
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            decompresser.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (decompresser != null) {
                try {
                    decompresser.close();
                } catch (IOException ignored) {
                }
            }
        }
        return sb.toString();
    }

    /**
     * Returns null here, so a payload built without an override carries a null "header" entry.
     */
    public Header buildHeader() {
        return null;
    }

}
