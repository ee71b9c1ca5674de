/*
 * Builds the follow call to /user/followuser. The two ids go out as separate top-level fields
 * beside the header: request_data for userId and request_data1 for targetUserId. Because the ids
 * are primitives they are always serialized, 0 included. Replies go to FollowUserResponse.
 */
package com.ixsaren.jcstock.busi.network.user;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class FollowUserRequest extends GzipRequest {
    private static final String PATH = "/user/followuser";

    private int userId;
    private int targetUserId;
    public FollowUserRequest(FollowUserResponse callback,
                             int userId,
                             int targetUserId,
                             BaseRequestParams userInfo){
        super(PATH,callback,userInfo);
        this.userId = userId;
        this.targetUserId = targetUserId;
    }

    @Override
    protected String buildPayload() {

        Header header = buildHeader();

        HashMap<String,Object> requestParams = new HashMap<>();
        requestParams.put("header",header);
        requestParams.put("request_data",userId);
        requestParams.put("request_data1",targetUserId);

        return toJson(requestParams);
    }
}
