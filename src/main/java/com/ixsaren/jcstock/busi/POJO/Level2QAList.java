/*
 * Wraps a list of Level2QA items in the single field qalist; the getter returns the stored
 * reference, which is null until set.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.List;

public class Level2QAList implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<Level2QA> qalist;

    public List<Level2QA> getQalist() {
        return qalist;
    }

    public void setQalist(List<Level2QA> qalist) {
        this.qalist = qalist;
    }
}
