/*
 * Builds the JSON body for binding a mobile number, sent to /user/bindMobileNo or
 * /auth/bindMobileNo depending on the constructor. Every form serializes the header plus the User
 * as request_data. When the User carries the isChangeHeader marker, its name, type and area
 * country code are copied into the header. Name, type and the marker are then cleared from the
 * body. A non-null password is hashed with FormatUtils.md5 and upper-cased before serialization.
 */
package com.ixsaren.jcstock.busi.network.user;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Locale;

public class BindMobileNoRequest extends GzipRequest {
    private static final String PATH = "/user/bindMobileNo";
    private static final String AUTH_PATH = "/auth/bindMobileNo";
    private User user;
    public BindMobileNoRequest(BindMobileNoResponse callback,User user,BaseRequestParams userInfo){
        super(PATH,callback,userInfo);
        this.user = user;
    }

    @Override
    protected String buildPayload() {

        Header header = buildHeader();
        if(user.getIsChangeHeader() != null){
            header.setUserName(user.getUserName());
            header.setUserType(user.getUserType());
            header.setAreaCode(user.getAreaCountryCode());
            // Clearing after copying keeps these values in the header only; the area country code
            // is copied but left in the body too.
            user.setUserName(null);
            user.setUserType(null);
            user.setIsChangeHeader(null);
        }

        // The stored User is changed in place, so after this runs the caller's object holds the
        // hashed password and no longer has the moved fields.
        if(user.getUserPassword() != null)
            user.setUserPassword(FormatUtils.md5(user.getUserPassword()).toUpperCase(Locale.ENGLISH));

        HashMap<String,Object> requestParams = new HashMap<>();
        requestParams.put("header",header);
        requestParams.put("request_data",user);

        return toJson(requestParams);
    }

    //该方法为了区别接口PATH，此布尔值不做意义区分
    public BindMobileNoRequest(BindMobileNoAuthResponse callback,User user,BaseRequestParams userInfo,boolean authFlag){
        super(AUTH_PATH,callback,userInfo);
        this.user = user;
    }

    /**
     * Same auth path, but baseUrl is also passed on to GzipRequest.
     */
    public BindMobileNoRequest(BindMobileNoAuthResponse callback,User user,BaseRequestParams userInfo,boolean authFlag,String baseUrl){
        super(AUTH_PATH,callback,userInfo,baseUrl);
        this.user = user;
    }
}
