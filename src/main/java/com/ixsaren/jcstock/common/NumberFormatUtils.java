/*
 * Formats numbers, amounts, percentages and dates for display, switching between English units
 * (K/M/B/T or M/B) and Chinese units (万/亿/万亿/兆) by reading MultiLanguageUtil.getLanguage() on each
 * call. Most public entry points dispatch by language to private formatters, so changing a
 * threshold in one of those changes every caller routed there. The three static JcDecimalFormat
 * fields are shared by all callers. formatEnglishCompact and formatChineseCompact set HALF_UP on
 * them before use, but formatChangeRate uses twoDecimalFormat without setting a mode itself. The
 * date helpers use the default time zone and locale, and catch, print and absorb exceptions,
 * returning null or a fallback.
 */
package com.ixsaren.jcstock.common;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixsaren.jcstock.busi.POJO.MarketBean;
import com.ixsaren.jcstock.common.language.LanguageLocal;
import com.ixsaren.jcstock.common.tools.JcDecimalFormat;
import com.fenletro.pushserver.api.protobuf.TickStockDetail;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * <p>日期和数字格式化工具
 * </p>
 *
 */
public class NumberFormatUtils {
  static JcDecimalFormat twoDecimalFormat = new JcDecimalFormat("0.00");//保留两位小数
  static JcDecimalFormat shortDecimalFormat = new JcDecimalFormat("0.##");//最多保留两位小数
  static JcDecimalFormat preciseDecimalFormat = new JcDecimalFormat("0.######");//最多保留六位小数
  /**
   * Matches one character in the CJK range U+4E00–U+9FA5; adjustTextSize uses find(), so a single
   * such character anywhere in the text is enough.
   */
  private static final Pattern chinesePattern = Pattern.compile("[\u4e00-\u9fa5]");

  /**
   * English abbreviates from 1000 (K) and Chinese from 10000 (万), with no fixed decimals. Smaller
   * values come back as plain BigDecimal strings with trailing zeros stripped.
   */
  public static String formatAmount(Double str) {
    if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US){
      return formatEnglishAmount(str);
    }
    return formatChineseAmount(str);
  }

  /**
   * Null in gives null out; otherwise 25000 becomes "25K" in English and "2.5万" in Chinese through
   * formatAmount.
   */
  public static String formatLongAmount(Long str) {
    if (str == null) {
      return null;
    }
    return formatAmount(BigDecimal.valueOf(str).doubleValue());
  }

  /**
   * 格式化数字字符串
   *
   * @param str              要处理的数字字符串
   * @param isDefaultDecimal 小于单位阈值时, true 按最多六位小数格式化, false 原样返回
   */
  public static String formatNumericString(String str, boolean isDefaultDecimal) {
    // Empty input and any string rejected by StringUtils.isPositiveInt32 give null rather than the
    // original text; formatNumberString instead returns the text.
    if (StringUtils.isEmpty(str)) {
      return null;
    }
    if (!StringUtils.isPositiveInt32(str)) {
      return null;
    }
    Double minMDoubleAmout = Double.valueOf(str);
    if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US){
      // Below the English unit threshold of 1000 no K applies. With isDefaultDecimal the value
      // goes through preciseDecimalFormat; otherwise the input string comes back unchanged.
      if ((double) minMDoubleAmout < 1000.0){
        return isDefaultDecimal ? preciseDecimalFormat.format(minMDoubleAmout) : str;
      }
      return formatEnglishAmount(minMDoubleAmout);
    }else{
      // The Chinese threshold is 10000, the point where formatChineseAmount starts using 万: "9999"
      // stays unabbreviated while "20000" becomes "2万".
      if ((double) minMDoubleAmout < 10000.0) {
        return isDefaultDecimal ? preciseDecimalFormat.format(minMDoubleAmout) : str;
      }
      return formatChineseAmount(minMDoubleAmout);
    }
  }

  public static @NonNull
  String formatCryptoPrice(@NonNull Double price, MarketBean marketBean) {
    // Only crypto exchanges, as judged by AppSession.isCryptoCode, with a price under 1000 get
    // lot-size decimals. Everything else, including a null marketBean, goes to formatEnglishAmount
    // whatever the current language.
    if (marketBean != null && AppSession.isCryptoCode(marketBean.getExchange()) && price < 1000) {
      if (marketBean.getCryptoInfo() != null) {
        // The decimal count is FormatUtils.getScale of the lot size, so the price shows at the
        // instrument's lot precision.
        int scale = FormatUtils.getScale(BigDecimal.valueOf(marketBean.getCryptoInfo().getLotSize()));
        return FormatUtils.formatDoubleWithScale(price, scale);
      } else {
        // Without crypto info, -1 is passed to FormatUtils.formatDoubleWithScale as the scale.
        return FormatUtils.formatDoubleWithScale(price, -1);
      }
    } else {
      return formatEnglishAmount(price);
    }
  }

  public static @NonNull
  String formatCryptoAmount(@NonNull Double amount, MarketBean marketBean) {
    // Same rule as formatCryptoPrice, except the threshold for lot-size formatting is 10000 rather
    // than 1000.
    if (marketBean != null && AppSession.isCryptoCode(marketBean.getExchange()) && amount < 10000) {
      if (marketBean.getCryptoInfo() != null) {
        int scale = FormatUtils.getScale(BigDecimal.valueOf(marketBean.getCryptoInfo().getLotSize()));
        return FormatUtils.formatDoubleWithScale(amount, scale);
      } else {
        return FormatUtils.formatDoubleWithScale(amount, -1);
      }
    } else {
      return formatEnglishAmount(amount);
    }
  }

  /**
   * 按当前语言以单位缩写格式化
   *
   * @param decimal 要处理的浮点数
   */
  public static String formatDecimal(Double decimal) {
    // formatChineseCompact takes the English K/M/B/T path itself when the language is English. So
    // 123456.0 gives "12.35万" in Chinese and "123.46K" in English.
    if (decimal == null)
      return null;
    return formatChineseCompact(BigDecimal.valueOf(decimal));
  }

  /**
   * 按当前语言以单位缩写格式化
   *
   * @param floatValue 要处理的浮点数
   */
  public static String formatFloat(Float floatValue) {
    if (floatValue == null)
      return null;
    // The float is widened into a BigDecimal and then narrowed back to float inside
    // formatChineseCompact, so precision stays at float level.
    return formatChineseCompact(BigDecimal.valueOf(floatValue));
  }

  public static String formatLong(Long longValue) {
    if (longValue == null)
      return null;
    // The long is converted to float inside formatChineseCompact, so only about seven significant
    // digits survive before scaling.
    return formatChineseCompact(BigDecimal.valueOf(longValue));
  }

  /**
   * //保留2位小数, 不分组
   **/
  public static String formatMoney(Double decimal) {
    // Grouping is off, so 1234.5 prints as "1234.50" rather than "1,234.50".
    return formatMoneyGrouped(decimal, false);
  }

  public static String formatMoneyGrouped(Double decimal, boolean isGrouping) {
    // English divides by 1e6 and 1e9 for M/B. Chinese divides by 1e4 and 1e8 for 万/亿 but switches
    // at the same points, 1e6 and 1e9.
    if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US){
      return formatBillionMillion(decimal, isGrouping);
    }
    return formatChineseUnits(decimal, isGrouping, false);
  }

  /**
   * 返回数字的字符串, 超过十亿使用亿为单位, 超过百万使用万为单位
   *
   * @param isGrouping      是否使用千分位分组
   * @param isMoreThanTwoD :true 0.000 - 20.000 ｜ false 0.00 - 20.00
   */
  public static String formatChineseUnits(Double value, boolean isGrouping, boolean isMoreThanTwoD) {
    if (value == null)
      return null;
    String valueSuffix = "";//默认没有单位
    StringBuffer stringBuffer = new StringBuffer();
    double res = value;
    double billion = 1000000000;//10亿
    double wan = 1000000;//百万
    NumberFormat numberFormat;
    if (isMoreThanTwoD) {//三位小数
      if (isGrouping) {
        numberFormat = new JcDecimalFormat("#,##0.000");
      } else {
        numberFormat = new JcDecimalFormat("0.000");
      }
    } else {//默认两位小数
      // The clamp happens before the pattern is chosen, so a tiny negative that would round to
      // zero prints "0.00" without a sign. The three-decimal branch above has no such clamp.
      if (res < 0 && res > -0.005) {//防止重新格式化后为-0  -0.0023 ->0
        res = 0;
      }
      if (isGrouping) {
        numberFormat = new JcDecimalFormat("#,##0.00");
      } else {
        numberFormat = new JcDecimalFormat("0.00");
      }
    }
    numberFormat.setRoundingMode(RoundingMode.HALF_UP);

    // No unit is used below one million even though 万 means 1e4: 123456.789 prints "123456.79", or
    // "123,456.79" when grouped.
    if ((Math.abs(res)) < 1000000) {
      return numberFormat.format(res);
    } else if ((Math.abs(res) / billion) >= 1) {
      res = res / 100000000;
      valueSuffix = "亿";
    } else if ((Math.abs(res) / wan) >= 1) {
      res = res / 10000;
      valueSuffix = "万";
    } else {
      res = 0;
    }

    stringBuffer.append(numberFormat.format(res) + valueSuffix);
    return stringBuffer.toString();
  }

  /**
   * //保留2位小数
   *
   * @param str 数字字符串
   * @param isGrouping 是否分节符
   **/
  public static String formatNumberString(String str, boolean isGrouping) {
    // Text rejected by StringUtils.isPositiveInt32 is returned as is; only empty input yields
    // null.
    if (StringUtils.isEmpty(str)) {
      return null;
    }
    if (!StringUtils.isPositiveInt32(str)) {
      return str;
    }
    Double mMDoubleAmout = Double.valueOf(str);
    return formatMoneyGrouped(mMDoubleAmout, isGrouping);
  }

  /**
   * 返回数字的字符串, 超过十亿使用亿为单位, 超过百万使用万为单位
   */
  public static String formatAbbreviated(Double decimal, boolean isGrouping) {
    // The two languages differ in precision: English gets three decimals with M/B, Chinese gets
    // two with 万/亿.
    if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US){
      return formatBillionMillionThreeDecimals(decimal, isGrouping);
    }
    return formatAbbreviatedChinese(decimal, isGrouping, false);
  }

  /**
   * @param value           value
   * @param isSepDigit      isGrouping
   * @param isMoreThanTwoD 是否保留3位小数 true 20.000 ｜ false 20.00
   */
  public static String formatAbbreviatedChinese(Double value, boolean isSepDigit, boolean isMoreThanTwoD) {
    // Same thresholds and units as formatChineseUnits, except values between -0.005 and 0 are not
    // clamped to zero first.
    if (value == null)
      return null;
    String valueSuffix = "";//默认没有单位
    StringBuffer stringBuffer = new StringBuffer();
    double res = value;
    double billion = 1000000000;//10亿
    double wan = 1000000;//百万
    NumberFormat numberFormat;
    if (isMoreThanTwoD) {//三位小数
      if (isSepDigit) {
        numberFormat = new JcDecimalFormat("#,##0.000");
      } else {
        numberFormat = new JcDecimalFormat("0.000");
      }
    } else {//默认两位小数
      if (isSepDigit) {
        numberFormat = new JcDecimalFormat("#,##0.00");
      } else {
        numberFormat = new JcDecimalFormat("0.00");
      }
    }
    numberFormat.setRoundingMode(RoundingMode.HALF_UP);

    if ((Math.abs(res)) < 1000000) {
      return numberFormat.format(res);
    } else if ((Math.abs(res) / billion) >= 1) {
      res = res / 100000000;
      valueSuffix = "亿";
    } else if ((Math.abs(res) / wan) >= 1) {
      res = res / 10000;
      valueSuffix = "万";
    } else {
      res = 0;
    }

    stringBuffer.append(numberFormat.format(res) + valueSuffix);
    return stringBuffer.toString();
  }

  /**
   * 以英文单位表示，最多保留两位小数
   */
  private static String formatEnglishCompact(BigDecimal decimal){
    StringBuffer stringBuffer = new StringBuffer();
    // The rounding mode is reset on the shared static formatter each call before formatting.
    shortDecimalFormat.setRoundingMode(RoundingMode.HALF_UP);
    // All the work is done in float, so an input keeps only about seven significant digits.
    float floatValue = decimal.floatValue();
    // Values within ±1 skip the unit loop: 0.456 prints "0.46".
    if (Math.abs(floatValue) <= 1){
      return shortDecimalFormat.format(floatValue);
    }
    int unitNumber = 0;
    // Each pass divides by 1000 and counts one unit. 1,234,567 goes to 1234.567, then 1.234567,
    // giving unitNumber 2 and "1.23M".
    while (Math.abs(floatValue) > 1
        && (Math.abs(floatValue) >= (float)1000)){
      floatValue = floatValue/(float)1000;
      unitNumber++;
    }
    stringBuffer.append(shortDecimalFormat.format(floatValue));
    // Only unit counts 1 to 4 get a suffix; a count of 0 (between 1 and 1000 in magnitude) leaves
    // the number bare.
    switch (unitNumber){
      case 1:
        stringBuffer.append("K");
        break;
      case 2:
        stringBuffer.append("M");
        break;
      case 3:
        stringBuffer.append("B");
        break;
      case 4:
        stringBuffer.append("T");
        break;
    }
    return stringBuffer.toString();
  }

  /**
   * 按当前语言以单位表示，中文保留两位小数
   */
  private static String formatChineseCompact(BigDecimal decimal){
    // English is delegated to the K/M/B/T version before any of the 10000-based steps below run.
    if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US){
      return formatEnglishCompact(decimal);
    }
    StringBuffer stringBuffer = new StringBuffer();
    twoDecimalFormat.setRoundingMode(RoundingMode.HALF_UP);
    float floatValue = decimal.floatValue();
    if (Math.abs(floatValue) <= 1){
      return twoDecimalFormat.format(floatValue);
    }
    int unitNumber = 0;
    // Steps by 10000: 123,456,789 becomes about 12345.68, then 1.2345679, giving unitNumber 2 and
    // "1.23亿".
    while (Math.abs(floatValue) > 1
        && (Math.abs(floatValue) >= (float)10000)){
      floatValue = floatValue/(float)10000;
      unitNumber++;
    }
    stringBuffer.append(twoDecimalFormat.format(floatValue));
    switch (unitNumber){
      case 1:
        stringBuffer.append("万");
        break;
      case 2:
        stringBuffer.append("亿");
        break;
      case 3:
        stringBuffer.append("万亿");
        break;
      case 4:
        stringBuffer.append("兆");
        break;
    }
    return stringBuffer.toString();
  }

  /**
   * 按给定的整数位数和小数位数格式化数字, 小数位数默认为0
   */
  public static String formatWithDigits(Object number, Integer maxInt, Integer minInt, Integer maxFra,
      Integer minFra) {
    String result = null;
    if (number == null)
      return null;
    try {
      // This is a default-locale instance, so grouping separators and the decimal mark follow the
      // device locale.
      NumberFormat fmt = NumberFormat.getInstance();
      if (maxInt != null) {
        fmt.setMaximumIntegerDigits(maxInt);
      }
      if (minInt != null) {
        fmt.setMinimumIntegerDigits(minInt);
      }
      if (maxFra != null) {
        fmt.setMaximumFractionDigits(maxFra);
      } else {
        // Fraction digits default to zero when not given, so 3.7 prints "4".
        fmt.setMaximumFractionDigits(0);
      }
      if (minFra != null) {
        fmt.setMinimumFractionDigits(minFra);
      } else {
        fmt.setMinimumFractionDigits(0);
      }
      result = fmt.format(number);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return result;
  }

  public static String formatAdaptive(Double doubleValue, Double priceLotSize) {
    if (doubleValue == null)
      return null;
    // A value within 1e-6 of its truncated long prints as an integer: 5.0000001 gives "5".
    if (Math.abs(doubleValue - doubleValue.longValue()) < 0.000001) {//小数点后面为0
      return String.valueOf(doubleValue.longValue());
    }
    // A positive lot size sets the decimals through FormatUtils.getScale; a null or non-positive
    // lot size requests 3 decimals.
    if (priceLotSize != null && priceLotSize > 0) {
      int priceScale = FormatUtils.getScale(BigDecimal.valueOf(priceLotSize));
      return FormatUtils.formatDoubleWithScale(doubleValue, priceScale);
    }
    return FormatUtils.formatDoubleWithScale(doubleValue, 3);
  }

  /**
   * //变动率格式化 +3.864536% -> +3.86%
   */
  public static String formatPercentString(String percentChange) {
    // Null or empty input is returned unchanged. Anything else must parse as a Double once the
    // sign and % are removed, or Double.valueOf throws NumberFormatException.
    if (!TextUtils.isEmpty(percentChange)) {
      boolean hasSign = percentChange.startsWith("+") || percentChange.startsWith("-");
      if (hasSign && percentChange.endsWith("%")) {
        // Sign and % are kept as characters and only the number between them is reformatted:
        // "+3.864536%" becomes "+", "3.86" and "%". Because formatDecimal abbreviates, "+12345%"
        // comes out as "+1.23万%" in Chinese.
        return percentChange.charAt(0)
            + formatDecimal(
            Double.valueOf(
                percentChange.substring(1, percentChange.length() - 1)))
            + percentChange.charAt(percentChange.length() - 1);
      } else if (percentChange.endsWith("%")) {
        return formatDecimal(
            Double.valueOf(percentChange.substring(0, percentChange.length() - 1)))
            + percentChange.charAt(percentChange.length() - 1);
      } else if (hasSign) {
        return percentChange.charAt(0)
            + formatDecimal(
            Double.valueOf(
                percentChange.substring(1)));
      }
      return formatDecimal(
          Double.valueOf(percentChange));
    }
    return percentChange;
  }

  public static String toPlainString2(String str) {
    if (str == null) {
      return null;
    }
    // Expands exponent notation, so "1E+3" becomes "1000". Non-numeric text throws
    // NumberFormatException.
    BigDecimal value = new BigDecimal(str);
    return value.toPlainString();
  }

  /**
   * 根据字符串长度调整TextView字体大小
   * @param textView
   */
  public static void adjustTextSize(TextView textView) {
    if (textView == null) return;
    String text = textView.getText().toString();
    // Text with a CJK character uses the bands 18/16/14/12/10 dip, breaking at 14/16/20/24
    // characters. Other text uses 16/14/12/10 dip, breaking at 20/24/30 characters. A 15-character
    // Chinese label gets 16dip.
    if (chinesePattern.matcher(text).find()) {
      if (text.length() < 14) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
      } else if (text.length() < 16) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
      } else if (text.length() < 20) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
      } else if (text.length() < 24) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
      } else {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
      }
    } else {
      if (text.length() < 20) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
      } else if (text.length() < 24) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
      } else if (text.length() < 30) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
      } else {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
      }
    }
  }


  /**
   * //最多保留两位小数 大于等于一千时以K、M、B、T为单位
   */
  private static String formatEnglishAmount(Double number) {
    if (number == null)
      return null;
    // Everything under 1000, including every negative number, is returned unabbreviated with
    // trailing zeros stripped: 12.50 becomes "12.5", and -5000 becomes "-5000".
    if (number < 1e3) {
      return BigDecimal.valueOf(number).stripTrailingZeros().toPlainString();
    }
    String result = null;
    StringBuffer stringBuffer = new StringBuffer();
    double res = number;
    NumberFormat numberFormat = new JcDecimalFormat("0.##");
    numberFormat.setRoundingMode(RoundingMode.HALF_UP);
    //n次千:缩小的倍数
    int power = 0;
    // Divides by 1000 per pass while the magnitude is at least 1000: 1,234,567 stops at 1.234567
    // with power 2.
    while (Math.abs(res) > 1
        && !(Math.abs(res) < 1e3)) {
      res = res / 1e3;
      power++;
    }
    // A value that rounds up to 1000 moves to the next unit, so 999999 gives "1M".
    if (power < 4 && BigDecimal.valueOf(Math.abs(res)).setScale(2, RoundingMode.HALF_UP)
        .compareTo(BigDecimal.valueOf(1000)) >= 0) {
      res = res / 1e3;
      power++;
    }
    // "0.##" with HALF_UP drops trailing zeros, so 2,000,000 prints "2M" and 1,234,567 prints
    // "1.23M".
    stringBuffer.append(numberFormat.format(res));
    //追加单位
    switch (power){
      case 1:
        stringBuffer.append("K");
        break;
      case 2:
        stringBuffer.append("M");
        break;
      case 3:
        stringBuffer.append("B");
        break;
      case 4:
        stringBuffer.append("T");
        break;
    }

    result = stringBuffer.toString();
    return result;
  }

  /**
   * //最多保留两位小数 大于等于一万时以万、亿、万亿、兆为单位
   */
  private static String formatChineseAmount(Double number) {
    if (number == null)
      return null;
    // Below 10000, including all negatives, the value is returned plain with trailing zeros
    // stripped.
    if (number < 10000) {
      return BigDecimal.valueOf(number).stripTrailingZeros().toPlainString();
    }
    String result = null;
    StringBuffer stringBuffer = new StringBuffer();
    double res = number;
    NumberFormat numberFormat = new JcDecimalFormat("0.##");
    numberFormat.setRoundingMode(RoundingMode.HALF_UP);
    if ((Math.abs(res)) <= 1) {
      return (numberFormat.format(res));
    }
    //n次万:缩小的倍数
    int power = 0;
    // Divides by 10000 per pass: 123,456,789 ends at 1.23456789 with power 2 and prints "1.23亿".
    while (Math.abs(res) > 1
        && !(Math.abs(res) < 10000)) {
      res = res / 10000;
      power++;
    }
    stringBuffer.append(numberFormat.format(res));
    //追加单位
    switch (power){
      case 1:
        stringBuffer.append("万");
        break;
      case 2:
        stringBuffer.append("亿");
        break;
      case 3:
        stringBuffer.append("万亿");
        break;
      case 4:
        stringBuffer.append("兆");
        break;
    }

    result = stringBuffer.toString();
    return result;
  }

  /**
   * @param value          value
   * @param isSepDigit isGrouping
   *                       保留两位小数, 超过百万以M、超过十亿以B为单位
   */
  private static String formatBillionMillion(Double value, boolean isSepDigit) {
    if (value == null)
      return null;
    String valueSuffix = "";//默认没有单位
    StringBuffer stringBuffer = new StringBuffer();
    double res = value;
    double UNIT_BILLION = 1000000000;//10亿
    double UNIT_MILLION = 1000000;//百万
    if(res < 0 && res > -0.005){//防止重新格式化后为-0  -0.0023 ->0
      res=0;
    }
    NumberFormat numberFormat;
    if (isSepDigit) {
      numberFormat = new JcDecimalFormat("#,##0.00");
    } else {
      numberFormat = new JcDecimalFormat("0.00");
    }
    numberFormat.setRoundingMode(RoundingMode.HALF_UP);

    // The switch points are 1e6 and 1e9, and the divisor equals the threshold: 2,500,000 prints
    // "2.50M" and 3,200,000,000 prints "3.20B". 999,999.99 stays "999999.99".
    if ((Math.abs(res)) < 1000000) {
      return numberFormat.format(res);
    } else if ((Math.abs(res)) >= UNIT_BILLION) {
      res = res / UNIT_BILLION;
      valueSuffix = "B";
    } else {
      res = res / UNIT_MILLION;
      valueSuffix = "M";
    }

    stringBuffer.append(numberFormat.format(res) + valueSuffix);
    return stringBuffer.toString();
  }


  /**
   * Picks the US field of the TPBasiInfo message in English and the other field in any other
   * language; a null message gives null.
   */
  public static String getBasiExtTime(TickStockDetail.TPBasiInfo tpBasiInfo) {
    if (tpBasiInfo == null){
      return null;
    }else if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US){
      return tpBasiInfo.getBasiexttimeUS();
    }else{
      return tpBasiInfo.getBasiexttime();
    }
  }


  /**
   * Same language switch as getBasiExtTime, applied to the time-info field.
   */
  public static String getBasiTimeInfo(TickStockDetail.TPBasiInfo tpBasiInfo) {
    if (tpBasiInfo == null){
      return null;
    }else if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US){
      return tpBasiInfo.getBasitimeinfoUS();
    }else{
      return tpBasiInfo.getBasitimeinfo();
    }
  }

  /**
   * @param value           value
   * @param isGrouping      是否分节符
   *                        保留三位小数, 超过百万以M、超过十亿以B为单位
   */
  private static String formatBillionMillionThreeDecimals(Double value, boolean isGrouping) {
    if (value == null)
      return null;
    String valueSuffix = "";//默认没有单位
    StringBuffer stringBuffer = new StringBuffer();
    double res = value;
    double UNIT_BILLION = 1000000000;//10亿
    double UNIT_MILLION = 1000000;//百万
    NumberFormat numberFormat;
    if (isGrouping) {
      numberFormat = new JcDecimalFormat("#,##0.000");
    } else {
      numberFormat = new JcDecimalFormat("0.000");
    }
    numberFormat.setRoundingMode(RoundingMode.HALF_UP);

    // Three decimals throughout: 1,234,567 prints "1.235M". Values under one million also keep
    // three decimals, so 12.5 prints "12.500".
    if ((Math.abs(res)) < 1000000) {
      return numberFormat.format(res);
    } else if ((Math.abs(res)) >= UNIT_BILLION) {
      res = res / UNIT_BILLION;
      valueSuffix = "B";
    } else {
      res = res / UNIT_MILLION;
      valueSuffix = "M";
    }

    stringBuffer.append(numberFormat.format(res) + valueSuffix);
    return stringBuffer.toString();
  }

  /**
   * Each of these reads the clock and formats one field in the default time zone, for example "08"
   * for the eighth day.
   */
  public static String currentDay() {
    return formatDate(System.currentTimeMillis(), "dd");
  }

  public static String currentMonth() {
    return formatDate(System.currentTimeMillis(), "MM");
  }

  public static String currentYear() {
    return formatDate(System.currentTimeMillis(), "yyyy");
  }

  /**
   * 根据传入的日期格式格式化时间戳
   *
   * @param dateStr
   * @return 如：2011年1月8日
   */
  public static String formatDate(Long dateStr, String format) {
    if (dateStr == null) {
      return null;
    }
    String result = null;
    Date date = null;
    try {
      date = new Date(dateStr);
      // A null or empty pattern falls back to the Chinese year-month-day pattern.
      if (format == null || format.equals("")) {
        format = "yyyy年MM月dd日";
      }
      // A new formatter is built per call. An invalid pattern makes SimpleDateFormat throw
      // IllegalArgumentException, which is caught below, so null is returned.
      SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
      result = formatter.format(date);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * 增加一天
   *
   * @param startValue 开始的时间
   * @return
   */
  public static long addOneDay(long startValue) {
    // Adds one calendar day in the default time zone. Across a daylight-saving change the step is
    // 23 or 25 hours rather than a fixed 86,400,000 ms.
    Calendar calendar = Calendar.getInstance();
    try {
      calendar.setTimeInMillis(startValue);
      calendar.add(Calendar.DAY_OF_MONTH, 1);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return calendar.getTimeInMillis();
  }


  /**
   * 百分数转化成小数
   *
   * @param value
   * @return
   */
  public static String percentToDecimal(String value) {
    if (value == null) {
      return null;
    }
    try {
      // Only strings containing % are converted: "12.5%" gives "0.125". Without %, or when parsing
      // fails, the result is null.
      if (value.contains("%")) {
        double temp = Double.parseDouble(value.replace("%", "")) / 100;
        return String.valueOf(temp);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * 格式化为百分比
   *
   * @param number 要处理的浮点数
   * @param scan   要保留的位数 ，默认保留2位小数
   */
  public static String formatPercent(Object number, Integer scan) {
    String result = null;
    if (number == null)
      return null;
    try {
      int nf;
      if (scan != null) {
        nf = scan;
      } else {
        nf = 2;
      }
      // The percent instance multiplies by 100, and commas are stripped afterwards so results stay
      // ungrouped: 12.5 with two places gives "1250.00%".
      NumberFormat fmt = NumberFormat.getPercentInstance();
      fmt.setMaximumFractionDigits(nf);
      fmt.setMinimumFractionDigits(nf);
      result = fmt.format(number).replace(",", "");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * 根据成交价和开盘价计算涨跌幅
   *
   * @return
   */
  public static String formatChangeRate(Double price, Double openPrice) {
    // Missing prices give the placeholder "--", while a non-positive open price gives null, so
    // callers must handle both.
    if (price == null || openPrice == null) {
      return "--";
    }
    if (openPrice <= 0) {
      return null;
    }
    // The change is relative to the open price: price 11 with open 10 gives "10.00%".
    double changeRate = (price - openPrice) / openPrice * 100;
    return twoDecimalFormat.format(changeRate) + "%";
  }

  /**
   * 减一天
   *
   * @param startValue
   * @return
   */
  public static long subtractOneDay(long startValue) {
    Calendar calendar = Calendar.getInstance();
    try {
      calendar.setTimeInMillis(startValue);
      calendar.add(Calendar.DAY_OF_MONTH, -1);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return calendar.getTimeInMillis();
  }

  /**
   * 根据股票代码调整名称的字体大小, 小号字体
   *
   * @param symbol
   * @param
   * @return
   */
  public static float calcTextSizeSmall(String symbol, float defaultFontSize) {
    // Null or symbols shorter than 10 characters get a fixed 12 whatever defaultFontSize is.
    // Longer symbols lose one unit per extra character, with a floor of 8: with a default of 12,
    // length 13 gives 9 and length 16 gives 8.
    if (symbol == null || symbol.length() < 10) {
      return 12;

    }
    if (defaultFontSize - (symbol.length() - 10) < 8) {
      return 8;
    }
    return defaultFontSize - (symbol.length() - 10);
  }

  /**
   * 根据股票代码调整名称的字体大小, 大号字体
   *
   * @param symbol
   * @return
   */
  public static float calcTextSizeLarge(String symbol, float defaultFontSize) {
    // Same rule as calcTextSizeSmall, but the size for short symbols is 14.
    if (symbol == null || symbol.length() < 10) {
      return 14;
    }
    if (defaultFontSize - (symbol.length() - 10) < 8) {
      return 8;
    }
    return defaultFontSize - (symbol.length() - 10);
  }

  /**
   * 返回符合正则表达式的时间，年、月、日、时、分、秒
   *
   * @param dateStr 时间的字符串表达方式 如2012-12-12
   * @param format
   * @return 返回时间的长整形格式
   */
  public static long parseDate(String dateStr, String format) {
    if (format == null || format.equals("")) {
      format = "yyyy年MM月dd日";
    }
    DateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
    // Starts at the current time, so any parse failure, including a null or mismatching dateStr,
    // returns now instead of signalling an error.
    Date curDate = new Date();
    try {
      curDate = formatter.parse(dateStr);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return curDate.getTime();
  }

  /**
   * @param value 要处理的整数字符串
   * @return 2,309,201,000
   */
  public static String formatThousands(String value) {
    if (value == null || value.length() == 0) {
      return value;
    }
    // Existing commas are removed first so grouped input is accepted. Anything isPositiveInt64
    // rejects gives an empty string.
    value = value.replace(",", "");
    if (!isPositiveInt64(value)) {
      return "";
    }
    long lvalue = Long.parseLong(value);
    // The ",###" pattern groups by three with no decimals: 2309201000 becomes "2,309,201,000".
    NumberFormat format = new JcDecimalFormat(",###");
    return format.format(lvalue);
  }

  /**
   * 判断一个字符串是否为正整数(int32)
   *
   * @param value
   * @return
   */
  public static boolean isPositiveInt32(String value) {
    // The regex rejects "0", leading zeros, signs, spaces and decimals. Values above 2147483647
    // are then rejected by comparing as double.
    return value != null && !"".equals(value.trim()) && value.matches("^[1-9]\\d*$")
        && Double.parseDouble(value) <= Integer.MAX_VALUE;
  }

  /**
   * 判断一个字符串是否为正整数(int64)
   *
   * @param value
   * @return
   */
  public static boolean isPositiveInt64(String value) {
    return value != null && !"".equals(value.trim()) && value.matches("^[1-9]\\d*$")
        && Double.parseDouble(value) <= Long.MAX_VALUE;
  }

  /**
   * 根据时间戳比较两个时间是不是同一天
   *
   * @param oneTime 比较时间一
   * @param towTime 比较时间二
   * @return
   */
  public static boolean isSameDay(long oneTime, long towTime) {
    // Compares the formatted year, month and day in the default time zone, stopping at the first
    // field that differs.
    if (!isSameFormat(oneTime, towTime, "yyyy")) {
      return false;
    }
    if (!isSameFormat(oneTime, towTime, "MM")) {
      return false;
    }
    if (!isSameFormat(oneTime, towTime, "dd")) {
      return false;
    }
    return true;
  }

  /**
   * 根据时间戳比较两个时间是不是在同一小时
   *
   * @param oneTime 比较时间一
   * @param towTime 比较时间二
   * @return
   */
  public static boolean isSameHour(long oneTime, long towTime) {
    if (!isSameFormat(oneTime, towTime, "yyyy")) {
      return false;
    }
    if (!isSameFormat(oneTime, towTime, "MM")) {
      return false;
    }
    if (!isSameFormat(oneTime, towTime, "dd")) {
      return false;
    }
    if (!isSameFormat(oneTime, towTime, "HH")) {
      return false;
    }
    return true;
  }

  /**
   * 根据时间戳比较两个时间是不是同月
   *
   * @param oneTime 比较时间一
   * @param towTime 比较时间二
   * @return
   */
  public static boolean isSameMonth(long oneTime, long towTime) {
    if (!isSameFormat(oneTime, towTime, "yyyy")) {
      return false;
    }
    if (!isSameFormat(oneTime, towTime, "MM")) {
      return false;
    }
    return true;
  }

  /**
   * 根据时间戳比较两个时间是不是同年
   *
   * @param oneTime 比较时间一
   * @param towTime 比较时间二
   * @return
   */
  public static boolean isSameYear(long oneTime, long towTime) {
    if (isSameFormat(oneTime, towTime, "yyyy")) {
      return true;
    }
    return false;
  }

  /**
   * 根据时间戳比较两个时间 是否相等
   *
   * @param oneTime 比较时间
   * @param towTime 比较时间
   * @param format  比较时间的格式
   * @return
   */
  public static boolean isSameFormat(long oneTime, long towTime, String format) {
    try {
      // Both timestamps are rendered with the same pattern and the strings compared. If formatDate
      // returns null, the resulting exception is caught, so the result is false.
      if (formatDate(oneTime, format).equals(formatDate(towTime, format))) {
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  // ---------------------------------------------------------------------------------------
  // Quantities and amounts under the names the callers use.

  /** An order or position quantity; a crypto lot size sets the decimals (see formatAdaptive). */
  public static String formatQuantity(Double quantity, Double lotSize) {
    // All five quantity aliases delegate unchanged to formatAdaptive, so changing that method
    // changes every one of them.
    return formatAdaptive(quantity, lotSize);
  }

  public static String formatOrderQty(Double quantity, Double lotSize) {
    return formatAdaptive(quantity, lotSize);
  }

  public static String formatLotSize(Double quantity, Double lotSize) {
    return formatAdaptive(quantity, lotSize);
  }

  public static String formatShare(Double share, Double lotSize) {
    return formatAdaptive(share, lotSize);
  }

  public static String formatShares(Double share, Double lotSize) {
    return formatAdaptive(share, lotSize);
  }

  /** A traded volume with 万/亿 (or M/B in English) from one million up. */
  public static String formatVolume(Double volume) {
    // Volumes under one million print in full with decimals: 123456 gives "123456.00" in Chinese
    // and "123456.000" in English.
    return formatAbbreviated(volume, false);
  }

  public static String formatVolume(Long volume) {
    return volume == null ? null : formatAbbreviated(volume.doubleValue(), false);
  }

  public static String numAmountFormat(Double amount) {
    return formatAbbreviated(amount, false);
  }

  public static String numAmountFormat(Long amount) {
    return amount == null ? null : formatAbbreviated(amount.doubleValue(), false);
  }

  /** An asset amount with two decimals, grouped in thousands when asked, with 万/亿 units. */
  public static String numFormatForAsset(Double amount, boolean isGrouping) {
    // Calls the Chinese unit formatter directly, so the output uses 万/亿 even when the app language
    // is English.
    return formatChineseUnits(amount, isGrouping, false);
  }

  /** True for an optional minus sign followed by digits only, e.g. "-12"; false for "1.5". */
  public static boolean isInteger(String text) {
    // A leading plus sign is rejected, so "+5" gives false.
    return text != null && text.matches("-?\\d+");
  }
}
