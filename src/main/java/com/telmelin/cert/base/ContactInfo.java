/*
 * Five strings for an applicant's contact details, read and written in getX/setX pairs whose
 * fields carry unrelated names.
 */
package com.telmelin.cert.base;

public class ContactInfo {
    /**
     * serial holds the applicant name, commonName the mobile, locality the address, department the
     * email, and remark the ID number.
     */
    private String serial;
    private String commonName;
    private String locality;
    private String department;
    private String remark;

    public String getIdNumber() { return remark; }
    public String getAddress() { return locality; }
    public String getEmail() { return department; }
    public String getMobile() { return commonName; }
    public String getApplicantName() { return serial; }

    public void setIdNumber(String idNumber) { remark = idNumber; }
    public void setAddress(String address) { locality = address; }
    public void setEmail(String email) { department = email; }
    public void setMobile(String mobile) { commonName = mobile; }
    public void setApplicantName(String applicantName) { serial = applicantName; }

}
