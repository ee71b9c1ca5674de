/*
 * Builds the message queries as a GzipRequest whose path depends on the constructor used. A
 * GetRedHotPointResponse listener selects /news/msg/redhot, and a GetAbstractNewsResponse selects
 * /news/msg/getAbstract. The three-argument form selects /news/msg/page and takes a parameter
 * object. buildPayload always sends the header and adds "request_data" only when a parameter was
 * given.
 */
package com.ixsaren.jcstock.busi.network.mymessage;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.mymessage.MyMessageRequestParameter;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询红点、消息摘要和消息分页的接口
 *
 */
public class MyMessageRequest extends GzipRequest {

	private final static String REDHOT_PATH = "/news/msg/redhot";
	private final static String ABSTRACT_PATH = "/news/msg/getAbstract";
	private final static String PAGE_PATH = "/news/msg/page";

	private MyMessageRequestParameter request;

	public MyMessageRequest(GetRedHotPointResponse listener, BaseRequestParams userInfo) {
		super(REDHOT_PATH, listener, userInfo);
	}

	public MyMessageRequest(GetAbstractNewsResponse listener,BaseRequestParams userInfo) {
		super(ABSTRACT_PATH, listener, userInfo);
	}

	/**
	 * The overload is picked by static type. A GetRedHotPointResponse passed here with a parameter
	 * still targets the page path, and a listener typed only as ErrorMappingListener can use only
	 * this constructor.
	 */
	public MyMessageRequest(ErrorMappingListener listener, BaseRequestParams userInfo, MyMessageRequestParameter request) {
		super(PAGE_PATH, listener, userInfo);
		this.request = request;
	}

	/* (non-Javadoc)
	 * @see com.ixsaren.jcstock.network.GzipRequest#buildPayload()
	 */
	@Override
	protected String buildPayload() {
		Header header = buildHeader();

		Map<String, Object> mapParam = new HashMap<String, Object>();

		mapParam.put("header", header);
		if (request != null) {
			mapParam.put("request_data", request);
		}

		return toJson(mapParam);
	}

}
