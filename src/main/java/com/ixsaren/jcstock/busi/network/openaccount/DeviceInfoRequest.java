/*
 * Reports device details to the mining base URL at /user/reportdeviceinfo. It overrides
 * buildHeader to fill the header from requestInfo, set channel and language on the UA block, and
 * sign the header with an MD5 auth code. That header is also published in UserService2.header.
 * buildPayload sends the header with the OADeviceInfo, and the reply goes to DeviceInfoResponse.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.android.jcvolley.DefaultRetryPolicy;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.openaccount.OADeviceInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.busi.service.UserService2;
import com.ixsaren.jcstock.common.AppConstants;
import com.ixsaren.jcstock.common.AppInfoUtils;
import com.ixsaren.jcstock.common.ServerUrls;
import com.ixsaren.jcstock.network.BaseOaRequest;

import java.util.HashMap;
import java.util.Locale;

public class DeviceInfoRequest
        extends BaseOaRequest {
    private static final String PATH = "/user/reportdeviceinfo";
    final int retryTimeout;
    private OADeviceInfo deviceInfo;

    public DeviceInfoRequest(DeviceInfoResponse deviceInfoResponse, OADeviceInfo oADeviceInfo, BaseRequestParams baseRequestParams) {
        super(PATH, deviceInfoResponse, baseRequestParams, ServerUrls.getMiningBaseUrl());
        retryTimeout = 10000;
        this.deviceInfo = oADeviceInfo;
        // DefaultRetryPolicy(10000, 0, 1.0F) gives a 10-second timeout, no retries and a backoff
        // multiplier of 1, the same 10000 held in retryTimeout.
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
    }

    @Override
    public Header buildHeader() {
        Header header = new Header();
        header.setImei(this.requestInfo.getDeviceId());
        header.setKeyCode(this.requestInfo.getUserToken());
        header.setAreaCode(this.requestInfo.getAppVersion());
        header.setUserType(this.requestInfo.getRequestCode());
        header.setUa(this.requestInfo.getUaInfo());
        // Both UA updates are skipped when requestInfo supplies no UA info.
        if (header.getUa() != null) {
            header.getUa().setChannelOpen(AppConstants.nickname);
            header.getUa().setChannel(AppConstants.nickname);
        }
        if (header.getUa() != null) {
            header.getUa().setLanguage("zh_CN");
        }
        header.setUserName(this.requestInfo.getChannel());
        if (this.requestInfo.getLanguage() != null) {
            // The auth code is the MD5 hex of channel, language and the header's system time
            // joined as strings, upper-cased with an English locale. Without a language it stays
            // unset.
            header.setAuthCode(AppInfoUtils.md5Hex(this.requestInfo.getChannel() + this.requestInfo.getLanguage() + header.getSystemTime()).toUpperCase(Locale.ENGLISH));
        }
        UserService2.header = header;
        return header;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        HashMap map = new HashMap();
        map.put("header", header);
        map.put("request_data", this.deviceInfo);
        return toJson(map);
    }
}
