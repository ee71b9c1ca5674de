/*
 * Processes the login reply. On a non-zero response code it calls userService.onLoginFailed, and
 * otherwise it copies the user name and type into RequestService.requestParams and persists the
 * settings. It then sends the callback a TMessage whose code and data depend on the optional
 * constructor code. When mining is enabled, the body is parsed as a plain Object, so no User data
 * is copied. A network error also marks the login failed.
 */
package com.ixsaren.jcstock.busi.network.user;

import android.text.TextUtils;

import com.android.jcvolley.VolleyError;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.common.MiningHelper;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class UserLoginResponseHandler extends ErrorMappingListener {

    private UserService3 userService;
    /**
     * This is null with the two-argument constructor, and only the value 223 changes the message
     * built below.
     */
    private Integer code;
    public UserLoginResponseHandler(UserService3 userService, MessageListener callback) {
        super(callback);
        this.userService = userService;
    }

    public UserLoginResponseHandler(UserService3 userService, MessageListener callback, int code) {
        super(callback);
        this.userService = userService;
        this.code = code;
    }

    @Override
    public void onResponse(String response) {

        // An empty or null reply returns with no callback and no login-failed notice.
        if(TextUtils.isEmpty(response)){
            return;
        }
        try {
            ResponseBean<User, Object> responseBean = null;
            Header header = null;
            // With mining enabled, responseBean stays null, so the success branch skips the user
            // data but still persists settings.
            if (MiningHelper.isMiningEnabled()) {
                ResponseBean<Object, Object> bean = parseResponse(response, Object.class, Object.class);
                header = bean.getHeader();
            } else {
                responseBean = parseResponse(response, User.class, Object.class);
                header = responseBean.getHeader();
            }
            // Any non-zero response code counts as a failed login.
            if(header.getResponseCode() != 0){
                //登录失败。
                userService.onLoginFailed();
            }else {
                //表示登录成功了。
                if (responseBean != null) {
                    // Null response data throws here; the catch below then skips
                    // persistUserSettings and sends the callback a failure.
                    RequestService.requestParams.setChannel(responseBean.getResponseData().getUserName());
                    if (responseBean.getResponseData().getUserType() != null) {
                        // A null user type leaves the existing request code unchanged.
                        RequestService.requestParams.setRequestCode(responseBean.getResponseData().getUserType());
                    }
                }
                //存储登录信息情况
                userService.persistUserSettings();
            }

            //请求码为223时，消息数据为header。
            if(this.code != null && this.code == 223){
                message = new TMessage(this.code, header.getResponseCode(), 0, header, header.getErrorMessage());
            } else {
                // Any code other than 223 lands here with code 6 and the Integer 0 as data; for
                // example, a constructor code of 5 gives message code 6.
                message = new TMessage(6, header.getResponseCode(), 0, Integer.valueOf(0), header.getErrorMessage());
            }

            if(callback != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        } catch (Exception e){
            e.printStackTrace();
            if (message == null && callback != null) {
                // The failure message makes the same 223-or-6 choice, with response code 99999 and
                // no data.
                message = new TMessage(this.code != null && this.code == 223 ? 223 : 6, 99999, 0, null, null);
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A transport error counts as a failed login too, so userService is told before the
        // superclass handles the error.
        if(userService != null) {
            userService.onLoginFailed();
        }
        super.onErrorResponse(error);
    }
}
