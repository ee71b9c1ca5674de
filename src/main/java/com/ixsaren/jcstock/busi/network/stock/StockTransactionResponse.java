/*
 * Parses a transaction reply on the calling thread into one of two shapes and sends the listener a
 * TMessage with id 33. The single-bean branch unwraps getList from the parsed bean, while the
 * other branch sends the response data as parsed.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.TrustBean;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class StockTransactionResponse extends ErrorMappingListener {
    private String tag="GetStockTimeTransactionResponse";


    public StockTransactionResponse(MessageListener callback) {
        super(callback, 33);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(tag,"onResponse" + response );
        try {
            //如果是返回的list类型的json时间成交，结构不一样，这里根据是否包含有cover，有cover说明是返回的单个类型，
            // 否则是list类型。list类型的直接跳到下面的else执行就行了。
            if(response.indexOf("cover")!=-1){
                // The test scans the whole raw text, keys and values alike, so cover appearing
                // anywhere sends the reply down this branch.
                ResponseBean responseBean = parseResponse(response, TrustBean.StockTransactionBean.class, Object.class);
                Header header = responseBean.getHeader();
                // If the response data is null or of another type, getList or the cast throws and
                // control passes to the catch.
                message = new TMessage(33, header.getResponseCode(), 0,
                        ((TrustBean.StockTransactionBean)responseBean.getResponseData()).getList(), header.getErrorMessage());

            }else {
                ResponseBean responseBean = parseResponse(response, TrustBean.StockTransactionList.class, Object.class);
                Header header = responseBean.getHeader();
                message = new TMessage(33, header.getResponseCode(), 0,
                        responseBean.getResponseData(), header.getErrorMessage());
            }

            // Any exception in either branch, including indexOf on a null response, skips this
            // call; the catch then sends the listener a failure (99999).
            if (callback != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure is sent only while message is still null. The inherited field is not
            // cleared on entry, so if a message is left from an earlier reply, nothing is sent.
            if (message == null && callback != null) {
                message = new TMessage(33, 99999, 0, null, null);
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }

}
