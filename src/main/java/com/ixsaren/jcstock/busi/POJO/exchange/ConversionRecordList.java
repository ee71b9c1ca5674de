/*
 * Wraps a list of ConversionRecordInfo, and the setter keeps the caller's list itself, so later
 * changes to that list show through the getter.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;
import java.util.List;

public class ConversionRecordList implements Serializable {

    private List<ConversionRecordInfo> conversionlist;

    public List<ConversionRecordInfo> getConversionlist() {
        return conversionlist;
    }

    public void setConversionlist(List<ConversionRecordInfo> conversionlist) {
        this.conversionlist = conversionlist;
    }
}
