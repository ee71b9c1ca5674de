/*
 * Adds a list of CertApplication entries to the applicant base; the list is kept as given and is
 * null until set.
 */
package com.telmelin.cert.base;

import java.util.List;

public class ApplicationList extends ApplicantBase {
    private List<CertApplication> bundles;

    public List<CertApplication> getApplications() {
        return bundles;
    }

    public void setApplications(List<CertApplication> applications) {
        this.bundles = applications;
    }
}
