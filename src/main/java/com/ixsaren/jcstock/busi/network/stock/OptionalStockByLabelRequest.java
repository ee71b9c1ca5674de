/*
 * Builds the request for the stocks under one label, posting the header plus the given
 * InfoGetParameter as request_data.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.InfoGetParameter;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class OptionalStockByLabelRequest extends GzipRequest {

    private static final String path = "/stock/getOptionalByLabelOMS";
    private InfoGetParameter infoParam;

    public OptionalStockByLabelRequest(OptionalStockListByLabelResponse listener,
                                       InfoGetParameter infoParam, BaseRequestParams params, String counter) {
        // The counter is appended as the random query value. For example, counter "12" gives
        // /stock/getOptionalByLabelOMS?random=12, so each distinct counter yields a distinct path.
        super(path + "?random=" + counter, listener, params);
        this.userInfo = params;
        this.infoParam = infoParam;
        setShouldCache(true);
    }

    @Override
    protected String buildPayload() {
          Header header = buildHeader();
          HashMap<String, Object> map = new HashMap<String, Object>();
          map.put("header", header);
          // infoParam goes in unchanged; the constructor does not check it for null.
          map.put("request_data", infoParam);
          return toJson(map);
    }
}
