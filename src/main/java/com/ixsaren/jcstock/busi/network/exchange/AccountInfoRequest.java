/*
 * Builds the encrypted body for the account-info call, or for the new-stock account call when
 * given a NewStockAccountInfoResponse. Each constructor picks the path and handler type, sets the
 * same retry policy and stores the account. buildPayload later wraps the account in a
 * BrokerLoginInfo under request_data next to the header. Only the constructor that takes
 * includingPosi makes the body carry position, cleared-stock and smart-sort flags, and their
 * values come from AppSession when the body is built.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.android.jcvolley.DefaultRetryPolicy;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 账户信息查询
 * /exchangeOMS/getAccountInfo
 * 基本信息接口
 *
 */
public class AccountInfoRequest extends EncryptedRequest {
    private static final String ACCOUNT_INFO_PATH = "/exchangeOMS/getAccountInfo";
    /**
     * Used only by the constructor taking NewStockAccountInfoResponse; every other constructor
     * posts to ACCOUNT_INFO_PATH.
     */
    private static final String NEW_STOCK_ACCOUNT_INFO_PATH = "/exchange/getNewStockAccountInfo";
    BrokerAccount account;
    /**
     * 20 seconds, shared by every constructor's retry policy.
     */
    final int timeoutMillis = 20000;
    String positionFlag = "1";
    String tradeFlag = "1";
    /**
     * 是否含持仓
     */
    String includingPosi;

    public AccountInfoRequest(AccountInfoHandler2 callback, BaseRequestParams userInfo, BrokerAccount account) {
        super(ACCOUNT_INFO_PATH, callback, userInfo);
        // Arguments are the initial timeout in milliseconds, a retry count of 3 and a backoff
        // multiplier of 2.0, in the order of Volley's DefaultRetryPolicy.
        setRetryPolicy(new DefaultRetryPolicy(timeoutMillis, 3, 2.0F));
        this.userInfo = userInfo;
        this.account = account;
    }


    /**
     * The overloads differ only in handler type and in whether a base URL is passed to the
     * superclass; the ones without it use the three-argument super constructor.
     */
    public AccountInfoRequest(AccountInfoHandler callback, BaseRequestParams userInfo, BrokerAccount account) {
        super(ACCOUNT_INFO_PATH, callback, userInfo);
        setRetryPolicy(new DefaultRetryPolicy(timeoutMillis, 3, 2.0F));
        this.userInfo = userInfo;
        this.account = account;
    }

    public AccountInfoRequest(AccountInfoHandler callback, BaseRequestParams userInfo, BrokerAccount account, String baseUrl) {
        super(ACCOUNT_INFO_PATH, callback, userInfo, baseUrl);
        setRetryPolicy(new DefaultRetryPolicy(timeoutMillis, 3, 2.0F));
        this.userInfo = userInfo;
        this.account = account;
    }

    /**
     * 用于获取账户信息
     * 当 includingPosi 不为 null 时,请求中带上是否含持仓、当日清仓股票显示及智能排序参数
     */
    public AccountInfoRequest(AccountInfoHandler callback, BaseRequestParams userInfo, BrokerAccount account, String includingPosi, String baseUrl) {
        super(ACCOUNT_INFO_PATH, callback, userInfo, baseUrl);
        setRetryPolicy(new DefaultRetryPolicy(timeoutMillis, 3, 2.0F));
        this.userInfo = userInfo;
        this.account = account;
        this.includingPosi = includingPosi;
    }

    public AccountInfoRequest(AccountInfoHandler2 handler, BaseRequestParams userInfo, BrokerAccount account, String baseUrl) {
        super(ACCOUNT_INFO_PATH, handler, userInfo, baseUrl);
        setRetryPolicy(new DefaultRetryPolicy(timeoutMillis, 3, 2.0F));
        this.userInfo = userInfo;
        this.account = account;
    }

    /**
     * 用于获取可打新的账户信息
     */
    public AccountInfoRequest(NewStockAccountInfoResponse handler, BaseRequestParams userInfo, BrokerAccount account, String baseUrl) {
        // Same body as the account-info call; only the path and handler differ, and includingPosi
        // stays null, so no flags are added.
        super(NEW_STOCK_ACCOUNT_INFO_PATH, handler, userInfo, baseUrl);
        setRetryPolicy(new DefaultRetryPolicy(timeoutMillis, 3, 2.0F));
        this.userInfo = userInfo;
        this.account = account;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        Map<String, Object> map = new HashMap();
        BrokerLoginInfo info = new BrokerLoginInfo();
        info.setLogin(account);
        // A null includingPosi skips all three optional settings, so the login object carries only
        // the account.
        if (null != includingPosi) {
            info.setIncludingPosi(includingPosi);

            // Both session settings are read each time the body is built, not at construction.
            // Cleared-today goes out as the string "1" or "0", while intelligent sort goes out as
            // the int 1 or 0.
            if (AppSession.getInstance().isShowClearedStockToday()) {
                info.setShowClearedStocksToday("1");
            } else {
                info.setShowClearedStocksToday("0");
            }

            if (AppSession.getInstance().isIntelligentSort()) {
                info.setIntelligentSort(1);
            } else {
                info.setIntelligentSort(0);
            }
        }
        map.put("header", header);
        map.put("request_data", info);
        return toJson(map);
    }
}
