/*
 * Builds encrypted JSON requests for three account calls, chosen by constructor: checking an
 * account name, checking account credentials, and altering an account password. Each constructor
 * sets the path and fills either account or loginInfo, encrypting passwords in place with AES-CBC.
 * buildPayload then serializes that object as request_data beside the header.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.text.TextUtils;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.AesCryptoUtil;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;

public class CheckAccountRequest extends EncryptedRequest {

    private static final String PATH_CHECK_ACCOUNT = "/user/checkAccount";
    private static final String PATH_CHECK_ACCOUNT_INFO = "/user/checkAccountInfo";
    private static final String PATH_ALTER_PASSWORD = "/user/alterAccountPassword";
    /**
     * Set only by the password-change constructor; its passwords are already encrypted when
     * stored.
     */
    BrokerLoginInfo loginInfo;
    /**
     * Set by both account-check constructors; the plain-name constructor creates a fresh
     * BrokerAccount holding only the account name.
     */
    BrokerAccount account;

    public CheckAccountRequest(CheckAccountResponse listener,
                               BaseRequestParams userInfo, String account, String baseUrl) {
        super(PATH_CHECK_ACCOUNT, listener, userInfo, baseUrl);
        this.userInfo = userInfo;
        this.account = new BrokerAccount();
        this.account.setAccount(account);
    }

    @Override
    protected String buildPayload() {

        Header header = buildHeader();
        HashMap hashMap = new HashMap();
        hashMap.put("header", header);
        // The constructors set at most one of loginInfo and account, so only one request_data
        // entry is written; if both were set, account would replace loginInfo under the same key.
        if (loginInfo != null) {
            hashMap.put("request_data", loginInfo);
        }
        if (account != null) {
            hashMap.put("request_data", account);
        }
        return toJson(hashMap);
    }

    public CheckAccountRequest(CheckAccountResponse listener,
                               BaseRequestParams userInfo, BrokerAccount account, String baseUrl) {
        super(PATH_CHECK_ACCOUNT_INFO, listener, userInfo, baseUrl);
        this.userInfo = userInfo;
        this.account = account;

        // The same derived string serves as key and IV
        AppSession appSession = AppSession.getInstance();
        // The key joins the session user id, the account name and a fixed suffix, padded by
        // padKey16. The password is replaced inside the caller's BrokerAccount, so that object
        // holds the encrypted form after construction.
        String pwdKey = AesCryptoUtil.padKey16(appSession.getUser().getUserId()
                + this.account.getAccount() + "SALT_PLACEHOLDER");
        this.account.setPassword(AesCryptoUtil.encryptAesCbcBase64(this.account.getPassword(), pwdKey, pwdKey));
    }

    public  CheckAccountRequest(AlterPasswordResponse listener,
                                BaseRequestParams userInfo, BrokerLoginInfo loginInfo, String baseUrl){
        super(PATH_ALTER_PASSWORD, listener, userInfo, baseUrl);
        this.userInfo = userInfo;
        this.loginInfo = loginInfo;
        AppSession appSession = AppSession.getInstance();
        // Here the key is the funds account string repeated twice and padded by padKey16. It is
        // used as both key and IV for the old and new passwords.
        String pwdKey = AesCryptoUtil.padKey16(appSession.getUser().getFundsAccount()
                + appSession.getUser().getFundsAccount());
        this.loginInfo.setOldPassword(AesCryptoUtil.encryptAesCbcBase64(
                this.loginInfo.getOldPassword(), pwdKey, pwdKey));

        // The password type is fixed to "1" for every change request.
        this.loginInfo.setPasswordType("1");
        // A null or empty new password is left as it is rather than encrypted.
        if (!TextUtils.isEmpty(loginInfo.getNewPassword())) {
            this.loginInfo.setNewPassword(AesCryptoUtil.encryptAesCbcBase64(
                    this.loginInfo.getNewPassword(), pwdKey, pwdKey));
        }
    }
}
