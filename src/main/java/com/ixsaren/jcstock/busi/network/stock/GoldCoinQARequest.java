/*
 * Builds the request to /stock/getGoldCoinQA, whose JSON body holds only the header from
 * buildHeader and no request_data. The reply goes to the ErrorMappingListener passed in.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class GoldCoinQARequest extends GzipRequest{
    private static final String path = "/stock/getGoldCoinQA";

    /**
     * 用于GetGoldCoinQA类型报文的构造，报文不需要requestData请求体，只包含Header
     * 
     * @param listener 正确返回
     * @param userinfo
     */
    public GoldCoinQARequest(ErrorMappingListener listener, BaseRequestParams userinfo) {
        super(path, listener, userinfo);
        this.userInfo = userinfo;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        Map<String, Object> message = new HashMap<String, Object>();
        message.put("header", header);
        // toJson serializes the map, so the body is an object with the single key header.
        return toJson(message);
    }
}
