/*
 * Handles the device-report reply. After ErrorMappingListener processes the body, a TMessage of
 * type 113 carrying the header's key code goes to the listener. This happens only when the
 * response code is 0 and a key code is present; other replies send nothing.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import listener.MessageListener;

public class DeviceInfoResponse
        extends ErrorMappingListener {
    private String tag = "ReportDeviceInfoResponse";

    public DeviceInfoResponse(MessageListener messageListener) {
        super(messageListener);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(this.tag, "onResponse");
        // A null body returns before super.onResponse, so nothing is parsed or sent.
        if (response == null) {
            return;
        }
        super.onResponse(response);
        Header header = getHeader2();
        if ((header.getResponseCode().intValue() == 0) && (header.getKeyCode() != null)) {
            TMessage message = new TMessage(113, header.getResponseCode().intValue(), 0, header.getKeyCode(), header.getErrorMessage());
            this.message4 = message;
            message.uuid = this.uuid;
            this.listener.onMessage(message);
        }
    }
}
