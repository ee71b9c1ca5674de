/*
 * Serializable holder that groups two IDInfoItem lists, an Area.Areas value, an IDInfo value and
 * an image server path string into one object that a caller can pass as a unit. Every accessor
 * reads or replaces its field directly, with no copying, checking or deriving, and any field that
 * was never set stays null.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

public class IDInfoDetail implements Serializable {
    /**
     * Fixing the UID at 1 stops Java serialization from computing one from the class shape, so
     * adding a field does not by itself make older serialized data unreadable.
     */
    private static final long serialVersionUID = 1L;
    private IDInfoItem.Academics academics;
    private IDInfoItem.Professions professions;
    private Area.Areas areas;
    private IDInfo  idInfo;
    private String imageServerPath;


    public IDInfoItem.Academics getAcademics() {
        return academics;
    }

    public Area.Areas getAreas() {
        return areas;
    }

    public IDInfo getIdInfo() {
        return idInfo;
    }

    public String getImageServerPath() {
        return imageServerPath;
    }

    public IDInfoItem.Professions getProfessions() {
        return professions;
    }

    public void setAcademics(IDInfoItem.Academics academics) {
        this.academics = academics;
    }

    public void setAreas(Area.Areas areas) {
        this.areas = areas;
    }

    public void setIdInfo(IDInfo idInfo) {
        this.idInfo = idInfo;
    }

    public void setImageServerPath(String imageServerPath) {
        this.imageServerPath = imageServerPath;
    }

    public void setProfessions(IDInfoItem.Professions professions) {
        this.professions = professions;
    }
}
