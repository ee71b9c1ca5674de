/*
 * Sends broker login credentials to /exchange/login as an encrypted request, encrypting the
 * password inside the request object before it is serialized. buildPayload derives a key from the
 * session user's id plus the login's account and trade adapter. It encrypts the kept plain
 * password, writes the result back into the login object and wraps header and request as JSON. The
 * session must have a user, and the request must have a login object, before the body is built.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.AesCryptoUtil;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 券商登录
 *
 */
public class LoginRequest extends EncryptedRequest {
    private static final String LOGIN_PATH = "/exchange/login";
    BrokerLoginInfo request;
    // The plain password, kept from the first build: a retried request builds its body again.
    private String password;

    public LoginRequest(LoginHandler callback, BaseRequestParams userInfo, BrokerLoginInfo request) {
        super(LOGIN_PATH, callback, userInfo);
        this.userInfo = userInfo;
        this.request = request;
    }

    public LoginRequest(LoginHandler callback, BaseRequestParams userInfo, BrokerLoginInfo request, String baseUrl) {
        super(LOGIN_PATH, callback, userInfo, baseUrl);
        this.userInfo = userInfo;
        this.request = request;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        // 密码在发送前加密，密钥和 IV 都由用户 ID、账号和交易适配器拼接而成
        String keyPart = AppSession.getInstance().getUser().getUserId() + request.getLogin().getAccount() + request.getLogin().getTradeAdapter();
        // The padded value is passed twice to the CBC call, once as the key and once as the IV.
        String key16 = AesCryptoUtil.padKey16(keyPart);
        // Only the first build reads the password from the login object. Later builds reuse the
        // saved plain text, because the step below replaces the object's password with ciphertext,
        // which would otherwise be encrypted a second time.
        if (password == null) {
            password = request.getLogin().getPassword();
        }
        String encryptPassword = AesCryptoUtil.encryptAesCbcBase64(password, key16, key16);
        // This changes the caller's BrokerLoginInfo, so after a build it holds the encrypted
        // password rather than the one the caller set.
        request.getLogin().setPassword(encryptPassword);

        Map<String, Object> map = new HashMap();
        map.put("header", header);
        map.put("request_data", this.request);
        return toJson(map);
    }

}
