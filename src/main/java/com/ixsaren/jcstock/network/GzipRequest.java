/*
 * Posts requests whose body is deflate-compressed, and inflates each response back to text before
 * Volley delivers it. Both constructors copy this request's uuid and relative URL into the given
 * ErrorMappingListener, so errors can be matched to the request. buildHeader fills the request
 * header from the params object and from app-wide state in AppState, AppSession and AppConstants.
 * It clears the one-shot flags it consumes and keeps the header in AppState.header. toJson and
 * parseBean convert between maps, JSON and RequestBean with the JsonUtil mapper, and return null
 * on failure.
 */
package com.ixsaren.jcstock.network;

import com.android.jcvolley.NetworkResponse;
import com.android.jcvolley.Response;
import com.android.jcvolley.VolleyError;
import com.android.jcvolley.VolleyLog;
import com.android.jcvolley.toolbox.HttpHeaderParser;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequest;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.busi.network.RequestBean;
import com.ixsaren.jcstock.common.AppConstants;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.JsonUtil;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.common.Md5Util;
import com.ixsaren.jcstock.common.MultiLanguageUtil;
import com.ixsaren.jcstock.common.ServerUrls2;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.Map;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * 请求体以deflate压缩发送，getBodyContentType返回application/x-gzip，响应同样解压后读取
 */
public class GzipRequest extends BaseRequest {

    protected BaseRequestParams requestInfo;
    protected BaseRequestParams userInfo;
    private String TAG = "BaseRequest";
    /**
     * Body text re-serialized by normalizeRequestBody with the header's authCode and systemTime
     * removed; it stays null until that method runs.
     */
    private String responseCache = null;
    private String cacheKeyValue = null;
    private static final String CHARSET_NAME = "UTF-8";
    private static ObjectMapper objectMapper;

    /**
     * @param url      相对路径，会拼接在服务器地址之后
     * @param params   请求的结构化数据封装
     */
    protected GzipRequest(String url, ErrorMappingListener response, BaseRequestParams params) {
        // The relative url is appended to the mining account base URL here, while the
        // four-argument constructor hands url and base separately to BaseRequest.
        super(ServerUrls2.getMiningAccountBaseUrl() + url, response, params);
        requestInfo = params;
        userInfo = params;
        setShouldCache(false);
        LogUtil.info(TAG, "post to: " + ServerUrls2.getMiningAccountBaseUrl() + url);
        if (response != null) {
            // The listener gets the request uuid so that ErrorMappingListener can tag its error
            // TMessage with it.
            response.uuid = uuid;
            response.requestUrl = url;
        }
    }

    @Override
    protected <T> RequestBean<T> parseBean(String data, Class<T> clazz) {
        ObjectMapper gzMapper = createMapper();
        try {
            JavaType reference = gzMapper.getTypeFactory().constructParametricType(RequestBean.class, clazz);
            // The type is built as RequestBean of clazz, so the data field is mapped to the given
            // class; any parse or mapping failure returns null.
            return createMapper().readValue(data, reference);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the zlib-wrapped deflate stream that InflaterInputStream expects; returns null when
     * the bytes cannot be inflated or read.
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
                // readLine strips line terminators and they are not added back, so a multi-line
                // response arrives as one line.
                sb.append(temp);
            }
            unzippedStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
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

    @Override
    protected String buildPayload() {
        // No payload is built here; getBody and normalizeRequestBody both start from the value
        // this method returns.
        return null;
    }

    @Override
    protected ObjectMapper createMapper() {
        return JsonUtil.getMapper();
    }

    @Override
    public byte[] getBody() {
        String data = buildPayload();
        try {
            LogUtil.info(TAG, data);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DeflaterOutputStream dos = new DeflaterOutputStream(out);
            dos.write(data.getBytes());
            // finish writes the remaining compressed data and the stream trailer before the bytes
            // are taken from out.
            dos.finish();
            dos.flush();
            dos.close();
            return out.toByteArray();
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", data, CHARSET_NAME);
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/x-gzip";
    }

    @Override
    public String getCacheKey() {
        return getUrl();
    }

    @Override
    public void deliver(String responseData) {
        deliverResponse(responseData);
    }

    @Override
    protected String toJson(Map<String, Object> map) {
        // Plain JSON of the map; EncryptedRequest overrides this to encrypt the text.
        ObjectMapper mapper = createMapper();
        try {
            return mapper.writeValueAsString(map);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 带有header的请求构建
     *
     * @param withAuth 是否带认证标识
     */
    protected Header buildHeader(boolean withAuth) {

        Header header = new Header();

        // loadingFlagB is a one-shot flag: the first header built after it is set carries
        // AppState.userIdB as system time, and the flag is cleared so later headers do not copy
        // it.
        if (AppState.loadingFlagB) {
            header.setSystemTime(AppState.userIdB);
            AppState.loadingFlagB = false;
        }

        String language = MultiLanguageUtil.getLanguage().getRequestKey();

        // The trade session id is sent as access token only while AppSession reports the trade
        // connection as up.
        if (AppSession.getInstance().isTradeConnected()) {
            header.setAccessToken(AppSession.getInstance().getTradeSessionId());
        }

        header.setImei(requestInfo.getDeviceId());
        header.setKeyCode(requestInfo.getUserToken());
        header.setAreaCode(requestInfo.getAppVersion());
        header.setUserType(requestInfo.getRequestCode());
        header.setUa(requestInfo.getUaInfo());

        // The UA part gets the language and the cached paths only when the params supplied one; a
        // null UA stays null.
        if (header.getUa() != null) {
            header.getUa().setLanguage(language);
            if (AppConstants.cachedAvatarPath != null) {
                header.getUa().setActivity(AppConstants.cachedAvatarPath);
            }
            if (AppConstants.cachedPhotoPath != null) {
                header.getUa().setChannel(AppConstants.cachedPhotoPath);
            }
        }

        // With loadingFlagC set and a session key present, the key becomes the user name and is
        // also written into the params channel, so the auth code below uses it; the flag is then
        // cleared. Otherwise the user name is the params channel.
        if(AppState.loadingFlagC && AppState.sessionKey != null){
            header.setUserName(AppState.sessionKey);
            requestInfo.setChannel(AppState.sessionKey);
            AppState.loadingFlagC = false;
        }else {
            header.setUserName(requestInfo.getChannel());
        }


        // The auth code is set only when auth is requested and the params carry a language: it is
        // the upper-case MD5 of channel, language and system time joined as text.
        if (withAuth && requestInfo.getLanguage() != null) {
            header.setAuthCode(FormatUtils.md5(requestInfo.getChannel() +  requestInfo.getLanguage() + header.getSystemTime()).toUpperCase(Locale.ENGLISH));
        }
        // The last header built is kept app-wide in AppState.header.
        AppState.header = header;
        return header;
    }

    @Override
    public Header buildHeader() {
        return buildHeader(true);
    }


    private String getSignature() {
        String fullUrl = this.getUrl();
        try {
            if (responseCache == null || responseCache.isEmpty()) {
                normalizeRequestBody(this.buildPayload());
            }
            if (cacheKeyValue == null || cacheKeyValue.isEmpty()) {
                cacheKeyValue = Md5Util.getStringMd5(fullUrl + responseCache);
            }
            if (cacheKeyValue != null && !cacheKeyValue.isEmpty()) {
                return this.cacheKeyValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses the payload back into a RequestBean, clears authCode and systemTime from its header
     * and re-serializes it into responseCache, so the text no longer varies with those two fields;
     * on a serialization failure, responseCache keeps its previous value.
     */
    String normalizeRequestBody(String json) {
        try {
            RequestBean<Object> bean = parseBean(json, Object.class);
            Header header = bean.getHeader();
            header.setAuthCode(null);
            header.setSystemTime(null);
            responseCache = createMapper().writeValueAsString(bean);
            LogUtil.info(TAG, responseCache);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return this.responseCache;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // A null result from inflate becomes a Volley error, which goes to the error listener
        // instead of the success path.
        String parsed = inflate(response.data);
        if (null == parsed) {
            return Response.error(new VolleyError("Failed to inflate response body"));
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }


    protected GzipRequest(String url, ErrorMappingListener listener, BaseRequestParams requestInfo, String urlBase) {
        // Here BaseRequest receives the url and the base URL separately; the log line joins them
        // to show the full address.
        super(url, listener, requestInfo, urlBase);
        this.requestInfo = requestInfo;
        this.userInfo = requestInfo;
        setShouldCache(false);
        if (listener != null) {
            listener.uuid = this.uuid;
            listener.requestUrl = url;
        }
        LogUtil.info(TAG, "post to: " + urlBase + url);
    }




}
