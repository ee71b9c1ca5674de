/*
 * Builds a gzip request for the new-stock reminder endpoint that carries only the header, for
 * replies parsed by NewStockNotiHandler.
 */
package com.ixsaren.jcstock.busi.network.ipo;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

/**
 * 新股提醒
 */
public class NewStockNotiRequest extends GzipRequest {
    private static final String notiPath = "/stock/getNewStockNoti";

    public NewStockNotiRequest(NewStockNotiHandler callback, BaseRequestParams userSession) {
        super(notiPath, callback, userSession);
        // Caching is switched on, so a stored reply may be served for this request.
        this.setShouldCache(true);
    }

    @Override
    protected String buildPayload() {
        // The payload is a single-key JSON map holding the header; there is no request_data.
        Header header = this.buildHeader();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);
        return toJson(map);
    }

}
