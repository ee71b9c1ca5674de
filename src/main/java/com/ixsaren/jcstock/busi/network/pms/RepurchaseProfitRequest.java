/*
 * Asks /pms/getRepurchaseProfit for repurchase profit, sending the base-class header and the
 * caller's PMSRequestParam as a two-key JSON map. RepurchaseProfitResponseHandler takes the reply.
 */
package com.ixsaren.jcstock.busi.network.pms;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.pms.PMSRequestParam;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.CompressedJsonRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * <b>获取回购收益</b>
 */
public class RepurchaseProfitRequest extends CompressedJsonRequest {

    private static final String path = "/pms/getRepurchaseProfit";
    /**
     * Private here, unlike the package-visible field of the same name in the other PMS requests.
     */
    private PMSRequestParam requestParam;

    public RepurchaseProfitRequest(RepurchaseProfitResponseHandler receiver, BaseRequestParams session, PMSRequestParam param) {
        super(path, receiver, session);
        this.userInfo = session;
        this.requestParam = param;
    }

    /**
     * <b>方法的功能描述：构造请求体</b>
     * 这里把所有的参数信息全都对应到了成员requestParam中
     */
    @Override
    protected String buildPayload() {
        Header headerReq = buildHeader();
        Map<String, Object> payload = new HashMap<>();
        payload.put("header", headerReq);
        payload.put("request_data", requestParam);
        // A null param still appears in the map as a request_data entry.
        return toJson(payload);
    }
}
