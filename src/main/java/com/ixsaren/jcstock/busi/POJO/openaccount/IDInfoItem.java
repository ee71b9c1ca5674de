/*
 * One entry with a sequence number, a title and two id strings, plus two named ArrayList
 * subclasses that hold such entries. Both lists use the same item type, and nothing here ties
 * academicId to Academics or professionId to Professions, so the code that fills them decides
 * which id is set.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;
import java.util.ArrayList;

public class IDInfoItem  implements Serializable {

    private static final long serialVersionUID = 1L;
    private String academicId;
    private String professionId;
    /**
     * Boxed, so it can be null; unboxing a missing value throws NullPointerException.
     */
    private Integer seq;
    private String title;

    public String getAcademicId() {
        return academicId;
    }

    public String getProfessionId() {
        return professionId;
    }

    public Integer getSeq() {
        return seq;
    }

    public String getTitle() {
        return title;
    }

    public void setAcademicId(String academicId) {
        this.academicId = academicId;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A concrete subclass records IDInfoItem as the type argument of its generic superclass, where
     * reflection can read it; a bare ArrayList<IDInfoItem> instance does not carry that.
     */
    public static class Professions extends ArrayList<IDInfoItem>{
        private static final long serialVersionUID = 1L;
    }

    public static class Academics extends ArrayList<IDInfoItem> {
        private static final long serialVersionUID = 1L;
    }
}
