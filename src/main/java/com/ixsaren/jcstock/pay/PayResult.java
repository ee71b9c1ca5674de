package com.ixsaren.jcstock.pay;

import android.text.TextUtils;

/**
 * The answer string of Alipay's PayTask.pay, "resultStatus={9000};memo={...};result={...}", split
 * into its fields. resultStatus "9000" means paid, "8000" still being confirmed; any other code did
 * not pay.
 */
public class PayResult {

    private final String rawResult;
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        this.rawResult = rawResult;
        parseResult();
    }

    public void parseResult() {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String field : rawResult.split(";")) {
            if (field.startsWith("resultStatus")) {
                resultStatus = valueOf(field, "resultStatus");
            } else if (field.startsWith("result")) {
                result = valueOf(field, "result");
            }
        }
    }

    private String valueOf(String field, String key) {
        String prefix = key + "={";
        int start = field.indexOf(prefix);
        int end = field.lastIndexOf("}");
        if (start < 0 || end < start + prefix.length()) {
            return "";
        }
        return field.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
