/*
 * Turns the advertisement response into a TMessage for the caller's MessageListener. onResponse
 * gives the raw text to an AsyncTask on the shared thread pool. In the background the text is
 * parsed into an AdvertisementBean, the request's ad-position sequence is copied onto it when one
 * was given, and the result is stored in the inherited message field. onPostExecute then stamps
 * that message with the uuid and delivers it on the main thread.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.ads.AdvertisementBean;
import com.ixsaren.jcstock.busi.POJO.ads.GetAdsParams;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class AdvertisementResponseHandler extends ErrorMappingListener {

    private String logTag = "GetAdvertisementByADPositionResponse";
    /**
     * Kept from the request so the parsed bean can carry the same ad-position sequence that was
     * asked for.
     */
    private GetAdsParams adsParams;

    public AdvertisementResponseHandler(MessageListener callback, GetAdsParams adsParams) {
        super(callback, 359);
        this.adsParams = adsParams;
    }

    @Override
    public void onResponse(String data) {
        // There is no null check here. A null response goes straight to parseResponse, and any
        // failure is reported to the listener as result 99999.
        AdvertisementTask advertisementTask = new AdvertisementTask(data);
        advertisementTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class AdvertisementTask extends AsyncTask<Void, Void, Void> {

        private String responseText;

        public AdvertisementTask(String data) {
            this.responseText = data;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Failures are not logged; they set a failure message with result 99999.
            try {
                ResponseBean resbean = parseResponse(responseText,
                        AdvertisementBean.class, Object.class);
                Header head = resbean.getHeader();
                // The copy needs response data and a non-empty sequence. A null or "" sequence
                // leaves the bean as parsed.
                if(resbean.getResponseData() != null && adsParams != null
                        && adsParams.getAdPositionSeq() != null && adsParams.getAdPositionSeq().length() != 0){
                    ((AdvertisementBean)resbean.getResponseData()).setAdPositionSeq(adsParams.getAdPositionSeq());
                }
                message = new TMessage(
                        359,
                        head.getResponseCode(), 0, resbean.getResponseData(),
                        head.getErrorMessage());
            } catch (Exception e) {
                message = new TMessage(359, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread after doInBackground. Nothing is delivered when no callback
            // was set.
            if (callback != null && message != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }

}
