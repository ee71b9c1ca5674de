/*
 * Wraps a list of Level2Status entries in a content field; get and set pass the same list
 * reference through, and it is null until set.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.List;

public class Level2StatusList implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<Level2Status> content;

    public List<Level2Status> getContent() {
        return content;
    }

    public void setContent(List<Level2Status> content) {
        this.content = content;
    }
}
