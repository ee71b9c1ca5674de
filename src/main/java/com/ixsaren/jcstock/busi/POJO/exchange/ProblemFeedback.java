/*
 * Holds one question-and-answer feedback message and is also a row in a local ORMLite table named
 * ProblemFeedback. ORMLite maps only the fields marked DatabaseField to columns, so content,
 * contentType, feedbackType, local_id, postProblemid, recodeTime and time are stored. The other
 * fields, answer, beginIndex, offset, problemContent and problemIds, exist only on the object in
 * memory and in its Java serialized form. The nested list class gives collections of these records
 * a named, concrete type.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;

/***
 * 发送问题问答的请求封装
 */
@DatabaseTable(tableName = "ProblemFeedback")
public class ProblemFeedback implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable while the class shape changes, as
     * long as this value stays the same.
     */
    private static final long serialVersionUID = 1L;
    private String answer;      /*请求的反馈问题*/
    private Long beginIndex;    /*请求开始的序号*/
    @DatabaseField
    private String content;     /*需要存在本地的信息*/
    @DatabaseField
    private Integer contentType;        /*请求信息的类型*/
    @DatabaseField
    private Integer feedbackType;       /*信息的接收，或者发送*/
    /**
     * With generatedId, the database assigns this key when a row is created and ORMLite writes it
     * back to the object. Objects that were never stored keep the default null.
     */
    @DatabaseField(generatedId=true)
    private Integer local_id;  /*本地的ID*/
    private Integer offset;     /*请求每次加载的数量*/
    @DatabaseField
    private Long postProblemid;           /*问题的ID*/
    private String problemContent;      /*问题的信息内容*/
    private String problemIds;          /*请求历史问答的问题序号序列，多个问题用英文逗号分隔开*/
    @DatabaseField
    private Float recodeTime;
    @DatabaseField
    private Long time;

    public String getAnswer() {
        return answer;
    }

    public Long getBeginIndex() {
        return beginIndex;
    }

    public String getContent() {
        return content;
    }

    public Integer getContentType() {
        return contentType;
    }

    public Integer getFeedbackType() {
        return feedbackType;
    }

    public Integer getOffset() {
        return offset;
    }

    public Long getPostProblemid() {
        return postProblemid;
    }

    public String getProblemContent() {
        return problemContent;
    }

    public String getProblemIds() {
        return problemIds;
    }

    public Float getRecodeTime() {
        return recodeTime;
    }

    public Long getTime() {
        return time;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setBeginIndex(Long beginIndex) {
        this.beginIndex = beginIndex;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public void setFeedbackType(Integer feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setPostProblemid(Long postProblemid) {
        this.postProblemid = postProblemid;
    }

    public void setProblemContent(String problemContent) {
        this.problemContent = problemContent;
    }

    public void setProblemIds(String problemIds) {
        this.problemIds = problemIds;
    }

    public void setRecodeTime(Float recodeTime) {
        this.recodeTime = recodeTime;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    /**
     * Gives a named class whose element type is ProblemFeedback, so it can be used wherever a
     * Class object for a typed list is needed; ArrayList<ProblemFeedback>.class cannot be written
     * in Java.
     */
    public static class ProblemFeedbackList extends ArrayList<ProblemFeedback> {
        private static final long serialVersionUID = 1L;
    }

}
