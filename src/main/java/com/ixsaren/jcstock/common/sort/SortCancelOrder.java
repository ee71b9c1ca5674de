/*
 * Orders the rows of the cancel-all list by a field of each row's order status. The field is the
 * stock code, compared as text, or the order quantity or order price, compared as numbers. A
 * missing code is read as "0" and a missing number as 0.0. compare passes each pair to
 * compareOrders, which uses the sortType and order fixed in the constructor. With ASCENDING the
 * larger value is placed first, with DESCENDING the smaller one, and equal values return 0.
 */
package com.ixsaren.jcstock.common.sort;

import app.account.viewmodel.CancelAllRow;

import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus;

import java.util.Comparator;

public class SortCancelOrder implements Comparator<CancelAllRow> {
    public static final Integer ASCENDING = 1;
    public static final Integer DESCENDING = 2;

    public enum SortType {
        STOCK,
        AMOUNT,
        ORDER_PRICE
    }

    /**
     * The code compares order to ASCENDING and DESCENDING with ==. A value autoboxed from 1 or 2
     * is the same cached Integer object as those constants, so it matches.
     */
    Integer order;
    SortType sortType;

    public SortCancelOrder(Integer order, SortType sortType) {
        this.order = order;
        this.sortType = sortType;
    }

    private int compareOrders(CancelAllRow lhs, CancelAllRow rhs) {
        int result = 0;
        OrderStatus lhsItem = lhs.getOrderStatus();
        OrderStatus rhsItem = rhs.getOrderStatus();
        if (sortType == SortType.STOCK) {
            String lhsStr = lhsItem.getCode();
            String rhsStr = rhsItem.getCode();

            if (lhsStr == null) {
                lhsStr = "0";
            }
            if (rhsStr == null) {
                rhsStr = "0";
            }

            // Codes compare as text, not as numbers. "9" against "10" is greater, so with
            // ASCENDING the result is -1 and "9" is placed before "10".
            if (lhsStr.compareTo(rhsStr) < 0) {
                if (order == ASCENDING) {
                    result = 1;
                } else {
                    result = -1;
                }
            } else if (lhsStr.compareTo(rhsStr) > 0) {
                if (order == DESCENDING) {
                    result = 1;
                } else {
                    result = -1;
                }
            } else {
                result = 0;
            }
        } else if (sortType == SortType.AMOUNT || sortType == SortType.ORDER_PRICE) {
            Double lhsVal = null;
            Double rhsVal = null;
            if (sortType == SortType.AMOUNT) {
                lhsVal = lhsItem.getOrderqty();
                rhsVal = rhsItem.getOrderqty();
            } else if (sortType == SortType.ORDER_PRICE) {
                lhsVal = lhsItem.getOrderprice();
                rhsVal = rhsItem.getOrderprice();
            }
            if (lhsVal == null) {
                lhsVal = 0.0;
            }
            if (rhsVal == null) {
                rhsVal = 0.0;
            }
            // Example with ASCENDING: quantities 100 and 500 return 1 for lhs 100, so 500 is
            // placed ahead of it.
            if (lhsVal < rhsVal) {
                if (order == ASCENDING) {
                    result = 1;
                } else {
                    result = -1;
                }
            } else if (lhsVal > rhsVal) {
                if (order == DESCENDING) {
                    result = 1;
                } else {
                    result = -1;
                }
            } else {
                result = 0;
            }
        }
        return result;
    }

    @Override
    public int compare(CancelAllRow lhs, CancelAllRow rhs) {
        return compareOrders(lhs, rhs);
    }
}
