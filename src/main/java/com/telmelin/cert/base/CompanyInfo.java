/*
 * Seven strings set and read in pairs named for company registration and bank data; each pair uses
 * a field with an unrelated name.
 */
package com.telmelin.cert.base;

public class CompanyInfo {
    /**
     * fileId holds the company name, fileName the org code, and fileType the registration number.
     */
    private String fileId;
    private String fileType;
    private String fileName;

    /**
     * uploadTime holds the bank account, description the bank name, fileUrl the legal person, and
     * checksum the tax number.
     */
    private String    uploadTime;
    private String    checksum;
    private String    fileUrl;
    private String    description;

    public String getCompanyName() { return fileId; }
    public String getOrgCode() { return fileName; }
    public String getRegNo() { return fileType; }
    public String getBankAccount() { return uploadTime; }
    public String getBankName() { return description; }
    public String getLegalPerson() { return fileUrl; }
    public String getTaxNo() { return checksum;  }


    public void setCompanyName(String companyName) { fileId = companyName; }
    public void setOrgCode(String orgCode) { fileName = orgCode; }
    public void setRegNo(String regNo) { fileType = regNo; }
    public void setBankAccount(String bankAccount) { uploadTime = bankAccount; }
    public void setBankName(String bankName) { description = bankName; }
    public void setLegalPerson(String legalPerson) { fileUrl = legalPerson; }
    public void setTaxNo(String taxNo) { checksum = taxNo; }

}
