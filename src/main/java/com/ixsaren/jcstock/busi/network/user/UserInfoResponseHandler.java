/*
 * Parses the user-info reply into a User, copies the header's user type onto it on success, and
 * sends a TMessage with code 8 to the callback. Any exception thrown before a message exists goes
 * to onErrorResponse instead.
 */
package com.ixsaren.jcstock.busi.network.user;

import com.android.jcvolley.VolleyError;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class UserInfoResponseHandler extends ErrorMappingListener {
    private String TAG = "GetUserInfoResponse";

    public UserInfoResponseHandler(MessageListener callback) {
        super(callback);
    }

    @Override
    public void onResponse(String responseBean) {

        try {
            LogUtil.info(TAG, "onResponse" + responseBean);
            // A null reply returns silently, with no message and no error callback.
            if (responseBean == null) {
                return;
            }
            ResponseBean<User, Object> responseBeanNew = parseResponse(responseBean, User.class, Object.class);
            Header header = responseBeanNew.getHeader();
            // Only response code 0 assumes the data is present, and a null User here throws and
            // falls to the catch.
            if (header.getResponseCode() == 0) {
                User user = responseBeanNew.getResponseData();
                user.setUserType(header.getUserType());
            }

            message = new TMessage(8, header.getResponseCode(), 0, responseBeanNew.getResponseData(), header.getErrorMessage());
            if (callback != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // This is skipped once a message has been built, so a throw from inside onMessage does
            // not also trigger the error path.
            if (message == null) {
                onErrorResponse(new VolleyError(e));
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
