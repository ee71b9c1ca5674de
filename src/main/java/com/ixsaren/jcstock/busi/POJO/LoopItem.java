/*
 * Holds one item as four strings, content, href, picUrl and type, with plain accessors, and nests
 * LoopItemList, a named list type for these items.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.ArrayList;

public class LoopItem implements Serializable {
    private String content;
    private String href;
    private String picUrl;
    private String type;

    public String getContent() {
        return content;
    }

    public String getHref() {
        return href;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Extending ArrayList<LoopItem> records the element type in the class's generic superclass,
     * which stays readable at runtime through reflection; the subclass adds no methods of its own.
     */
    public static class LoopItemList extends ArrayList<LoopItem> {
        private static final long serialVersionUID = 1L;
    }
}
