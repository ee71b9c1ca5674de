/*
 * Posts the given InvestgationInfo as request_data beside the base header, gzip JSON encoded, to
 * the saveInvestgation layout path. The reply goes to SaveInvestigationResponse.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.InvestgationInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class SaveInvestigationRequest extends GzipRequest {

    private static final String PATH = "/layout/saveInvestgation";
    /**
     * Package-private and not checked for null; it is serialized as given each time the payload is
     * built.
     */
    InvestgationInfo investigationInfo;

    public SaveInvestigationRequest(SaveInvestigationResponse listener,
                                    BaseRequestParams userInfo, InvestgationInfo info) {
        super(PATH, listener, userInfo);
        this.userInfo = userInfo;
        this.investigationInfo = info;
    }

    @Override
    protected String buildPayload() {

        Header header = buildHeader();
        HashMap hashMap = new HashMap();
        hashMap.put("header", header);
        hashMap.put("request_data", investigationInfo);
        return toJson(hashMap);
    }
}
