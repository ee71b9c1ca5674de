/*
 * Describes the /user/registeruser call. Unlike the account requests here, it is sent against the
 * base URL from ServerUrls.getMiningBaseUrl(). The body wraps a "header" from buildHeader() and
 * the OaUser as "request_data". A non-null password is replaced by its md5Hex digest in upper case
 * before serialization. The constructor sets a retry policy that allows no retries.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.android.jcvolley.DefaultRetryPolicy;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.openaccount.OaUser;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.AppInfoUtils;
import com.ixsaren.jcstock.common.ServerUrls;
import com.ixsaren.jcstock.network.BaseOaRequest;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * register user index response result {@link //com//ixsaren//jcstock//busi//POJO//openaccount//OaUser}
 *
 */
public class RegisterUserRequest extends BaseOaRequest {

    private final static String requestPath = "/user/registeruser";
    private OaUser user;


    /**
     * The timeout in milliseconds used for the retry policy, so 10000 means ten seconds.
     */
    final int timeoutMs = 10000;

    public RegisterUserRequest(RegisterUserResponseHandler responseHandler, OaUser user, BaseRequestParams requestInfo) {
        super(requestPath, responseHandler, requestInfo, ServerUrls.getMiningBaseUrl());

        this.user = user;

        // single attempt with a 10s timeout
        DefaultRetryPolicy policy = new DefaultRetryPolicy(timeoutMs, 0, 1.0F);

        // The policy must be set in the constructor, before the request is queued, for the timeout
        // and retry count to take effect.
        setRetryPolicy(policy);
    }


    @Override
    protected String buildPayload() {

        Header header = buildHeader();
        // This overwrites the password on the OaUser object the caller passed in, so after the
        // payload is built that object holds the digest, not the original text. A null password is
        // left null and serialized as it is.
        if(user.getUserPassword()!=null)
            user.setUserPassword(AppInfoUtils.md5Hex(user.getUserPassword()).toUpperCase(Locale.ENGLISH));

        Map<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("header", header);
        requestMap.put("request_data", user);

        // Both entries are serialized together into a single JSON object.
        return toJson(requestMap);
    }
}
