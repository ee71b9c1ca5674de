/*
 * Wraps a list of FundInformation entries under one account property; setAccount keeps the given
 * list reference rather than a copy.
 */
package com.ixsaren.jcstock.busi.POJO.IPO;

import java.io.Serializable;
import java.util.List;

public class FundInformationList implements Serializable {
    private List<FundInformation> account;

    public List<FundInformation> getAccount() {
        return account;
    }

    public void setAccount(List<FundInformation> account) {
        this.account = account;
    }
}
