/*
 * Handles the device-info report reply. A null response is ignored, then the parent processes the
 * string. Only when the code is zero and the header carries a key code is a type-113 TMessage
 * sent, with that key code as its data. Any other outcome produces no callback.
 */
package com.ixsaren.jcstock.busi.network.user;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import listener.MessageListener;

public class ReportDeviceInfoResponse extends ErrorMappingListener {
    private String tag = "ReportDeviceInfoResponse";
    private UserService3 infoService = null;

    public ReportDeviceInfoResponse(MessageListener callback) {
        super(callback);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(tag,"onResponse");
        if(response == null)
            return;
        super.onResponse(response);

        Header header = getHeader2();
        if(header.getResponseCode() == 0 && header.getKeyCode() != null){
            message = new TMessage(113, header.getResponseCode(), 0, header.getKeyCode(), header.getErrorMessage());
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
