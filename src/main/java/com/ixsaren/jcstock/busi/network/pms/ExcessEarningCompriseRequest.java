/*
 * Builds the request for /pms/getExcessEarningComprise. Its replies go to an
 * ExcessEarningsDescHandler, which parses them as ExcessEarningsInfo under id 131. Each
 * constructor passes path, handler and session to the base and stores the caller's
 * PMSRequestParam. buildPayload later wraps that param, with a header, into JSON.
 */
package com.ixsaren.jcstock.busi.network.pms;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.pms.PMSRequestParam;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.CompressedJsonRequest;

import java.util.HashMap;

/**
 * 获取PMS超额收益简介
 */
public class ExcessEarningCompriseRequest extends CompressedJsonRequest {

    private static final String path = "/pms/getExcessEarningComprise";
    /**
     * Sent unchanged as request_data.
     */
    PMSRequestParam requestParam;

    public ExcessEarningCompriseRequest(ExcessEarningsDescHandler responseHandler, BaseRequestParams session, PMSRequestParam param){
        super(path,responseHandler,session);
        this.session = session;
        this.requestParam = param;
    }


    @Override
    protected String buildPayload() {

        // The JSON has two keys: header from buildHeader, and request_data holding requestParam.
        Header header = buildHeader();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);
        map.put("request_data", this.requestParam);

        return toJson(map);
    }

    /**
     * Same as the first constructor, but also passes a base URL to the base.
     */
    public ExcessEarningCompriseRequest(ExcessEarningsDescHandler responseHandler, BaseRequestParams session, PMSRequestParam param, String baseUrl){
        // Apart from baseUrl going to the base, the fields are set exactly as in the first
        // constructor.
        super(path,responseHandler,session,baseUrl);
        this.session = session;
        this.requestParam = param;
    }

}
