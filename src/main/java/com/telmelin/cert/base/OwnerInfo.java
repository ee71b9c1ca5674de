/*
 * Holds three strings, four ints and two lists behind getX/setX pairs; the ints default to 0,
 * everything else to null, and lists are kept by reference.
 */
package com.telmelin.cert.base;

import java.util.List;

public class OwnerInfo  {
    private String requestNo;
    private String requestType;
    private int stage;
    private int priority;
    private String remark;
    /**
     * signInfos backs the attachments accessors, while the attachments field backs getCompanies
     * and setCompanies.
     */
    private  List<CertSignInfo>signInfos;
    /**
     * status backs getLevel and setLevel, while getStatus and setStatus use count; priority backs
     * gender and stage backs age.
     */
    private int status;
    private int count;
    private List<CompanyInfo> attachments;

    public int getGender() { return priority; }
    public String getName() { return requestNo; }
    public int getAge() { return stage; }
    public String getIdNumber() { return requestType; }
    public String getAddress() { return remark; }
    public List<CertSignInfo> getAttachments() { return signInfos;}
    public int getStatus() { return count; }
    public List<CompanyInfo> getCompanies() { return attachments; }
    public int getLevel() { return status; }


    public void setGender(int gender) { priority = gender; }
    public void setName(String name) { requestNo = name; }
    public void setAge(int age) { stage = age; }
    public void setIdNumber(String idNumber) { requestType = idNumber; }
    public void setAddress(String address) { remark = address; }
    public void setAttachments(List<CertSignInfo> attachments) { signInfos=attachments; }
    public void setStatus(int status) { count = status; }
    public void setCompanies(List<CompanyInfo> companies) { attachments = companies; }
    public void setLevel(int level) { status = level; }
}
