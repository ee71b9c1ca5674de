/*
 * Builds the /deposit/findDepositBank request as a GzipRequest. The JSON map holds the caller's
 * DepositBankChoose under request_data and a header that carries the user-agent info from
 * requestInfo.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.DepositBankChoose;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class FindDepositBankRequest extends GzipRequest {

    private static final String depositBankPath = "/deposit/findDepositBank";

    /**
     * Final and set once in the constructor, and a null choice is put into the map as it is.
     */
    private final DepositBankChoose bankChoose;

    public FindDepositBankRequest(FindDepositBankResponse responseListener,
                                  BaseRequestParams requestInfo, DepositBankChoose bankChoose) {
        super(depositBankPath, responseListener, requestInfo);
        this.bankChoose = bankChoose;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        header.setUa(requestInfo.getUaInfo());

        HashMap<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("request_data", bankChoose);
        requestMap.put("header", header);

        return toJson(requestMap);
    }
}
