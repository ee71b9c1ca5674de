/*
 * Identifies one order by two sequence strings, an order sequence and a condition-order sequence,
 * each stored and returned without checks.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String condition_order_seq;
    private String orderSeq;

    public String getCondition_order_seq() {
        return condition_order_seq;
    }

    public String getOrderSeq() {
        return orderSeq;
    }

    public void setCondition_order_seq(String condition_order_seq) {
        this.condition_order_seq = condition_order_seq;
    }

    public void setOrderSeq(String orderSeq) {
        this.orderSeq = orderSeq;
    }

    /**
     * Acts exactly as an ArrayList of OrderInfo; as a named subclass it keeps that element type in
     * its superclass signature, where reflection can read it at run time.
     */
    public static class OrderInfoList extends ArrayList<OrderInfo> {
        private static final long serialVersionUID = 1;
    }
}
