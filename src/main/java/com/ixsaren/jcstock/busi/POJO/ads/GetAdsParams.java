/*
 * Request parameters for fetching ads: the position key to ask for and a picture version number.
 */
package com.ixsaren.jcstock.busi.POJO.ads;

import java.io.Serializable;

/**
 * GetAdsParams (请求广告接口的参数)
 */

public class GetAdsParams implements Serializable {
    private String adPositionSeq;
    /**
     * The initializer runs before either constructor body, so picVersion starts at 1 whichever
     * constructor is used, and stays 1 unless setPicVersion is called.
     */
    private Integer picVersion = 1;

    public String getAdPositionSeq() {
        return adPositionSeq;
    }

    public Integer getPicVersion() {
        return picVersion;
    }

    public void setAdPositionSeq(String adPositionSeq) {
        this.adPositionSeq = adPositionSeq;
    }

    public void setPicVersion(Integer picVersion) {
        this.picVersion = picVersion;
    }

    public GetAdsParams() {
    }

    /**
     * Sets only the position key; picVersion keeps its default of 1.
     */
    public GetAdsParams(String adPositionSeq) {
        this.adPositionSeq = adPositionSeq;
    }
}
