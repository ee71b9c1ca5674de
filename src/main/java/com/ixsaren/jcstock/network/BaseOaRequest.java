/*
 * Builds account-service requests whose body is sent deflate-compressed. Both constructors keep
 * the params, set the shared StringRequest user id from the session token, and copy the request's
 * uuid and url onto the listener. getBody builds, stores, logs and compresses the payload. The
 * buildHeader variants fill a Header from the params and from app-wide AppConstants values.
 */
package com.ixsaren.jcstock.network;

import android.text.TextUtils;

import com.android.jcvolley.VolleyLog;
import com.android.jcvolley.toolbox.StringRequest;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequest;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.busi.service.UserService2;
import com.ixsaren.jcstock.common.AppConstants;
import com.ixsaren.jcstock.common.AppInfoUtils;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.common.ServerUrls;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.zip.DeflaterOutputStream;

/**
 * 请求体以deflate压缩发送
 */
public class BaseOaRequest extends BaseRequest {

    protected BaseRequestParams requestInfo;
    private String TAG = "BaseOARequest";
    private static final String CHARSET_NAME = "UTF-8";

    /**
     * @param url      相对路径，会拼接在服务器地址之后
     * @param params   请求的结构化数据封装
     */
    protected BaseOaRequest(String url, ErrorMappingListener response, BaseRequestParams params) {
        // The relative url is appended to the account base URL here. The four-argument constructor
        // passes url and baseUrl to the parent unchanged.
        super(ServerUrls.getAccountBaseUrl() + url, response, params);
        requestInfo = params;
        initUserId();
        if (response != null) {
            // Copying uuid and the relative url onto the listener lets error handling refer back
            // to this request. A null listener is skipped.
            response.uuid = uuid;
            response.requestUrl = url;
        }
    }



    @Override
    public byte[] getBody() {
        String data = buildPayload();
        requestBody = data;
        LogUtil.info(TAG, "post to: " + fullUrl + "\r\n" + data);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DeflaterOutputStream dos = new DeflaterOutputStream(out);
            dos.write(data.getBytes());
            // finish writes the remaining compressed data and the stream trailer before the buffer
            // is read. An IOException makes getBody return null.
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

    /**
     * 带有header的请求构建
     *
     * @param withAuth 是否带认证标识
     */
    protected Header buildHeader(boolean withAuth) {

        // When a shared header exists, newHeader is that same object, so every setter below writes
        // into UserService2.header and the values carry over to later requests. Otherwise a fresh
        // Header is used.
        Header oldHeader = UserService2.header;

        Header newHeader = new Header();
        if (oldHeader != null) {
            newHeader = oldHeader;
        }

        // Each parameter is copied only when present, so an empty one keeps whatever the shared
        // header already held.
        if (!TextUtils.isEmpty(requestInfo.getDeviceId())) {
            newHeader.setImei(requestInfo.getDeviceId());
        }
        if (!TextUtils.isEmpty(requestInfo.getUserToken())) {
            newHeader.setKeyCode(requestInfo.getUserToken());
        }
        if (!TextUtils.isEmpty(requestInfo.getAppVersion())) {
            newHeader.setAreaCode(requestInfo.getAppVersion());
        }
        if (requestInfo.getRequestCode() != null) {
            newHeader.setUserType(requestInfo.getRequestCode());
        }

        if (!TextUtils.isEmpty(requestInfo.getChannel())) {
            newHeader.setUserName(requestInfo.getChannel());
        }
        if(!TextUtils.isEmpty(requestInfo.getLanguage())){
            newHeader.setUserPassword(requestInfo.getLanguage());
        }

        // UA fields are filled only if the header already has a UA object. cachedPhotoPath is set
        // after nickname, so it wins for setChannel when both are set.
        if (newHeader.getUa() != null) {
            if (!TextUtils.isEmpty(AppConstants.nickname)) {
                newHeader.getUa().setChannelOpen(AppConstants.nickname);
                newHeader.getUa().setChannel(AppConstants.nickname);
            }
            if (AppConstants.cachedAvatarPath != null) {
                newHeader.getUa().setActivity(AppConstants.cachedAvatarPath);
            }
            if (AppConstants.cachedPhotoPath != null) {
                newHeader.getUa().setChannel(AppConstants.cachedPhotoPath);
            }
        }

        // When language is non-null, the auth code is the uppercase MD5 hex of channel, language
        // and the header's system time joined in that order.
        if (requestInfo.getLanguage() != null) {
            newHeader.setAuthCode(AppInfoUtils.md5Hex(requestInfo.getChannel() + requestInfo.getLanguage() + newHeader.getSystemTime()).toUpperCase(Locale.ENGLISH));
        }

        return newHeader;
    }

    /**
     * buildHeader(), getHeader and createHeader all return buildHeader(true).
     */
    @Override
    public Header buildHeader() {
        return buildHeader(true);
    }

    protected Header getHeader() {
        return buildHeader(true);
    }

    protected Header createHeader() {
        return buildHeader(true);
    }
    /**
     * A token that is not an integer throws, and the exception is swallowed, which leaves the
     * previous user id in place. A null token changes nothing.
     */
    void initUserId(){
        try {
            String token = AppConstants.sessionToken;
            if(token != null){
                StringRequest.userid = Integer.valueOf(token);
            }
        }catch (Exception e){

        }
    }


    protected BaseOaRequest(String url, ErrorMappingListener response, BaseRequestParams params, String baseUrl){
        super(url, response, params, baseUrl);
        this.requestInfo = params;
        initUserId();
        if (response != null) {
            response.uuid = uuid;
            response.requestUrl = url;
        }
    }
}
