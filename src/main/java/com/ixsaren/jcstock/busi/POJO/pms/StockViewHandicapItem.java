/*
 * Describes one row shown in two halves, left and right, and each half has a title, a data string
 * and an Integer colour value. There are only accessors and no defaults, so an unset colour is
 * null rather than zero.
 */
package com.ixsaren.jcstock.busi.POJO.pms;

public class StockViewHandicapItem {

    /**
     * The colours are boxed Integers. Unboxing an unset one to int throws NullPointerException, so
     * a caller reading it as int needs a fallback value.
     */
    private Integer itemColorLeft;
    private Integer itemColorRight;
    /**
     * The data is held as text, so any formatting is done before it is set. Only the shared Left
     * or Right suffix pairs a data value with its title and colour.
     */
    private String itemDataLeft;
    private String itemDataRight;
    private String itemTitleLeft;
    private String itemTitleRight;

    public Integer getItemColorLeft() {
        return itemColorLeft;
    }

    public Integer getItemColorRight() {
        return itemColorRight;
    }

    public String getItemDataLeft() {
        return itemDataLeft;
    }

    public String getItemDataRight() {
        return itemDataRight;
    }

    public String getItemTitleLeft() {
        return itemTitleLeft;
    }

    public String getItemTitleRight() {
        return itemTitleRight;
    }

    public void setItemColorLeft(Integer itemColorLeft) {
        this.itemColorLeft = itemColorLeft;
    }

    public void setItemColorRight(Integer itemColorRight) {
        this.itemColorRight = itemColorRight;
    }

    public void setItemDataLeft(String itemDataLeft) {
        this.itemDataLeft = itemDataLeft;
    }

    public void setItemDataRight(String itemDataRight) {
        this.itemDataRight = itemDataRight;
    }

    public void setItemTitleLeft(String itemTitleLeft) {
        this.itemTitleLeft = itemTitleLeft;
    }

    public void setItemTitleRight(String itemTitleRight) {
        this.itemTitleRight = itemTitleRight;
    }
}
