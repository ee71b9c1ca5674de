/*
 * Reports a virtual asset state as a numeric status with its description and a step number; status
 * and step are boxed Integers that stay null until set.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;

public class VirtualAsset implements Serializable{

    private Integer status;
    private String status_desc;
    private Integer step;

    public Integer getStatus() {
        return status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public Integer getStep() {
        return step;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public void setStep(Integer step) {
        this.step = step;
    }
}
