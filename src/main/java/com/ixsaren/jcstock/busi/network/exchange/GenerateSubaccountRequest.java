/*
 * Builds the gzip request for the /deposit/generateSubaccount path. It sends the header with its
 * ua field set, plus the session user's phone number and area code as request_data.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.UserPhone;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class GenerateSubaccountRequest extends GzipRequest {

    private static final String path = "/deposit/generateSubaccount";
    private final UserPhone userPhone;

    public GenerateSubaccountRequest(GenerateSubaccountResponse listener, BaseRequestParams params) {
        super(path, listener, params);
        // The phone number and area code are read from AppSession once, here. A request built
        // before the session user changes still sends the old values.
        userPhone = new UserPhone(AppSession.getInstance().getUser().getMobilePhoneNumber(), AppSession.getInstance().getUser().getAreaCountryCode());
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        header.setUa(requestInfo.getUaInfo());
        Map<String, Object> req = new HashMap<>();
        req.put("header", header);
        req.put("request_data", userPhone);
        return toJson(req);
    }
}
