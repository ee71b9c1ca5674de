/*
 * Builds requests for a stock's basic information or for its extended information, both using one
 * payload of header plus a StockParameter under request_data. The endpoint depends only on the
 * constructor. The one taking a StockBasicInfoHandler first targets /stock/getStockBasicInfo. The
 * one taking a StockBasicInfoExtHandler, with StockParameter before BaseRequestParams, targets
 * /stock/getStockBasicInfoExt.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.StockParameter;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 个股基本信息请求，提供两个构造函数，一个请求基本信息，一个请求扩展信息
 * 
 * @see BaseRequestParams
 * 
 */
public class StockBasicInfoRequest extends GzipRequest {
	private static final String path = "/stock/getStockBasicInfo";
	/**
	 * Used only by the constructor that takes a StockBasicInfoExtHandler.
	 */
	private static final String extPath = "/stock/getStockBasicInfoExt";
	private StockParameter requestData;

	/**
	 * 用于获取个股基本信息的报文，报文包含 StockParameter的requestData请求体
	 * 
     * @param listener
     *            正确返回
     * @param userinfo
     * @param requestData
	 */
	public StockBasicInfoRequest(StockBasicInfoHandler listener, BaseRequestParams userinfo, StockParameter requestData) {
        super(path, listener, userinfo);
        this.userInfo = userinfo;
        this.requestData = requestData;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        // 使用key－value键值对进行请求体包装
        Map<String, Object> message = new HashMap<String, Object>();
        message.put("header", header);
        message.put("request_data", requestData);
        // Both constructors share this payload, so the base and extended requests differ only in
        // path and listener.
        return toJson(message);
    }

	/**
	 * 用于获取个股基本信息扩展信息的报文，报文包含 StockParameter的requestData请求体
	 * @param listener
	 * @param requestData
	 * @param userinfo
	 * 
	 */
	public StockBasicInfoRequest(StockBasicInfoExtHandler listener, StockParameter requestData, BaseRequestParams userinfo) {
		// The last two parameters swap order here, so the overloads differ in both handler type
		// and argument order.
		super(extPath, listener, userinfo);
		this.userInfo = userinfo;
		this.requestData = requestData;
	}

}
