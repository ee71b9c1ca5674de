/*
 * Posts a JSON body to an endpoint on the data host from ServerUrls2 and returns the reply as a
 * plain string. The constructor stores any payload object; each getBody call rebuilds the JSON
 * from the header and that payload, logs it with the full URL and encodes it as UTF-8, and
 * parseNetworkResponse decodes the reply bytes with the charset named in the response headers.
 */
package com.ixsaren.jcstock.busi.network;

import com.android.jcvolley.DefaultRetryPolicy;
import com.android.jcvolley.NetworkResponse;
import com.android.jcvolley.Response;
import com.android.jcvolley.VolleyLog;
import com.android.jcvolley.toolbox.HttpHeaderParser;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.GzipRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class BaseNewsRequest extends GzipRequest {
	private String logTag = "BaseNewsRequest";
	private Object payload;

	public BaseNewsRequest(Object payload, String endpoint,
			ErrorMappingListener callback, BaseRequestParams info) {
		super(endpoint, callback, info, ServerUrls2.getDataHostUrl());
		this.payload = payload;

		// A 15-second timeout with no retries and no backoff growth.
		this.setRetryPolicy(new DefaultRetryPolicy(
				15000, 0, 1.0f));
	}

	protected String buildPayload() {
		Header head = buildHeader();

		Map<String, Object> body = new HashMap<>();
		body.put("header", head);
		// A null payload sends only the header, with no request_data key.
		if (payload != null)
		{
			body.put("request_data", payload);
		}
		return toJson(body);
	}

	@Override
	public byte[] getBody() {
		String paramsEncoding = "UTF-8";

		String payload = buildPayload();
		LogUtil.info(logTag, "post to: " + this.fullUrl + "\r\n" + payload);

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
		// Unlike CommonBaseRequest, no charset parameter is declared here.
		return "application/json";
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
			String parsed;
			try {
				parsed = new String(response.data,
						HttpHeaderParser.parseCharset(response.headers));
			} catch (UnsupportedEncodingException e) {
				// Falls back to the platform default charset when the declared one is not
				// supported.
				parsed = new String(response.data);
			}
			return Response.success(parsed,
					HttpHeaderParser.parseCacheHeaders(response));

	}

}
