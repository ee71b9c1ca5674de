/*
 * Holds one ContactInfo, stored by setSubject and returned by getContact.
 */
package com.telmelin.cert.base;

public class ApplicantBase {
    private ContactInfo subject;
    public ContactInfo getContact() {
        return subject;
    }
    public void setSubject(ContactInfo subject) {
        this.subject = subject;
    }
}
