/*
 * Builds password-change calls. Two constructors send a caller's User to /user/updateuserpassword,
 * one of them also passing a base URL. The third builds its own User with buildUser and sends it
 * to /user/updateuserpasswordWithCode. buildPayload uses buildHeader(false) and hashes the new
 * password with FormatUtils.md5, upper-casing the result. When the isChangeHeader marker is set,
 * it also moves name and type into the header.
 */
package com.ixsaren.jcstock.busi.network.user;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.MiningHelper;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Locale;

public class UpdatePasswordRequest extends GzipRequest {
    private static final String PATH = "/user/updateuserpassword";
    private static final String CODE_PATH = "/user/updateuserpasswordWithCode";
    private User user;
    public UpdatePasswordRequest(LogoutResponse callback,
                                 User user,
                                 BaseRequestParams userInfo){
        super(PATH,callback,userInfo);
        this.user = user;
        this.userInfo = userInfo;
    }

    /**
     * Fills both the mobile number and the user name from userName. Only the old password is
     * hashed here, because the new one is hashed later in buildPayload. With
     * MiningHelper.isMiningEnabled the user type is -1 and the code goes in verifyCode; otherwise
     * the type is 1 and the code goes in phoneVerifyCode.
     */
    private User buildUser(String userName,String newPw,String oldPw,String verifyCode){
        User user = new User();
        user.setMobilePhoneNumber(userName);
        user.setUserName(userName);
        user.setUserPassword(newPw);
        user.setOldUserPassword(FormatUtils.md5(oldPw).toUpperCase(Locale.ENGLISH));
        if(MiningHelper.isMiningEnabled()){
            user.setUserType(-1);
            user.setVerifyCode(verifyCode);
        }else {
            user.setPhoneVerifyCode(verifyCode);
            user.setUserType(1);
        }
        return user;
    }

    @Override
    protected String buildPayload() {

        Header header = buildHeader(false);

        // Every constructor leaves the new password unhashed, so this is where it gets hashed; the
        // stored User is changed in place.
        user.setUserPassword(FormatUtils.md5(user.getUserPassword()).toUpperCase(Locale.ENGLISH));
        // Only name and type move into the header here; unlike BindMobileNoRequest, the area
        // country code is not copied.
        if(user.getIsChangeHeader() != null){
            header.setUserName(user.getUserName());
            header.setUserType(user.getUserType());
            user.setUserName(null);
            user.setUserType(null);
            user.setIsChangeHeader(null);
        }

        HashMap<String,Object> requestParams = new HashMap<>();
        requestParams.put("header",header);
        requestParams.put("request_data",user);
        return toJson(requestParams);
    }

    public UpdatePasswordRequest(LogoutResponse callback,
                                 User user,
                                 BaseRequestParams userInfo,
                                 String baseUrl){
        super(PATH,callback,userInfo,baseUrl);
        this.user = user;
        this.userInfo = userInfo;
    }

    /**
     * Verify-code form: the old password is hashed at once in buildUser, while the new one stays
     * plain until buildPayload.
     */
    public UpdatePasswordRequest(LogoutResponse callback,
                                 String userName,
                                 String newPw,
                                 String oldPw,
                                 String verifyCode,
                                 BaseRequestParams userInfo){
        super(CODE_PATH,callback,userInfo);
        user = buildUser(userName,newPw,oldPw,verifyCode);
        this.userInfo = userInfo;
    }
}
