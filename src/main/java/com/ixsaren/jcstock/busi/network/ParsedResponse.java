/*
 * Generic reply handler that parses the JSON into ResponseBean<T, T1> on the AsyncTask thread pool
 * and delivers a TMessage to the callback on the main thread. The message carries the construction
 * code, the header's result code, the response data, the error message and the error info. The
 * header's system time is also stored in AppState.userIdB. The Handler constructor leaves callback
 * null, so replies are parsed but nothing is delivered.
 */
package com.ixsaren.jcstock.busi.network;

import android.os.AsyncTask;
import android.os.Handler;

import com.android.base.develop.utils.other.LogUtils;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class ParsedResponse<T, T1> extends ErrorMappingListener {
    private String tag = ParsedResponse.class.getName();

    private Class<T> requestClass;
    private Class<T1> responseClass;
    /**
     * Every task this instance starts shares this field. A later reply overwrites an earlier one's
     * message, and a null reply leaves the stored message, which onPostExecute then delivers
     * again.
     */
    private TMessage parsedMessage;
    private int code = 0;

    public ParsedResponse(Handler h, int code, Class<T> requestClass, Class<T1> responseClass) {
        super(h, code);
        this.code = code;
        this.requestClass = requestClass;
        this.responseClass = responseClass;
    }

    public ParsedResponse(MessageListener callback, int code, Class<T> requestClass, Class<T1> responseClass) {
        super(callback, code);
        this.code = code;
        this.requestClass = requestClass;
        this.responseClass = responseClass;
    }

    @Override
    public void onResponse(String response) {
        LogUtils.infoTagged(tag, "onResponse" + response);

        new ParseTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    protected class ParseTask extends AsyncTask<Void, Void, Void> {
        private String json;

        public ParseTask(String response, Handler handler) {
            json = response;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                if (null == json) {
                    return null;
                }
                ResponseBean<T, T1> response = parseResponse(json, requestClass, responseClass);
                Header header = response.getHeader();
                AppState.userIdB = header.getSystemTime();
                parsedMessage = new TMessage(code, header.getResponseCode(), 0, response.getResponseData(), header.getErrorMessage(),header.getErrorInfo());
            } catch (Exception e) {
                e.printStackTrace();
                // Reached only by exceptions that escape parseResponse, since it turns JSON
                // failures into an 80040 header itself. For example, valid JSON without a header
                // fails at getSystemTime and reports 99999.
                parsedMessage = new TMessage(code, 99999, 0, null, null);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            // Runs on the main thread. The callback fires only once a message exists; a parse
            // that throws has built a failure message with result 99999.
            if (null != callback && null != parsedMessage) {
                parsedMessage.uuid = uuid;
                callback.onMessage(parsedMessage);
            }
        }
    }

}
