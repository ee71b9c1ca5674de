/*
 * Builds an encrypted request to /report/getYearUniversal whose body is the base-class header plus
 * the caller's PMSRequestParam, serialized by its own Jackson-based toJson. Both constructors set
 * a retry policy with a longer timeout and no retries, then store the session and the param.
 */
package com.ixsaren.jcstock.busi.network.pms;

import com.android.jcvolley.DefaultRetryPolicy;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.pms.PMSRequestParam;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import java.util.HashMap;
import java.util.Map;

public class YearUniversalRequest extends EncryptedRequest {
	private static final String path = "/report/getYearUniversal";
	/**
	 * The timeout in milliseconds given to the retry policy.
	 */
	final int timeoutMs  = 20000;
	PMSRequestParam requestParam;
	
	public YearUniversalRequest(ErrorMappingListener receiver, BaseRequestParams session, PMSRequestParam param) {
		// After super, the retry policy is replaced with DefaultRetryPolicy(20000 ms, 0 retries,
		// backoff 1.0), so a slow reply fails after one 20-second attempt instead of being resent.
		super(path, receiver, session);
		//稍微修改点超时属性
		this.setRetryPolicy(new DefaultRetryPolicy(timeoutMs,
                0,
                1.0f));
		this.userInfo = session;
		this.requestParam = param;
	}
	
	/** 
	 * 覆盖基类的Json方法
	 */
	@Override
	protected String toJson(Map<String, Object> map) {
		ObjectMapper mapper = createMapper();
		String json = null;
		try {
			json = mapper.writeValueAsString(map);
		} catch (JsonProcessingException e) {
			// On a JsonProcessingException the trace is printed and null is returned as the body.
			e.printStackTrace();
		}
		return json;
	}
	

    /**
     * <b>方法的功能描述：构造请求体</b>
     * 这里把所有的参数信息全都对应到了成员requestParam中
     */
    public String buildRequestJson() {
        Header headerReq = buildHeader();
        Map<String, Object> payload = new HashMap<String, Object>();
        payload.put("header", headerReq);
        payload.put("request_data", requestParam);
        return toJson(payload);
    }

	public YearUniversalRequest(ErrorMappingListener receiver, BaseRequestParams session, PMSRequestParam param, String baseUrl) {
		super(path, receiver, session, baseUrl);
		this.setRetryPolicy(new DefaultRetryPolicy(timeoutMs,
                0,
                1.0f));
		this.userInfo = session;
		this.requestParam = param;
	}
}
