/*
 * Compares exchange order-status records, either by stock code as text or by order quantity or
 * order price as numbers. A missing code counts as "0" and a missing number as 0.0. The cancel-all
 * comparator runs the same comparison but reaches the OrderStatus through each row. The order
 * field sets the direction: ASCENDING places the larger value first and DESCENDING the smaller
 * one.
 */
package com.ixsaren.jcstock.common.sort;

import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus;

import java.util.Comparator;

public class SortOrder implements Comparator<OrderStatus> {
    public static final Integer ASCENDING = 1;
    public static final Integer DESCENDING = 2;

    public enum SortType {
        STOCK,
        AMOUNT,
        ORDER_PRICE,
        DATE
    }

    Integer order;
    SortType sortType;

    public SortOrder(Integer order, SortType sortType) {
        this.order = order;
        this.sortType = sortType;
    }

    private int compareOrders(OrderStatus lhs, OrderStatus rhs) {
        int result = 0;
        if (sortType == SortType.STOCK) {
            String lhsStr = lhs.getCode();
            String rhsStr = rhs.getCode();

            if (lhsStr == null) {
                lhsStr = "0";
            }
            if (rhsStr == null) {
                rhsStr = "0";
            }

            // Example: a null code against "600000" compares as "0" < "600000". With DESCENDING
            // the result is -1, so the record without a code comes first.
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
                lhsVal = lhs.getOrderqty();
                rhsVal = rhs.getOrderqty();
            } else if (sortType == SortType.ORDER_PRICE) {
                lhsVal = lhs.getOrderprice();
                rhsVal = rhs.getOrderprice();
            }
            if (lhsVal == null) {
                lhsVal = 0.0;
            }
            if (rhsVal == null) {
                rhsVal = 0.0;
            }
            // Example with DESCENDING: prices 9.5 and 12.0 return -1 for lhs 9.5, so 9.5 stays
            // ahead of 12.0.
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
        // Result is still 0 for any sortType the branches above do not handle. Under a stable sort
        // such as List.sort, those pairs keep their incoming order.
        return result;
    }

    @Override
    public int compare(OrderStatus lhs, OrderStatus rhs) {
        return compareOrders(lhs, rhs);
    }
}
