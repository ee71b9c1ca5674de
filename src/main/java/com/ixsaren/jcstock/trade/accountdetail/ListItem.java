/*
 * Pairs a data value with a fixed view type and a text tag for list adapters; value and tag can
 * change later, but another view type needs a new item.
 */
package com.ixsaren.jcstock.trade.accountdetail;

public class ListItem<T> {
    private T value;
    private String tag;
    private final int viewType;

    public ListItem(T value, int viewType, String tag) {
        this.value = value;
        this.viewType = viewType;
        this.tag = tag;
    }

    public T getValue() {
        return value;
    }

    public int getViewType() {
        return viewType;
    }

    public String getTag() {
        return tag;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
