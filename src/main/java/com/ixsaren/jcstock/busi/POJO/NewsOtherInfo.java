/*
 * Holds extra data for a news item: category and hot degree strings, a notice amount, several
 * NewsTagBean tag collections, string lists of recommendation types and shown tags, related stocks
 * as NewsOpportunityStock entries, and a tag structure string. It is marked as the ORMLite table
 * NewsOtherInfo and is Serializable, so for an instance to serialize, the collection objects
 * stored in it must be Serializable too.
 */
package com.ixsaren.jcstock.busi.POJO;

import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@DatabaseTable(tableName = "NewsOtherInfo")
public class NewsOtherInfo implements Serializable {

    /**
     * The explicit value fixes the version of the serialized form. Change it only when old
     * serialized data must be rejected.
     */
    private static final long serialVersionUID = 220087244786109799L;

    private String category;

    private String hotDegree;

    private Integer noticeAmount ;

    /**
     * All four tag fields are typed Collection. The notinterest_tags and rec_tags setters accept
     * only a List, while the stock_tags and sub_tags setters accept any Collection.
     */
    private Collection<NewsTagBean> notinterest_tags;

    private Collection<NewsTagBean> rec_tags;
    private ArrayList<String> rec_types  ;
    private List<NewsOpportunityStock> rep_stock_struct ;

    private Collection<NewsTagBean> stock_tags;

    private Collection<NewsTagBean> sub_tags;

    private ArrayList<String> show_tags  ;

    private String tagStruct ;

    public String getCategory() {
        return category;
    }

    public String getHotDegree() {
        return hotDegree;
    }

    public Integer getNoticeAmount() {
        return noticeAmount;
    }

    /**
     * Returns the stored collection itself, so callers that change it change this object.
     */
    public Collection<NewsTagBean> getNotinterest_tags() {
        return notinterest_tags;
    }

    public Collection<NewsTagBean> getRec_tags() {
        return rec_tags;
    }

    public ArrayList<String> getRec_types() {
        return rec_types;
    }

    public List<NewsOpportunityStock> getRep_stock_struct() {
        return rep_stock_struct;
    }

    public ArrayList<String> getShow_tags() {
        return show_tags;
    }

    public Collection<NewsTagBean> getStock_tags() {
        return stock_tags;
    }

    public Collection<NewsTagBean> getSub_tags() {
        return sub_tags;
    }

    public String getTagStruct() {
        return tagStruct;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setHotDegree(String hotDegree) {
        this.hotDegree = hotDegree;
    }

    public void setNoticeAmount(Integer noticeAmount) {
        this.noticeAmount = noticeAmount;
    }

    /**
     * Takes a List but stores it in a Collection field, so the getter gives it back typed only as
     * Collection.
     */
    public void setNotinterest_tags(List<NewsTagBean> notinterest_tags) {
        this.notinterest_tags = notinterest_tags;
    }

    public void setRec_tags(List<NewsTagBean> rec_tags) {
        this.rec_tags = rec_tags;
    }

    public void setRec_types(ArrayList<String> rec_types) {
        this.rec_types = rec_types;
    }

    public void setRep_stock_struct(List<NewsOpportunityStock> rep_stock_struct) {
        this.rep_stock_struct = rep_stock_struct;
    }

    public void setShow_tags(ArrayList<String> show_tags) {
        this.show_tags = show_tags;
    }

    public void setStock_tags(Collection <NewsTagBean> stock_tags) {
        this.stock_tags = stock_tags;
    }

    public void setSub_tags(Collection <NewsTagBean> sub_tags) {
        this.sub_tags = sub_tags;
    }

    public void setTagStruct(String tagStruct) {
        this.tagStruct = tagStruct;
    }



    /**
     * One related stock entry: a code, exchange, name, a quotation kept as text, and a tag type.
     * As a static nested class it holds no reference to an outer NewsOtherInfo. No
     * serialVersionUID is declared, so Java derives one from its structure.
     */
    public static class NewsOpportunityStock implements Serializable {
        private String code;
        private String exchange;
        private String name;
        private String quotation;
        private String tagType;

        public String getCode() {
            return code;
        }

        public String getExchange() {
            return exchange;
        }

        public String getName() {
            return name;
        }

        public String getQuotation() {
            return quotation;
        }

        public String getTagType() {
            return tagType;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setExchange(String exchange) {
            this.exchange = exchange;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQuotation(String quotation) {
            this.quotation = quotation;
        }

        public void setTagType(String tagType) {
            this.tagType = tagType;
        }
    }

}
