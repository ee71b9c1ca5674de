/*
 * Sends the ID-info query of one fund account as an encrypted request: the constructor sets the
 * path, handler and host, and buildPayload wraps a new header and the held BrokerLoginInfo into
 * one JSON body.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.busi.network.openaccount.IdInfoResponse;
import com.ixsaren.jcstock.network.EncryptedRequest;
import java.util.HashMap;

/**
 * Asks for the ID details of the fund account in the given BrokerLoginInfo; the reply goes to an
 * IdInfoResponse (what 205).
 */
public class IdInfoQueryRequest extends EncryptedRequest {

    /**
     * End point path, passed to the parent along with the host url given to the constructor.
     */
    private final static String idInfoPath = "/account/getIDInfo";
    BrokerLoginInfo loginInfo;

    public IdInfoQueryRequest(IdInfoResponse handler, BaseRequestParams userInfo, BrokerLoginInfo loginInfo, String url) {
        super(idInfoPath, handler, userInfo, url);
        this.userInfo = userInfo;
        this.loginInfo = loginInfo;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);
        // The whole BrokerLoginInfo object becomes the request_data field, so its fields decide
        // what the server receives.
        map.put("request_data", loginInfo);
        return toJson(map);
    }
}
