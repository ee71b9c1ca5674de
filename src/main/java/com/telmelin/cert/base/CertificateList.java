/*
 * Adds a list of CertificateInfo entries to the applicant base, kept as passed to setCertificates.
 */
package com.telmelin.cert.base;

import java.util.List;

public class CertificateList extends ApplicantBase{
    private List<CertificateInfo> infos;

    public List<CertificateInfo> getCertificates() {
        return infos;
    }

    public void setCertificates(List<CertificateInfo> certificates) {
        this.infos = certificates;
    }
}
