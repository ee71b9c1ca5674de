/*
 * Parses the follow reply with User as the data type and sends a type-10 TMessage with the server
 * code, that data and the error text. Unlike the handlers that call the parent's onResponse first,
 * it parses the raw string directly after logging it under its tag.
 */
package com.ixsaren.jcstock.busi.network.user;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class FollowUserResponse extends ErrorMappingListener {
    private String tag = "FollowUserResponse";
    public FollowUserResponse(MessageListener callback){
        super(callback);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(tag,"onResponse" + response);

        ResponseBean<User,Object> bean = parseResponse(response,User.class,Object.class);
        Header header = bean.getHeader();


        message = new TMessage(10,
                                header.getResponseCode(),
                                0,bean.getResponseData(),
                                header.getErrorMessage());
        if(callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }

    }


}
