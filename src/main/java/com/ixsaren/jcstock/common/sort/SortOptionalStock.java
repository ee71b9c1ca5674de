/*
 * Orders stock info entries, with pinned entries (pin equal to 1) ahead of unpinned ones. Entries
 * with the same pin state are compared by the one field chosen through the Integer sort type
 * passed to the constructor. compare passes each pair to compareInfos, which runs the two pin
 * checks and then returns the result of the first branch whose type matches. Percentage text
 * fields have "%" (and for some, commas) removed and are parsed as numbers, numeric fields treat
 * null as 0, and stock codes compare as text. The order field sets the direction for every field
 * except total asset.
 */
package com.ixsaren.jcstock.common.sort;

import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo;
import com.ixsaren.jcstock.common.NumberParser;

import java.util.Comparator;

public class SortOptionalStock implements Comparator<OptionalStockBasicInfo> {
    public static final Integer ASCENDING = 1;
    public static final Integer DESCENDING = 2;

    /**
     * Sort type codes, matched against sortType with ==. CHANGE_RATE, CHANGE_RATE_ALT and
     * CHANGE_RATE_OTHER all sort by the same rate field.
     */
    public static final Integer LAST_PRICE = 1;
    public static final Integer RISE_FALL_VALUE = 2;
    public static final Integer RISE_FALL_RATE = 3;
    public static final Integer STOCK_CODE = 4;
    public static final Integer CHANGE_RATE = 5;
    public static final Integer CHANGE_RATE_ALT = 6;
    public static final Integer CHANGE_RATE_OTHER = 7;
    public static final Integer TRADE_VALUE = 8;
    public static final Integer TOTAL_ASSET = 9;
    public static final Integer YEAR_TO_DATE_RATE = 10;
    public static final Integer TRADE_VOLUME = 11;
    public static final Integer TRADE_AMOUNT = 12;
    public static final Integer TURNOVER_RATE = 13;
    /** The names the list screens sort by. */
    public static final Integer ANALYSIS_STOCK = STOCK_CODE;
    /**
     * Each alias is assigned the very same Integer object as the constant it names. A sortType
     * built from either name therefore passes the same == test in compareInfos.
     */
    public static final Integer LAST_PX = LAST_PRICE;
    public static final Integer YEAR_TO_DATE = YEAR_TO_DATE_RATE;
    public static final Integer VOL = TRADE_VOLUME;
    public static final Integer VOL_VALUE = TRADE_AMOUNT;
    public static final Integer TURNOVER_RATE_2 = TURNOVER_RATE;

    /**
     * Expected to be ASCENDING or DESCENDING. With ASCENDING each branch returns 1 when lhs holds
     * the smaller value, which places the larger value first; DESCENDING does the reverse.
     */
    Integer order;
    Integer sortType;

    public SortOptionalStock(Integer order, Integer sortType) {
        this.order = order;
        this.sortType = sortType;
    }

    private int compareInfos(OptionalStockBasicInfo lhs, OptionalStockBasicInfo rhs) {
        int result = 0;

        // a pinned stock (pin = 1) goes before an unpinned one
        if (lhs.getPin() != null && lhs.getPin() == 1) {
            if (rhs.getPin() == null || rhs.getPin() == 0) {
                return -1;
            }
        }

        // an unpinned stock goes after a pinned one (rhs.pin = 1)
        if ((lhs.getPin() == null || lhs.getPin() == 0) && rhs.getPin() != null &&  rhs.getPin() == 1) {
            return 1;
        }

        // Entries reach the field comparison only when both are pinned or both are unpinned. A pin
        // of any value other than null, 0 or 1 skips both pin checks and is sorted by field alone.
        if(sortType==RISE_FALL_RATE){

            String lhsStr = lhs.getRiseAndFallRate();
            String rhsStr = rhs.getRiseAndFallRate();

            if (lhsStr == null) {
                lhsStr = "0.00%";
            }
            if (rhsStr == null) {
                rhsStr = "0.00%";
            }

            // One trailing "%" is cut and every comma is removed, so "1,234.50%" is parsed from
            // "1234.50". A null rate was first replaced by "0.00%", which is compared from "0.00".
            if(lhsStr.endsWith("%"))
            lhsStr=lhsStr.substring(0, lhsStr.length()-1);
            if(rhsStr.endsWith("%"))
            rhsStr=rhsStr.substring(0, rhsStr.length()-1);

            lhsStr=lhsStr .replace(",", "");
            rhsStr=rhsStr .replace(",", "");

            double lhfFloat=NumberParser.parseFloatSafe(lhsStr);
            double rhfFloat=NumberParser.parseFloatSafe(rhsStr);
            // Example with DESCENDING: rates -2.1 and 3.4 return -1 for lhs -2.1, so the falling
            // stock is placed first.
            if(lhfFloat<rhfFloat){
                if (order == ASCENDING) {
                    result = 1;
                } else {
                    result = -1;
                }
            }else if(lhfFloat>rhfFloat) {
                if (order == DESCENDING) {
                    result = 1;
                } else {
                    result = -1;
                }
            }else{
                result=0;
            }

            return result;
        }
        // This branch runs only when both entries carry stock info. Otherwise no later branch
        // matches STOCK_CODE, and the pair returns 0 and keeps its incoming order.
        if(sortType==STOCK_CODE&&lhs.getStockInfo()!=null&&rhs.getStockInfo()!=null){

            String lhsStr = lhs.getStockInfo().getCode();
            String rhsStr = rhs.getStockInfo().getCode();

            if (lhsStr == null) {
                lhsStr = "0";
            }
            if (rhsStr == null) {
                rhsStr = "0";
            }

            // Codes compare as text. "600519" against "000001" is greater, so with ASCENDING the
            // result is -1 and "600519" is placed first.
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

            return result;
        }
        if(sortType==RISE_FALL_VALUE){
            Double lhsVal = null;
            Double rhsVal = null;
            lhsVal = lhs.getRiseAndFallValue();
            rhsVal = rhs.getRiseAndFallValue();

            if (lhsVal == null) {
                lhsVal = 0.0;
            }
            if (rhsVal == null) {
                rhsVal = 0.0;
            }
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

            return result;
        }
        if(sortType==LAST_PRICE){
            Double lhsVal = null;
            Double rhsVal = null;
            lhsVal = lhs.getLastPx();
            rhsVal = rhs.getLastPx();

            if (lhsVal == null) {
                lhsVal = 0.0;
            }
            if (rhsVal == null) {
                rhsVal = 0.0;
            }
            // Example with ASCENDING: last prices 8.2 and 15.0 return 1 for lhs 8.2, so 15.0 is
            // listed above it. A missing price counts as 0.0 and falls below every positive price.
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

            return result;
        }
        if(sortType==CHANGE_RATE||sortType==CHANGE_RATE_ALT||sortType==CHANGE_RATE_OTHER){
            // All three change-rate types read the same getRate value. Every "%" and comma is
            // removed, whereas the rise-and-fall rate branch cuts only one trailing "%".
            String lhsStr = lhs.getRate();
            String rhsStr = rhs.getRate();

            if (lhsStr == null) {
                lhsStr = "0";
            }
            if (rhsStr == null) {
                rhsStr = "0";
            }

            lhsStr=lhsStr .replace("%", "").replace(",", "");
            rhsStr=rhsStr .replace("%", "").replace(",", "");

            double lhfFloat=NumberParser.parseFloatSafe(lhsStr);
            double rhfFloat=NumberParser.parseFloatSafe(rhsStr);
            if(lhfFloat<rhfFloat){
                if (order == ASCENDING) {
                    result = 1;
                } else {
                    result = -1;
                }
            }else if(lhfFloat>rhfFloat) {
                if (order == DESCENDING) {
                    result = 1;
                } else {
                    result = -1;
                }
            }else{
                result=0;
            }

            return result;
        }
        if(sortType==TRADE_VALUE){
            Double lhValTrade, rhValTrade;
            // The int 0 and the Double getter value share one conditional expression. The getter
            // value is therefore unboxed and the result boxed again as a Double. The null check
            // runs first, so a null value is never unboxed.
            lhValTrade = lhs.getValueTrade() == null ? 0 : lhs.getValueTrade();
            rhValTrade = rhs.getValueTrade() == null ? 0 : rhs.getValueTrade();
            if (lhValTrade < rhValTrade) {
                if (order == ASCENDING) {
                    result = 1;
                } else {
                    result = -1;
                }
            } else if (lhValTrade > rhValTrade) {
                if (order == DESCENDING) {
                    result = 1;
                } else {
                    result = -1;
                }
            } else {
                result = 0;
            }
            return result;
        }
        // This branch does not read order. A larger total asset always returns -1 and is placed
        // first, so 5000 sorts before 1200 in either direction.
        if(sortType==TOTAL_ASSET){
            Double lhVal = null;
            Double rhVal = null;
            lhVal = lhs.getTasset();
            rhVal = rhs.getTasset();

            if (lhVal == null) {
                lhVal = 0.0;
            }
            if (rhVal == null) {
                rhVal = 0.0;
            }
            if (lhVal < rhVal) {
                result = 1;
            } else if (lhVal > rhVal) {
                result = -1;
            } else {
                result = 0;
            }
            return result;

        }
        if (sortType == YEAR_TO_DATE_RATE) {
            String lhsStr = lhs.getYear_to_date_rate();
            String rhsStr = rhs.getYear_to_date_rate();

            if (lhsStr == null) {
                lhsStr = "0";
            }
            if (rhsStr == null) {
                rhsStr = "0";
            }

            // Every "%" is removed, and the text is parsed through NumberParser.parseFloatSafe for
            // each test. A null year-to-date rate was replaced by "0" beforehand.
            lhsStr = lhsStr.replace("%", "");
            rhsStr = rhsStr.replace("%", "");

            if (NumberParser.parseFloatSafe(lhsStr) < NumberParser.parseFloatSafe(rhsStr)) {
                if (order == ASCENDING) {
                    result = 1;
                } else {
                    result = -1;
                }
            } else if (NumberParser.parseFloatSafe(lhsStr) > NumberParser.parseFloatSafe(rhsStr)) {
                if (order == DESCENDING) {
                    result = 1;
                } else {
                    result = -1;
                }
            } else {
                result = 0;
            }

            return result;
        }
        if(sortType == TRADE_VOLUME) {
            Double lhsVol, rhsVol;
            // Volume comes from getTotalVolumeTrade when present, otherwise from getTvt, otherwise
            // 0. Each source is converted with doubleValue so the two entries compare as doubles.
            lhsVol = lhs.getTotalVolumeTrade() != null ? lhs.getTotalVolumeTrade().doubleValue() : lhs.getTvt() != null ? lhs.getTvt().doubleValue() : 0;
            rhsVol = rhs.getTotalVolumeTrade() != null ? rhs.getTotalVolumeTrade().doubleValue() : rhs.getTvt() != null ? rhs.getTvt().doubleValue() : 0;

            if (lhsVol < rhsVol) {
                if(order == ASCENDING) {
                    result = 1;
                }else {
                    result = -1;
                }
            } else if (lhsVol > rhsVol) {
                if(order == DESCENDING) {
                    result = 1;
                }else {
                    result = -1;
                }
            } else {
                result = 0;
            }
            return result;
        }
        if(sortType == TRADE_AMOUNT) {
            Double lhsAum, rhsAum;
            // Trade amount uses getValueTrade first, then getTotalValueTrade as a double, then 0.
            // The TRADE_VALUE branch above reads getValueTrade alone.
            lhsAum = lhs.getValueTrade() != null ? lhs.getValueTrade() : lhs.getTotalValueTrade() != null ? lhs.getTotalValueTrade().doubleValue() : 0;
            rhsAum = rhs.getValueTrade() != null ? rhs.getValueTrade() : rhs.getTotalValueTrade() != null ? rhs.getTotalValueTrade().doubleValue() : 0;
            if (lhsAum < rhsAum) {
                if(order == ASCENDING) {
                    result = 1;
                }else {
                    result = -1;
                }
            } else if (lhsAum > rhsAum) {
                if(order == DESCENDING) {
                    result = 1;
                }else {
                    result = -1;
                }
            } else {
                result = 0;
            }
            return result;
        }
        // 换手率中的“%”和“,”字符直接丢弃后再比较。
        if(sortType == TURNOVER_RATE){
            // A null turnover becomes "0". With ASCENDING, "3.2%" against "12.5%" returns 1, so
            // 12.5 is listed first.
            String lhsStr = lhs.getTurnover_rate();
            String rhsStr = rhs.getTurnover_rate();

            if (lhsStr == null) {
                lhsStr = "0";
            }
            if (rhsStr == null) {
                rhsStr = "0";
            }

            lhsStr = lhsStr.replace("%", "").replace(",", "");
            rhsStr = rhsStr.replace("%", "").replace(",", "");

            if(NumberParser.parseFloatSafe(lhsStr)<NumberParser.parseFloatSafe(rhsStr)){
                if (order == ASCENDING) {
                    result = 1;
                } else {
                    result = -1;
                }
            }else if(NumberParser.parseFloatSafe(lhsStr)>NumberParser.parseFloatSafe(rhsStr)) {
                if (order == DESCENDING) {
                    result = 1;
                } else {
                    result = -1;
                }
            }else{
                result=0;
            }
        }
        // Result is still 0 here when sortType matches no branch, or for STOCK_CODE when either
        // entry lacks stock info. The turnover branch also ends here and returns its computed
        // result.
        return result;
    }

    @Override
    public int compare(OptionalStockBasicInfo lhs, OptionalStockBasicInfo rhs) {
        return compareInfos(lhs, rhs);
    }
}
