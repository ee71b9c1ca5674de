/*
 * Describes a call to /account/wangyiRegister. The JSON body holds a "header" from buildHeader()
 * and a "request_data" entry that is a VideoWangyiAccountParam whose only field set here is the
 * user id. The reply goes to the caller's ErrorMappingListener.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.openaccount.VideoWangyiAccountParam;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.BaseOaRequest;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import java.util.HashMap;
import java.util.Map;

public class WangyiRegisterRequest extends BaseOaRequest {

    private final static String requestPath = "/account/wangyiRegister";

    /**
     * Field initializers run after super returns but before the constructor body, so this object
     * already exists when setUserid is called below.
     */
    private VideoWangyiAccountParam accountParam = new VideoWangyiAccountParam();

    public WangyiRegisterRequest(ErrorMappingListener responseHandler, BaseRequestParams requestInfo, String userid) {
        super(requestPath, responseHandler, requestInfo);
        accountParam.setUserid(userid);
    }

    @Override
    protected String buildPayload() {

        Header header = buildHeader();

        Map<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("header", header);
        // accountParam is owned by this request, so only the userid set in the constructor differs
        // from its default state.
        requestMap.put("request_data", accountParam);

        return toJson(requestMap);
    }
}
