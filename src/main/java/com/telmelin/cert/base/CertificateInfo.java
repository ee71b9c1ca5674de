/*
 * Plain holder of seven strings and two ints for one certificate entry. Each getter returns what
 * its same-named setter stored, through a field with a different name.
 */
package com.telmelin.cert.base;

public class CertificateInfo {
    private String name;
    /**
     * The int fields default to 0, so getVersion and getKeyUsage return 0 before being set; the
     * string getters return null.
     */
    private int type;
    private String number;
    private String email;
    private int status;
    private String issuer;
    private String organization;
    private String city;
    private String province;

    public String getSerialNumber() { return name; }
    public int getVersion() { return type; }
    public String getIssuer() { return number; }
    public String getCommonName() { return email; }
    public int getKeyUsage() { return status; }
    /**
     * getOrganization reads the issuer field while getIssuer reads number; follow the accessors
     * when changing fields.
     */
    public String getOrganization() { return issuer; }
    public String getNotBefore() { return organization; }
    public String getCountry() { return city; }
    public String getAlias() { return province; }

    public void setSerialNumber(String serialNumber) { name = serialNumber; }
    public void setVersion(int version) { type = version; }
    public void setIssuer(String issuer) { number = issuer; }
    public void setCommonName(String commonName) { email = commonName; }
    public void setKeyUsage(int keyUsage) { status = keyUsage; }
    public void setOrganization(String organization) { issuer = organization; }
    public void setNotBefore(String notBefore) { organization = notBefore; }
    public void setCountry(String country) { city = country; }
    public void setAlias(String alias) { province = alias; }
}
