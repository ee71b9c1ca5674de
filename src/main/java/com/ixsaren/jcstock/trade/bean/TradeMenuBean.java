/*
 * Serializable holder for one trade menu entry: a name, a numeric id and an optional red-dot
 * value, each with a plain getter and setter.
 */
package com.ixsaren.jcstock.trade.bean;

import java.io.Serializable;

public class TradeMenuBean implements Serializable {
    private String memuName; //名字
    private int menuId; //菜单id
    /**
     * Boxed so it can stay null; neither constructor sets it.
     */
    private Integer reddot; //红点

    public String getMemuName() {
        return memuName;
    }

    public int getMenuId() {
        return menuId;
    }

    public Integer getReddot() {
        return reddot;
    }

    public void setMemuName(String memuName) {
        this.memuName = memuName;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setReddot(Integer reddot) {
        this.reddot = reddot;
    }

    public TradeMenuBean(int menuId, String memuName) {
        this.menuId = menuId;
        this.memuName = memuName;
    }

    public TradeMenuBean() {

    }
}
