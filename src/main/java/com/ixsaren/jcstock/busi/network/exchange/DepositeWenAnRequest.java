/*
 * Builds the body for the /deposit/getDepositeWenAn call as a GzipRequest: a map holding only a
 * header, serialized by toJson, with the reply handed to the DepositeWenAnResponse given to the
 * constructor.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class DepositeWenAnRequest extends GzipRequest {

    private static final String depositePath = "/deposit/getDepositeWenAn";

    public DepositeWenAnRequest(DepositeWenAnResponse responseListener, BaseRequestParams requestInfo) {
        super(depositePath, responseListener, requestInfo);
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        // The header takes the user-agent info from requestInfo, and no request_data entry is sent
        // with it.
        header.setUa(requestInfo.getUaInfo());

        HashMap<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("header", header);

        return toJson(requestMap);
    }
}
