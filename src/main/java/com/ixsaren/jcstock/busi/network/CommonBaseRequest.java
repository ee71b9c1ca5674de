/*
 * Sends any payload object as request_data next to a generated header and hands the raw reply text
 * to a GenericResponse. Every constructor also calls callback.setUrl(endpoint), so the listener
 * tags its messages with the endpoint; a null callback therefore fails with a
 * NullPointerException. The constructors differ only in retry policy or the fourth superclass
 * argument; body building, UTF-8 encoding and charset-aware decoding then follow one path.
 */
package com.ixsaren.jcstock.busi.network;

import com.android.jcvolley.DefaultRetryPolicy;
import com.android.jcvolley.NetworkResponse;
import com.android.jcvolley.Response;
import com.android.jcvolley.RetryPolicy;
import com.android.jcvolley.VolleyLog;
import com.android.jcvolley.toolbox.HttpHeaderParser;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.GzipRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class CommonBaseRequest<T> extends GzipRequest {

	private T payload = null;

	public CommonBaseRequest(T payload, String endpoint, GenericResponse callback, BaseRequestParams nullableInfo) {
		super(endpoint, callback, nullableInfo);
		this.payload = payload;
		callback.setUrl(endpoint);

		// timeout is declared below but is a final field with a constant initializer, so it is a
		// compile-time constant and reads as 10000 here, giving a 10-second timeout with no
		// retries.
		this.setRetryPolicy(new DefaultRetryPolicy(
				timeout, 0, 1.0f));
	}
	final int timeout = 10000;

	public CommonBaseRequest(T payload, String endpoint, GenericResponse callback,
							 BaseRequestParams nullableInfo, RetryPolicy policy) {
		super(endpoint, callback, nullableInfo);

		this.payload = payload;
		callback.setUrl(endpoint);
		// The caller's policy replaces the default 10-second one.
		this.setRetryPolicy(policy);
	}

	protected String buildPayload() {
		Header head = buildHeader();

		Map<String, Object> body = new HashMap<String, Object>();
		body.put("header", head);
		if (payload != null) {
			body.put("request_data", payload);
		}

		return toJson(body);
	}

	public CommonBaseRequest(T payload, String endpoint, GenericResponse callback,
							 BaseRequestParams nullableInfo, String category) {
		super(endpoint, callback, nullableInfo, category);
		this.payload = payload;
		callback.setUrl(endpoint);

		this.setRetryPolicy(new DefaultRetryPolicy(
				timeout, 0, 1.0f));
	}

	@Override
	public byte[] getBody() {
		String paramsEncoding = "UTF-8";

		String payload = buildPayload();
		LogUtil.info("CommonBaseRequest", "post to: " + this.fullUrl + "\r\n" + payload);

		try {
			return payload == null ? null : payload.getBytes(paramsEncoding);
		} catch (UnsupportedEncodingException uee) {
			VolleyLog
					.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
							payload, paramsEncoding);
			return null;
		}
	}

	public String getBodyContentType() {
		// The charset suffix comes from getParamsEncoding, while getBody always encodes as UTF-8.
		return "application/json; charset=" + getParamsEncoding();
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response)
	{
		String parsed;
			try {
				parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			} catch (UnsupportedEncodingException e) {
				parsed = new String(response.data);
			}
			return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
	}

}
