/*
 * Wraps one payload as request_data with a generated header for a GenericResponse, turning off
 * caching in every constructor. Each constructor registers the endpoint with the callback through
 * setUrl, so the parsed TMessage carries it; the constructors differ in timeout: a boolean choice,
 * a caller policy, or a 10-second default with an optional base URL.
 */
package com.ixsaren.jcstock.busi.network;

import com.android.jcvolley.DefaultRetryPolicy;
import com.android.jcvolley.RetryPolicy;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class GenericRequest<T> extends GzipRequest {

	private T payload = null;
	private boolean enabled = false;
	public GenericRequest(T payload, String endpoint, GenericResponse callback,
			BaseRequestParams nullableInfo, boolean retry) {
		super(endpoint, callback, nullableInfo);

		this.setShouldCache(false);
		this.payload = payload;
		callback.setUrl(endpoint);
		// retry true gives a 100000 ms (100-second) timeout, false the 10000 ms default; neither
		// retries.
		if (retry) {
			this.setRetryPolicy(new DefaultRetryPolicy(
					100000, 0, 1.0f));
		}else{
			this.setRetryPolicy(new DefaultRetryPolicy(
					timeout, 0, 1.0f));
		}
	}
	/**
	 * A final constant field, so its value is already 10000 when the constructors run.
	 */
	final int timeout = 10000;
	
	public GenericRequest(T payload, String endpoint, GenericResponse callback,
						  BaseRequestParams nullableInfo) {
		super(endpoint, callback, nullableInfo);

		this.setShouldCache(false);
		this.payload = payload;
		callback.setUrl(endpoint);

		this.setRetryPolicy(new DefaultRetryPolicy(
				timeout, 0, 1.0f));
	}

	public GenericRequest(T payload, String endpoint, GenericResponse callback,
			BaseRequestParams nullableInfo, RetryPolicy policy) {
		super(endpoint, callback, nullableInfo);

		this.setShouldCache(false);
		this.payload = payload;
		callback.setUrl(endpoint);
		this.setRetryPolicy(policy);
	}

	protected String buildPayload() {
		Header head = buildHeader();

		Map<String, Object> body = new HashMap<String, Object>();
		body.put("header", head);
		// When payload is null the body holds only the header.
		if (payload != null) {
			body.put("request_data", payload);
		}

		return toJson(body);
	}

	public GenericRequest(T payload, String endpoint, GenericResponse callback,
						  BaseRequestParams nullableInfo, String baseUrl) {
		super(endpoint, callback, nullableInfo, baseUrl);

		this.setShouldCache(false);
		this.payload = payload;
		callback.setUrl(endpoint);

		this.setRetryPolicy(new DefaultRetryPolicy(
				timeout, 0, 1.0f));
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
