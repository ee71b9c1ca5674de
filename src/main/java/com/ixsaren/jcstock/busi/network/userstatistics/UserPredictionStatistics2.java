/*
 * Holds one user's prediction statistics as read from the specific-user reply: rankings for three
 * periods and a correct percentage.
 */
package com.ixsaren.jcstock.busi.network.userstatistics;

import java.io.Serializable;

public class UserPredictionStatistics2 implements Serializable {
    /**
     * The fields use boxed types, so each can be null where a primitive would be zero. An object
     * made with the no-argument constructor is an example.
     */
    private Integer weeklyRanking;
    private Integer monthlyRanking;
    private Integer quarterlyRanking;
    private Float correctPercent;

    public UserPredictionStatistics2(Integer weeklyRank, Integer monthlyRank, Integer quarterlyRank, Float correctPercent) {
        this.weeklyRanking = weeklyRank;
        this.monthlyRanking = monthlyRank;
        this.quarterlyRanking = quarterlyRank;
        this.correctPercent = correctPercent;
    }

    public Float getCorrectPercent() {
        return correctPercent;
    }

    public Integer getMonthlyRanking() {
        return monthlyRanking;
    }

    public Integer getQuarterlyRanking() {
        return quarterlyRanking;
    }

    public Integer getWeeklyRanking() {
        return weeklyRanking;
    }

    public void setCorrectPercent(Float correctPercent) {
        this.correctPercent = correctPercent;
    }

    public void setMonthlyRanking(Integer monthlyRanking) {
        this.monthlyRanking = monthlyRanking;
    }

    public void setQuarterlyRanking(Integer quarterlyRanking) {
        this.quarterlyRanking = quarterlyRanking;
    }

    public void setWeeklyRanking(Integer weeklyRanking) {
        this.weeklyRanking = weeklyRanking;
    }

    /**
     * Leaves every field null. Values are then filled in through the setters.
     */
    public UserPredictionStatistics2() {

    }
}
