/*
 * Sends a User to the same /user/updateuserpassword path as UpdatePasswordRequest, but serializes
 * it unchanged. No hashing and no header swap happen here, so the caller must supply every field
 * in its final form. The header comes from buildHeader(false). MiningHelper.getEmptyValue() fills
 * the fourth constructor argument, and replies go to LogoutResponse.
 */
package com.ixsaren.jcstock.busi.network.user;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.MiningHelper;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class UpdateUserPasswordRequest extends GzipRequest {
    private static final String PATH = "/user/updateuserpassword";

    private User user;
    public UpdateUserPasswordRequest(LogoutResponse callback,User user,BaseRequestParams userInfo){
        super(PATH,callback,userInfo, MiningHelper.getEmptyValue());
        this.user = user;
        this.userInfo = userInfo;
    }

    @Override
    protected String buildPayload() {

        Header header = buildHeader(false);

        HashMap<String,Object> requestParams = new HashMap<>();
        requestParams.put("header",header);
        requestParams.put("request_data",user);

        return toJson(requestParams);
    }
}
