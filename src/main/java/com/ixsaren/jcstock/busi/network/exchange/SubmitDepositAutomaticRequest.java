/*
 * Builds the gzip request for the /deposit/SubmitDepositAutomatic path. It sends the header with
 * its ua field set and the given SubmitDepositCert as request_data. Its listener is a
 * SubmitDepositCertResponse, which parses the reply into a NeedProofBean.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.SubmitDepositCert;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class SubmitDepositAutomaticRequest extends GzipRequest {
    private static final String path = "/deposit/SubmitDepositAutomatic";
    private final SubmitDepositCert depositCert;

    /**
     * @param depositCert 自动到账请求入参
     */
    public SubmitDepositAutomaticRequest(SubmitDepositCertResponse responseListener, BaseRequestParams requestInfo, SubmitDepositCert depositCert) {
        super(path, responseListener, requestInfo);
        this.depositCert = depositCert;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        header.setUa(requestInfo.getUaInfo());
        // The order in which the two keys are put does not matter, because a HashMap keeps no key
        // order.
        Map<String, Object> req = new HashMap<String, Object>();
        req.put("request_data", depositCert);
        req.put("header", header);
        return toJson(req);
    }
}
