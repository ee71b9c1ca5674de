/*
 * Sends a MarginDeputeRequestInfo to the depute endpoint as an encrypted JSON body. buildPayload
 * pairs that object, unchanged, with a fresh header. The reply is handled by DeputeResponse, the
 * only callback type either constructor accepts.
 */
package com.ixsaren.jcstock.busi.network.margintrading;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.margintrading.MarginDeputeRequestInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;

public class DeputeRequest extends EncryptedRequest {
    private static final String DEPUTE_PATH ="/exchange/getDepute";
    MarginDeputeRequestInfo request;
    public DeputeRequest(DeputeResponse callback, BaseRequestParams userInfo, MarginDeputeRequestInfo request
    ) {
        super(DEPUTE_PATH, callback, userInfo);
        this.userInfo = userInfo;
        this.request =request;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        HashMap<String, Object> map = new HashMap<>();
        map.put("header", header);
        // The caller's request object is serialized as-is; no fields are filled in here.
        map.put("request_data", request);
        return toJson(map);
    }

    public DeputeRequest(DeputeResponse callback, BaseRequestParams userInfo, MarginDeputeRequestInfo request, String baseUrl
    ) {
        super(DEPUTE_PATH, callback, userInfo, baseUrl);
        this.userInfo = userInfo;
        this.request =request;
    }
}
