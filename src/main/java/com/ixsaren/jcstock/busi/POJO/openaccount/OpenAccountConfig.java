/*
 * Three settings: a work-time flag, a work-time string and a boxed manager count.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

public class OpenAccountConfig implements Serializable {
    /**
     * Primitive boolean, so it reads false until set; under bean naming, isWorkTimeIs makes the
     * property name workTimeIs.
     */
    private boolean workTimeIs;
    private String workTime;
    /**
     * Boxed, so it may be null.
     */
    private Integer managerCount;

    public Integer getManagerCount() {
        return managerCount;
    }

    public String getWorkTime() {
        return workTime;
    }

    public boolean isWorkTimeIs() {
        return workTimeIs;
    }

    public void setManagerCount(Integer managerCount) {
        this.managerCount = managerCount;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public void setWorkTimeIs(boolean workTimeIs) {
        this.workTimeIs = workTimeIs;
    }
}
