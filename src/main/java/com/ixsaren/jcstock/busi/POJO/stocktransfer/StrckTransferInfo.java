/*
 * Groups a list of StockItem entries with an inviter name and the name, id and broker id of an
 * outgoing account, all in a serializable bean with plain accessors.
 */
package com.ixsaren.jcstock.busi.POJO.stocktransfer;

import java.io.Serializable;
import java.util.List;

public class StrckTransferInfo
        implements Serializable {
    private String inviterName;
    /**
     * setListStock stores the caller's list reference as is, and getListStock hands back that same
     * reference, so a change made through either side shows up in this object.
     */
    private List<StockItem> listStock;
    private String rollOutAccoutId;
    private String rollOutAccoutName;
    private String rollOutBrokerId;

    public String getInviterName() {
        return this.inviterName;
    }

    public List<StockItem> getListStock() {
        return this.listStock;
    }

    public String getRollOutAccoutId() {
        return this.rollOutAccoutId;
    }

    public String getRollOutAccoutName() {
        return this.rollOutAccoutName;
    }

    public String getRollOutBrokerId() {
        return this.rollOutBrokerId;
    }

    public void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    public void setListStock(List<StockItem> listStock) {
        this.listStock = listStock;
    }

    public void setRollOutAccoutId(String rollOutAccoutId) {
        this.rollOutAccoutId = rollOutAccoutId;
    }

    public void setRollOutAccoutName(String rollOutAccoutName) {
        this.rollOutAccoutName = rollOutAccoutName;
    }

    public void setRollOutBrokerId(String rollOutBrokerId) {
        this.rollOutBrokerId = rollOutBrokerId;
    }
}
