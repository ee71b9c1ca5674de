package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Plain stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android, not served here): no payment can be
 * made here, so pay() answers as Alipay does when the user leaves without paying (resultStatus 6001).
 * Only a test may set another answer, with setResultForTesting.
 */
public class PayTask {
    private static final String UNPAID = "resultStatus={6001};memo={用户中途取消};result={}";
    private static volatile String testResult;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        String result = testResult;
        return result != null ? result : UNPAID;
    }

    public String getVersion() {
        return "15.8.17";
    }

    /** For tests only: the answer of later pay() calls; null goes back to unpaid. */
    public static void setResultForTesting(String result) {
        testResult = result;
    }
}
