/*
 * Asks /exchange/getSmsVerifyCode for a phone verification code, posting the GetVerifycode object
 * as request_data in an encrypted request. The result arrives through a StockAccountInfoHandler,
 * which reports only the header's code and message.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.android.jcvolley.DefaultRetryPolicy;
import com.ixsaren.jcstock.busi.POJO.GetVerifycode;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 短信验证码接口
 * Description:  发送手机验证码
 *
 */
public class SmsVerifyCodeRequest extends EncryptedRequest {

    private static final String SMS_VERIFY_PATH = "/exchange/getSmsVerifyCode";
    private GetVerifycode request = null;
    final int timeoutMillis = 20000;

    public SmsVerifyCodeRequest(StockAccountInfoHandler callback, BaseRequestParams userInfo, GetVerifycode request, String baseUrl) {
        super(SMS_VERIFY_PATH, callback, userInfo, baseUrl);
        // Zero retries with a multiplier of 1.0 mean that a timeout after 20000 ms ends the
        // request instead of sending it again, so one call does not ask for a second code.
        setRetryPolicy(new DefaultRetryPolicy(timeoutMillis, 0, 1.0F));
        this.userInfo = userInfo;
        this.request = request;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        Map<String, Object> map = new HashMap();
        map.put("header", header);
        map.put("request_data", this.request);
        return toJson(map);
    }

}
