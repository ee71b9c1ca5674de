/*
 * Carries one prediction record: the user's prediction code and text, the covered day as a
 * timestamp, the index outcome code, text and change percentage, and a result code with a
 * description. There is a no-argument constructor and a five-argument one that fills the
 * prediction and index outcome. result, resultDes and indexChangPercent are set only through their
 * setters.
 */
package com.ixsaren.jcstock.busi.POJO;

public class MyPreTradingDayPrediction {
    private String indexChangPercent;

    private Integer indexResult ;

    private String indexResultString;

    /**
     * 我的预测
     */
    private Integer myPrediction ;

    /**
     * 我的预测 文字说明
     */
    private String myPredictionString;

    /**
     * 预测周期，时间戳格式
     */
    private Long predictionDay ;

    private Integer result;

    private String resultDes;

    /**
     * Assigns null to the same five fields the other constructor fills. Every field is already
     * null by default, so the object starts empty.
     */
    public MyPreTradingDayPrediction(){
        this.predictionDay = null;
        this.indexResult = null ;
        this.indexResultString = null  ;
        this.myPrediction = null ;
        this.myPredictionString = null ;
    }

    public String getIndexChangPercent() {
        return indexChangPercent;
    }

    public Integer getIndexResult() {
        return indexResult;
    }

    public String getIndexResultString() {
        return indexResultString;
    }

    public Integer getMyPrediction() {
        return myPrediction;
    }

    public String getMyPredictionString() {
        return myPredictionString;
    }

    public Long getPredictionDay() {
        return predictionDay;
    }

    public Integer getResult() {
        return result;
    }

    public String getResultDes() {
        return resultDes;
    }

    public void setIndexChangPercent(String indexChangPercent) {
        this.indexChangPercent = indexChangPercent;
    }

    public void setIndexResult(Integer indexResult) {
        this.indexResult = indexResult;
    }

    public void setIndexResultString(String indexResultString) {
        this.indexResultString = indexResultString;
    }

    public void setMyPrediction(Integer myPrediction) {
        this.myPrediction = myPrediction;
    }

    public void setMyPredictionString(String myPredictionString) {
        this.myPredictionString = myPredictionString;
    }

    public void setPredictionDay(Long predictionDay) {
        this.predictionDay = predictionDay;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public void setResultDes(String resultDes) {
        this.resultDes = resultDes;
    }

    /**
     * The parameters follow a different order from the field declarations: day first, then index
     * outcome, then prediction. For example, new MyPreTradingDayPrediction(t, 1, s1, 2, s2) gives
     * indexResult 1 and myPrediction 2.
     */
    public MyPreTradingDayPrediction(Long predictionDay, Integer indexResult, String indexResultString, Integer myPrediction, String myPredictionString) {
        this.predictionDay = predictionDay;
        this.indexResult = indexResult;
        this.indexResultString = indexResultString;
        this.myPrediction = myPrediction;
        this.myPredictionString = myPredictionString;
    }
}
