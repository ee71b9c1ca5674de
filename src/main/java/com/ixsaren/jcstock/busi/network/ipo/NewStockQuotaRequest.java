/*
 * Builds the encrypted request that sends a StockOrder to the new-stock quota endpoint, with a
 * NewStockQuotaResponse receiving the reply. The constructor keeps the order, and buildPayload
 * puts it beside the header in the JSON body.
 */
package com.ixsaren.jcstock.busi.network.ipo;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.StockOrder;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;

/**
 * 新股额度查询
 */
public class NewStockQuotaRequest extends EncryptedRequest {
    private static final String quotaPath = "/exchange/getNewStockQuota";
    /**
     * The order given to the constructor, later sent as request_data.
     */
    StockOrder order;

    public NewStockQuotaRequest(NewStockQuotaResponse callback, BaseRequestParams userSession, StockOrder order, String baseUrl) {
        super(quotaPath, callback, userSession,baseUrl);
        this.order =order;
    }

    @Override
    protected String buildPayload() {
        Header header = this.buildHeader();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);
        // The order object itself, not a wrapper, is serialized under request_data.
        map.put("request_data", order);
        return toJson(map);
    }

}
