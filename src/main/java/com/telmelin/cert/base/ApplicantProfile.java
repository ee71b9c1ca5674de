/*
 * Mutable holder of string fields for one person's profile, set and read through paired accessors.
 * Each getX returns exactly the field its setX writes, but the field names do not follow the
 * accessor names. Trace a value through its accessor pair, not through the field name.
 */
package com.telmelin.cert.base;

public class ApplicantProfile {
    private String fullName;
    /**
     * The only field with a default: getGender returns "M" until setGender is called, while every
     * other getter returns null until set.
     */
    private String gender = "M";
    private String idType;
    private String idNumber;
    private String postalAddress;
    private String workAddress;
    private String nationality;
    private String phone;
    private String fax;
    private String mobile;
    private String email;
    private String ethnicity;
    private String occupation;
    private String workUnit;
    private String birthDate;
    private String education;
    private String zipCode;
    private String photo;
    private String homeAddress;

    public void setPhoto(String photo) { this.photo = photo; }
    public void setEmailAddr(String emailAddr) { idType = emailAddr; }
    public void setPhone2(String phone2) { idNumber = phone2; }
    public void setMarriage(String marriage) { fullName = marriage; }
    /**
     * setWorkUnit stores into birthDate, the workUnit field belongs to setZipCode, and zipCode
     * belongs to setIdIssuer; rename a field only together with its accessor pair.
     */
    public void setWorkUnit( String workUnit) { birthDate = workUnit; }
    public void setBirthPlace(String birthPlace) { mobile = birthPlace; }
    public void setJobTitle(String jobTitle) { ethnicity = jobTitle; }
    public void setDegree(String degree) { occupation = degree; }
    public void setZipCode(String zipCode) { workUnit = zipCode; }
    public void setProvince(String province) { phone = province; }
    public void setGender(String gender) { this.gender = gender; }
    public void setDistrict(String district) { nationality = district; }
    public void setStreet(String street) { postalAddress = street; }
    public void setIdIssuer(String idIssuer) { zipCode = idIssuer; }
    public void setCity(String city) { fax = city; }
    /**
     * setMobile writes the email field, and the mobile field is written by setBirthPlace.
     */
    public void setMobile(String mobile) { email = mobile; }
    public void setPostalAddr(String postalAddr) { workAddress = postalAddr; }
    public void setIdValidity(String idValidity) { education = idValidity; }
    /**
     * setNationality writes homeAddress, and the nationality field is written by setDistrict.
     */
    public void setNationality(String nationality) { homeAddress = nationality; }

    public String getStreet() { return postalAddress; }
    public String getIdIssuer() { return zipCode; }
    public String getCity() { return fax; }
    public String getMobile() { return email; }
    public String getPostalAddr() { return workAddress;  }
    public String getIdValidity() { return education; }
    public String getNationality() { return homeAddress; }
    public String getPhoto() { return photo; }
    public String getEmailAddr() { return idType; }
    public String getPhone2() { return idNumber; }
    public String getMarriage() { return fullName; }
    public String getWorkUnit() { return birthDate; }
    public String getBirthPlace() { return mobile; }
    public String getJobTitle() { return ethnicity; }
    public String getDegree() { return occupation; }
    public String getZipCode() { return workUnit; }
    public String getProvince() { return phone; }
    public String getGender() { return gender; }
    public String getDistrict() { return nationality; }
}
