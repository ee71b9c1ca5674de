/*
 * Turns the raw search-suggestion reply into a message of type 359 for the listener given at
 * construction; a null reply is dropped and no callback is made.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.SearchSuggestList;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class SearchSuggestResponseHandler extends ErrorMappingListener {
    private String responseTag="GetNewsSearchSuggestResponse";

    public SearchSuggestResponseHandler(MessageListener callback) {
        super(callback, 359);
    }

    @Override
    public void onResponse(String  response) {
        if(response == null){
            return;
        }
        // Logs the whole raw reply at error level under a fixed tag before parsing.
        LogUtil.error("TAG",response);

        ResponseBean<SearchSuggestList,Object> responseEntity = parseResponse(response, SearchSuggestList.class,Object.class);
        Header responseHeader =responseEntity.getHeader();

        // The response code and error text come from the reply header and the payload from its
        // data, so a non-zero code is passed on to the listener, not filtered out here.
        this.message=new TMessage(
                359,
                responseHeader.getResponseCode(),
                0,
                responseEntity.getResponseData(),
                responseHeader.getErrorMessage() );

        if (callback != null) {
            message.uuid=uuid;
            callback.onMessage(message);
        }

    }

}
