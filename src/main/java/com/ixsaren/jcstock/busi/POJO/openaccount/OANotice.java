/*
 * Bundles a Doc.Docs value, an AdapterInfo and a Banks value into one serializable object, with a
 * plain getter and setter for each.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

//开户告知书相关数据

public class OANotice implements Serializable {
    private static final long serialVersionUID = 1L;
    private Doc.Docs Docs;
    private AdapterInfo adapterInfo;
    private Banks banks;

    public AdapterInfo getAdapterInfo() {
        return adapterInfo;
    }

    public Banks getBanks() {
        return banks;
    }

    public Doc.Docs getDocs() {
        return Docs;
    }

    public void setAdapterInfo(AdapterInfo adapterInfo) {
        this.adapterInfo = adapterInfo;
    }

    public void setBanks(Banks banks) {
        this.banks = banks;
    }

    public void setDocs(Doc.Docs docs) {
        // The field is spelled Docs with a capital D, so this assignment needs no this prefix to
        // tell it apart from the parameter docs.
        Docs = docs;
    }
}
