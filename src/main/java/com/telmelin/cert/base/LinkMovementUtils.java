package com.telmelin.cert.base;

/**
 * The result of a certificate-service call: its return code and text, and what the call hands
 * back (match score, certificate, sealed file and its hash).
 */
public class LinkMovementUtils {

    private String ret;
    private String desc;
    private String matchScore;
    private String cert;
    private String sealedFile;
    private String hashStr;

    public void setRet(String ret) {
        this.ret = ret;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMatchScore(String matchScore) {
        this.matchScore = matchScore;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public void setSealedFile(String sealedFile) {
        this.sealedFile = sealedFile;
    }

    public void setHashStr(String hashStr) {
        this.hashStr = hashStr;
    }
}
