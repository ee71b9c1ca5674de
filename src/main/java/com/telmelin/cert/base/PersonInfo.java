/*
 * Extends the applicant base with seven strings and one int behind getX/setX pairs, so it also
 * carries the inherited ContactInfo.
 */
package com.telmelin.cert.base;

public class PersonInfo extends ApplicantBase {

    /**
     * Field names do not match their accessors: code holds the name, content the birthday, title
     * the ID number, description the address, signature the nationality, source the phone, and
     * serialNo the education.
     */
    private String code;
    private String content;
    private String title;
    /**
     * version holds the age and defaults to 0.
     */
    private  int version;
    private String description;
    private String signature;
    private String source;
    private String serialNo;

    public String getBirthday() {
        return content;
    }

    public String getName() {
        return code;
    }

    public String getEducation() {
        return serialNo;
    }

    public String getPhone() {
        return source;
    }

    public String getNationality() {
        return signature;
    }

    public String getIdNumber() {
        return title;
    }

    public String getAddress() {
        return description;
    }

    public int getAge() { return version; }

    public void setBirthday(String birthday) {
        this.content = birthday;
    }

    public void setName(String name) {
        this.code = name;
    }

    public void setEducation(String education) {
        this.serialNo = education;
    }

    public void setPhone(String phone) {
        this.source = phone;
    }

    public void setNationality(String nationality) {
        this.signature = nationality;
    }

    public void setIdNumber(String idNumber) {
        this.title = idNumber;
    }

    public void setAddress(String address) {
        this.description = address;
    }

    public void setAge(int age) { this.version = age; }
}
