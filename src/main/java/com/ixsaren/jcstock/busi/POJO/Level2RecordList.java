/*
 * Wraps a list of Level2Record entries in a content field; get and set pass the same list
 * reference through, and it is null until set.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.List;

public class Level2RecordList implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<Level2Record> content;

    public List<Level2Record> getContent() {
        return content;
    }

    public void setContent(List<Level2Record> content) {
        this.content = content;
    }
}
