/*
 * Builds the gzip request for the ad-position endpoint. The constructor hands the path, response
 * handler and user parameters to GzipRequest. buildPayload serializes the base header and the
 * caller's GetAdsParams as one JSON object under "header" and "request_data".
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.ads.GetAdsParams;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class AdvertisementRequest extends GzipRequest {

    private GetAdsParams adsParams;
    private static final String adPositionPath = "/layout/getAdvertisementByADPosition";

    public AdvertisementRequest(AdvertisementResponseHandler listener,
            BaseRequestParams userInfo,GetAdsParams adsParams) {
        super(adPositionPath, listener, userInfo);
        this.userInfo = userInfo;
        this.adsParams = adsParams;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);
        map.put("request_data", adsParams);
        return toJson(map);
    }

}
