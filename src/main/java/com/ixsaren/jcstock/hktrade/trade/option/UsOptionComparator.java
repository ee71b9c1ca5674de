/*
 * Orders UsOptionInfo items by one field, chosen by sortField, either ascending (order 1) or
 * descending (order 2). compare sends each pair to a per-field method. That method replaces a null
 * field with a zero default, compares the two values, and returns -1, 1 or 0, with the sign set by
 * order. A sortField value outside the listed constants makes every pair compare as equal, so the
 * list order is left as it is.
 */
package com.ixsaren.jcstock.hktrade.trade.option;

import com.ixsaren.jcstock.busi.POJO.UsOptionInfo;
import com.ixsaren.jcstock.common.NumberParser;

import java.util.Comparator;

public class UsOptionComparator implements Comparator<UsOptionInfo> {

    private static final int ORDER_ASC = 1;//升序
    private static final int ORDER_DESC = 2;//降序
    public static final int SORT_BY_CODE = -1;//按照代码排序
    public static final int SORT_BY_LAST_PX = 0;//最新价
    public static final int SORT_BY_RISE_FALL = 1;//涨跌幅
    public static final int SORT_BY_VOLUME = 3;//成交量
    public static final int SORT_BY_VALUE = 4;//成交额
    public static final int SORT_BY_CP_RATIO = 5;//认购/认沽比

   //存储正序或者倒序
    Integer order ;

    //存储排序字段
    Integer sortField ;

    /**
     * Both values are unboxed when compared with the int constants, so a null for either one
     * throws NullPointerException on the first comparison.
     */
    public UsOptionComparator(Integer order, Integer sortField) {
        this.order=order;
        this.sortField=sortField;
    }

    @Override
    public int compare(UsOptionInfo entity1, UsOptionInfo entity2) {

        return compareBySortField(entity1, entity2);

    }

    private int compareCode(UsOptionInfo entity1, UsOptionInfo entity2) {
        // When an item has no code, its underlying symbol is used in its place.
        String code1 = entity1.getCode() != null ? entity1.getCode() : entity1.getUnderlying();
        String code2 = entity2.getCode() != null ? entity2.getCode() : entity2.getUnderlying();

        int code =  code1.compareTo(code2);

        // With order 1, a smaller code sorts first (-1). With order 2, it sorts after (1).
        if (code < 0) {
            return order == ORDER_DESC ? 1 : -1;
        }
        if (code > 0) {
            return order == ORDER_ASC ? 1 : -1;
        }
        return 0;
    }

    private int compareBySortField(UsOptionInfo u1, UsOptionInfo u2) {

        // The sort field constants are -1, 0, 1, 3, 4 and 5. There is no constant for 2, so the
        // value 2 ends at the final return 0.
        if(sortField==SORT_BY_CODE){
            return compareCode(u1,u2);
        }

        if(sortField==SORT_BY_LAST_PX){
            return compareLastPx(u1,u2);
        }

        if(sortField==SORT_BY_RISE_FALL){
            return compareRiseFall(u1,u2);
        }
        if(sortField==SORT_BY_VOLUME){
            return compareVolume(u1,u2);
        }
        if(sortField==SORT_BY_VALUE){
            return compareValue(u1,u2);
        }
        if(sortField==SORT_BY_CP_RATIO){
            return compareCpRatio(u1,u2);
        }
        return 0;
    }

    private int compareLastPx(UsOptionInfo u1, UsOptionInfo u2) {
        // A missing last price counts as 0, so those items sort together with zero-priced items.
        Double lastPx1 = u1.getLast_px() == null ? 0 : u1.getLast_px();
        Double lastPx2 = u2.getLast_px() == null ? 0 : u2.getLast_px();
        if (lastPx1 < lastPx2) {
            return order == ORDER_DESC ? 1 : -1;
        }
        if (lastPx1 > lastPx2) {
            return order == ORDER_ASC ? 1 : -1;
        }
        return 0;
    }


    private int compareCpRatio(UsOptionInfo u1, UsOptionInfo u2) {
        // A missing ratio defaults to "0.00%". The last character is assumed to be the percent
        // sign and is removed, so "12.5%" becomes "12.5" and is compared as 12.5.
        String value1 = u1.getCp_ratio() == null ? "0.00%" : u1.getCp_ratio();
        String value2 = u2.getCp_ratio() == null ? "0.00%" : u2.getCp_ratio();

        value1 = value1.substring(0, value1.length() - 1);
        value2 = value2.substring(0, value2.length() - 1);

        if (NumberParser.parseFloatSafe(value1) < NumberParser.parseFloatSafe(value2)) {
            return order == ORDER_DESC ? 1 : -1;
        }
        if (NumberParser.parseFloatSafe(value1) > NumberParser.parseFloatSafe(value2)) {
            return order == ORDER_ASC ? 1 : -1;
        }
        return 0;
    }

    private int compareRiseFall(UsOptionInfo u1, UsOptionInfo u2) {
        // The same percent handling applies here, for example "-3.20%" becomes "-3.20" and
        // compares below "0.00%".
        String value1 = u1.getRise_and_fall_rate() == null ? "0.00%" : u1.getRise_and_fall_rate();
        String value2 = u2.getRise_and_fall_rate() == null ? "0.00%" : u2.getRise_and_fall_rate();

        value1 = value1.substring(0, value1.length() - 1);
        value2 = value2.substring(0, value2.length() - 1);

        if (NumberParser.parseFloatSafe(value1) < NumberParser.parseFloatSafe(value2)) {
            return order == ORDER_DESC ? 1 : -1;
        }
        if (NumberParser.parseFloatSafe(value1) > NumberParser.parseFloatSafe(value2)) {
            return order == ORDER_ASC ? 1 : -1;
        }
        return 0;
    }

    private int compareVolume(UsOptionInfo u1, UsOptionInfo u2) {
        // A missing volume counts as 0L, so those items sort together with zero-volume items.
        Long volume1 = u1.getTotal_volume_trade() == null ? 0L : u1.getTotal_volume_trade();
        Long volume2 = u2.getTotal_volume_trade() == null ? 0L : u2.getTotal_volume_trade();
        if (volume1 < volume2) {
            return order == ORDER_DESC ? 1 : -1;
        }
        if (volume1 > volume2) {
            return order == ORDER_ASC ? 1 : -1;
        }
        return 0;
    }


    private int compareValue(UsOptionInfo u1, UsOptionInfo u2) {
        // A missing turnover counts as 0, so those items sort together with zero-turnover items.
        Double value1 = u1.getTotal_value_trade() == null ? 0 : u1.getTotal_value_trade();
        Double value2 = u2.getTotal_value_trade() == null ? 0 : u2.getTotal_value_trade();
        if (value1 < value2) {
            return order == ORDER_DESC ? 1 : -1;
        }
        if (value1 > value2) {
            return order == ORDER_ASC ? 1 : -1;
        }
        return 0;
    }
}
