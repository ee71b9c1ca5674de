/*
 * Describes one tag with string fields such as aid, code, ex, key, name and page, a hot degree, a
 * Float score, and tag and user weights kept as strings. It is marked as the ORMLite table
 * NewsTagBean. A tag can be built empty or copied in part from another tag.
 */
package com.ixsaren.jcstock.busi.POJO;

import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "NewsTagBean")
public class NewsTagBean implements Serializable {

    private static final long serialVersionUID = 7461088546885600925L;

    private String aid;

    private String code;

    private String ex;

    /**
     * 热度
     */
    private String hot_degree ;

    private String key;

    private String name;
    private String page;

    private Float score;

    private String tag_weight;

    private String user_weight;

    public String getAid() {
        return aid;
    }

    public String getCode() {
        return code;
    }

    public String getEx() {
        return ex;
    }

    public String getHot_degree() {
        return hot_degree;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getPage() {
        return page;
    }

    public Float getScore() {
        return score;
    }

    public String getTag_weight() {
        return tag_weight;
    }

    public String getUser_weight() {
        return user_weight;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEx(String ex) {
        this.ex = ex;
    }

    public void setHot_degree(String hot_degree) {
        this.hot_degree = hot_degree;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public void setTag_weight(String tag_weight) {
        this.tag_weight = tag_weight;
    }

    public void setUser_weight(String user_weight) {
        this.user_weight = user_weight;
    }

    /**
     * Leaves every field null.
     */
    public NewsTagBean() {}

    /**
     * Copies only key, name, score, tag_weight and user_weight, so aid, code, ex, hot_degree and
     * page stay null. The copied values are Strings and a Float, which are immutable, so sharing
     * them is harmless. A null argument throws NullPointerException on the first field read.
     */
    public NewsTagBean(NewsTagBean add){
        key = add.key;
        name = add.name;
        score = add.score;
        tag_weight = add.tag_weight;
        user_weight = add.user_weight;
    }
}
