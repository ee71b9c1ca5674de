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
    public void onResponse(String  response1) {
        if(response1 == null){
            return;
        }
        LogUtil.error("TAG",response1);

        ResponseBean<SearchSuggestList,Object> responseEntity = parseResponse(response1, SearchSuggestList.class,Object.class);
        Header responseHeader =responseEntity.getHeader();

        TMessage  message1 =new TMessage(
                359,
                responseHeader.getResponseCode(),
                0,
                responseEntity.getResponseData(),
                responseHeader.getErrorMessage() );
        this.message=message1;

        if (callback != null) {
            message.uuid=uuid;
            callback.onMessage(message);
        }

    }

}
