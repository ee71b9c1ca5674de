/*
 * Groups four parts of one application, each stored and returned by reference.
 */
package com.telmelin.cert.base;

public class CertApplication {
    private CompanyDetail document;
    private ApplicantProfile person;
    private InvoiceItem payment;
    private OwnerInfo request;

    /**
     * getCompanyInfo returns the InvoiceItem given to setPayment, getOwnerInfo the value from
     * setRequest, getApplyInfo the value from setDocument, and getAgentInfo the value from
     * setPerson.
     */
    public InvoiceItem getCompanyInfo() { return payment; }
    public OwnerInfo getOwnerInfo() { return request; }
    public CompanyDetail getApplyInfo() { return document; }
    public ApplicantProfile getAgentInfo() { return person; }

    public void setPayment(InvoiceItem payment) { this.payment = payment; }
    public void setRequest(OwnerInfo request) { this.request = request; }
    public void setDocument(CompanyDetail document) { this.document = document; }
    public void setPerson(ApplicantProfile person) { this.person = person; }
}
