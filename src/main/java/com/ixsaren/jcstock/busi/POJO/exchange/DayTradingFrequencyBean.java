/*
 * Pairs a description string with a list of integers; the setter stores the given list reference,
 * and both fields stay null until set.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.util.List;

public class DayTradingFrequencyBean {
    private String thirdt0Desc;
    private List<Integer> frequency;

    public List<Integer> getFrequency() {
        return frequency;
    }

    public String getThirdt0Desc() {
        return thirdt0Desc;
    }

    public void setFrequency(List<Integer> frequency) {
        this.frequency = frequency;
    }

    public void setThirdt0Desc(String thirdt0Desc) {
        this.thirdt0Desc = thirdt0Desc;
    }
}
