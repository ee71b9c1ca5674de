/*
 * Handles the version check reply by parsing it on the AsyncTask thread pool, then passing a
 * TMessage with request code 75 to the callback on the main thread. The message starts as a
 * failure with result 99999 and is replaced only when the reply carries version data.
 */
package com.ixsaren.jcstock.busi.network;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.AppVersionInfo;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class AppVersionResponse extends ErrorMappingListener {
    private String responseName = "GetAppVersionResponse";

    public AppVersionResponse(MessageListener callback) {
        super(callback, 75);
    }

    @Override
    public void onResponse(String response) {

        // to parse response in background
        new VersionParseTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }


    protected class VersionParseTask extends AsyncTask<Void, Void, Void> {
        private Handler handler;
        private String response;

        public VersionParseTask(String response, Handler handler) {
            this.handler = handler;
            this.response = response;
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                if (null == response) {
                    return null;
                }

                // This runs after the null check, so a null reply leaves message as it was and
                // nothing new is built; any other reply counts as failed until parsing proves
                // otherwise.
                message = new TMessage(75, 99999, 0, null, null);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            try{
                LogUtil.info(responseName, "onResponse" + response);
                ResponseBean<AppVersionInfo, Object> resp = parseResponse(response, AppVersionInfo.class, Object.class);
                Header header = resp.getHeader();
                AppVersionInfo info = resp.getResponseData();
                // A reply with a header but no response data keeps the 99999 message, so the
                // server's own code and error text are not passed on. Any exception in this block
                // is swallowed with the same result.
                if(null!=info){
                    message = new TMessage(75, header.getResponseCode(), 0, resp.getResponseData(), header.getErrorMessage());
                }
            }catch (Exception e){
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            // onPostExecute runs on the main thread after doInBackground, and delivers whatever
            // message the shared field holds, stamped with this listener's uuid.
            if (null != callback) {
                if(null!=message){
                    message.uuid = uuid;
                    callback.onMessage(message);
                }
            }

        }
    }
}
