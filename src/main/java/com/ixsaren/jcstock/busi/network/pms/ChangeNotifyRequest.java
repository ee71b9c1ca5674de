/*
 * Sends the user's new change-notification state to /notified/applychangenotifienstate over a
 * GzipRequest. Replies are routed to a ChangeNotifyHandler.
 */
package com.ixsaren.jcstock.busi.network.pms;

import com.ixsaren.jcstock.busi.POJO.ChangeNotifienStateBean;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

/**
 * 个人变更通知状态修改请求
 */
public class ChangeNotifyRequest extends GzipRequest {
    private static final String path = "/notified/applychangenotifienstate";
    /**
     * Serialized under request_data by buildPayload.
     */
    private ChangeNotifienStateBean changeState;

    public ChangeNotifyRequest(ChangeNotifyHandler responseHandler, BaseRequestParams userInfo,ChangeNotifienStateBean param) {
        super(path, responseHandler, userInfo);
        this.userInfo = userInfo;
        changeState = param;
    }

    @Override
    protected String buildPayload() {
        // The body is a map of the built header and the state bean, turned into JSON by toJson.
        Header header = buildHeader();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);
        map.put("request_data", changeState);
        return toJson(map);
    }
}
