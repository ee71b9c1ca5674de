/*
 * Fetches the user's fund account through a GzipRequest. It picks either the older user path on
 * the trade host or the V3 account path on the mining-account host. Both constructors copy the
 * account's phone number onto the FundAccountHandler at construction, and buildPayload sends the
 * FundAccout object as request_data.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户资金信息接口（GzipRequest）
 * user/getFundsAccount
 *
 */
public class FundsAccountRequest extends GzipRequest {
    private static final String USER_FUNDS_PATH = "/user/getFundsAccount";
    private static final String FUNDS_V3_PATH = "/account/getFundsAccountV3";
    private FundAccout fundAccount;

    /**
     * 根据版本请求账户
     *
     * @param version 是否新版本
     */
    public FundsAccountRequest(FundAccountHandler callback, BaseRequestParams userInfo, FundAccout fundAccount, boolean version) {
        // version true selects FUNDS_V3_PATH with getMiningAccountBaseUrl(); false selects
        // USER_FUNDS_PATH with getTradeBaseUrl(), the same pair the three-argument constructor
        // always uses.
        super(version ? FUNDS_V3_PATH : USER_FUNDS_PATH, callback, userInfo,
                version ? ServerUrls2.getMiningAccountBaseUrl() : ServerUrls2.getTradeBaseUrl());
        this.userInfo = userInfo;
        this.fundAccount = fundAccount;
        // Both callback and fundAccount are dereferenced here, so neither may be null.
        callback.setPhone(fundAccount.getPhone());
    }

    public FundsAccountRequest(FundAccountHandler callback, BaseRequestParams userInfo, FundAccout fundAccount) {
        super(USER_FUNDS_PATH, callback, userInfo, ServerUrls2.getTradeBaseUrl());
        this.userInfo = userInfo;
        this.fundAccount = fundAccount;
        callback.setPhone(fundAccount.getPhone());
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        Map<String, Object> map = new HashMap();
        map.put("header", header);
        map.put("request_data", this.fundAccount);
        return toJson(map);
    }
}
