/*
 * Sends broker login credentials, either to the login-authorization path or, through the
 * constructor taking an AuthResponse410Handler, to the fingerprint-secret binding path. Both
 * constructors build the same payload: a header naming the account with user type 8, and the login
 * info with its password replaced by an AES-CBC encrypted, Base64 string.
 */
package com.ixsaren.jcstock.busi.network.auth;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.AesCryptoUtil;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;
import java.util.Map;

public class BrokerLoginAuthRequest extends EncryptedRequest {
    private static final String loginAuthPath = "/auth/loginauthorization";
    private static final String bindFingerprintPath = "/auth/bindfingerprintsecret";

    BrokerLoginInfo brokerLoginInfo;
    // The plain password, kept from the first build: a retried request builds its body again.
    private String password;

    public BrokerLoginAuthRequest(AccountInfoResponseHandler listener,
                              BaseRequestParams userInfo,
                              BrokerLoginInfo brokerLoginInfo) {
        super(loginAuthPath, listener,  userInfo);
        this.userInfo=userInfo;
        this.brokerLoginInfo = brokerLoginInfo;
    }

    public BrokerLoginAuthRequest(AuthResponse410Handler listener, BaseRequestParams userInfo, BrokerLoginInfo brokerLoginInfo) {
        super(bindFingerprintPath, listener, userInfo);
        this.userInfo=userInfo;
        this.brokerLoginInfo = brokerLoginInfo;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        // The key is built from the account twice followed by the trade adapter, passed through
        // padKey16, and the same value is passed twice to the encryption call below.
        String key = AesCryptoUtil.padKey16(brokerLoginInfo.getLogin().getAccount()
                + brokerLoginInfo.getLogin().getAccount()
                + brokerLoginInfo.getLogin().getTradeAdapter());
        header.setUserName(brokerLoginInfo.getLogin().getAccount());
        header.setUserType(8);
        // 登录时的密码加密
        if (password == null) {
            password = brokerLoginInfo.getLogin().getPassword();
        }
        // After this line the caller's login object holds the cipher text in place of the plain
        // password.
        brokerLoginInfo.getLogin().setPassword(AesCryptoUtil.encryptAesCbcBase64(password, key, key));
        Map<String, Object> payload = new HashMap<>();
        payload.put("header", header);
        payload.put("request_data", brokerLoginInfo);
        return toJson(payload);
    }
}
