/*
 * Requests a user's profile from /user/getuserinfo, allows the response to be cached, and sends
 * the peer user id under request_data.
 */
package com.ixsaren.jcstock.busi.network.user;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class UserInfoRequest extends GzipRequest {

    private final static String PATH = "/user/getuserinfo";
    private int userId = 0;

    public UserInfoRequest(UserInfoResponseHandler handler, int peerUserId, BaseRequestParams session) {
        super(PATH, handler, session);
        // setShouldCache(true) lets the request queue keep and reuse this response.
        setShouldCache(true);

        userId  = peerUserId;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        Map<String,Object> payloadObject = new HashMap<String,Object>();
        payloadObject.put("header", header);

        // A peerUserId of 0 leaves out request_data, so the body carries only the header.
        if (userId != 0) {
            payloadObject.put("request_data", userId);
        }

        return toJson(payloadObject);
    }
}
