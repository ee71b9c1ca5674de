/*
 * Groups the results of an account login: an access token, funds info, the HostDomain service
 * addresses and the user info. The class only holds references, and each getter returns the stored
 * object itself, so changes made through it show up here as well.
 */
package com.ixsaren.jcstock.busi.POJO.auth;

import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout;

import java.io.Serializable;

/**
 * Java serialization of this object also writes every non-null field, so each held type must
 * itself be Serializable, as HostDomain is.
 */
public class TotalAccountInfo implements Serializable {
    /**
     * The token is stored as given, and no expiry or format check is done here.
     */
    private String accessToken;
    private FundAccout fundsInfo;
    private HostDomain hostDomain;
    private User userInfo;

    public String getAccessToken() {
        return accessToken;
    }

    public FundAccout getFundsInfo() {
        return fundsInfo;
    }

    public HostDomain getHostDomain() {
        return hostDomain;
    }

    public User getUserInfo() {
        return userInfo;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setFundsInfo(FundAccout fundsInfo) {
        this.fundsInfo = fundsInfo;
    }

    public void setHostDomain(HostDomain hostDomain) {
        this.hostDomain = hostDomain;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }
}
