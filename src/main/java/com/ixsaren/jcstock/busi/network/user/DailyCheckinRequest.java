/*
 * Builds the daily check-in call to /user/dailycheckin. The body holds only the header from
 * buildHeader, with no request_data entry. The reply goes to DailyCheckInResponseHandler.
 */
package com.ixsaren.jcstock.busi.network.user;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class DailyCheckinRequest extends GzipRequest {
    private static final String PATH = "/user/dailycheckin";

    public DailyCheckinRequest(DailyCheckInResponseHandler callback, BaseRequestParams userInfo){
        super(PATH,callback,userInfo);
    }

    @Override
    protected String buildPayload() {

        Header header = buildHeader();

        HashMap<String,Object> requestParams = new HashMap<>();
        requestParams.put("header",header);

        return toJson(requestParams);
    }
}
