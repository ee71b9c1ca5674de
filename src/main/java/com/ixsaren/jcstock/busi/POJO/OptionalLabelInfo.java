/*
 * Describes one label entry with its id, display name, deletability flag, marked state, refresh
 * type, account and trade adapter. Fields not set by a constructor stay null, 0 or false. canDel
 * is an int, not a boolean, so its allowed values come from callers.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class OptionalLabelInfo implements Serializable {
    private String label;
    private String labelName;
    private int canDel;
    private boolean isMarked;
    private String refreshType;
    private String account;
    private String tradeAdapter;

    /**
     * The no-argument constructor lets bean-style deserializers create an instance and fill it
     * through the setters.
     */
    public OptionalLabelInfo() {
    }

    /**
     * Sets only label, labelName and canDel. Marked state, refresh type, account and trade adapter
     * stay at their defaults until set.
     */
    public OptionalLabelInfo(String label, String labelName, int canDel) {
        this.label = label;
        this.labelName = labelName;
        this.canDel = canDel;
    }

    public String getAccount() {
        return account;
    }

    public int getCanDel() {
        return canDel;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getRefreshType() {
        return refreshType;
    }

    public String getTradeAdapter() {
        return tradeAdapter;
    }

    /**
     * With isMarked() and setMarked(...), bean tools see the property as "marked", not "isMarked".
     */
    public boolean isMarked() {
        return isMarked;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCanDel(int canDel) {
        this.canDel = canDel;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setMarked(boolean marked) {
        isMarked = marked;
    }

    public void setRefreshType(String refreshType) {
        this.refreshType = refreshType;
    }

    public void setTradeAdapter(String tradeAdapter) {
        this.tradeAdapter = tradeAdapter;
    }


}
