/*
 * Pairs a step id with a sub-step id, both boxed Integers.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

public class Substep implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Either id may be null; unboxing a null one into an int throws NullPointerException.
     */
    private Integer stepId;
    private Integer subStepId;

    public Integer getStepId() {
        return stepId;
    }

    public Integer getSubStepId() {
        return subStepId;
    }

    public void setStepId(Integer stepId) {
        this.stepId = stepId;
    }

    public void setSubStepId(Integer subStepId) {
        this.subStepId = subStepId;
    }
}
