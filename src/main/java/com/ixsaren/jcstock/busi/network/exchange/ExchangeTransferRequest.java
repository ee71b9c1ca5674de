/*
 * Sends the /exchange/exchangeTransfer request as an EncryptedRequest. The body is a JSON map of
 * the built header and the caller's ExchangeTransferInfo under request_data, and replies go to the
 * ExchangeTransferResponse passed in.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.ExchangeTransferInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;

public class ExchangeTransferRequest extends EncryptedRequest {
    private static final String transferPath = "/exchange/exchangeTransfer";
    /**
     * Kept by reference, not copied, so the payload shows the object's state at the moment
     * buildPayload runs.
     */
    ExchangeTransferInfo transferInfo;

    public ExchangeTransferRequest(ExchangeTransferResponse responseListener, BaseRequestParams userInfo,
                                   ExchangeTransferInfo transferInfo) {
        super(transferPath, responseListener, userInfo);
        this.userInfo = userInfo;
        this.transferInfo = transferInfo;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        HashMap<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("header", header);
        // Unlike MarketIndexInfoRequest, a null transferInfo is still put under request_data.
        requestMap.put("request_data", transferInfo);

        return toJson(requestMap);
    }

    /**
     * baseUrl is passed through to the EncryptedRequest constructor. The payload is the same as in the
     * three-argument form.
     */
    public ExchangeTransferRequest(ExchangeTransferResponse responseListener, BaseRequestParams userInfo, ExchangeTransferInfo transferInfo, String baseUrl) {
        super(transferPath, responseListener, userInfo, baseUrl);
        this.userInfo = userInfo;
        this.transferInfo = transferInfo;
    }
}
