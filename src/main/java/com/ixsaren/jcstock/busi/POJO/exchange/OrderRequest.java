/*
 * Bundles a broker login, an integer order type and a list of OrderInfo entries into one request
 * object; each is stored and returned as given.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    private BrokerAccount login;
    private Integer orderType;
    /**
     * Typed as ArrayList, so setSeqs accepts that class or a subclass such as
     * OrderInfo.OrderInfoList, but not any other List.
     */
    private ArrayList<OrderInfo> seqs;

    public BrokerAccount getLogin() {
        return this.login;
    }

    public Integer getOrderType() {
        return this.orderType;
    }

    public ArrayList<OrderInfo> getSeqs() {
        return this.seqs;
    }

    public void setLogin(BrokerAccount login) {
        this.login = login;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setSeqs(ArrayList<OrderInfo> seqs) {
        this.seqs = seqs;
    }

    /**
     * Holds OrderRequest elements, unlike OrderInfo.OrderInfoList of the same simple name, which
     * holds OrderInfo.
     */
    public static class OrderInfoList extends ArrayList<OrderRequest> {
        private static final long serialVersionUID = 1;
    }
}
