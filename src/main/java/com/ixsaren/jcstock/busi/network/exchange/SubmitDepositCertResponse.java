/*
 * Handles the reply on the calling thread. After the base onResponse runs, it builds a TMessage
 * with id 364 from a NeedProofBean payload plus the header's error message and error info, then
 * passes it to the callback.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.deposit.bean.NeedProofBean;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class SubmitDepositCertResponse extends ErrorMappingListener {

    private String responseName = "SubmitDepositCertResponse";

    public SubmitDepositCertResponse(MessageListener callback) {
        super(callback, 364);
    }

    @Override
    public void onResponse(String result) {
        if (result == null)
            return;
        LogUtil.error("TAG", result);
        super.onResponse(result);
        // The header comes from getHeader2, read after super.onResponse, not from the bean parsed
        // on the next line.
        Header header = getHeader2();
        ResponseBean responseBean = parseResponse(result, NeedProofBean.class, Object.class);
        message = new TMessage(364, header.getResponseCode(), 0,
                responseBean.getResponseData(), header.getErrorMessage(), header.getErrorInfo());
        if (callback != null) {
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
