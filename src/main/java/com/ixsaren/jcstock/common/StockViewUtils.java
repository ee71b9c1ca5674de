/*
 * Collects static helpers for the quote and trading screens. There are null-tolerant setters for
 * text, visibility and colour on views found by id, and pickers that map the sign of a price
 * change to colour or drawable resources. Tests classify a quote as option, derivative subtype or
 * crypto, and others build market-dependent labels and quantities from the order follow
 * configuration. Price and trade points are converted into time beans. Each colour picker reads
 * the session's rise-colour flag on every call, so no state is kept here, and the later block is
 * made of thin aliases over the earlier methods.
 */
package com.ixsaren.jcstock.common;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.MarketBean;
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.busi.POJO.TimeBean;
import com.ixsaren.jcstock.busi.POJO.exchange.AppPosition;
import com.ixsaren.jcstock.module.stock.bean.PricePoints;
import com.ixsaren.jcstock.module.stock.bean.TradePoints;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.common.userconfig.OrderFollowConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public class StockViewUtils {
    /* ===================== 基础 View 工具 ===================== */

    public static void setTextByIdOrDefault(View root, int viewId, Object value, String... defaultValue) {
        // Writes the value only when the id resolves to a TextView; a missing view or any other
        // view type is left untouched.
        if (root == null) return;
        View view = root.findViewById(viewId);
        if (view == null) return;

        // Here an empty string counts like null, so value "" with default "--" shows "--". The
        // default is resolved before delegating, so setTextOrDefault receives none of its own.
        Object v = ((value == null || value.toString().isEmpty())
                && defaultValue != null && defaultValue.length > 0)
                ? defaultValue[0]
                : value;

        if (view instanceof TextView) {
            setTextOrDefault((TextView) view, v);
        }
    }

    public static void setTextOrDefault(TextView view, Object value, String... defaultValue) {
        if (view == null) return;
        Object finalValue = value;
        // Only null switches to the default here; an empty string is written as is, and a null
        // with no default clears the text to "".
        if (finalValue == null && defaultValue != null && defaultValue.length > 0) {
            finalValue = defaultValue[0];
        }
        view.setText(finalValue == null ? "" : finalValue.toString());
    }

    public static void setChangeColorById(View root, int viewId, final Double value) {
        if (root == null) return;
        // Any exception, such as a ClassCastException when the id names a view that is not a
        // TextView, is swallowed and the colour stays as it was.
        try {
            TextView textView = root.findViewById(viewId);
            if (textView == null) return;

            int colorResId = getChangeColorOrSuspension(value);
            textView.setTextColor(root.getResources().getColor(colorResId));
        } catch (Exception ignored) {
        }
    }

    public static void setPercentColorById(View root, int viewId, String value) {
        try {
            final TextView textView = root.findViewById(viewId);
            if (textView == null || value == null) return;

            // Percent signs and thousands separators are stripped before parsing, so "-1,234.5%"
            // parses to -1234.5 and gets the falling colour. Text that still does not parse throws
            // inside the try, and the colour is left unchanged.
            String v = value.replaceAll("%", "").replaceAll(",", "");
            if (v == null) return;

            int colorResId = getChangeColorOrSuspension(Double.parseDouble(v));
            textView.setTextColor(root.getResources().getColor(colorResId));
        } catch (Exception ignored) {
        }
    }

    public static void setChangeColor(TextView textView, final Double value) {
        if (textView == null) return;
        try {
            int colorResId = getChangeColorOrSuspension(value);
            textView.setTextColor(textView.getResources().getColor(colorResId));
        } catch (Exception ignored) {
        }
    }

    public static void setPercentColor(TextView textView, String value) {
        try {
            if (textView == null || value == null) return;
            // Same stripping and parsing as setPercentColorById, applied to a view the caller
            // already holds.
            String v = value.replaceAll("%", "").replaceAll(",", "");
            if (v == null) return;

            int colorResId = getChangeColorOrSuspension(Double.parseDouble(v));
            textView.setTextColor(textView.getResources().getColor(colorResId));
        } catch (Exception ignored) {
        }
    }

    public static void setVisible(View root, int visibility) {
        if (root == null) return;
        root.setVisibility(visibility);
    }

    public static void setChildVisibility(View root, int viewId, int visibility) {
        // A null root or a missing child is ignored rather than raising an error.
        if (root == null) return;
        View view = root.findViewById(viewId);
        if (view == null) return;
        view.setVisibility(visibility);
    }

    /* ===================== 渐变/文字 背景（Drawable） ===================== */

    /**
     * 获取根据市价变动返回对应的背景
     */
    public static int getGradientBgColor(final Double value) {
        // Null, NaN and zero all count as a rise, so only a negative value gets the falling
        // gradient. Double.compare orders -0.0 below 0.0, so a negative zero also falls.
        int resId = AppResources.drawable.bg_gradient_red;
        if (value == null || value.isNaN()) {
            // With the rise-colour flag set, rises are red and falls green; with it cleared the
            // pair is swapped.
            resId = AppSession.getInstance().getRiseColor() ? AppResources.drawable.bg_gradient_red
                    : AppResources.drawable.bg_gradient_green;
        } else if (Double.compare(value, 0) >= 0) {
            resId = AppSession.getInstance().getRiseColor() ? AppResources.drawable.bg_gradient_red
                    : AppResources.drawable.bg_gradient_green;
        } else if (Double.compare(value, 0) < 0) {
            resId = AppSession.getInstance().getRiseColor() ? AppResources.drawable.bg_gradient_green
                    : AppResources.drawable.bg_gradient_red;
        }
        return resId;
    }

    public static int getZeroAwareBgColor(Double value) {
        // Unlike getGradientBgColor, null, NaN and exact zero keep the neutral grey gradient.
        int resId = AppResources.drawable.bg_gradient_grey;

        if (value == null || value.isNaN()) return resId;

        // Double.compare treats -0.0 as below 0.0, so a negative zero passes this check and takes
        // the falling gradient.
        if (Double.compare(value, 0.0) == 0) return resId;

        if (Double.compare(value, 0.0) > 0) {
            // 涨
            resId = AppSession.getInstance().getRiseColor()
                    ? AppResources.drawable.bg_gradient_red
                    : AppResources.drawable.bg_gradient_green;
        } else if (Double.compare(value, 0.0) < 0) {
            // 跌
            resId = AppSession.getInstance().getRiseColor()
                    ? AppResources.drawable.bg_gradient_green
                    : AppResources.drawable.bg_gradient_red;
        }

        return resId;
    }

    public static int getChartLimitLineColor(Double value) {
        // Null, NaN and zero keep the neutral line colour. With the rise-colour flag set, line1
        // marks the rise side and line2 the fall side; with it cleared they swap.
        int colorResId = AppResources.color.cor_chart_limit_line0;
        if (value == null || value.isNaN()) return colorResId;
        if (Double.compare(value, 0) > 0) {
            colorResId = AppSession.getInstance().getRiseColor()
                    ? AppResources.color.cor_chart_limit_line1
                    : AppResources.color.cor_chart_limit_line2;
        } else if (Double.compare(value, 0) < 0) {
            colorResId = AppSession.getInstance().getRiseColor()
                    ? AppResources.color.cor_chart_limit_line2
                    : AppResources.color.cor_chart_limit_line1;
        }
        return colorResId;
    }

    /**
     * 获取根据市价变动返回对应的颜色资源
     */
    public static int getRiseFallColor(final Double value) {
        // Text-colour counterpart of getGradientBgColor: zero and missing values are shown in the
        // rise-side colour.
        int resId = AppResources.color.cor_public_rise;
        if (value == null || value.isNaN()) {
            resId = AppSession.getInstance().getRiseColor()
                    ? AppResources.color.cor_public_rise
                    : AppResources.color.cor_public_fall;
        } else if (Double.compare(value, 0) >= 0) {
            resId = AppSession.getInstance().getRiseColor()
                    ? AppResources.color.cor_public_rise
                    : AppResources.color.cor_public_fall;
        } else if (Double.compare(value, 0) < 0) {
            resId = AppSession.getInstance().getRiseColor()
                    ? AppResources.color.cor_public_fall
                    : AppResources.color.cor_public_rise;
        }
        return resId;
    }

    public static String getCodeAfterAt(String code) {
        // Returns the part after the first "@", so "ABC@XYZ" gives "XYZ". A code without "@", or
        // one ending in "@" such as "ABC@", comes back unchanged, and null or empty input is
        // returned as given.
        if (code == null || code.length() == 0) return code;
        int i = code.indexOf("@");
        if (i < 0) return code;
        i += 1;
        if (code.length() > i) {
            code = code.substring(i);
        }
        return code;
    }

    /**
     * 获取根据市价变动返回对应的文字背景
     */
    public static int getTextRoundBgColor(final Double value) {
        // Same sign rule as getGradientBgColor, returning a rounded text background instead of a
        // gradient.
        int resId = AppResources.drawable.bg_text_red_round;
        if (value == null || value.isNaN()) {
            resId = AppSession.getInstance().getRiseColor()
                    ? AppResources.drawable.bg_text_red_round
                    : AppResources.drawable.bg_text_green_round;
        } else if (Double.compare(value, 0) >= 0) {
            resId = AppSession.getInstance().getRiseColor()
                    ? AppResources.drawable.bg_text_red_round
                    : AppResources.drawable.bg_text_green_round;
        } else if (Double.compare(value, 0) < 0) {
            resId = AppSession.getInstance().getRiseColor()
                    ? AppResources.drawable.bg_text_green_round
                    : AppResources.drawable.bg_text_red_round;
        }
        return resId;
    }

    public static int getHandicapWeekColor(Double value) {
        int colorResId = AppResources.color.cor_handicap_week_red;

        // 特殊码
        if (JCStockConfigure.SERVICE_CODE == 95534) {
            // For this configured service code a fixed colour is returned before the value or the
            // rise-colour flag is looked at.
            return AppResources.color.cor_handicap_week_red_luna;
        }

        // Otherwise the usual sign rule applies, with null, NaN and zero on the rise side.
        if (value == null || value.isNaN()) {
            colorResId = AppSession.getInstance().getRiseColor()
                    ? AppResources.color.cor_handicap_week_red
                    : AppResources.color.cor_handicap_week_green;
        } else if (Double.compare(value, 0) >= 0) {
            colorResId = AppSession.getInstance().getRiseColor()
                    ? AppResources.color.cor_handicap_week_red
                    : AppResources.color.cor_handicap_week_green;
        } else if (Double.compare(value, 0) < 0) {
            colorResId = AppSession.getInstance().getRiseColor()
                    ? AppResources.color.cor_handicap_week_green
                    : AppResources.color.cor_handicap_week_red;
        }
        return colorResId;
    }

    /* ===================== 判定方法 ===================== */

    public static boolean isCryptoStock(StockInfo stockInfo) {
        if (stockInfo == null) return false;
        // Only an is_target_crypto value of exactly 1 counts; null or any other value means not
        // crypto.
        return stockInfo.getIs_target_crypto() != null && stockInfo.getIs_target_crypto() == 1;
    }

    public static boolean isCbbcStock(StockInfo si) {
        if (si == null) return false;
        return StringUtils.isSame(si.getSubType(), "cbbc");
    }

    public static boolean isWarrantStock(StockInfo si) {
        if (si == null) return false;
        return StringUtils.isSame(si.getSubType(), "war");
    }

    public static boolean isDerivativeStock(StockInfo si) {
        // True for either subType "cbbc" or "war". getTradingUnitText sizes these with the warrant
        // quantity instead of the plain HK quantity.
        return isCbbcStock(si) || isWarrantStock(si);
    }

    public static boolean isTradableNowForBean(MarketBean result) {
        boolean isTradableNow = true;
        // A missing bean or stock info falls back to fund availability, as does any exchange that
        // is neither an HK nor a US code.
        if (result == null || result.getStockInfo() == null) return AppState.isFundAvailable();

        if (AppSession.isHkCode(result.getStockInfo().getExchange())) {
            isTradableNow = AppState.isStockTradingAvailable();
        } else if (AppSession.isUsCode(result.getStockInfo().getExchange())) {
            boolean isOption = StockViewUtils.isOptionBean(result);
            if (isOption) {
                isTradableNow = AppState.isMarginAvailable();
            } else {
                isTradableNow = AppState.isOptionAvailable();
            }
        } else {
            isTradableNow = AppState.isFundAvailable();
        }
        return isTradableNow;
    }

    public static boolean isTradableNow(StockInfo stockInfo) {
        boolean isTradableNow = true;
        // Same exchange routing as isTradableNowForBean, but taking option status from
        // isOptionStock; a null exchange also falls back to fund availability.
        if (stockInfo == null || stockInfo.getExchange() == null) {
            return AppState.isFundAvailable();
        } else if (AppSession.isHkCode(stockInfo.getExchange())) {
            isTradableNow = AppState.isStockTradingAvailable();
        } else if (AppSession.isUsCode(stockInfo.getExchange())) {
            boolean isOption = isOptionStock(stockInfo);
            if (isOption) {
                isTradableNow = AppState.isMarginAvailable();
            } else {
                isTradableNow = AppState.isOptionAvailable();
            }
        } else {
            isTradableNow = AppState.isFundAvailable();
        }

        return isTradableNow;
    }

    public static boolean isOptionBean(MarketBean lastResult) {
        if (lastResult == null) return false;
        boolean isOption = false;
        // Without stock info, any code containing "@" is taken as an option whatever its exchange.
        // With stock info, the stricter isOptionStock decides and the bean's own code is not
        // consulted.
        if (lastResult.getStockInfo() == null) {
            if (lastResult.getCode() != null && lastResult.getCode().contains("@")) {
                isOption = true;
            }
        } else {
            isOption = isOptionStock(lastResult.getStockInfo());
        }
        return isOption;
    }

    public static boolean isOptionInfo(OptionalStockBasicInfo result) {
        if (result == null) return false;
        return isOptionStock(result.getStockInfo());
    }

    public static boolean isOptionStock(StockInfo stockInfo) {
        if (stockInfo == null) return false;
        // Only US exchanges can yield true. An is_option of 1 decides, and when the flag is absent
        // a "@" in the code decides instead, so a US code "ABC@XYZ" with no flag is an option. Any
        // other flag value, such as 0, is never an option even with "@".
        if (stockInfo.getIs_option() != null && stockInfo.getIs_option() == 1) {
            if (AppSession.isUsCode(stockInfo.getExchange())) {
                return true;
            }
        } else if (stockInfo.getIs_option() == null) {
            // 没有 is_option 字段时, 按代码中是否含 @ 判断
            if (AppSession.isUsCode(stockInfo.getExchange())) {
                if (stockInfo.getCode() != null && stockInfo.getCode().contains("@")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isOptionPosition(AppPosition result) {
        if (result == null) return false;
        // Positions rely on the flag alone with no "@" fallback, so a US position whose flag is
        // null is not an option.
        if (result.getIs_option() != null && result.getIs_option() == 1) {
            if (AppSession.isUsCode(result.getExchange())) {
                return true;
            }
        }
        return false;
    }

    /* ===================== 时间/交易数据 ===================== */

    public static String getTimeStatusText(Context context, MarketBean lastResult) {
        // Returns null when the bean, its stock info or its time status is missing. The context
        // must be non-null whenever a status is present.
        if (lastResult != null
                && lastResult.getStockInfo() != null
                && lastResult.getStockInfo().getTimeStatus() != null) {


            String stockTimeStatus;
            // Codes 1 to 11 map to the matching numbered status strings and 12 to the to-be-listed
            // string. Any other code shows the server-sent status_desc as given, which may be
            // null.
            switch (lastResult.getStockInfo().getTimeStatus()) {
                case 1:
                    stockTimeStatus = context.getString(AppResources.string.str_stock_time_status1);
                    break;
                case 2:
                    stockTimeStatus = context.getString(AppResources.string.str_stock_time_status2);
                    break;
                case 3:
                    stockTimeStatus = context.getString(AppResources.string.str_stock_time_status3);
                    break;
                case 4:
                    stockTimeStatus = context.getString(AppResources.string.str_stock_time_status4);
                    break;
                case 5:
                    stockTimeStatus = context.getString(AppResources.string.str_stock_time_status5);
                    break;
                case 6:
                    stockTimeStatus = context.getString(AppResources.string.str_stock_time_status6);
                    break;
                case 7:
                    stockTimeStatus = context.getString(AppResources.string.str_stock_time_status7);
                    break;
                case 8:
                    stockTimeStatus = context.getString(AppResources.string.str_stock_time_status8);
                    break;
                case 9:
                    stockTimeStatus = context.getString(AppResources.string.str_stock_time_status9);
                    break;
                case 10:
                    stockTimeStatus = context.getString(AppResources.string.str_stock_time_status10);
                    break;
                case 11:
                    stockTimeStatus = context.getString(AppResources.string.str_stock_time_status11);
                    break;
                case 12:
                    stockTimeStatus = context.getString(AppResources.string.str_to_be_listed);
                    break;
                default:
                    stockTimeStatus = lastResult.getStockInfo().getStatus_desc();
                    break;
            }
            return stockTimeStatus;
        }
        return null;
    }

    public static String getExchangeSuffix(String type) {
        // Checks run in order and the first match wins. Null and crypto give "", and an
        // unrecognised exchange is prefixed with a dot, so "XY" gives ".XY".
        String market = "";
        if (type == null) {
            market = "";
        } else if (AppSession.isSeshCode(type)) {
            market = ".SH";
        } else if (AppSession.isSeszCode(type)) {
            market = ".SZ";
        } else if (AppSession.isHkCode(type)) {
            market = ".HK";
        } else if (AppSession.isUsCode(type)) {
            market = ".US";
        } else if (AppSession.isCryptoCode(type)) {
            market = "";
        } else {
            market = "." + type;
        }
        return market;
    }


    public static String getMarketLabel(MarketBean lastResult) {
        // Returns null for a missing bean or stock info, but "" for markets without a configured
        // order type.
        String marketLabel = null;
        if (lastResult != null && lastResult.getStockInfo() != null) {
            // The option test runs first, so US options get the option order type rather than the
            // US one. The market tests read the bean's own exchange, not the stock info's.
            if (isOptionBean(lastResult)) {
                marketLabel = OrderFollowConfig.Companion.getUsOptionOrderType();
            } else if (AppSession.isUsCode(lastResult.getExchange())) {
                // Plain US stocks get a label only while the time status is 3; any other or
                // missing status gives "".
                if (lastResult.getStockInfo().getTimeStatus() != null && lastResult.getStockInfo().getTimeStatus() == 3) {
                    marketLabel = OrderFollowConfig.Companion.getUsOrderType();
                } else {
                    marketLabel = "";
                }
            } else if (AppSession.isHkCode(lastResult.getExchange())) {
                marketLabel = OrderFollowConfig.Companion.getHkOrderType();
            } else if (AppSession.isCryptoCode(lastResult.getExchange())) {
                marketLabel = OrderFollowConfig.Companion.getCcOrderType();
            } else {
                marketLabel = "";
            }
        }
        return marketLabel;
    }

    public static String getTradingUnitText(MarketBean lastResult) {
        String unitText = null;
        if (lastResult != null && lastResult.getStockInfo() != null) {
            // Derivatives are checked before the plain HK branch, so they take the warrant
            // quantity. Both branches need a trading unit, and a derivative without one falls
            // through to the later branches.
            if (isDerivativeStock(lastResult.getStockInfo())
                    && lastResult.getTradingUnit() != null) {
                if (OrderFollowConfig.Companion.getHkWarrantQuantity().equals("")) {
                    unitText = "";
                } else {
                    if (StringUtils.isNumeric(OrderFollowConfig.Companion.getHkWarrantQuantity())) {
                        // A numeric setting is a multiple of the trading unit, so a setting of "2"
                        // with a trading unit of 500 gives "1000". An empty or non-numeric setting
                        // gives "".
                        unitText = String.valueOf(Integer.valueOf(OrderFollowConfig.Companion.getHkWarrantQuantity()) * lastResult.getTradingUnit());
                    } else {
                        unitText = "";
                    }
                }
            } else if (AppSession.isHkCode(lastResult.getExchange())
                    && lastResult.getTradingUnit() != null) {
                if (OrderFollowConfig.Companion.getHkQuantity().equals("")) {
                    unitText = "";
                } else {
                    if (StringUtils.isNumeric(OrderFollowConfig.Companion.getHkQuantity())) {
                        unitText = String.valueOf(Integer.valueOf(OrderFollowConfig.Companion.getHkQuantity()) * lastResult.getTradingUnit());
                    } else {
                        unitText = "";
                    }
                }
            } else if (StockViewUtils.isOptionBean(lastResult)) {
                // Options and US stocks return the configured quantity text as is, without
                // multiplying by a trading unit.
                unitText = OrderFollowConfig.Companion.getUsOptionQuantity();
            } else if (AppSession.isUsCode(lastResult.getExchange())) {
                unitText = OrderFollowConfig.Companion.getUsQuantity();
            } else {
                unitText = "";
            }
        }
        return unitText;
    }

    /* ===================== 工具方法 ===================== */

    public static int getChangeColorOrSuspension(final Double value) {
        // Null, NaN and zero keep the neutral suspension colour. A strictly positive or negative
        // value picks the rise or fall colour, swapped by the rise-colour flag. The view-colouring
        // setters above all resolve their colour here.
        int colorResId = AppResources.color.cor_public_text_suspension;

        if (value == null || value.isNaN()) return colorResId;

        if (Double.compare(value, 0.0) > 0) {
            colorResId = AppSession.getInstance().getRiseColor()
                    ? AppResources.color.cor_public_rise
                    : AppResources.color.cor_public_fall;
        } else if (Double.compare(value, 0.0) < 0) {
            colorResId = AppSession.getInstance().getRiseColor()
                    ? AppResources.color.cor_public_fall
                    : AppResources.color.cor_public_rise;
        }
        return colorResId;
    }

    public static boolean isSameStock(MarketBean origData, MarketBean newData) {
        // Two beans match only when both code and exchange compare equal; a null bean on either
        // side never matches.
        if (origData == null) return false;
        if (newData == null) return false;
        return StringUtils.isSame(origData.getCode(), newData.getCode()) && StringUtils.isSame(origData.getExchange(), newData.getExchange());
    }

    /**
     * 把分时价格点和买卖点转换成 List<TimeBean>
     */
    public static List<TimeBean> buildTimeBeans(TreeMap<Long, PricePoints> data, TradePoints[] tradesPoints) {
        // Returns null, not an empty list, when there is no price data.
        List<TimeBean> beans = null;
        if (data != null && !data.isEmpty()) {

            List<TimeBean> timeBeans = new ArrayList<>();
            HashMap<String, Integer> map = new HashMap<>();

            int i = 0;
            for (PricePoints value : data.values()) {

                TimeBean curTime = new TimeBean();
                curTime.setDataTimeStamp(DateUtils.formatMonthDayTime(value.getScaleTime()));
                curTime.setLastPx(value.getPrice());
                curTime.setAvgPirce(value.getAvgPrice());
                curTime.setLastVolumeTrade(PercentFormat.parse(value.getVolumeStr()));
                //日成交额
                curTime.setTotalValueTrade(value.getTurnover());
                //日涨跌幅
                curTime.setRiseAndFallRate(value.getChgRate());
                curTime.setChgValue(value.getChgValue());
                if (value.getScaleTime() != null) {
                    // Prefers the scale time formatted as hour and minute; without a scale time,
                    // the point's own currTime string is used.
                    curTime.setCurrTime(DateUtils.formatHourMinute(value.getScaleTime()));
                } else {
                    curTime.setCurrTime(value.getCurrTime());
                }
                if (value.getPrice() != null && value.getChgValue() != null) {
                    // The previous close is derived as price minus change. It is done in
                    // BigDecimal built from the decimal strings, so 10.2 - 0.3 gives 9.9 rather
                    // than the double result 9.899999999999999.
                    curTime.setPreClosePx(BigDecimal.valueOf(value.getPrice()).subtract(BigDecimal.valueOf(value.getChgValue())).doubleValue());
                }


                // Records each scale time's position in the list so trade points can be attached
                // by time later. If two points share a scale time, the later index wins and trade
                // data lands on the later bean.
                map.put(value.getScaleTime(), i);
                timeBeans.add(curTime);
                i++;
            }

            if (tradesPoints != null && tradesPoints.length > 0) {
                for (TradePoints tradePoint : tradesPoints) {
                    // Each trade point is attached to the bean with the same scale time, so every
                    // trade point's scale time must occur among the price points. A trade list is
                    // copied only when present, while count, dates and flag are always copied.
                    int index = map.get(tradePoint.getScaleTime());
                    if (tradePoint.getTradeList() != null) {
                        timeBeans.get(index).setStock_trading_list(Arrays.asList(tradePoint.getTradeList()));
                    }
                    timeBeans.get(index).setBs_count(tradePoint.getTradeCount());
                    timeBeans.get(index).setBs_start_date(tradePoint.getBsStartDate());
                    timeBeans.get(index).setBs_end_date(tradePoint.getBsEndDate());
                    timeBeans.get(index).setStock_trading_flag(tradePoint.getTradeFlag());
                }
            }

            beans = timeBeans;
        }
        return beans;
    }

    public static Double parseDoubleOrNull(String value) {
        // Null, empty or unparsable text gives null instead of throwing; "1,234" gives null
        // because separators are not stripped here.
        if (value == null || value.isEmpty()) return null;
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return null;
        }
    }

    public static Float parseFloatOrNull(String value) {
        // Float counterpart of parseDoubleOrNull, with the same null-on-failure rule.
        if (value == null || value.isEmpty()) return null;
        try {
            return Float.parseFloat(value);
        } catch (Exception e) {
            return null;
        }
    }

    /* ===================== names the callers use ===================== */

    public static boolean isOption(MarketBean bean) {
        return isOptionBean(bean);
    }

    public static boolean isOption(StockInfo stockInfo) {
        return isOptionStock(stockInfo);
    }

    public static boolean isOptionQuote(MarketBean bean) {
        return isOptionBean(bean);
    }

    /** Option contracts are quoted per share and traded per 100 shares. */
    public static boolean isPerHundredUnit(StockInfo stockInfo) {
        return isOptionStock(stockInfo);
    }

    /** US stocks (not their options) are traded one share at a time. */
    public static boolean isSingleShareUnit(MarketBean bean) {
        return bean != null && AppSession.isUsCode(bean.getExchange()) && !isOptionBean(bean);
    }

    /** The market suffix shown after a code, e.g. "HK" gives ".HK". */
    public static String getExchangeTag(String exchange) {
        return getExchangeSuffix(exchange);
    }

    public static int getChangeColorRes(double value) {
        // The primitive argument is boxed and never null, so zero takes the rise-side colour from
        // getRiseFallColor.
        return getRiseFallColor(value);
    }

    public static int getTrendColorRes(double value) {
        return getRiseFallColor(value);
    }

    public static int getTriangleColor(double value) {
        return getRiseFallColor(value);
    }

    public static int getLineColorRes(Double value) {
        return getChartLimitLineColor(value);
    }

    /** The gradient under a profit curve, in the colour of its sign. */
    public static int getFillDrawable(double value) {
        return getGradientBgColor(value);
    }

    /** Colours a profit text by its sign; text that is not a number gets the suspension colour. */
    public static void setRiseFallColor(TextView textView, String value) {
        if (textView == null) {
            return;
        }
        // Unparsable text becomes null through parseDoubleOrNull and so gets the suspension
        // colour, with no try block needed. The colour is resolved through ResourceUtils rather
        // than the view's own resources.
        Double number = parseDoubleOrNull(value == null ? null : value.replace("%", "").replace(",", ""));
        textView.setTextColor(ResourceUtils.getColor(getChangeColorOrSuspension(number)));
    }

    /** Sets the text and puts the cursor after it. */
    public static void setText(EditText editText, String text) {
        if (editText == null) {
            return;
        }
        editText.setText(text);
        if (text != null) {
            // The cursor position is clamped to the stored length, which can be shorter than the
            // given text when the field's input filters cut it.
            editText.setSelection(Math.min(text.length(), editText.getText().length()));
        }
    }

    public static List<TimeBean> toTimeBeans(TreeMap<Long, PricePoints> data, TradePoints[] tradesPoints) {
        return buildTimeBeans(data, tradesPoints);
    }
}
