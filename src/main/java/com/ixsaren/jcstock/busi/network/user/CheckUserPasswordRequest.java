/*
 * Sends a password and verify-code check to /user/checkUserPassword. The constructor puts both
 * into a fresh User, the password hashed with FormatUtils.md5 and upper-cased. buildPayload then
 * wraps that User with the standard header. The reply goes to a LoginVerifyCodeResponse.
 */
package com.ixsaren.jcstock.busi.network.user;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class CheckUserPasswordRequest extends GzipRequest {
    private static final String PATH = "/user/checkUserPassword";
    private User user;
    public CheckUserPasswordRequest(LoginVerifyCodeResponse callback,String password,String verifyCode,BaseRequestParams userInfo){
        super(PATH,callback,userInfo);
        user = new User();
        // The hash is made once in the constructor, so repeated buildPayload calls send the same
        // value.
        user.setUserPassword(FormatUtils.md5(password).toUpperCase());
        user.setVerifyCode(verifyCode);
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
