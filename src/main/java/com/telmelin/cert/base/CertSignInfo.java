package com.telmelin.cert.base;

/**
 * One signed attachment of a certificate application: the document signed, its digest, the
 * signature and when it was made, as the certificate service reports them.
 */
public class CertSignInfo {
    private String fileName;
    private String fileHash;
    private String signValue;
    private String signTime;

    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getFileHash() { return fileHash; }
    public void setFileHash(String fileHash) { this.fileHash = fileHash; }
    public String getSignValue() { return signValue; }
    public void setSignValue(String signValue) { this.signValue = signValue; }
    public String getSignTime() { return signTime; }
    public void setSignTime(String signTime) { this.signTime = signTime; }
}
