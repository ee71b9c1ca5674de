/*
 * Three strings, license, licensedRepresentative and picture, held together for RiskDisclosure,
 * which stores one PeopleInfo alongside its text and video parts. No field is checked or parsed
 * here.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

public class PeopleInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String  license;
    private String licensedRepresentative;
    private String picture;

    public String getLicense() {
        return license;
    }

    public String getLicensedRepresentative() {
        return licensedRepresentative;
    }

    public String getPicture() {
        return picture;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setLicensedRepresentative(String licensedRepresentative) {
        this.licensedRepresentative = licensedRepresentative;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
