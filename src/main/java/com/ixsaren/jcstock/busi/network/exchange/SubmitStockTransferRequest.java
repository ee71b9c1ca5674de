/*
 * Builds the gzip request that submits a stock transfer. buildPayload serializes the header and
 * the caller's SubmitStock under "request_data". The SubmitStock is fixed at construction, so
 * every payload built sends that same object.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.stocktransfer.SubmitStock;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class SubmitStockTransferRequest extends GzipRequest {

    private final static String submitPath = "/transfer/submitStockTransfer";
    private final SubmitStock submitStock;

    public SubmitStockTransferRequest(SubmitStockTransferResponseHandler handler,
                                      BaseRequestParams userInfo,
                                      SubmitStock submitStock){
        super(submitPath,handler,userInfo);
        this.submitStock = submitStock;
    }
    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);
        map.put("request_data", submitStock);
        return toJson(map);
    }
}
