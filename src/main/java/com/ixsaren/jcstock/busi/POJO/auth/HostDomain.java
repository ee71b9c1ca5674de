/*
 * Holds nine service domain strings, covering account, app, app H5, helper, news, option, stock
 * push, trade and trade push. The class sets no defaults and does no checks, so each domain is
 * null until it is set, and callers must handle that case.
 */
package com.ixsaren.jcstock.busi.POJO.auth;

import java.io.Serializable;

/**
 * HostDomain 服务地址
 */

public class HostDomain implements Serializable {
    private String account_api_domain;//帐号服务地址
    /**
     * The names use snake_case to match the other fields. Renaming a field changes the key that
     * bean- or field-based mapping reads.
     */
    private String app_domain;
    private String apph5_domain;
    private String helper_domain;
    private String news_domain;//资讯
    private String opt_domain;
    /**
     * The two push domains, stock_push_domain and trade_push_domain, are kept separate from their
     * request domains, opt_domain and trade_domain, so each one has to be set on its own.
     */
    private String stock_push_domain;
    private String trade_domain;
    private String trade_push_domain;

    public String getAccount_api_domain() {
        return account_api_domain;
    }

    public String getApp_domain() {
        return app_domain;
    }

    public String getApph5_domain() {
        return apph5_domain;
    }

    public String getHelper_domain() {
        return helper_domain;
    }

    public String getNews_domain() {
        return news_domain;
    }

    public String getOpt_domain() {
        return opt_domain;
    }

    public String getStock_push_domain() {
        return stock_push_domain;
    }

    public String getTrade_domain() {
        return trade_domain;
    }

    public String getTrade_push_domain() {
        return trade_push_domain;
    }

    public void setAccount_api_domain(String account_api_domain) {
        this.account_api_domain = account_api_domain;
    }

    public void setApp_domain(String app_domain) {
        this.app_domain = app_domain;
    }

    public void setApph5_domain(String apph5_domain) {
        this.apph5_domain = apph5_domain;
    }

    public void setHelper_domain(String helper_domain) {
        this.helper_domain = helper_domain;
    }

    public void setNews_domain(String news_domain) {
        this.news_domain = news_domain;
    }

    public void setOpt_domain(String opt_domain) {
        this.opt_domain = opt_domain;
    }

    public void setStock_push_domain(String stock_push_domain) {
        this.stock_push_domain = stock_push_domain;
    }

    public void setTrade_domain(String trade_domain) {
        this.trade_domain = trade_domain;
    }

    public void setTrade_push_domain(String trade_push_domain) {
        this.trade_push_domain = trade_push_domain;
    }
}
