/*
 * Common listener for these requests: Volley calls onResponse with the inflated reply or
 * onErrorResponse with a failure, and both paths build TMessage objects for a MessageListener.
 * parseResponse maps replies into ResponseBean with the requested generic types, and on failure
 * substitutes a synthetic 80040 header instead of throwing. The request copies its uuid, URL and
 * xcode into the public fields, and the error path uses them to record the pairing in
 * RequestStore.
 */
package com.ixsaren.jcstock.network;

import android.os.Handler;
import android.util.Log;

import com.android.jcvolley.NoConnectionError;
import com.android.jcvolley.Response;
import com.android.jcvolley.TimeoutError;
import com.android.jcvolley.VolleyError;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.JsonUtil;
import com.ixsaren.jcstock.network.RequestStore;
import com.ixsaren.jcstock.network.ResponseBean;

import java.io.IOException;

import listener.MessageListener;

public class ErrorMappingListener implements Response.Listener<String>, Response.ErrorListener {
    protected Handler handler = null;

    /**
     * Holds the last message built; subclasses and onErrorResponse store it here before handing it
     * on.
     */
    protected TMessage message;
    protected TMessage resultMessage;
    protected TMessage lastMessage;
    protected TMessage message4;
    /**
     * The callback constructors put the same MessageListener in both callback and listener; the
     * Handler constructor leaves both null.
     */
    protected MessageListener callback;
    protected MessageListener listener;

    protected int requestCode = 0;
    private String tag = "JcBaseResponse";
    /**
     * header is null until onResponse runs, and the three getters below return this same field.
     */
    protected Header header = null;

    public String xcode;
    public String uuid;
    public String requestUrl;

    public ErrorMappingListener(MessageListener callback) {
        this.callback = callback;
        this.listener = callback;
    }

    public ErrorMappingListener(MessageListener callback, int code) {
        this.callback = callback;
        this.listener = callback;
        requestCode = code;
    }

    public Header getHeader2() {
        return header;
    }

    public Header getParsedHeader() {
        return header;
    }

    public Header getResponseHeader() {
        return header;
    }

    public ObjectMapper createMapper() {
        return JsonUtil.getMapper();
    }

    // parse a JSON string to an object
    protected <T, T1> ResponseBean<T, T1> parseResponse(String json, Class<T> responseClass, Class<T1> responseArrayClass) {
        ObjectMapper mapper = createMapper();

        try {
            // to construct type for ResponseBean<T,T1>
            JavaType type = mapper.getTypeFactory().constructParametricType(ResponseBean.class, responseClass, responseArrayClass);
            return createMapper().readValue(json, type);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The fallback bean has header code 80040, message "80040:JSON_PARSE_FAILURE", user type
        // -6 and no response data set.
        ResponseBean<T, T1> respBean = new ResponseBean<T, T1>();
        Header header = new Header();
        header.setResponseCode(80040);
        header.setErrorMessage("80040:JSON_PARSE_FAILURE");
        header.setUserType(-6);
        respBean.setHeader(header);
        return respBean;
    }

    public ErrorMappingListener(Handler h, int code) {
        handler = h;
        requestCode = code;
    }

    @Override
    public void onResponse(String response) {
        // Parses with Object types only to capture the header; subclasses call this and then read
        // the result with getHeader2.
        ResponseBean<Object, Object> resp = parseResponse(response, Object.class, Object.class);
        header = resp.getHeader();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every branch uses result 10026 and only the text differs: timeout text for a
        // TimeoutError, "No network" for NoConnectionError, otherwise the generic server text.
        if (null != error && error instanceof TimeoutError) {
            Log.e("ErrorMappingListener", error.getMessage(), error);
            message = new TMessage(requestCode, 10026, 0, null, "连接服务器超时");
        } else {
            Log.e("ErrorMappingListener", error.getMessage(), error);
            if (error instanceof NoConnectionError)
                message = new TMessage(requestCode, 10026, 0, null, "No network");
            else
                message = new TMessage(requestCode, 10026, 0, null, "Failed to connect to the server");

        }
        // The uuid and RequestStore entry are set only when a callback exists, so a listener built
        // with a Handler records nothing.
        if (null != callback) {
            message.uuid = uuid;
            RequestStore.put(message.uuid, xcode);
            callback.onMessage(message);
        }
    }


}
