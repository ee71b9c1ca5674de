/*
 * Pairs a row key with the user's point value.
 */
package com.ixsaren.jcstock.busi.POJO;

public class NewsPoint {
    private String rowkey;
    private Integer userPoint;

    public NewsPoint(){}

    public String getRowkey() {
        return rowkey;
    }

    public Integer getUserPoint() {
        return userPoint;
    }

    public void setRowkey(String rowkey) {
        this.rowkey = rowkey;
    }

    /**
     * Sets userPoint even though its name differs from the field's. The value is read back through
     * getUserPoint.
     */
    public void setUser(Integer userPoint) {
        this.userPoint = userPoint;
    }

    /**
     * Takes the key first and the point second.
     */
    public NewsPoint(String rawKey, Integer point) {
        this.userPoint = point;
        this.rowkey = rawKey;
    }
}
