/*
 * Handles the reply to the US IPO list call. The raw body is logged, then parsed on a pool thread
 * into an array of NewStockBuyInfo. The array is wrapped in a TMessage with code 387, and that
 * TMessage is passed to the listener on the main thread. The same 387 is given to the superclass,
 * and every message here uses it, whether parsing succeeds or fails.
 */
package com.ixsaren.jcstock.busi.network.ipo;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

/**
 * @ClassName: USNowNewStockListResponse
 * @Description: 美股IPO回应
 */

public class USNowNewStockListResponse extends ErrorMappingListener {

    private String responseName = "GetUSNowNewStockListResponse";

    public USNowNewStockListResponse(MessageListener callback) {
        super(callback, 387);
    }
    @Override
    public void onResponse(String response) {
        // Logs the whole raw body under responseName before any parsing, so even a body that later
        // fails to parse appears in the log.
        LogUtil.info(responseName, "onResponse"+response);
        new USNowNewStockListTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    protected class USNowNewStockListTask extends AsyncTask<Void, Void, Void> {
        private Handler handler;
        private String json;
        public USNowNewStockListTask(String json, Handler handler) {
            this.handler = handler;
            this.json = json;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                if(null== json){
                    return  null;
                }
                // response_data is read as an array of NewStockBuyInfo. An exception from parsing,
                // or from a missing header on the next line, falls through to the catch.
                ResponseBean<NewStockBuyInfo[], Object> bean = parseResponse(json, NewStockBuyInfo[].class, Object.class);
                Header header = bean.getHeader();
                message = new TMessage(387, header.getResponseCode(), 0, bean.getResponseData(), header.getErrorMessage());

            } catch (Exception e) {
                e.printStackTrace();
                // Failure path: code 99999 with no payload or error text, so the listener still
                // receives a message.
                message = new TMessage(387, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Executes on the main thread. The uuid is copied onto the message just before the
            // listener is called.
            if (null != callback && null != message) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }
}
