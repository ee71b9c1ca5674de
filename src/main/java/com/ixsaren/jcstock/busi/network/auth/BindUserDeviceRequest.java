/*
 * Asks the server to bind the user's device, sending the caller's verify-code object as request
 * data with a 20000 ms timeout, zero retries and a backoff multiplier of 1. When the request type
 * is anything other than "0", the payload also names the device IMEI to unbind.
 */
package com.ixsaren.jcstock.busi.network.auth;

import android.text.TextUtils;

import com.android.jcvolley.DefaultRetryPolicy;
import com.ixsaren.jcstock.busi.POJO.GetVerifycode;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.AccountInfoRequest;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class BindUserDeviceRequest extends GzipRequest {
    private static final String bindDevicePath = "/auth/bindUserDevice";

    private GetVerifycode verifyCodeRequest;
    final int timeoutMs = 20000;

    public BindUserDeviceRequest(AccountInfoRequest listener,
                                 GetVerifycode verifyCodeRequest,BaseRequestParams userInfo) {
        super(bindDevicePath, listener, userInfo);
        this.userInfo=userInfo;
        this.verifyCodeRequest = verifyCodeRequest;

        setRetryPolicy(new DefaultRetryPolicy(
                timeoutMs,
                0,
                1.0F
        ));
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        // The IMEI is read from the header just built, so buildHeader must run first. The value is
        // written into the caller's object, which keeps it after the build.
        if(!TextUtils.equals(verifyCodeRequest.getType(),"0")){
            verifyCodeRequest.setUnbindImei(header.getImei());
        }
        Map<String, Object> payload = new HashMap<>();
        payload.put("header", header);
        payload.put("request_data", verifyCodeRequest);
        return toJson(payload);
    }
}
