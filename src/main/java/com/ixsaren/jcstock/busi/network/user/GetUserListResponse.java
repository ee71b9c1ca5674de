/*
 * Parses a user-list reply into UserList and sends it to the listener as a type-9 TMessage with
 * the server code and error text. The raw response is logged first under the tag string.
 */
package com.ixsaren.jcstock.busi.network.user;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import java.util.ArrayList;

import listener.MessageListener;

public class GetUserListResponse extends ErrorMappingListener {
    private String tag = "GetUserInfoResponse";

    public GetUserListResponse(MessageListener callback) {
        super(callback);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(tag, "onResponse" + response);
        ResponseBean<UserList,Object> bean = parseResponse(response,UserList.class,Object.class);
        Header header = bean.getHeader();

        message = new TMessage(9,
                                header.getResponseCode(),
                                0,
                                bean.getResponseData(),
                                header.getErrorMessage());
        if(callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }

    }
     /**
      * A concrete subclass gives parseResponse a Class whose generic superclass names User as the
      * element type, which ArrayList.class alone cannot express.
      */
     static class UserList extends ArrayList<User> {
         /**
          * ArrayList is Serializable, so the subclass declares its own version id.
          */
         private static final long serialVersionUID = 1L;

     }
}
