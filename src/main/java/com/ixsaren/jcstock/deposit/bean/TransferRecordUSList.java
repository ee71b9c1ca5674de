/*
 * Wraps the riaTransferlist of TransferRecordUSBean rows. The getter and setter pass the same list
 * reference, without copying, and it is null until set.
 */
package com.ixsaren.jcstock.deposit.bean;

import java.io.Serializable;
import java.util.List;

public class TransferRecordUSList implements Serializable {
    private List<TransferRecordUSBean> riaTransferlist;

    public List<TransferRecordUSBean> getRiaTransferlist() {
        return riaTransferlist;
    }

    public void setRiaTransferlist(List<TransferRecordUSBean> riaTransferlist) {
        this.riaTransferlist = riaTransferlist;
    }
}
