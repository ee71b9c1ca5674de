/*
 * Holds twenty-six strings accessed through setX/getX pairs named for owner, agent, legal-person,
 * bank and company data. The field behind each pair has an unrelated name, so the accessor name,
 * not the field name, says what a value is. Every getter returns null until its setter runs.
 */
package com.telmelin.cert.base;

public class CompanyDetail {
    /**
     * docNo holds the owner name, docType the owner ID number, and expireDate the owner address.
     */
    private String docNo;
    private String docType;
    private String expireDate;
    private String applicantName;
    private String applicantId;
    private String applicantPhone;
    private String applicantAddress;
    /**
     * issuer holds the owner phone, and serialNo holds the credit code.
     */
    private String issuer;
    private String serialNo;
    /**
     * postCode, province, city and district hold the legal person's name, ID number, phone and
     * address, in that order.
     */
    private String postCode;
    private String province;
    private String city;
    private String district;
    /**
     * street holds the bank name and company the bank account; companyCode holds the region code,
     * issueOffice the company name, and registrationNo the industry.
     */
    private String street;
    private String company;
    private String companyCode;
    private String issueOffice;
    private String registrationNo;
    /**
     * signature holds the end date and remark the start date; certPolicy and keyUsage hold remark1
     * and remark2.
     */
    private String signature;
    private String remark;
    private String  keyUsage;
    private String certPolicy;
    /**
     * validTo holds the email, and validFrom holds the tax number.
     */
    private String validTo;
    private String validFrom;

    /**
     * fileName holds the fax and filePath the website; neither holds file data.
     */
    private String fileName;
    private String filePath;

    public void setStartDate(String startDate) { remark = startDate; }
    public void setRemark1(String remark1) { certPolicy = remark1; }
    public void setBankAccount(String bankAccount) { company = bankAccount; }
    public void setLegalPhone(String legalPhone) { city = legalPhone; }
    public void setLegalIdNo(String legalIdNo) { province = legalIdNo; }
    public void setLegalAddress(String legalAddress) { district = legalAddress; }
    public void setLegalName(String legalName) { postCode = legalName; }
    public void setBankName(String bankName) { street = bankName; }
    public void setEndDate(String endDate) { signature = endDate; }
    public void setTaxNo(String taxNo) { validFrom = taxNo; }
    public void setCreditCode(String creditCode) { serialNo = creditCode; }
    public void setAgentIdNo(String agentIdNo) { applicantId = agentIdNo; }
    public void setAgentName(String agentName) { applicantName = agentName; }
    public void setAgentPhone(String agentPhone) { applicantPhone = agentPhone; }
    public void setOwnerName(String ownerName) { docNo = ownerName; }
    public void setRegionCode(String regionCode) { companyCode = regionCode; }
    public void setFax(String fax) { fileName = fax; }
    public void setOwnerPhone(String ownerPhone) { issuer = ownerPhone; }
    public void setOwnerIdNo(String ownerIdNo) { docType = ownerIdNo; }
    public void setRemark2(String remark2) { keyUsage = remark2; }
    public void setEmail(String email) { validTo = email; }
    public void setIndustry(String industry) { registrationNo = industry; }
    public void setCompanyName(String companyName) { issueOffice = companyName; }
    public void setOwnerAddress(String ownerAddress) { expireDate = ownerAddress; }
    public void setWebsite(String website) { filePath = website; }
    public void setAgentAddress(String agentAddress) { applicantAddress = agentAddress; }

    public String getStartDate() { return remark; }
    public String getRemark1() { return certPolicy; }
    public String getBankAccount() { return company; }
    public String getLegalPhone() { return city; }
    public String getLegalIdNo() { return province; }
    public String getLegalAddress() { return district; }
    public String getLegalName() { return postCode; }
    public String  getBankName() { return street; }
    public String getEndDate() { return signature; }
    public String getTaxNo() { return validFrom; }
    public String getCreditCode() { return serialNo; }
    public String getAgentIdNo() { return applicantId; }
    public String getAgentName() { return applicantName; }
    public String getAgentPhone() { return applicantPhone; }
    public String getOwnerName() { return docNo; }
    public String getRegionCode() { return companyCode; }
    public String getFax() { return fileName; }
    public String getOwnerPhone() { return issuer; }
    public String getOwnerIdNo() { return docType; }
    public String getRemark2() { return keyUsage; }
    public String getEmail() { return validTo; }
    public String getIndustry() { return registrationNo; }
    public String getCompanyName() { return issueOffice; }
    public String getOwnerAddress() { return expireDate; }
    public String getWebsite() { return filePath; }
    public String getAgentAddress() { return applicantAddress; }


}
