/*
 * Volley request base whose bodies travel compressed. getBody deflates the JSON that subclasses
 * supply through buildPayload and sends it as an octet stream, and parseNetworkResponse inflates
 * the reply back into a string. buildHeader fills a Header from the session plus one-shot flags in
 * AppState. toJson turns a map into JSON, which is then AES-encrypted and Base64-encoded, and
 * parseBean maps a reply into a RequestBean of the wanted type.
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
import com.ixsaren.jcstock.common.AesCryptoUtil;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.JsonUtil;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.common.Md5Util;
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

public class CompressedJsonRequest extends BaseRequest {

    private static final String charset = "UTF-8";
    /**
     * Computed once when the class loads, so later changes to the server URL source are not seen
     * here.
     */
    private static final String baseUrl = ServerUrls2.getPmsBaseUrl();
    private static ObjectMapper mapper4 = null;
    private String tag = "BaseRequest";
    private String encodedBody = null;
    private String signature = null;

    protected BaseRequestParams session;
    protected BaseRequestParams userInfo;
    /**
     * The base class receives baseUrl plus reqName as its URL, but url is then set back to reqName
     * alone. Caching is turned off for every instance.
     */
    protected CompressedJsonRequest(String reqName, ErrorMappingListener listener, BaseRequestParams session) {
        super(CompressedJsonRequest.baseUrl + reqName, listener, session);
        this.session = session;
        this.userInfo = session;
        setShouldCache(false);
        url = reqName;
        LogUtil.info(tag, "post to: " + CompressedJsonRequest.baseUrl + reqName);

    }

    /**
     * Here the base URL goes to the superclass as a separate argument instead of being prefixed to
     * reqName.
     */
    protected CompressedJsonRequest(String reqName, ErrorMappingListener listener, BaseRequestParams session, String baseUrl) {
        super(reqName, listener, session, baseUrl);
        this.session = session;
        this.userInfo = session;
        setShouldCache(false);
        url = reqName;
        LogUtil.info(tag, "post to: " + baseUrl);
    }

    /**
     * Reads the zlib stream line by line and joins the lines without separators, so line breaks in
     * the payload are lost. Any failure returns null, which parseNetworkResponse turns into an
     * error.
     */
    private String inflate(byte[] decompress) {
        final StringBuilder outStrBuilder = new StringBuilder();
        InflaterInputStream gunzip = null;
        try {
            InputStream in = new ByteArrayInputStream(decompress);
            gunzip = new InflaterInputStream(in);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(gunzip), 32768);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                outStrBuilder.append(line);
            }
            gunzip.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (gunzip != null) {
                try {
                    gunzip.close();
                } catch (IOException ignored) {
                }
            }
        }
        return outStrBuilder.toString();
    }

    /**
     * Builds an MD5 signature over the request URL followed by the encoded body and caches it, so
     * it is computed once per instance. The body is prepared from buildPayload only when none is
     * stored yet.
     */
    private String computeSignature() {
        String req = getUrl();
        try {
            String json = encodedBody;
            if (json == null || json.isEmpty()) {
                json = buildPayload();
                prepareBody(json);
            }
            if (signature == null || signature.isEmpty()) {
                signature = Md5Util.getStringMd5(req + encodedBody);
            }
            if (signature == null || signature.isEmpty()) {
                return null;
            }
            return signature;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The no-argument form always asks for the auth code, which is added whenever the session has
     * a language.
     */
    @Override
    public Header buildHeader() {
        return buildHeader(true);
    }

    /**
     * Returns null here; subclasses must override it, because getBody compresses its result.
     */
    @Override
    protected String buildPayload() {
        return null;
    }

    @Override
    public void deliver(String response) {
        deliverResponse(response);
    }

    @Override
    protected ObjectMapper createMapper() {
        return JsonUtil.getMapper();
    }

    @Override
    public byte[] getBody() {
        String bodyStr = buildPayload();
        try {
            LogUtil.info(tag, bodyStr);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // finish writes the remaining compressed data before the bytes are taken. The zlib
            // format produced here matches what inflate reads.
            DeflaterOutputStream compressedOut4 = new DeflaterOutputStream(baos);
            // getBytes uses the platform default charset, not the charset constant.
            compressedOut4.write(bodyStr.getBytes());
            compressedOut4.finish();
            compressedOut4.flush();
            compressedOut4.close();
            return baos.toByteArray();
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", bodyStr, "UTF-8");
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/octet-stream";
    }

    @Override
    public String getCacheKey() {
        return getUrl();
    }

    @Override
    protected String toJson(Map<String, Object> extras) {
        ObjectMapper mapper = createMapper();
        try {
            String jsonStr = mapper.writeValueAsString(extras);
            // The JSON is encrypted with the padded key passed for both key arguments, then
            // Base64-encoded. A serialization error returns null.
            String aesKey = AesCryptoUtil.padKey16("placeholder_key");
            return AesCryptoUtil.encryptAesCbcBase64(jsonStr, aesKey, aesKey);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected <T extends Object> RequestBean<T> parseBean(String body, Class<T> cls) {
        ObjectMapper mapper = createMapper();
        try {
            // Builds the generic type RequestBean<cls> so that the nested data is mapped to cls.
            // Any parse or mapping error returns null.
            JavaType requestType = mapper.getTypeFactory().constructParametricType(RequestBean.class, new Class<?>[]{cls});
            return createMapper().readValue(body, requestType);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected Header buildHeader(boolean addAuthCode) {
        Header header = new Header();
        //子类可覆盖本方法，定制不同的HEADER信息
        if (AppState.loadingFlagB) {
            // One-shot: while the flag is set, the system time comes from AppState and the flag is
            // then cleared, so only the next header built gets it. Otherwise the system time stays
            // unset.
            header.setSystemTime(AppState.userIdB);
            AppState.loadingFlagB = false;
        }
        header.setImei(session.getDeviceId());
        header.setKeyCode(session.getUserToken());
        header.setUserType(session.getRequestCode());
        header.setUa(session.getUaInfo());
        String sessionKey;
        // Also one-shot: the stored session key becomes the user name and is copied into the
        // session channel, so later headers keep using it through getChannel.
        if (AppState.loadingFlagC && (sessionKey = AppState.sessionKey) != null) {
            header.setUserName(sessionKey);
            session.setChannel(AppState.sessionKey);
            AppState.loadingFlagC = false;
        } else {
            header.setUserName(this.session.getChannel());
        }
        // The auth code is the upper-cased MD5 of channel, language and system time joined as
        // strings. A missing system time is appended as the text "null", so channel "A" with
        // language "zh" hashes "Azhnull".
        if (addAuthCode && session.getLanguage() != null) {
            String orig = session.getChannel() + session.getLanguage() + header.getSystemTime();
            String authCode = FormatUtils.md5(orig).toUpperCase(Locale.ENGLISH);
            header.setAuthCode(authCode);
        }
        return header;
    }

    /**
     * Re-serializes the JSON as a RequestBean with authCode and systemTime cleared, so those
     * header fields stay out of the stored body used for the signature. On a serialization error
     * the previous encodedBody is returned.
     */
    String prepareBody(String json) {
        try {
            RequestBean<Object> bean = parseBean(json, Object.class);
            Header header = bean.getHeader();
            header.setAuthCode(null);
            header.setSystemTime(null);
            encodedBody = createMapper().writeValueAsString(bean);
            LogUtil.info(tag, encodedBody);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return encodedBody;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // A body that fails to inflate becomes a VolleyError rather than an empty success.
        String jsonString = inflate(response.data);
        if (null == jsonString) {
            return Response.error(new VolleyError("Failed to inflate response body"));
        }
        return Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
    }

}
