/*
 * Builds the body for the mock-trading position trend call to /mockinfo/getMockPositonsTrend. The
 * body is a JSON map of the base-class header and the caller's PMSRequestParam, and the reply goes
 * to the PositionTrendResponse passed in.
 */
package com.ixsaren.jcstock.busi.network.pms;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.pms.PMSRequestParam;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取模拟炒股持仓对比请求
 */
public class MockPositionsTrendRequest extends GzipRequest {
	private static final String path = "/mockinfo/getMockPositonsTrend";
    PMSRequestParam requestParam;


	public MockPositionsTrendRequest(PositionTrendResponse receiver, BaseRequestParams session, PMSRequestParam param) {
        super(path, receiver, session);
        this.userInfo = session;
        this.requestParam = param;
    }
	
	 /**
     * <b>方法的功能描述：构造请求体</b>
     * 这里把所有的参数信息全都对应到了成员requestParam中
     */
    @Override
    protected String buildPayload() {
        Header headerReq = buildHeader();
        Map<String, Object> payload = new HashMap<String, Object>();
        payload.put("header", headerReq);
        payload.put("request_data", requestParam);
        // Keys are header and request_data, and a null requestParam is still put in under
        // request_data.
        return toJson(payload);
    }
}
