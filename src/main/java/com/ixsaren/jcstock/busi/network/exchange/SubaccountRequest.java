/*
 * Builds the request for /deposit/getSubaccount. It sends the common header, with its ua set from
 * the inherited requestInfo, and the user's phone number under "request_data".
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.UserPhone;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class SubaccountRequest extends GzipRequest {
    private static final String PATH = "/deposit/getSubaccount";
    /** 用户手机号 */
    private final UserPhone userPhone;

    public SubaccountRequest(SubaccountHandler listener, BaseRequestParams requestInfo) {
        super(PATH, listener, requestInfo);
        // The phone number and area code are read from AppSession's user once, at construction. A
        // request built before the user changes still sends the old number.
        userPhone = new UserPhone(AppSession.getInstance().getUser().getMobilePhoneNumber(),
                AppSession.getInstance().getUser().getAreaCountryCode());

    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        // The ua is set after buildHeader returns, so this value is the one serialized into the
        // payload.
        header.setUa(requestInfo.getUaInfo());

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);
        map.put("request_data", userPhone);

        return toJson(map);
    }

}
