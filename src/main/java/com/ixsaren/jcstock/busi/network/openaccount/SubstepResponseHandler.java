/*
 * Converts a reply carrying Substep data into a TMessage of type 204 for the listener. It calls
 * super.onResponse first, but it takes the response code and error message from the header of its
 * own parsed bean, not from getParsedHeader(). The inherited uuid is copied on before delivery.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.Substep;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

public class SubstepResponseHandler extends ErrorMappingListener {

    public SubstepResponseHandler(MessageListener listener) {
        super(listener, 204);
    }

    @Override
    public void onResponse(String response) {
        super.onResponse(response);
        ResponseBean<Substep, Object> responseBean = parseResponse(response, Substep.class, Object.class);
        Header header = responseBean.getHeader();

        // The third argument is 0, and the type matches the 204 given to the superclass
        // constructor.
        resultMessage = new TMessage(204, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());
        if (null != listener) {
            resultMessage.uuid = uuid;
            listener.onMessage(resultMessage);
        }
    }
}
