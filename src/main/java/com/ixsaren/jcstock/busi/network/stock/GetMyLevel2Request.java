/*
 * Builds a request to the getMyLv2 path whose body pairs the header from buildHeader with a fixed
 * request_data object; apart from the header, the caller supplies nothing to the body.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.GzipRequest;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class GetMyLevel2Request extends GzipRequest {

    private static final String PATH = "/stock/getMyLv2";

    public GetMyLevel2Request(ErrorMappingListener responseListener, BaseRequestParams userInfo) {
        super(PATH, responseListener, userInfo);
        this.userInfo = userInfo;
    }

    @Override
    protected String buildPayload() {

        Header header = buildHeader();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);

        // Each buildPayload call creates its own MyBean, so every payload sends bigger1770 as 1.
        MyBean myBean = new MyBean();
        map.put("request_data", myBean);

        return toJson(map);
    }

    public class MyBean implements Serializable {
        /**
         * This default is what gets sent, because no code here calls setBigger1770.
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
