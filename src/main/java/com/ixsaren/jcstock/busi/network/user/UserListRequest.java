/*
 * Requests a page of users from /user/getuserlist, sending offset and maxItems as an
 * InfoGetParameter under request_data beside the session header.
 */
package com.ixsaren.jcstock.busi.network.user;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.InfoGetParameter;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class UserListRequest extends GzipRequest {

    private static final String PATH = "/user/getuserlist";

    private int offset;
    private int maxItems;
    public UserListRequest(GetUserListResponse handler, int offset, int maxItems, BaseRequestParams userInfo) {
        super(PATH, handler, userInfo);
        // Also stores the session in the inherited userInfo field after the superclass constructor
        // has run.
        this.userInfo = userInfo;

        this.offset = offset;
        this.maxItems = maxItems;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        InfoGetParameter parameter = new InfoGetParameter();
        // Both values pass through unchecked; for example, offset 20 and maxItems 10 are sent
        // exactly as given, and so are zero or negative numbers.
        parameter.setMaxItems(maxItems);
        parameter.setOffset(offset);

        Map<String,Object> payloadObject = new HashMap<String,Object>();
        payloadObject.put("header", header);
        payloadObject.put("request_data", parameter);

        return toJson(payloadObject);
    }
}
