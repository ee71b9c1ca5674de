/*
 * Fetches detail for one record from the getDeOutHistoryDetail path. It sends the given
 * DepositRecordHead as request_data in gzip JSON, with a header that includes the user agent.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.stocktransfer.DepositRecordHead;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class GetDeOutHistoryDetailRequest extends GzipRequest {
    private static final String PATH = "/deposit/getDeOutHistoryDetail";

    /**
     * Supplied by the caller and serialized unchanged each time buildPayload runs.
     */
    private DepositRecordHead recordHead;

    public GetDeOutHistoryDetailRequest(DeOutHistoryDetailResponse listener, BaseRequestParams userInfo, DepositRecordHead record) {
        super(PATH, listener, userInfo);
        this.recordHead = record;
    }

    @Override
    protected String buildPayload() {

        Header header = buildHeader();
        header.setUa(requestInfo.getUaInfo());

        HashMap hashMap = new HashMap();
        hashMap.put("header", header);
        hashMap.put("request_data", recordHead);
        return toJson(hashMap);
    }
}
