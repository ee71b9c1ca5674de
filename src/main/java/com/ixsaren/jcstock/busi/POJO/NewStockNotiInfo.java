/*
 * Plain holder for a notice: a count, a title and summary, a time as a Long, and an isShow flag
 * kept as a String. All fields start null and are reached only through accessors.
 */
package com.ixsaren.jcstock.busi.POJO;

public class NewStockNotiInfo {
    private Integer count ;
    /**
     * isShow is text, not a boolean, so callers compare string values.
     */
    private String isShow ;
    private Long newsTime;
    private String summary ;
    private String title ;
    public Integer getCount() {
        return count;
    }
    public String getIsShow() {
        return isShow;
    }
    public Long getNewsTime() {
        return newsTime;
    }
    public String getSummary() {
        return summary;
    }
    public String getTitle() {
        return title;
    }
    public void setCount(Integer count) {
        this.count = count;
    }
    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }
    public void setNewsTime(Long newsTime) {
        this.newsTime = newsTime;
    }
    public void setSummary(String summary) {
        this.summary = summary;
    }
    public void setTitle(String title) {
        this.title = title;
    }


}
