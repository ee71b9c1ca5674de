/*
 * Carries the data for one ad entry: identifiers, content and links, image URL with an md5 string,
 * a start and end date, and display and interval times. All fields are plain values with direct
 * getters and setters and no checks. toString returns only the title.
 */
package com.ixsaren.jcstock.busi.POJO.ads;

import java.io.Serializable;

/**
 * BaseAdsInfo (广告对象)
 */

public class BaseAdsInfo implements Serializable {
    /**
     * adFrequency is kept as a string, not a number, and the class never parses it.
     */
    private String adFrequency;
    /**
     * There are two identifiers: aid as a String and id as a boxed Integer, which may be null.
     */
    private String aid;
    private String cdnUrl;
    private String content;
    /**
     * Primitive int, so it defaults to 0 when not set; intervalTime behaves the same way. Unlike
     * the Integer id, these can never be null.
     */
    private int displayTime;
    /**
     * The end date is a boxed Long and can be null, like sdate below; a null check is needed
     * before comparing or unboxing it.
     */
    private Long edate;
    private String href;
    private Integer id;
    private int intervalTime;
    private String md5;
    private String page;
    private String picUrl;
    private Long sdate;
    private String title;
    private String type;

    public String getAdFrequency() {
        return adFrequency;
    }

    public String getAid() {
        return aid;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public String getContent() {
        return content;
    }

    public int getDisplayTime() {
        return displayTime;
    }

    public Long getEdate() {
        return edate;
    }

    public String getHref() {
        return href;
    }

    public Integer getId() {
        return id;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public String getMd5() {
        return md5;
    }

    public String getPage() {
        return page;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public Long getSdate() {
        return sdate;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setAdFrequency(String adFrequency) {
        this.adFrequency = adFrequency;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDisplayTime(int displayTime) {
        this.displayTime = displayTime;
    }

    public void setEdate(Long edate) {
        this.edate = edate;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setSdate(Long sdate) {
        this.sdate = sdate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the title alone, which is null if no title was set; any list or log that prints this
     * object shows only the title.
     */
    @Override
    public String toString() {
        return title;
    }
}
