/*
 * Describes one ad position: its sequence key, its ad type, an optional carousel time, and the
 * list of BaseAdsInfo entries to show there.
 */
package com.ixsaren.jcstock.busi.POJO.ads;

import java.io.Serializable;
import java.util.List;

/**
 * AdvertisementBean 广告
 */

public class AdvertisementBean implements Serializable {
    private String adPositionSeq;
    private String adType;
    /**
     * Boxed Integer, so it is null when never set; unbox it only after a null check.
     */
    private Integer carouselTime;
    /**
     * Both the getter and setter pass the list reference through as-is, so changes made by a
     * caller also change this object, and the list is null until setItem is called.
     */
    private List<BaseAdsInfo> item;

    public String getAdPositionSeq() {
        return adPositionSeq;
    }

    public String getAdType() {
        return adType;
    }

    public Integer getCarouselTime() {
        return carouselTime;
    }

    public List<BaseAdsInfo> getItem() {
        return item;
    }

    public void setAdPositionSeq(String adPositionSeq) {
        this.adPositionSeq = adPositionSeq;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setCarouselTime(Integer carouselTime) {
        this.carouselTime = carouselTime;
    }

    public void setItem(List<BaseAdsInfo> item) {
        this.item = item;
    }
}
