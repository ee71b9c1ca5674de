/*
 * Sends profile changes to /user/updateuserinfo. The caller's User is serialized unchanged as
 * request_data beside the header from buildHeader(). Replies go to EmptyResponse, which reports
 * them as type-7 messages with no data.
 */
package com.ixsaren.jcstock.busi.network.user;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class UpdateUserInfoRequest extends GzipRequest {

    private static final String PATH = "/user/updateuserinfo";

    private User user;
    public UpdateUserInfoRequest(EmptyResponse callback,User user,BaseRequestParams userInfo){
        super(PATH,callback,userInfo);
        this.user = user;
        this.userInfo = userInfo;
    }

    @Override
    protected String buildPayload() {

        Header header = buildHeader();

        HashMap<String,Object> requestParams = new HashMap<>();
        requestParams.put("header",header);
        requestParams.put("request_data",user);

        return toJson(requestParams);
    }
}
