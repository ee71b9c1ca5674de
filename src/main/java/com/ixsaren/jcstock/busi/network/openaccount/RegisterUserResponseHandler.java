/*
 * Handles the register-user reply for a caller-chosen request type. That type is passed to
 * ErrorMappingListener and also kept locally. onResponse stops silently on a null response, bean
 * or header, with nothing sent to the listener. Otherwise it forwards a TMessage of type 1
 * carrying OaUser data. onErrorResponse handles request type 49 itself and leaves every other type
 * to the base class.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.android.jcvolley.VolleyError;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.OaUser;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

/**
 * register user index response handle
 *
 */
public class RegisterUserResponseHandler extends ErrorMappingListener {
    private String logTag = "RegisterUserResponse";
    /**
     * Holds the type given at construction, so onErrorResponse can choose its path.
     */
    int requestType;

    public RegisterUserResponseHandler(MessageListener listener, int userInfoRequestType) {
        super(listener, userInfoRequestType);
        requestType = userInfoRequestType;
    }

    @Override
    public void onResponse(String response) {
        if(response==null)
            return;
        LogUtil.info(logTag, "onResponse" + response);
        ResponseBean<OaUser, Object> responseBean = parseResponse(response, OaUser.class, Object.class);
        if(responseBean==null)
            return;
        Header header = responseBean.getHeader();
        if(header==null)
            return;

        // The first argument is always 1, whatever requestType is. The code and message come from
        // the bean's header.
        resultMessage = new TMessage(1, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());
        if (null != listener) {
            resultMessage.uuid = uuid;
            listener.onMessage(resultMessage);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // For type 49, the error becomes a TMessage of type 6 with code 0, no data and the error's
        // message text, and the base error handling is skipped. Any other type goes to
        // super.onErrorResponse.
        if(requestType == 49){
            resultMessage = new TMessage(6, 0, 0, null, error.getMessage());
            if (null != listener) {
                resultMessage.uuid = uuid;
                listener.onMessage(resultMessage);
            }
        }else
            super.onErrorResponse(error);
    }
}
