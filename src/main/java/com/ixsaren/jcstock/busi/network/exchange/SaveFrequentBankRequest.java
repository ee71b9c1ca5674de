/*
 * Saves a frequently used bank entry. It posts the given FrenquentlyBank as request_data in gzip
 * JSON to the SaveFrenquentlyBank path, with a header that carries the user agent.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.FrenquentlyBank;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class SaveFrequentBankRequest extends GzipRequest {
    /**
     * Final and set once in the constructor, so every payload built by this request carries the
     * same bank entry.
     */
    private final FrenquentlyBank frequentBank;
    private static final String PATH = "/transfer/SaveFrenquentlyBank";

    public SaveFrequentBankRequest(SaveFrequentBankResponse listener, BaseRequestParams userInfo, FrenquentlyBank frequentBank) {
        super(PATH, listener, userInfo);
        this.frequentBank = frequentBank;
    }

    @Override
    protected String buildPayload() {

        Header header = buildHeader();
        header.setUa(requestInfo.getUaInfo());
        HashMap hashMap = new HashMap();
        hashMap.put("header", header);
        hashMap.put("request_data", frequentBank);
        return toJson(hashMap);
    }
}
