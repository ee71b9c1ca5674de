package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.GetVerifycode;
import com.ixsaren.jcstock.busi.network.auth.SendVerificationSmsRequest;

/**
 * Asks again for the verification code of a pending step (the code's type, e.g. "2" for binding a
 * device), as the code page's resend does: the name UserService3 gives the auth send-code request.
 */
public class VerifyCodeStatusRequest extends SendVerificationSmsRequest {

    public VerifyCodeStatusRequest(GetHostDomainResponse callback, GetVerifycode verifyCode, BaseRequestParams info) {
        super(callback, verifyCode, info);
    }
}
