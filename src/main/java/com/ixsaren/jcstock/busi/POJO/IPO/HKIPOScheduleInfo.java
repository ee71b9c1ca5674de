/*
 * Describes one step on a Hong Kong new-share schedule timeline as a serializable bean: title,
 * content and date text, plus an arrival marker and an optional hit count and hit text. Values are
 * stored and returned unchanged, and date stays a string with no parsing.
 */
package com.ixsaren.jcstock.busi.POJO.IPO;

import java.io.Serializable;

/**
 * 港股新股流程时间轴
 */
public class HKIPOScheduleInfo implements Serializable {
    private String content;
    private String date;
    private String hitContent;
    private Integer hitQty;
    /**
     * A primitive int, so it reads 0 when never set, whereas the boxed hitQty stays null.
     */
    private int isArrived;
    private String title;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getHitContent() {
        return hitContent;
    }

    public Integer getHitQty() {
        return hitQty;
    }

    public int getIsArrived() {
        return isArrived;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHitContent(String hitContent) {
        this.hitContent = hitContent;
    }

    public void setHitQty(Integer hitQty) {
        this.hitQty = hitQty;
    }

    public void setIsArrived(int isArrived) {
        this.isArrived = isArrived;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
