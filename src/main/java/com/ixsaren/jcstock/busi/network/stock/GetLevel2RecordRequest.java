/*
 * Builds a request to the getLv2Record path whose body holds the header from buildHeader and a
 * fixed request_data object, so the caller adds no data of its own to the body.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.GzipRequest;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class GetLevel2RecordRequest extends GzipRequest {

    private static final String PATH = "/stock/getLv2Record";

    public GetLevel2RecordRequest(ErrorMappingListener responseListener, BaseRequestParams userInfo) {
        super(PATH, responseListener, userInfo);
        this.userInfo = userInfo;
    }

    @Override
    protected String buildPayload() {

        Header header = buildHeader();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);

        // A fresh MyBean is made for each payload, so request_data always carries bigger1770 equal
        // to 1.
        MyBean myBean = new MyBean();
        map.put("request_data", myBean);

        return toJson(map);
    }

    public class MyBean implements Serializable {
        /**
         * The default of 1 is the only value sent, because nothing in this class calls the setter.
         */
        private Integer bigger1770 = 1;

        public Integer getBigger1770() {
            return bigger1770;
        }

        public void setBigger1770(Integer bigger1770) {
            this.bigger1770 = bigger1770;
        }
    }
}
