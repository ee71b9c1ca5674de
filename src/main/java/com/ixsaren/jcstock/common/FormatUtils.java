/*
 * Turns raw quote values, timestamps and stock metadata into display strings and colour resource
 * ids for a stock app, and also wraps JSON conversion, network and storage checks, bitmap decoding
 * or capture, and comma-separated analytics lines written through AppLogger. Most price formatters
 * follow one path: they resolve the market through AppSession's exchange predicates, choose a
 * decimal count (from a fixed rule, a price band or a tick size scaled by getScale), then format
 * through formatDoubleWithScale or one of the shared static JcDecimalFormat instances. Colour
 * pickers read AppSession's rise-colour preference to decide which of the rise and fall colours
 * marks a positive change. Week names and the yyyy-MM-dd formatter are cached lazily in static
 * fields. The block at the end only delegates to the methods above under other names.
 */
package com.ixsaren.jcstock.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixsaren.jcstock.AppLogger;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.CryptoInfo;
import com.ixsaren.jcstock.busi.POJO.HotBean;
import com.ixsaren.jcstock.busi.POJO.MarketBean;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.ExchangeDetails;
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus;
import com.ixsaren.jcstock.common.tools.JcDecimalFormat;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Map;

/**
 * Every member is static except decodeBase64Bitmap, which needs an instance to call.
 */
public class FormatUtils {

	private static final String TAG = "Util";

	/*
	 * 价格保留小数的档次
	 */
	public interface DecimalPlaceLevel {
		/**
		 * Each constant's value is the number of digits after the decimal point, so these can be
		 * passed straight as the scale argument of formatDoubleWithScale.
		 */
		int DECIMALS_0 = 0;
		int DECIMALS_1 = 1;
		int DECIMALS_2 = 2;
		int DECIMALS_3 = 3;
		int DECIMALS_4 = 4;
		int DECIMALS_5 = 5;
		int DECIMALS_6 = 6;
	}

	/*
	 * 数字正负号显示类别
	 */
	public interface SignStyle {
		int SIGN_0 = 0;
		int SIGN_1 = 1;
		int SIGN_2 = 2;
		int SIGN_3 = 3;
	}

	/**
	 * Relative-time helpers divide elapsed milliseconds by these spans. Months and years are fixed
	 * 30-day and 365-day blocks rather than calendar units, so 45 days elapsed counts as one
	 * month.
	 */
	static final long MINUTE_MS = 60 * 1000; // 1分钟的毫秒数
	static final long HOUR_MS = MINUTE_MS * 60; // 1小时的毫秒数
	static final long DAY_MS = HOUR_MS * 24; // 1天的毫秒数
	static final long MONTH_MS = DAY_MS * 30; // 30天的毫秒数
	static final long YEAR_MS = DAY_MS * 365; // 365天的毫秒数

	/**
	 * CODE_INDEX and CODE_STOCK_A are compared case-insensitively with
	 * StockInfo.getFormatAssist(). CODE_FUTURES is compared case-sensitively with the region
	 * argument of formatPrice and formatFloatPrice.
	 */
	private static final String CODE_INDEX = "I"; // 指数
	private static final String CODE_STOCK_A = "A";
	private static final String CODE_FUTURES = "F"; // 期货
	private static final String CODE_EXCHANGE_Y = "Y";
	private static final String CODE_EXCHANGE_Z = "Z";

	/**
	 * These formatter instances are shared by every call. formatDoubleWithScale,
	 * formatFloatWithScale and getPriceFormat pick one by decimal count, and a count of -1 or an
	 * unmapped tick scale selects autoDecimalFormat.
	 */
	static JcDecimalFormat integerFormat = new JcDecimalFormat("#"); // integer
	static JcDecimalFormat oneDecimalFormat = new JcDecimalFormat("0.0"); // 保留小数点后一位
	static JcDecimalFormat twoDecimalFormat = new JcDecimalFormat("0.00"); // 保留小数点后两位
	static JcDecimalFormat threeDecimalFormat = new JcDecimalFormat("0.000"); // 保留小数点后三位
	static JcDecimalFormat fourDecimalFormat = new JcDecimalFormat("0.0000"); // 保留小数点后四位
	static JcDecimalFormat fiveDecimalFormat = new JcDecimalFormat("0.00000"); // 保留小数点后五位
	static JcDecimalFormat sixDecimalFormat = new JcDecimalFormat("0.000000"); // 保留小数点后六位
	static JcDecimalFormat autoDecimalFormat = new JcDecimalFormat("#.#########"); // 最多保留九位小数


	/**
	 * A null value, or one equal to Float.MAX_VALUE or Float.MIN_VALUE (the smallest positive
	 * float, not the most negative), is treated as "no data". Any other value is rendered with two
	 * decimals and handed to formatLargeNumber for the unit suffix. Worked example with digit 2:
	 * 123456.7 becomes "123456.70", the point sits at index 6, so the ten-thousand label is chosen
	 * and the result is "12.34" plus that label.
	 */
	public static String formatValueWithUnit(Context context, Float value, int digit) {
		if (value == null || Float.compare(value, Float.MAX_VALUE) == 0 || Float.compare(value, Float.MIN_VALUE) == 0) {
			return "";
		}

		JcDecimalFormat decimalFmt = new JcDecimalFormat("0.00");
		String result = decimalFmt.format(value);

		return formatLargeNumber(context, result, digit);
	}

	/**
	 * A null or NaN value gets the middle trade colour and zero gets the suspension colour. A sign
	 * other than zero picks between the rise and fall colours according to AppSession's
	 * rise-colour flag.
	 */
	public static int getFloatChangeColor(Float value){
		int result = AppResources.ColorRes.cor_trade_text_middle_color;
		if (value == null ||value.isNaN()) {
			return result;
		}
		if (Float.compare(value, 0F) > 0) {
			return AppSession.getInstance().getRiseColor() ? AppResources.ColorRes.cor_public_rise : AppResources.ColorRes.cor_public_fall;
		} else if (Float.compare(value, 0F) < 0) {
			return AppSession.getInstance().getRiseColor() ? ResourceUtils.resolveColor(AppResources.ColorRes.cor_public_fall) : AppResources.ColorRes.cor_public_rise;
		} else {
			return AppResources.ColorRes.cor_public_text_suspension;
		}
	}

	/**
	 * Shorthand for formatLargeNumber with one digit kept after the unit division.
	 */
	public static String formatStringWithUnit(Context context, String value) {
		return formatLargeNumber(context, value, 1);
	}

	/**
	 * Lazily filled from the app context's string array on first use and then reused. Callers
	 * index it with Calendar.DAY_OF_WEEK minus one, so element 0 must be Sunday's name.
	 */
	private static String[] weekNames;

	public static String[] getWeekNames() {
		if (weekNames == null) {
			weekNames = AppSession.getInstance().getContext().getResources().getStringArray(AppResources.ArrayRes.str_arr_week);
		}
		return weekNames;
	}

	/**
	 * 数字格式化为以万、亿、兆为单位
	 *
	 * @param digit
	 *            保留的小数位
	 */
	public static String formatLargeNumber(Context context, String strNumber, int digit) {
		// Without a context the unit labels cannot be loaded, so the input comes back untouched,
		// even when it is null.
		if (context == null) {
			return strNumber;
		}

		// A negative digit count is clamped to zero, which leaves rightPart empty in the unit
		// branches.
		if (digit <= 0) {
			digit = 0;
		}

		String result = "";

		if (strNumber == null) {
			return result;
		}

		String mark = "";
		String remark = "";
		String leftPart = "";
		String rightPart = "";
		// The leading sign is set aside so that the index of '.' counts integer digits only. For
		// "-123456789.00" the mark is "-" and the rest is measured as 123456789.00.
		if (strNumber.startsWith("-") || strNumber.startsWith("+")) {
			mark = strNumber.substring(0, 1);
			strNumber = strNumber.substring(1, strNumber.length());
		}
		// An integer string gets ".00" appended, so indexOf('.') below always finds a position.
		if (strNumber.indexOf('.') == -1) {
			strNumber += ".00";
		}
		// pos equals the number of integer digits. Above 12, 8 or 4 digits the value is expressed
		// in units of 10^12, 10^8 or 10^4. leftPart is the leading digits and rightPart is the
		// next `digit` digits of the integer part, so the value is truncated, not rounded.
		// Example: "123456789.00" with digit 1 gives pos 9, left "1", right "2", so the result is
		// "1.2" plus the hundred-million label.
		int pos = strNumber.indexOf('.');
		if (pos > 12) {
			remark = context.getString(AppResources.StringRes.str_million_million);
			leftPart = strNumber.substring(0, pos - 12);
			rightPart = strNumber.substring(pos - 12, pos - 12 + digit);
		} else if (pos > 8) {
			remark = context.getString(AppResources.StringRes.str_hundred_million);
			leftPart = strNumber.substring(0, pos - 8);
			rightPart = strNumber.substring(pos - 8, pos - 8 + digit);
		} else if (pos > 4) {
			remark = context.getString(AppResources.StringRes.str_Ten_Thousand);
			leftPart = strNumber.substring(0, pos - 4);
			rightPart = strNumber.substring(pos - 4, pos - 4 + digit);
		} else if (pos > 0) {
			leftPart = strNumber.substring(0, pos);
			if ((pos + 1 + digit) <= strNumber.length()) {
				rightPart = strNumber.substring(pos + 1, pos + 1 + digit);
			} else {
				rightPart = "00";
			}
		} else {
			leftPart = "0";
			rightPart = "00";
		}
		// The parts are joined as sign, whole part, point, kept digits and then the unit label. A
		// positive input with "+" keeps its "+".
		result = mark + leftPart + "." + rightPart + remark;
		return result;
	}

	/**
	 * 返回字符个数(汉字和其它字符都按1计)
	 */
	public static int countChineseChars(String rawStr) {
		// Both branches add one, so the result is the string's UTF-16 length whatever the
		// character range. Null counts as 0.
		if (rawStr == null)
			return 0;
		int res = 0;
		String eachChar = null;
		for (int i = 0; i < rawStr.length(); i++) {
			eachChar = rawStr.substring(i, i + 1);
			if (eachChar.matches("[\u0391-\uFFE5]")) {

				res++;
			} else {

				res++;
			}
		}
		return res;
	}

	public static String formatSignedFloat(Context context, Float num) {

		try {
			// Only positive values get an explicit "+". Negative values already carry "-" from the
			// decimal formatter, and zero is shown unsigned. Any exception falls back to
			// num.toString().
			if (Float.compare(num, 0) == 0) {
				return formatValueWithUnit(context, num, 2);

			} else if (Float.compare(num, 0) > 0) {
				// 上涨
				return "+" + formatValueWithUnit(context, num, 2);

			} else {// 下跌
				return formatValueWithUnit(context, num, 2);
			}

		} catch (Exception e) {
			e.printStackTrace();
			return num.toString();
		}

	}

	/**
	 * 返回外部存储卡是否可用
	 *
	 * @return boolean
	 */
	public static boolean isExternalStorageMounted() {
		// The storage is only counted as usable when its state is exactly MEDIA_MOUNTED. Read-only
		// and other states return false.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

	/**
	 * 如果str不是以"-"或者"+"开头，且不为0，则加上"+"
	 */
	public static String addPlusSignIfPositive(String str) {
		// Strings that already start with a sign are returned unchanged. Any exception, including
		// a null str, is printed and the input is returned as is.
		try {
			if (!str.startsWith("-") && !str.startsWith("+")) {
				int end = str.length();
				// tmp starts as the whole string, and a trailing '%' is removed so that
				// percentages can be tested numerically. For example, "1.5%" becomes "+1.5%",
				// while "0.00%" stays unsigned because its numeric part is zero.
				String tmp = str.substring(0, end);
				if (str.endsWith("%")) {
					end = str.length() - 1;
					tmp = str.substring(0, end);
				}
				// A value that NumberParser.parseFloatSafe reads as exactly 0 keeps no sign, so
				// "0" never becomes "+0".
				if (Float.compare(NumberParser.parseFloatSafe(tmp), 0) == 0) {
					return str;
				}
				return "+" + str;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}

	static public boolean isDownloadsDocument(Uri uri) {
		// The constant sits on the left of equals, so a null authority gives false. The uri itself
		// must not be null.
		return "com.android.providers.downloads.documents".equals(uri.getAuthority());
	}

	static public String getAppDataDir(Context context) {
		// Other path helpers here build their folders by appending fixed subpaths to this data
		// directory.
		return context.getApplicationInfo().dataDir;
	}

	public static boolean isInTimeRange(String startTime, String endTime) {

		// Missing bounds mean there is no restriction, so the check passes.
		if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
			return true;
		}

		// All three times are parsed through the same HH:mm:ss pattern, so they share one date and
		// only the clock time is compared.
		DateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
		Date current = null;
		Date start = null;
		Date end = null;
		try {
			start = sdf.parse(startTime);
			end = sdf.parse(endTime);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// If either bound fails to parse, the window is treated as open and the result is true.
		if (start == null || end == null) {
			return true;
		}

		try {
			// The current time is formatted and re-parsed so that it lands on the same base date
			// as the bounds.
			String currentTime = sdf.format(Calendar.getInstance(Locale.CHINA).getTime());
			current = sdf.parse(currentTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// A clock time exactly equal to either bound counts as inside the window.
		if (current == null || current.getTime() == start.getTime() || current.getTime() == end.getTime()) {
			return true;
		}
		Calendar currentCal = Calendar.getInstance(Locale.CHINA);
		currentCal.setTime(current);
		Calendar startCal = Calendar.getInstance(Locale.CHINA);
		startCal.setTime(start);
		Calendar endCal = Calendar.getInstance(Locale.CHINA);
		endCal.setTime(end);

		// The comparison is strict and linear. With start 09:30:00 and end 15:00:00, 12:00:00 is
		// inside. A window whose start is later than its end matches only at its two bounds.
		if (currentCal.after(startCal) && currentCal.before(endCal)) {
			return true;
		} else {
			return false;
		}
	}

	/** 获取当天日期 */
	public static String getTodayString() {
		// Uses the shared cached yyyy-MM-dd formatter from getDateFormat.
		return getDateFormat().format(new Date());
	}

	static public boolean isExternalStorageDocument(Uri uri) {
		return "com.android.externalstorage.documents".equals(uri.getAuthority());
	}

	static public String getDatabasesDir(Context context) {
		// Appends "/databases/" to the app data directory, with a trailing slash so that a file
		// name can be concatenated directly.
		return getAppDataDir(context) + "/databases/";
	}

	static public boolean isGooglePhotosUri(Uri uri) {
		return "com.google.android.apps.photos.content".equals(uri.getAuthority());
	}

	/**
	 * Queries only the "_data" column and reads the first row. A null cursor or an empty result
	 * gives null. The finally block closes the cursor on every path, including the early return.
	 * getColumnIndexOrThrow throws if the provider lacks the column, and that exception reaches
	 * the caller.
	 */
	public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {

		Cursor cursor = null;
		final String column = "_data";
		final String[] projection = { column };

		try {
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				final int index = cursor.getColumnIndexOrThrow(column);
				return cursor.getString(index);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	static public boolean isPositiveInteger(String str) {
		// Blank input is rejected before parsing. Integer.valueOf fails on decimals and on values
		// beyond int range, for example "2147483648", and both cases return false, as does "0".
		if (!StringUtils.hasText(str)) {
			return false;
		}
		int num = 0;
		try {

			num = Integer.valueOf(str);

		} catch (Exception e) {
			return false;
		}
		return num > 0;
	}

	/**
	 * A null time gives "". Otherwise the output is "yyyy-MM-dd" followed by either the literal
	 * today word or the weekday name from getWeekNames.
	 */
	public static String formatDateWithWeekday(Long time) {
		if (time == null) {
			return "";
		}
		String[] weekNames = getWeekNames();
		Calendar cal = new GregorianCalendar();
		cal.setTimeInMillis(time);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one gives array indexes 0 to 6.
		// The clamp keeps the index from going negative.
		int weekIndex = cal.get(Calendar.DAY_OF_WEEK) - 1;
		weekIndex = (weekIndex < 0) ? 0 : weekIndex;

		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		String formatTime = sdf.format(cal.getTime());

		Calendar now = Calendar.getInstance();

		// The year is checked first because isSameDay compares only the day of the year and would
		// otherwise match the same date in a different year.
		if (now.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
			boolean isSameDay = isSameDay(cal, now);
			if (isSameDay) {
				return formatTime + " " + "今天";
			} else {
				return formatTime + " " + weekNames[weekIndex];
			}
		} else {
			// Dates from other years get the same shape as non-today dates in this year: the date
			// plus the weekday name.
			return sdf.format(cal.getTime()) + " " + weekNames[weekIndex];
		}
	}

	static public boolean isLetterOnly(String str) {
		// Requires at least one ASCII letter and nothing else, so "" gives false. A null str
		// throws.
		return str.matches("[a-zA-Z]+");
	}

	/**
	 * Shared by getTodayString and isTodayString and created on first request.
	 */
	static SimpleDateFormat cachedDateFormat;

	static public SimpleDateFormat getDateFormat() {
		if (cachedDateFormat == null) {
			cachedDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		}
		return cachedDateFormat;
	}

	static public boolean isMediaDocument(Uri uri) {
		return "com.android.providers.media.documents".equals(uri.getAuthority());
	}

	/**
	 * time is unboxed by setTimeInMillis, so it must not be null. The output uses dots, for
	 * example "yyyy.MM.dd".
	 */
	public static String formatDateDot(Long time) {
		Calendar cal = new GregorianCalendar();
		cal.setTimeInMillis(time);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
		return sdf.format(cal.getTime());
	}

	// 返回当前是否是移动网络
	public static boolean isMobileNetwork(Context context) {
		// Only the type of the active network is checked. With no active network the method
		// returns false.
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null) {
			if (info.getType() == ConnectivityManager.TYPE_MOBILE) { // 移动网络
				return true;
			}
		}
		return false;
	}

	/**
	 * time must not be null. Dates in the current year omit the year, and dates in other years
	 * include it, both with Chinese date markers.
	 */
	public static String formatDateChinese(Long time) {
		Calendar cal = new GregorianCalendar();
		cal.setTimeInMillis(time);
		Locale locale = Locale.CHINA;
		SimpleDateFormat sdf;
		Calendar calendar = Calendar.getInstance(locale);
		if (cal.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
			sdf = new SimpleDateFormat("MM月dd日", locale);
		} else {
			sdf = new SimpleDateFormat("yyyy年MM月dd日", locale);
		}
		return sdf.format(cal.getTime());
	}

	// 判断网络是否可用
	public static boolean isNetworkAvailable(Context context) {
		// 获得网络连接服务
		ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Without a connectivity service the device is reported as offline.
		if (manager == null) {
			return false;
		} else {
			// 获取当前活动网络连接
			NetworkInfo networkinfo = manager.getActiveNetworkInfo();
			// An active network must also report isAvailable() to count.
			if (networkinfo == null || !networkinfo.isAvailable()) {
				return false;
			}
		}
		return true;
	}

	public static String formatDateTime(Long time) {
		// Returns "" for null and otherwise a minute-precision local time in the China locale.
		if (time == null) {
			return "";
		}
		Calendar cal = new GregorianCalendar();
		cal.setTimeInMillis(time);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
		return sdf.format(cal.getTime());
	}

	static public boolean isDigitsOnly(String str) {
		// Requires at least one ASCII digit and nothing else, so there is no sign or decimal point
		// and "" gives false. A null str throws.
		return str.matches("[0-9]+");
	}

	/**
	 * Whole days between ts and now, truncated toward zero. A ts 36 hours ago gives 1, and a
	 * future ts gives zero or a negative count.
	 */
	public static int getDaysBetween(long ts) {
		Calendar cal = new GregorianCalendar();
		Calendar endCal = new GregorianCalendar();
		endCal.setTimeInMillis(ts);
		long dayTs = cal.getTimeInMillis() - ts;
		return (int) (dayTs / DAY_MS);
	}

	/** 判断date是否为当天 */
	public static boolean isTodayString(String date) throws ParseException {
		// Parses date with the shared yyyy-MM-dd formatter, and a ParseException reaches the
		// caller. Both the year and the day of the year must match the current ones.
		Calendar now = Calendar.getInstance();
		Date currentTime = new Date(System.currentTimeMillis());
		now.setTime(currentTime);
		Calendar cal = Calendar.getInstance();
		cal.setTime(getDateFormat().parse(date));
		return cal.get(Calendar.YEAR) == now.get(Calendar.YEAR) && cal.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR) == 0;
	}

	public static int getScale(BigDecimal value) {
		// The scale is read after trailing zeros are stripped and clamped at zero. A tick of 0.01
		// gives 2, 0.50 gives 1, and 10 gives 0, because stripping turns 10 into 1E+1 with scale
		// -1. A tick of 1e-7 gives 7.
		return Math.max(0, value.stripTrailingZeros().scale());
	}

	public static boolean isSameDay(Calendar cal1, Calendar cal2) {
		// Only DAY_OF_YEAR is compared and years are ignored, so callers must check the year
		// themselves, as formatDateWithWeekday does.
		return cal1.get(Calendar.DAY_OF_YEAR) - cal2.get(Calendar.DAY_OF_YEAR) == 0;
	}

	public static float parseSignedValue(String str) {
		// Drops everything up to and including the first '+' (indexOf returns -1 when there is
		// none, so nothing is dropped) and always drops the last character. "+1.25%" parses as
		// 1.25 and "-0.5%" as -0.5.
		int begin = str.indexOf('+') + 1;
		int end = str.length() - 1;
		return Float.valueOf(str.substring(begin, end));
	}
	/** 判断date是否为当天 */
	public static boolean isTodayDate(Date date){
		// Same year and same day of year as the device clock. date must not be null.
		Calendar now = Calendar.getInstance();
		Date currentTime = new Date(System.currentTimeMillis());
		now.setTime(currentTime);
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return  cal.get(Calendar.YEAR) == now.get(Calendar.YEAR) && cal.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR) == 0;
	}


	/**
	 * 获取json解析器
	 */
	public static ObjectMapper getJsonMapper() {
		// Every JSON helper here goes through this shared mapper from JsonUtil.
		return JsonUtil.getMapper();
	}

	// 判断是否Wifi连接
	public static boolean isWifiConnected(Context context) {
		// Only the type of the active network is checked. With no active network the method
		// returns false.
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null) {
			if (info.getType() == ConnectivityManager.TYPE_WIFI) {
				return true;
			}
		}
		return false;
	}

	public static String toJson(Object object) {
		ObjectMapper om = getJsonMapper();
		try {
			// A serialization failure is printed and null is returned instead of being thrown.
			return om.writeValueAsString(object);
		} catch (JsonProcessingException e) {
			e.printStackTrace();
			return null;
		}
	}
	public static String formatDateTimeSeconds(Long time ) {
		// The Long is passed to DateFormat.format(Object), which takes a Number as epoch
		// milliseconds. The pattern uses the default locale.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(time);
	}
	public static String mapToJson(Map<String, Object> map) {
		ObjectMapper om = getJsonMapper();
		try {
			// Same contract as toJson: null on a JsonProcessingException.
			return om.writeValueAsString(map);
		} catch (JsonProcessingException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static <T> T fromJson(String text, Class<T> t) {

		ObjectMapper om = getJsonMapper();
		try {
			// Any failure, including null text, gives null. Callers cannot tell bad input apart
			// from a JSON null.
			return om.readValue(text, t);

		} catch (JsonProcessingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	static public String getLogsDir(Context context) {
		// Relative to the app data directory, ending in a slash.
		return getAppDataDir(context) + "/files/logs/";
	}

	public static void trackUserAction(String eventCode, String memo, String location, int seq) {
		try {
			// getTimestampPrefix comes from the AppLogger class in this package, while getInstance
			// comes from the imported com.ixsaren.jcstock.AppLogger. Fields are joined with commas
			// in a fixed order after the type tag "09", and null values print as "null". If there
			// is no current user or the logger fails, the exception is printed and no line is
			// written.
			AppLogger.getInstance().log(com.ixsaren.jcstock.common.AppLogger.getTimestampPrefix() + // 日志时间戳
					",09," + // 日志类型
					AppSession.getInstance().getUser().getUserId() + // 用户id
					"," + eventCode + // 事件代码
					"," + memo + // 备注
					"," + location + // 所处页面
					"," + seq // 点击顺序
			);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	static public String getFilesLogsDir(Context context) {
		// The path differs from getLogsDir by an extra "files" segment.
		return getAppDataDir(context) + "/files/files/logs/";
	}

	public static void reportHotBean(HotBean bean) {
		// A null bean writes nothing. A null heat degree is written as the text "null".
		if (bean == null)
			return;
		try {
			String hotKey = bean.getHotKey();
			Integer heatDegree = bean.getHeatDegree();
			String heatDegreeStr;
			if (heatDegree != null) {
				heatDegreeStr = heatDegree.toString();
			} else {
				heatDegreeStr = null;
			}
			String rise_rate = bean.getRiseRate();
			// Record type "02": timestamp, user id, hot key, heat degree and rise rate,
			// comma-separated.
			AppLogger.getInstance().log(com.ixsaren.jcstock.common.AppLogger.getTimestampPrefix() + // 日志时间戳
					",02," + // 日志类型
					AppSession.getInstance().getUser().getUserId() + // 用户id
					"," + hotKey + // 标识key字段
					"," + heatDegreeStr + // 热度
					"," + rise_rate); // 涨幅
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String md5(String pwds) {
		try {
			// Hashes the platform-default byte encoding of pwds and returns 32 lowercase hex
			// characters, two per digest byte.
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.reset();
			digest.update(pwds.getBytes());
			byte[] bytes = digest.digest();
			int len = bytes.length;
			// The capacity is twice the digest length because each byte becomes two hex
			// characters.
			StringBuilder sf = new StringBuilder(len << 1);
			for (int i = 0; i < len; i++) {
				// The high nibble is written first, then the low nibble. A byte of 0x3A becomes
				// "3a". Masking with 0xf0 first keeps sign extension out of the shift.
				sf.append(Character.forDigit((bytes[i] & 0xf0) >> 4, 16));
				sf.append(Character.forDigit(bytes[i] & 0x0f, 16));
			}
			return sf.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Sums the measured height of every adapter row and returns 0 when there is no adapter.
	 * Divider heights and list padding are not added.
	 */
	public static int getListViewHeight(ListView lv) {
		Adapter la = lv.getAdapter();
		if (la == null)
			return 0;
		int mh = 0;
		// The width spec is unspecified, so rows measure at their natural size.
		final int mwms = View.MeasureSpec.makeMeasureSpec(lv.getWidth(), View.MeasureSpec.UNSPECIFIED);
		View lvi = null;
		for (int i = 0; i < la.getCount(); i++) {
			// The previous row view is passed back as the convertView so that the adapter can
			// reuse it.
			lvi = la.getView(i, lvi, lv);
			if (i == 0) {
				lvi.setLayoutParams(new ViewGroup.LayoutParams(mwms, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			// A height spec of 0 means UNSPECIFIED with size 0, so each row reports its full
			// wanted height.
			lvi.measure(mwms, 0);
			mh += lvi.getMeasuredHeight();
		}
		return mh;
	}

	public static String formatDateSmart(Long time) {
		// Returns "" for null. Dates in the current year show "MM-dd HH:mm", and dates in other
		// years show "yyyy-MM-dd" without the time.
		if (time == null) {
			return "";
		}
		Calendar cal = new GregorianCalendar();
		cal.setTimeInMillis(time);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		SimpleDateFormat sdfc = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
		String formt = sdf.format(cal.getTime());
		String formtc = sdfc.format(cal.getTime());
		SimpleDateFormat sdfet = new SimpleDateFormat("yyyy", Locale.CHINA);
		Date sdt = new Date();
		String nowYear = sdfet.format(sdt);
		// The current year's digits are compared with the leading characters of the formatted
		// date.
		if (nowYear != null && !nowYear.equals(formt.substring(0, nowYear.length()))) {
			return formt;
		}
		return formtc;
	}

	/**
	 * 将base64转换成bitmap
	 *
	 * @param data
	 *            base64字符串
	 * @return bitmap, 失败时为null
	 */
	public Bitmap decodeBase64Bitmap(String data) {

		// Returns null when the Base64 text is malformed (the exception is caught) or when the
		// bytes are not a decodable image.
		Bitmap bt = null;
		byte[] bytes;
		try {
			bytes = Base64.decode(data, Base64.DEFAULT);
			bt = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bt;
	}

	public static void reportLocation(Location location) {
		// A null location writes nothing. Record type "04": timestamp, user id, longitude,
		// latitude.
		if (location == null)
			return;
		try {
			String longitude = String.valueOf(location.getLongitude());
			String latitude = String.valueOf(location.getLatitude());
			AppLogger.getInstance().log(com.ixsaren.jcstock.common.AppLogger.getTimestampPrefix() + // 日志时间戳
					",04," + // 日志类型
					AppSession.getInstance().getUser().getUserId() + // 用户id
					"," + longitude + "," + // 经度
					latitude); // 纬度
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static Long parseDateTime(String date) {

		// Expects "yyyy-MM-dd HH:mm:ss" in the default time zone and returns epoch milliseconds.
		// Null or unparsable input gives null.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date d = sdf.parse(date);
			return d.getTime();
		} catch (Exception e) {

			return null;
		}

	}

	public static void reportNewsClick(NewsThumbnail news, int clickNum) {
		try {
			// Record type "01": timestamp, user id, news type, row key, channel and clickNum, with
			// a trailing empty field. A null news item throws inside the try, so nothing is
			// logged.
			AppLogger.getInstance().log(com.ixsaren.jcstock.common.AppLogger.getTimestampPrefix() + // 日志时间戳
					",01," + // 日志类型
					AppSession.getInstance().getUser().getUserId() + // 用户id
					"," + news.getInfo_type() + // 新闻类型
					"," + news.getRowkey() + // 新闻id
					"," + news.getChannel() + // 标识符
					"," + clickNum + // 点击的是列表中第几条新闻
					",");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The markets are tested in order: US, HK, China, crypto. US options get 2 decimals, other US
	 * prices below 1 get 3, and other US prices get 2. HK and unmatched markets get 3 and China
	 * gets 2. The result feeds formatPriceByOrder.
	 */
	private static int getOrderDecimalPlaces(OrderStatus order) {
		if (AppSession.isUsCode(order.getExchange())) {
			if (StockViewUtils.isOptionStock(order.getStockInfo())) {
				return 2;
			}
			if (order.getOrderprice() < 1) {
				return 3;
			}
			return 2;
		} else if (AppSession.isHkCode(order.getExchange())) {
			return 3;
		} else if (AppSession.isChinaMarketCode(order.getExchange())) {
			return 2;
		} else if (AppSession.isCryptoCode(order.getExchange())) {
			if(order.getCryptoInfo() != null) {
				// A crypto tick of 0.001 gives 3 decimals. Without crypto info the method returns
				// -1, which formatDoubleWithScale treats as automatic precision.
				return getScale(BigDecimal.valueOf(order.getCryptoInfo().getTickSize().doubleValue()));
			} else {
				return -1;
			}
		}
		return 3;
	}

	public static void reportEvent10(String eventCode, String memo, String location, int seq) {
		// A null event code skips logging. The rest matches trackUserAction, but with type "10".
		if (eventCode == null) {
			return;
		}
		try {
			AppLogger.getInstance().log(com.ixsaren.jcstock.common.AppLogger.getTimestampPrefix() + // 日志时间戳
					",10," + // 日志类型
					AppSession.getInstance().getUser().getUserId() + // 用户id
					"," + eventCode + // 事件代码
					"," + memo + // 请求参数
					"," + location + // 所处页面
					"," + seq // 点击顺序
			);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 将Bitmap编码成base64
	 *
	 * @param bitmap
	 *            要编码的图片
	 * @return base64字符串
	 */
	public static String bitmapToBase64(Bitmap bitmap) {
		ByteArrayOutputStream bao = new ByteArrayOutputStream();
		// PNG is lossless, so Android ignores the quality value of 100. The bitmap must not be
		// null.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, bao);
		// 转为base64格式
		return Base64.encodeToString(bao.toByteArray(), Base64.DEFAULT);
	}

	static public String getDateDaysAgo(int days) {
		Calendar c = Calendar.getInstance();
		// Calendar is lenient by default, so a day-of-year below 1 rolls back into the previous
		// year instead of failing.
		c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) - days);
		Date d = c.getTime();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(d);
	}

	/**
	 * A null pattern falls back to "yyyyMMdd". An invalid pattern string makes the
	 * SimpleDateFormat constructor throw.
	 */
	@SuppressLint("SimpleDateFormat")
	static public String getCurrentDate(String formatStrIn) {
		String formatStr = formatStrIn;
		if (formatStrIn == null) {
			formatStr = "yyyyMMdd";
		}
		return new SimpleDateFormat(formatStr).format(new Date());
	}

	/**
	 * Record type "03": timestamp, user id, an "exchange_code" key, the last price and change with
	 * two decimals from formatPrice (null region), and the raw change rate. A null input or null
	 * stock info is caught and nothing is logged.
	 */
	public static void reportStockInfo(OptionalStockBasicInfo maBasicInfo) {
		try {
			StockInfo stockInfo = maBasicInfo.getStockInfo();
			String exchangeCode = stockInfo.getExchange();
			String stockCode = stockInfo.getCode();
			// 最新价格
			String lastpx = (maBasicInfo.getLastPx()!=null) ? formatPrice(maBasicInfo.getLastPx(),null):null;
			// 涨跌额
			String rise_and_fall_value =(maBasicInfo.getRiseAndFallValue()!=null) ? formatPrice(maBasicInfo.getRiseAndFallValue(),null):null;
			// 涨跌幅
			String rise_and_fall_rate = maBasicInfo.getRiseAndFallRate();
			AppLogger.getInstance().log(com.ixsaren.jcstock.common.AppLogger.getTimestampPrefix() + // 日志时间戳
					",03," + // 日志类型
					AppSession.getInstance().getUser().getUserId() + // 用户id
					"," + exchangeCode + "_" + stockCode + // 用于标示唯一或相应的股票
					"," + lastpx + // 最新价格
					"," + rise_and_fall_value + // 涨跌额
					"," + rise_and_fall_rate // 涨跌幅
			);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 计算缩放比
	 *
	 * @param options accepts options
	 * @param reqWidth required width of the scaleable image
	 * @param reqHeight required height of the scaleable image
	 * @return 缩放比
	 */
	static private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// 图片原始的宽高
		final int height = options.outHeight;
		// Each ratio is rounded to the nearest integer and the larger one is kept. A 2000-wide,
		// 3000-high image with a 480x800 request gives round(4.17)=4 and round(3.75)=4, so the
		// result is 4. An image within both limits keeps 1. The decoder itself reduces sample
		// sizes to powers of two.
		final int width = options.outWidth;
		// 初始化默认缩放比为1，即原始比例
		int inSampleSize = 1;
		// 图片原始宽高比请求的大，则计算缩放比
		if (height > reqHeight || width > reqWidth) {
			// 根据宽度比例和高度比例计算出
			int heightRatio = Math.round((float) height / (float) reqHeight);
			int widthRatio = Math.round((float) width / (float) reqWidth);
			// 选较大者来作为缩放比例
			inSampleSize = heightRatio >= widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	/**
	 * 根据实际商品设置各个价格的小数位显示.
	 * @param lastPx 最新价格
	 * @param mb 商品行情数据详情
	 * @return 价格自定义设置小数位<br>
	 */

	public static JcDecimalFormat getPriceFormat(Double lastPx, MarketBean mb) {

		// 没有最新价格，则默认为三位小数位数
		if (lastPx == null) {
			// getPriceFormat returns one of the shared static formatters, never a new one. Missing
			// price or metadata falls back to three decimals.
			return threeDecimalFormat;
		}
		// 1.没有交易所和指数类型,默认显示三位
		if (mb == null || mb.getExchange() == null || mb.getStockInfo() == null
				|| mb.getStockInfo().getFormatAssist() == null) {
			return threeDecimalFormat;
		}

		// 2.指数类型
		if (CODE_INDEX.equalsIgnoreCase(mb.getStockInfo().getFormatAssist())) {

			// The index check runs before any exchange check, so index quotes get 2 decimals in
			// every market except HK, where they get 3.
			if (AppSession.isHkCode(mb.getExchange())) {
				return threeDecimalFormat;
			} else {
				return twoDecimalFormat;
			}

		} else if (AppSession.isCryptoCode(mb.getExchange())) {

			if(mb.getCryptoInfo() != null) {
				// The tick size's decimal count picks a formatter from 0 to 6. A tick of 0.00001
				// maps to five decimals, and 1e-7 has scale 7 and falls to the automatic
				// formatter.
				switch (getScale(BigDecimal.valueOf(mb.getCryptoInfo().getTickSize().doubleValue()))) {
					case 0:
						return integerFormat;
					case 1:
						return oneDecimalFormat;
					case 2:
						return twoDecimalFormat;
					case 3:
						return threeDecimalFormat;
					case 4:
						return fourDecimalFormat;
					case 5:
						return fiveDecimalFormat;
					case 6:
						return sixDecimalFormat;
					default:
						return autoDecimalFormat;
				}
			}

			// Crypto quotes without crypto info use automatic precision, up to nine decimals.
			return autoDecimalFormat;
		} else if (AppSession.isHkCode(mb.getExchange())) {
			return threeDecimalFormat;
		} else if (AppSession.isUsCode(mb.getExchange())) {

			// Options get 3 decimals. Otherwise the sub-dollar test reads mb.getLastPx(), not the
			// lastPx argument.
			if (mb.getStockInfo().getIs_option() != null && mb.getStockInfo().getIs_option() == 1) {
				return threeDecimalFormat;

			} else {
				// 最新价在1美元以下的是垃圾股，需要显示小数点后4位
				if (mb.getLastPx() != null && mb.getLastPx() < 1.0) {
					return fourDecimalFormat;
				} else {
					return threeDecimalFormat;
				}
			}
		} else if (AppSession.isChinaMarketCode(mb.getExchange())) {
			// China market quotes marked "A" get 2 decimals and other China quotes get 3.
			if (CODE_STOCK_A.equalsIgnoreCase(mb.getStockInfo().getFormatAssist())) {
				return twoDecimalFormat;
			} else {
				return threeDecimalFormat;
			}
		} else {
			return threeDecimalFormat;
		}

	}

	public static Bitmap decodeBitmapResource(Context context, int resId) {
		// Decodes at the resource's density-adjusted size with default options.
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}

	public static String toFullUrl(String imgurl) {
		String url = "";
		if (imgurl == null) {
			return url;
		}
		// A value containing "http" or "HTTP" anywhere, or starting with "file:", is taken as
		// already complete. Anything else, for example "img/a.png", is appended to the base URL
		// from ServerUrls2.
		if (imgurl.contains("http") || imgurl.contains("HTTP") || imgurl.startsWith("file:")) {
			url = imgurl;
		} else {
			url = ServerUrls2.getAppMiningStockUrl() + imgurl;
		}
		return url;
	}

	/**
	 * Only 1 and 2 are honoured. Every other digit, including 0 and 4, gives three decimals. Null
	 * gives "".
	 */
	public static String formatDouble(Double valueObj, int digit) {
		if (valueObj == null) {
			return "";
		}
		if (digit == 1) {
			return oneDecimalFormat.format(valueObj);
		} else if (digit == 2) {
			return twoDecimalFormat.format(valueObj);
		} else {
			return threeDecimalFormat.format(valueObj);
		}
	}

	public static Bitmap captureScreenshot(Activity activity) {
		// 获取windows中最顶层的view
		View view = activity.getWindow().getDecorView();
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		Bitmap bitmap = view.getDrawingCache();
		if (bitmap == null) {
			return null;
		}
		// 获取状态栏高度
		Rect frame = new Rect();
		// The top of the visible frame is used as the status bar height to crop away.
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		int statusBarHeight = frame.top;

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		Matrix scaleMatrix = new Matrix();
		// The copy is scaled to 20% on each axis. A 1080x1920 window with a 72-pixel status bar
		// gives a source area of 1080x1848, and the output is about 216x370.
		scaleMatrix.postScale((float) 0.2, (float) 0.2);
		// 去掉状态栏
		Bitmap bitmapTemp = Bitmap.createBitmap(bitmap, 0, statusBarHeight, width, height - statusBarHeight, scaleMatrix,
				true);
		// The cache is released after the scaled copy is made, so the returned bitmap does not
		// depend on it.
		view.destroyDrawingCache();
		return bitmapTemp;
	}

	/**
	 * 默认保留两位小数, 地区为 F、HK、US 时保留三位小数
	 *
	 * @param valueObj
	 *            价格数值
	 * @param region
	 *            地区
	 * @return 价格格式化字符串
	 */
	public static String formatPrice(Double valueObj, String region) {
		// A null value gives "". Otherwise the value gets two decimals, or three when region is
		// exactly "F", "HK" or "US". For example, 12.3 gives "12.30" by default and "12.300" for
		// HK.
		if (valueObj == null) {
			return "";
		}
		String result = "";
		result = twoDecimalFormat.format(valueObj);
		if (region == null) {
			return result;
		}
		if (CODE_FUTURES.equals(region) || "HK".equals(region) || "US".equals(region)) {
			result = threeDecimalFormat.format(valueObj);
		}
		return result;
	}

	/**
	 * Decodes the file in two passes with the same options object. The first pass, with
	 * inJustDecodeBounds set, reads only outWidth and outHeight without allocating pixels. The
	 * second pass decodes, shrunk by the sample size.
	 */
	public static  Bitmap decodeSampledBitmap(String file) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// 不加载bitmap到内存中
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file, options);
		options.inSampleSize = calculateInSampleSize(options, 480, 800);
		// This flag must be cleared, or the second decode would also skip the pixels and return no
		// bitmap.
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(file, options);
	}

	/** 保留两位小数 */
	public static String formatFloatTwo(Float valueObj) {
		// Null gives "". Otherwise the shared two-decimal formatter is used.
		if (valueObj == null) {
			return "";
		} else {
			return twoDecimalFormat.format(valueObj);
		}
	}

	/**
	 * Null and exact zero short-circuit to the suspension colour. Other values go to
	 * getDoubleColor.
	 */
	public static int getChangeColor(Double changePx) {
		if (changePx == null || Double.compare(changePx, 0D) == 0) {
			return AppResources.ColorRes.cor_public_text_suspension;
		} else {
			return getDoubleColor(changePx);
		}
	}

	/**
	 * The Float counterpart of formatDouble: 1 and 2 are honoured, and anything else gives three
	 * decimals.
	 */
	public static String formatFloat(Float valueObj, int digit) {

		if (valueObj == null) {
			return "";
		}

		if (digit == 1) {
			return oneDecimalFormat.format(valueObj);
		} else if (digit == 2) {
			return twoDecimalFormat.format(valueObj);
		} else {
			return threeDecimalFormat.format(valueObj);
		}
	}

	/**
	 * 获取当前类MaBasicInfo的stockinfo的Type, 有回购信息时返回RE
	 *
	 * @param maBasicInfo
	 *            MaBasicInfo
	 * @return type
	 */
	public static String getStockType(OptionalStockBasicInfo maBasicInfo) {
		// Any non-null repurchase record makes the result "RE", whatever the stock's own type.
		// Missing info gives null.
		if (maBasicInfo != null && maBasicInfo.getStockInfo() != null) {
			if (maBasicInfo.getStockInfo().getRepurchase() != null) {
				return STOCKTYPE_RE;
			} else {
				return maBasicInfo.getStockInfo().getType();
			}
		}
		return null;
	}

	/**
	 * Same region rule as formatPrice, applied to a Float.
	 */
	public static String formatFloatPrice(Float valueObj, String region) {

		if (valueObj == null) {
			return "";
		}

		String result = "";

		result = twoDecimalFormat.format(valueObj);

		if (region == null) {
			return result;
		}

		if (CODE_FUTURES.equals(region) || "HK".equals(region) || "US".equals(region)) {
			result = threeDecimalFormat.format(valueObj);
		}

		return result;
	}

	/**
	 * The type marker that both stock-type getters return when repurchase data is present.
	 */
	private static final String STOCKTYPE_RE = "RE";

	/**
	 * 获取StockInfo的Type或者是RE
	 *
	 * @param stockInfo
	 *            StockInfo
	 * @return type
	 */
	public static String getStockTypeOf(StockInfo stockInfo) {
		// Same rule as getStockType, taking the StockInfo directly.
		if (stockInfo != null) {
			if (stockInfo.getRepurchase() != null) {
				return STOCKTYPE_RE;
			} else {
				return stockInfo.getType();
			}
		}
		return null;

	}

	public static String reformatDate(String date) {
		// 将 yyyyMMdd 格式的日期转为 yyyy-MM-dd
		DateFormat updDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
		try {
			Date holidayDate = updDateFormat.parse(date);
			updDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			date = updDateFormat.format(holidayDate);
		} catch (ParseException e) {
		}
		return date;
	}


	/**
	 * The stock metadata is taken from an OptionalStockBasicInfo, a StockInfo or a MarketBean. A
	 * null object, any other type or missing stock info falls back to the plain sign colour.
	 */
	public static int getChangeColorOf(Double changePx, Object o) {
		if (o == null) {
			return getDoubleColor(changePx);
		}

		StockInfo si = null;
		if(o instanceof OptionalStockBasicInfo){
			si = ((OptionalStockBasicInfo) o).getStockInfo();
		}else if(o instanceof StockInfo){
			si= (StockInfo) o;
		}else if(o instanceof MarketBean){
			si= ((MarketBean) o).getStockInfo();
		}
		if(si == null) {
			return getDoubleColor(changePx);
		}

		// A suspended stock ("1") or a time status of 1 is greyed out whatever the size of the
		// change.
		if ("1".equals(si.getIsSuspend()) || (si.getTimeStatus() != null && si.getTimeStatus() == 1)) {
			return AppResources.ColorRes.cor_public_text_suspension;
		}

		// 失效的美股期权，按停牌颜色显示
		if (si.getUs_option_is_effective() != null && si.getUs_option_is_effective() == 0) {
			return AppResources.ColorRes.cor_public_text_suspension;
		}

		return getDoubleColor(changePx);
	}

	public static String formatAmountWithUnit(Context context, Double amount, String region) {
		// Two decimals followed by the currency label that TradeFormatUtils gives for the region.
		String cash = twoDecimalFormat.format(amount);
		cash += TradeFormatUtils.formatCurrencyLabelAlt(context, region);
		return cash;
	}

	public static int getFloatColorOf(Float changePx, Object o) {
		// The Float is widened to double so that one rule set serves both types. Null is passed
		// through unchanged.
		if (changePx == null) {
			return getChangeColorOf(null, o);
		}
		double value = (double) changePx;
		return getChangeColorOf(value, o);
	}

	public static String formatPriceOf(Double valueObj, StockInfo stockInfo) {
		// No crypto info is passed, so a crypto stock without its own tick size gets automatic
		// precision.
		return formatPriceByStock(valueObj, stockInfo, null);
	}

	/**
	 * Same stock lookup and suspension rule as getChangeColorOf, but the inactive-option check is
	 * left out and the colours come from getFloatChangeColor, so null gives the middle colour.
	 */
	public static int getFloatColorForStock(Float changePx, Object o) {
		if (o == null) {
			return getFloatChangeColor(changePx);
		}

		StockInfo si = null;
		if(o instanceof OptionalStockBasicInfo){
			si = ((OptionalStockBasicInfo) o).getStockInfo();
		}else if(o instanceof StockInfo){
			si= (StockInfo) o;
		}else if(o instanceof MarketBean){
			si= ((MarketBean) o).getStockInfo();
		}
		if(si == null) {
			return getFloatChangeColor(changePx);
		}

		if ("1".equals(si.getIsSuspend()) || (si.getTimeStatus() != null && si.getTimeStatus() == 1)) {
			return AppResources.ColorRes.cor_public_text_suspension;
		}
		return getFloatChangeColor(changePx);
	}

	/**
	 * A missing price gives "- -". When exchange, format code and tick size are all missing, the
	 * result has three decimals.
	 */
	public static String formatPriceByStock(Double lastPx, StockInfo stockInfo, CryptoInfo cryptoInfo) {

		// 没有最新价格
		if (lastPx == null) {
			return "- -";
		}

		if (stockInfo == null || stockInfo.getExchange() == null ||
				(stockInfo.getFormatAssist() == null && stockInfo.getTickSize() == null)) {
			return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_3);
		}

		// A stock-level tick size overrides every market rule. A tick of 0.05 gives two decimals
		// and 0.5 gives one.
		if(stockInfo.getTickSize() != null) {
			return formatDoubleWithScale(lastPx, getScale(BigDecimal.valueOf(stockInfo.getTickSize().doubleValue())));
		}

		// 2.指数类型
		if (CODE_INDEX.equalsIgnoreCase(stockInfo.getFormatAssist())) {

			if (AppSession.isHkCode(stockInfo.getExchange())) {
				return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_3);
			} else {
				return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_2);
			}

		} else if (AppSession.isCryptoCode(stockInfo.getExchange())) {

			// The crypto tick size from CryptoInfo sets the decimals. Without it, -1 selects
			// automatic precision.
			if(cryptoInfo != null && cryptoInfo.getTickSize() != null) {
				return formatDoubleWithScale(lastPx, getScale(BigDecimal.valueOf(cryptoInfo.getTickSize().doubleValue())));
			}

			return formatDoubleWithScale(lastPx, -1);

		} else if (AppSession.isHkCode(stockInfo.getExchange())) {

			return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_3);

		} else if (AppSession.isUsCode(stockInfo.getExchange())) {

			// Here the sub-dollar test uses the formatted price itself: 0.85 gives four decimals
			// and 1.20 gives three.
			if (lastPx < 1.0) {
				return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_4);
			} else {
				return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_3);
			}

		} else if (AppSession.isChinaMarketCode(stockInfo.getExchange())) {

			// China stocks marked "A" get 2 decimals and other China quotes get 3.
			if (CODE_STOCK_A.equalsIgnoreCase(stockInfo.getFormatAssist())) {
				return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_2);
			} else {
				return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_3);
			}

		} else {

			return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_3);

		}
	}

	/**
	 * 将时间戳转换为多少之前, 超过一天则显示日期
	 */
	public static String formatTimeAgoOrDate(Long time, Context context) {
		// Null gives "- -". At least a full day elapsed shows the yyyy-MM-dd date. Otherwise the
		// method reports whole hours, then whole minutes, then the "just now" string. 90 minutes
		// ago gives hourNum 1.
		if (time == null) {
			return "- -";
		}
		Calendar cal = new GregorianCalendar();
		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		Calendar timeCal = new GregorianCalendar();
		timeCal.setTimeInMillis(time);
		// For a future time this difference is negative. Within one minute ahead, minuteNum is 0
		// and "just now" is shown. Further ahead, every test fails and "- -" is returned.
		long dayTs = cal.getTimeInMillis() - time;

		if (dayTs / DAY_MS > 0) {
			return sdf.format(timeCal.getTime());
		}

		long hourNum = dayTs / HOUR_MS;
		if (hourNum > 0) {
			return context.getResources().getString(AppResources.StringRes.str_hours_ago, hourNum);
		}

		long minuteNum = dayTs / MINUTE_MS;
		if (minuteNum > 0) {
			return context.getResources().getString(AppResources.StringRes.str_minutes_ago, minuteNum);
		}

		if (minuteNum == 0) {
			return context.getResources().getString(AppResources.StringRes.str_right_now);
		}

		return "- -";
	}

	@SuppressLint("SimpleDateFormat")
	static public String getDateDaysBefore(int days) {
		String result;
		try {
			Date d = new Date();
			// DAY_MS is a long, so days * DAY_MS is computed in long arithmetic and large day
			// counts do not overflow int. Fixed 24-hour spans are subtracted, not calendar days.
			Date before = new Date(d.getTime() - days * DAY_MS);
			result = new SimpleDateFormat("yyyy-MM-dd").format(before);
		} catch (Exception e) {
			e.printStackTrace();
			result = "";
		}
		return result;
	}

	/**
	 * 按价位表设置价格的小数位
	 */
	public static String formatPriceBySpreadTable(Double lastPx, MarketBean mb) {
		// Missing price, bean or stock info gives "". Missing exchange or format code gives two
		// decimals.
		if (lastPx == null || mb == null || mb.getStockInfo() == null) {
			return "";
		}
		StockInfo stockInfo = mb.getStockInfo();
		if (stockInfo == null || stockInfo.getExchange() == null || stockInfo.getFormatAssist() == null) {
			return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_2);
		}

		// 指数类型
		if (CODE_INDEX.equalsIgnoreCase(stockInfo.getFormatAssist())) {
			// Index quotes get 2 decimals in every market.
			return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_2);
		} else if (AppSession.isHkCode(stockInfo.getExchange())) {
			String spreadTableCode = stockInfo.getSpreadtablecode();
			// For codes "01" and "04" the decimals drop as the price rises: below 0.5 gives 3,
			// below 100 gives 2, below 1000 gives 1, and higher gives 0. A price of 150 shows one
			// decimal.
			if ("01".equalsIgnoreCase(spreadTableCode) || "04".equalsIgnoreCase(spreadTableCode)) {
				if (lastPx < 0.5) {
					return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_3);
				} else if (lastPx < 100) {
					return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_2);
				} else if (lastPx < 1000) {
					return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_1);
				} else {
					return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_0);
				}
			} else if ("03".equalsIgnoreCase(spreadTableCode)) {
				// Code "03" always shows two decimals.
				return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_2);
			} else if ("05".equalsIgnoreCase(spreadTableCode)) {
				// Code "05" uses wider bands: below 10 gives 3, below 200 gives 2, below 2000
				// gives 1, and higher gives 0. A price of 150 shows two decimals here.
				if (lastPx < 10) {
					return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_3);
				} else if (lastPx < 200) {
					return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_2);
				} else if (lastPx < 2000) {
					return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_1);
				} else {
					return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_0);
				}
			} else {
				// Any other HK code, null included, gives 3 decimals below 0.5 and 2 otherwise.
				if (lastPx < 0.5) {
					return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_3);
				} else {
					return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_2);
				}
			}
		} else if (AppSession.isUsCode(stockInfo.getExchange())) {
			// The US threshold matches the HK one by tier: 3 decimals below 1 and 2 otherwise.
			if (lastPx < 1.0) {
				return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_3);
			} else {
				return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_2);
			}
		} else if (AppSession.isChinaMarketCode(stockInfo.getExchange())) {
			if (CODE_STOCK_A.equalsIgnoreCase(stockInfo.getFormatAssist())) {
				return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_2);
			} else {
				return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_3);
			}
		} else if (AppSession.isCryptoCode(stockInfo.getExchange())) {
			// Crypto is checked after the China market here, unlike formatPriceByStock, where it
			// comes right after the index check.
			if (mb.getCryptoInfo() != null && mb.getCryptoInfo().getTickSize() != null) {
				return formatDoubleWithScale(lastPx, getScale(BigDecimal.valueOf(mb.getCryptoInfo().getTickSize().doubleValue())));
			}
			return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_2);
		} else {
			return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_2);
		}
	}

	/**
	 * Uses Calendar.add, which keeps the month and adjusts the day when that day does not exist in
	 * the target year. "" is returned only if an exception is thrown.
	 */
	@SuppressLint("SimpleDateFormat")
	 public static String getLastYearDate() {
		 String result = "";
		 try {
			 Calendar calendar = Calendar.getInstance();
			 calendar.setTime(new Date());
			 calendar.add(Calendar.YEAR, -1);
			 SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			 return format.format(calendar.getTime());
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
		 return result;
	 }

	public static String formatPriceByOrder(Double lastPx, OrderStatus order) {
		// 没有最新价格
		if (lastPx == null || order == null) {
			return "- -";
		}
		return formatDoubleWithScale(lastPx, getOrderDecimalPlaces(order));

	}

	@SuppressLint("SimpleDateFormat")
	static public Long getTimeDaysBefore(int days) {
		Date d;
		long timeDaysBefore = 0;
		try {
			d = new Date();
			// Epoch milliseconds, days × 24 hours before now. 0 is returned only if an exception
			// is caught.
			timeDaysBefore = new Date(d.getTime() - days * DAY_MS).getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return timeDaysBefore;
	}

	public static String formatSmallPrice(Float lastPx, String exchange) {
		// Null, zero and negative prices all show "- -". Prices below 1 get four decimals and
		// others get three.
		if (lastPx == null || lastPx <= 0) {
			return "- -";
		}
		if (lastPx < 1) {
			return fourDecimalFormat.format(lastPx);
		}
		return threeDecimalFormat.format(lastPx);
	}

	/**
	 * 将时间戳转换为多少之前
	 * @param ts 时间戳
	 */
	public static String formatTimeAgo(long ts,Context context) {
		// The largest whole unit is reported first: 400 days gives one year and 45 days gives one
		// month, because of the fixed 30-day and 365-day spans. Less than a minute shows "just
		// now", and a time more than a minute in the future gives "".
		Resources res = context.getResources();
		Calendar cal = new GregorianCalendar();
		Calendar endCal = new GregorianCalendar();

		endCal.setTimeInMillis(ts);
		long dayTs = cal.getTimeInMillis() - ts;

		// 判断日期
		long yearNum = dayTs / YEAR_MS;
		if (yearNum > 0) {
			return res.getString(AppResources.StringRes.str_years_ago, yearNum);
		}

		long monthNum = dayTs / MONTH_MS;
		if (monthNum > 0) {
			return res.getString(AppResources.StringRes.str_months_ago, monthNum);
		}

		long dayNum = dayTs / DAY_MS;
		if (dayNum > 0) {
			return res.getString(AppResources.StringRes.str_days_ago, dayNum);
		}

		long hourNum = dayTs / HOUR_MS;
		if (hourNum > 0) {
			return res.getString(AppResources.StringRes.str_hours_ago, hourNum);
		}

		long minuteNum = dayTs / MINUTE_MS;
		if (minuteNum > 0) {
			return res.getString(AppResources.StringRes.str_minutes_ago, minuteNum);
		}

		if (minuteNum == 0) {
			return res.getString(AppResources.StringRes.str_right_now);
		}

		return "";
	}

	public static String formatQuote(Double valueObj, MarketBean mb) {
		if (valueObj == null) {
			// Unlike most formatters here, a null value returns null, not "". There is no crypto
			// branch, so crypto quotes fall to three decimals.
			return null;
		}
		if (mb == null || mb.getExchange() == null || mb.getStockInfo() == null || mb.getStockInfo().getFormatAssist() == null) {
			return threeDecimalFormat.format(valueObj);
		}
		// 2.指数类型
		if (CODE_INDEX.equalsIgnoreCase(mb.getStockInfo().getFormatAssist())) {
			return twoDecimalFormat.format(valueObj);
		} else if (AppSession.isHkCode(mb.getExchange())) {
			return threeDecimalFormat.format(valueObj);
		} else if (AppSession.isUsCode(mb.getExchange())) {
			// 最新价在1美元以下的是垃圾股，需要显示小数点后4位
			if (mb.getLastPx() != null && mb.getLastPx() < 1.0) {
				return fourDecimalFormat.format(valueObj);
			} else {
				return threeDecimalFormat.format(valueObj);
			}
		} else if (AppSession.isChinaMarketCode(mb.getExchange())) {
			if (CODE_STOCK_A.equalsIgnoreCase(mb.getStockInfo().getFormatAssist())) {
				return twoDecimalFormat.format(valueObj);
			} else {
				return threeDecimalFormat.format(valueObj);
			}
		} else {
			return threeDecimalFormat.format(valueObj);
		}
	}

	/**
	 * 格式化为 HH:MM
	 *
	 * @param time
	 *            时间戳
	 */
	public static String formatTimeHourMinute(Long time, boolean isSimple) {
		// Null gives "". Otherwise the local hour and minute are shown in 24-hour form.
		if (time == null) {
			return "";
		}
		Calendar cal = new GregorianCalendar();
		cal.setTimeInMillis(time);
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
		return sdf.format(cal.getTime());
	}

	public static String formatStockPrice(Double valueObj, OptionalStockBasicInfo maBasicInfo) {
		// A null value returns null. Crypto uses the CryptoInfo tick size, or automatic precision
		// when there is no crypto info. The US sub-dollar test reads the info's last price, not
		// valueObj.
		if (valueObj == null) {
			return null;
		}
		if (maBasicInfo == null || maBasicInfo.getStockInfo() == null || maBasicInfo.getStockInfo().getExchange() == null
				|| maBasicInfo.getStockInfo().getFormatAssist() == null) {
			return threeDecimalFormat.format(valueObj);
		}
		// 2.指数类型
		if (CODE_INDEX.equalsIgnoreCase(maBasicInfo.getStockInfo().getFormatAssist())) {
			return twoDecimalFormat.format(valueObj);
		} else if (AppSession.isCryptoCode(maBasicInfo.getStockInfo().getExchange())) {

			if(maBasicInfo.getCryptoInfo() == null) {
				return formatDoubleWithScale(valueObj, -1);
			} else {
				return formatDoubleWithScale(valueObj, getScale(BigDecimal.valueOf(maBasicInfo.getCryptoInfo().getTickSize().doubleValue())));
			}

		} else if (AppSession.isHkCode(maBasicInfo.getStockInfo().getExchange())) {
			return threeDecimalFormat.format(valueObj);
		} else if (AppSession.isUsCode(maBasicInfo.getStockInfo().getExchange())) {
			// 最新价在1美元以下的是垃圾股，需要显示小数点后4位
			if (maBasicInfo.getLastPx() != null && maBasicInfo.getLastPx() < 1.0) {
				return fourDecimalFormat.format(valueObj);
			} else {
				return threeDecimalFormat.format(valueObj);
			}
		} else if (AppSession.isChinaMarketCode(maBasicInfo.getStockInfo().getExchange())) {
			if (CODE_STOCK_A.equalsIgnoreCase(maBasicInfo.getStockInfo().getFormatAssist())) {
				return twoDecimalFormat.format(valueObj);
			} else {
				return threeDecimalFormat.format(valueObj);
			}
		} else {
			return threeDecimalFormat.format(valueObj);
		}
	}

	/**
	 * 从 'yyyy-MM-dd HH:mm:ss' 中取出空格及其后的时间部分
	 *
	 * @param time
	 *            日期时间字符串
	 */
	public static String extractTime(String time) {
		// The substring keeps the space itself, so "yyyy-MM-dd 09:30:00" yields " 09:30:00". Blank
		// input, or input with no space after its first character, gives "- -".
		if (!StringUtils.isBlank(time) && time.indexOf(" ") > 0) {
			return time.substring(time.indexOf(" "));
		} else {
			return "- -";
		}
	}

	/**
	 * A null change returns null. The rules match formatStockPrice without the crypto branch, and
	 * the US four-decimal test uses price, so a change of 0.01 on a 0.80 stock shows "0.0100".
	 */
	public static String formatChange(Double price,Double valueObj, OptionalStockBasicInfo maBasicInfo) {
		if (valueObj == null) {
			return null;
		}
		if (maBasicInfo == null || maBasicInfo.getStockInfo() == null || maBasicInfo.getStockInfo().getExchange() == null
				|| maBasicInfo.getStockInfo().getFormatAssist() == null) {
			return threeDecimalFormat.format(valueObj);
		}
		// 2.指数类型
		if (CODE_INDEX.equalsIgnoreCase(maBasicInfo.getStockInfo().getFormatAssist())) {
			return twoDecimalFormat.format(valueObj);
		} else if (AppSession.isHkCode(maBasicInfo.getStockInfo().getExchange())) {
			return threeDecimalFormat.format(valueObj);
		} else if (AppSession.isUsCode(maBasicInfo.getStockInfo().getExchange())) {
			// 最新价在1美元以下的是垃圾股，需要显示小数点后4位
			if (price != null && price < 1.0) {
				return fourDecimalFormat.format(valueObj);
			} else {
				return threeDecimalFormat.format(valueObj);
			}
		} else if (AppSession.isChinaMarketCode(maBasicInfo.getStockInfo().getExchange())) {
			if (CODE_STOCK_A.equalsIgnoreCase(maBasicInfo.getStockInfo().getFormatAssist())) {
				return twoDecimalFormat.format(valueObj);
			} else {
				return threeDecimalFormat.format(valueObj);
			}
		} else {
			return threeDecimalFormat.format(valueObj);
		}
	}

	public static int getPriceDecimals(Double lastPx, String exChange, String spreadTableCode) {
		// China and US always use 2. HK uses the bands only when a spread code is given, otherwise
		// it falls to the final 2.
		if (AppSession.isChinaMarketCode(exChange)) {// 按2位
			return 2;
		} else if (AppSession.isUsCode(exChange)) {
			// 美国按2位
			return 2;
		} else if (AppSession.isHkCode(exChange) && spreadTableCode != null) {
			// A missing price counts as 0, which lands in the finest band and gives 3 decimals.
			if (lastPx == null) {
				lastPx = 0d;
			}
			if (TextUtils.equals(spreadTableCode, "01")) {
				// For "01": at least 1000 gives 0, at least 100 gives 1, at least 0.5 gives 2, and
				// anything lower gives 3. For example, 250 gives 1.
				if (lastPx >= 1000) {
					return 0;
				} else if (lastPx >= 100) {
					return 1;
				} else if (lastPx >= 0.5) {
					return 2;
				} else {
					return 3;
				}
			} else {
				if (lastPx >= 0.5) {
					return 2;
				} else {
					return 3;
				}
			}
		} else {
			return 2;
		}
	}

	/**
	 * Null price gives "- -" and null exchange gives three decimals. There is no crypto branch, so
	 * crypto exchanges also get three.
	 */
	public static String formatPriceByExchange(Double lastPx, String exchange) {
		// 没有最新价格
		if (lastPx == null) {
			return "- -";
		}
		if (exchange == null) {
			return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_3);
		}
		if (AppSession.isHkCode(exchange)) {
			return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_3);
		} else if (AppSession.isUsCode(exchange)) {
			if (lastPx < 1.0) {
				return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_4);
			} else {
				return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_3);
			}
		} else if (AppSession.isChinaMarketCode(exchange)) {
			return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_2);
		} else {
			return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_3);
		}
	}

	/**
	 * Every market except crypto gets 4 decimals. Crypto gets one more than the tick scale, so a
	 * tick of 0.01 gives 3, or -1 for automatic precision when no tick size is known.
	 */
	private static int getDetailsDecimals(ExchangeDetails details) {
		if(details == null) {
			return DecimalPlaceLevel.DECIMALS_4;
		} else if(AppSession.isUsCode(details.getExchange())) {
			return DecimalPlaceLevel.DECIMALS_4;
		} else if(AppSession.isHkCode(details.getExchange())) {
			return  DecimalPlaceLevel.DECIMALS_4;
		} else if(AppSession.isChinaMarketCode(details.getExchange())) {
			return DecimalPlaceLevel.DECIMALS_4;
		} else if(AppSession.isCryptoCode(details.getExchange())) {
			if(details.getCryptoInfo() != null && details.getCryptoInfo().getTickSize() != null) {
				return getScale(BigDecimal.valueOf(details.getCryptoInfo().getTickSize().doubleValue())) + 1;
			} else {
				return -1;
			}
		} else {
			return DecimalPlaceLevel.DECIMALS_4;
		}
	}

	public static String formatPricePair(Double bid, Double ask, String region) {
		StringBuilder sb = new StringBuilder();
		// A missing side gives "-- --". The separator is a space, and both prices always share one
		// format.
		if (bid == null || ask == null) {
			return "-- --";
		} else {
			if (region == null) {
				sb.append(threeDecimalFormat.format(bid));
				sb.append(" ");
				sb.append(threeDecimalFormat.format(ask));
			} else if (AppSession.isHkCode(region)) {
				sb.append(threeDecimalFormat.format(bid));
				sb.append(" ");
				sb.append(threeDecimalFormat.format(ask));
			} else if (AppSession.isUsCode(region)) {
				// Only the bid decides the four-decimal case, so a bid of 0.98 and an ask of 1.02
				// both show four decimals.
				if (bid < 1.0) {
					sb.append(fourDecimalFormat.format(bid));
					sb.append(" ");
					sb.append(fourDecimalFormat.format(ask));
				} else {
					sb.append(threeDecimalFormat.format(bid));
					sb.append(" ");
					sb.append(threeDecimalFormat.format(ask));
				}
			} else if (AppSession.isChinaMarketCode(region)) {
				sb.append(twoDecimalFormat.format(bid));
				sb.append(" ");
				sb.append(twoDecimalFormat.format(ask));
			} else {
				sb.append(threeDecimalFormat.format(bid));
				sb.append(" ");
				sb.append(threeDecimalFormat.format(ask));
			}
		}
		return sb.toString();
	}

	public static String formatPriceDetails(Double lastPx, ExchangeDetails details) {
		// 没有最新价格
		if (lastPx == null) {
			return "- -";
		}
		// Without details the result falls back to four decimals.
		if(details != null) {
			return formatDoubleWithScale(lastPx, getDetailsDecimals(details));
		}
		return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_4);
	}

	/**
	 * Matches getDetailsDecimals for orders: four decimals outside crypto, and tick scale plus one
	 * for crypto, or -1 when there is no crypto info.
	 */
	private static int getOrderDecimalsPlusOne(OrderStatus order) {
		if (order == null) {
			return DecimalPlaceLevel.DECIMALS_4;
		} else if(AppSession.isUsCode(order.getExchange())) {
			return DecimalPlaceLevel.DECIMALS_4;
		} else if(AppSession.isHkCode(order.getExchange())) {
			return  DecimalPlaceLevel.DECIMALS_4;
		} else if(AppSession.isChinaMarketCode(order.getExchange())) {
			return DecimalPlaceLevel.DECIMALS_4;
		} else if(AppSession.isCryptoCode(order.getExchange())) {
			if(order.getCryptoInfo() != null) {
				return getScale(BigDecimal.valueOf(order.getCryptoInfo().getTickSize().doubleValue())) + 1;
			} else {
				return -1;
			}
		} else {
			return DecimalPlaceLevel.DECIMALS_4;
		}
	}

	public static String formatDoubleWithScale(Double value, int scale) {

		// Null gives "". Scales 0–3, 5 and 6 map to formatters of that exact width. -1 selects
		// automatic precision. Every other value, including 4, 7 and other negatives, gives four
		// decimals, so a tick scale of 7 shows four decimals here even though getPriceFormat would
		// use automatic precision.
		if (value == null) {
			return "";
		}

		if(scale == 0) {
			return integerFormat.format(value);
		} else if (scale == 1) {
			return oneDecimalFormat.format(value);
		} else if (scale == 2) {
			return twoDecimalFormat.format(value);
		} else if (scale == 3) {
			return threeDecimalFormat.format(value);
		} else if (scale == 5) {
			return fiveDecimalFormat.format(value);
		} else if (scale == 6) {
			return sixDecimalFormat.format(value);
		} else if (scale == -1) {
			return autoDecimalFormat.format(value);
		} else {
			return fourDecimalFormat.format(value);
		}
	}

	public static int getDoubleColor(Double changePx) {
		// Null, NaN and exact zero all give the suspension colour.
		int result = AppResources.ColorRes.cor_public_text_suspension;
		if (changePx == null || changePx.isNaN()) {
			return result;
		}

		// When the rise-colour flag is set, a positive change gets the rise colour and a negative
		// one the fall colour. When it is unset the two are swapped.
		if (Double.compare(changePx, 0D) > 0) {
			return AppSession.getInstance().getRiseColor() ? AppResources.ColorRes.cor_public_rise : AppResources.ColorRes.cor_public_fall;
		} else if (Double.compare(changePx, 0D) < 0) {
			return AppSession.getInstance().getRiseColor() ? AppResources.ColorRes.cor_public_fall : AppResources.ColorRes.cor_public_rise;
		} else {

			return result;
		}
	}

	public static String formatFloatWithScale(Float value, int scale) {

		// Same scale mapping as formatDoubleWithScale, applied to a Float.
		if (value == null) {
			return "";
		}

		if(scale == 0) {
			return integerFormat.format(value);
		} else if (scale == 1) {
			return oneDecimalFormat.format(value);
		} else if (scale == 2) {
			return twoDecimalFormat.format(value);
		} else if (scale == 3) {
			return threeDecimalFormat.format(value);
		} else if (scale == 5) {
			return fiveDecimalFormat.format(value);
		} else if (scale == 6) {
			return sixDecimalFormat.format(value);
		} else if (scale == -1) {
			return autoDecimalFormat.format(value);
		} else {
			return fourDecimalFormat.format(value);
		}
	}

	public static int getFloatColor(Float changePx) {
		// Null is treated as zero and so gets the suspension colour.
		if (changePx==null) {
			return getDoubleColor(0D);
		}
		return getDoubleColor((double)changePx);
	}

	public static String formatOrderPrice(Double lastPx, OrderStatus order) {
		// 没有最新价格
		if (lastPx == null) {
			return "- -";
		}
		// Decimals come from getOrderDecimalsPlusOne, and a null order gives four.
		if(order != null) {
			return formatDoubleWithScale(lastPx, getOrderDecimalsPlusOne(order));
		}
		return formatDoubleWithScale(lastPx, DecimalPlaceLevel.DECIMALS_4);
	}

	public static int getColorByFlag(boolean flag) {
		// flag true selects the rise colour under the rise-colour flag and the fall colour
		// otherwise.
		if (AppSession.getInstance().getRiseColor()) {
			return flag ? AppResources.ColorRes.cor_public_rise: AppResources.ColorRes.cor_public_fall;
		} else {
			return flag ?  AppResources.ColorRes.cor_public_fall : AppResources.ColorRes.cor_public_rise;
		}
	}

	public static int getFloatColorOrWhite(Float changePx) {
		// Null and NaN fall back to white here, not grey.
		int result = AppResources.ColorRes.white;
		if (changePx == null ||changePx.isNaN()) {
			return result;
		}
		if (Float.compare(changePx, 0f) > 0) {
			return AppSession.getInstance().getRiseColor() ? AppResources.ColorRes.cor_public_rise : AppResources.ColorRes.cor_public_fall;
		} else if (Float.compare(changePx, 0f) < 0) {
			return AppSession.getInstance().getRiseColor() ? ResourceUtils.resolveColor(AppResources.ColorRes.cor_public_fall) : AppResources.ColorRes.cor_public_rise;
		} else {
			// Zero uses the colour returned by ResourceUtils.resolveColor for the equal colour,
			// not the suspension colour.
			return ResourceUtils.resolveColor(AppResources.ColorRes.cor_public_equal);
		}
	}

	public static String formatPriceFree(Context context, Double valueObj, String region) {
		// valueObj is unboxed, so it must not be null. Anything within 1e-7 of zero shows the
		// free-promotion text instead of an amount.
		if(Math.abs(valueObj - 0D) <= 0.0000001) {
			return context.getString(AppResources.StringRes.str_free_promotion_period);
		} else {
			// Two decimals followed by the currency label that TradeFormatUtils gives for the
			// region.
			String cash = twoDecimalFormat.format(valueObj);
			cash += TradeFormatUtils.formatCurrencyLabelAlt(context, region);
			return cash;
		}
	}

	public static int getDoubleChangeColorMiddle(Double changePx) {

		// Null and NaN get the middle trade colour and zero gets the suspension colour. Non-zero
		// values follow the rise-colour flag.
		int result = AppResources.ColorRes.cor_trade_text_middle_color;

		if (changePx == null || changePx.isNaN()) {
			return result;
		}

		if (Double.compare(changePx, 0D) > 0) {
			return AppSession.getInstance().getRiseColor() ? AppResources.ColorRes.cor_public_rise : AppResources.ColorRes.cor_public_fall;
		} else if (Double.compare(changePx, 0D) < 0) {
			return AppSession.getInstance().getRiseColor() ? ResourceUtils.resolveColor(AppResources.ColorRes.cor_public_fall) : AppResources.ColorRes.cor_public_rise;
		} else {
			return AppResources.ColorRes.cor_public_text_suspension;
		}
	}

	// ---------------------------------------------------------------------------------------
	// Names the callers use for the formatters and colour pickers above.

	public static JcDecimalFormat createPriceFormat(Double lastPx, MarketBean mb) {
		// Delegates unchanged to getPriceFormat and returns the same shared formatter.
		return getPriceFormat(lastPx, mb);
	}

	/** Index quotes ("I") keep two decimals, everything else three. */
	public static String format(Float value, String formatAssist) {
		// Null gives "". Index codes get two decimals and everything else gets three, so 3.5f with
		// "I" becomes "3.50".
		return formatDoubleWithScale(value == null ? null : value.doubleValue(), CODE_INDEX.equalsIgnoreCase(formatAssist) ? 2 : 3);
	}

	public static String formatBidAskPrice(Float value, int scale) {
		// The Float is widened before formatting. Scale values follow the formatDoubleWithScale
		// mapping, and -1 means automatic precision.
		return formatDoubleWithScale(value == null ? null : value.doubleValue(), scale);
	}

	public static String formatDecimal(Double value, int scale) {
		return formatDoubleWithScale(value, scale);
	}

	public static String formatTradeDecimal(Double value, int scale) {
		return formatDoubleWithScale(value, scale);
	}

	public static String formatCryptoPrice(Double price, OrderStatus order) {
		// Delegates to formatOrderPrice, so crypto orders get the tick scale plus one.
		return formatOrderPrice(price, order);
	}

	public static String formatPriceByMarket(Double price, MarketBean mb) {
		// Delegates to formatPriceBySpreadTable, which includes the HK price-band rules.
		return formatPriceBySpreadTable(price, mb);
	}

	/** "last change", e.g. "12.340 +0.120"; the change carries its sign. */
	public static String formatPriceChange(Double lastPx, Double change, String exchange) {
		// Price and change are both formatted with the exchange rule. For HK, 12.34 and 0.12 give
		// "12.340 +0.120". A missing change gives only the price.
		String last = lastPx == null ? "- -" : formatPriceByExchange(lastPx, exchange);
		if (change == null) {
			return last;
		}
		// Only a strictly positive change gets "+". Negative changes keep the formatter's "-" and
		// zero stays unsigned.
		String sign = change > 0 ? "+" : "";
		return last + " " + sign + formatPriceByExchange(change, exchange);
	}

	public static String formatRiseAndFallValue(Double price, Double change, OptionalStockBasicInfo info) {
		// Delegates to formatChange, where the US four-decimal test uses price.
		return formatChange(price, change, info);
	}

	public static String formatImageUrl(String url) {
		// Delegates to toFullUrl, so relative paths get the server base prepended.
		return toFullUrl(url);
	}

	public static String getImageUrl(String url) {
		return toFullUrl(url);
	}

	public static String formatNewsTime(Long time) {
		// Delegates to formatDateSmart: month-day with time for this year, and the full date for
		// other years.
		return formatDateSmart(time);
	}

	public static String formatNewsTime(Long time, Context context) {
		// Delegates to formatTimeAgoOrDate, which shows relative time under one day and the date
		// after that.
		return formatTimeAgoOrDate(time, context);
	}

	public static String formatRelativeTime(Long time, Context context) {
		return formatTimeAgoOrDate(time, context);
	}

	public static String formatNewsTimeAgo(Long time, Context context) {
		return formatTimeAgoOrDate(time, context);
	}

	public static String getLogDir(Context context) {
		return getLogsDir(context);
	}

	public static boolean isToday(Date date) {
		// Adds the null guard that isTodayDate lacks, so a null date gives false.
		return date != null && isTodayDate(date);
	}

	public static int getRiseFallColor(Double value) {
		// Delegates to getChangeColor, which handles null and zero as suspended.
		return getChangeColor(value);
	}

	public static int getRiseFallColor(Float value, Object stock) {
		// Delegates to getFloatColorOf, which applies the suspension and inactive-option checks.
		return getFloatColorOf(value, stock);
	}

	public static int getRiseFallColorRes(Double value) {
		return getChangeColor(value);
	}

	public static int getFloatRiseFallColorRes(Float value) {
		return getFloatChangeColor(value);
	}

	public static int getMarketRiseFallColorRes(Double value, Object stock) {
		// Delegates to getChangeColorOf, which greys out suspended stocks.
		return getChangeColorOf(value, stock);
	}

	public static int getRiseAndFallColor(Double value, Object stock) {
		return getChangeColorOf(value, stock);
	}

	public static int getRateColor(Float rate) {
		// Delegates to getFloatColor, where null counts as zero.
		return getFloatColor(rate);
	}

	public static int getRateColorRes(Double rate) {
		return getChangeColor(rate);
	}

	public static int getTrendColorRes(float trend) {
		// The primitive float is boxed and handled by getFloatColor.
		return getFloatColor(trend);
	}

	public static void reportEvent(String eventCode, String memo, String location, int seq) {
		// Writes a type "09" analytics line through trackUserAction.
		trackUserAction(eventCode, memo, location, seq);
	}

	public static void reportPageEvent(String eventCode, String memo, String location, int seq) {
		trackUserAction(eventCode, memo, location, seq);
	}

	public static void reportPageTouch(String eventCode, String memo, String location, int seq) {
		trackUserAction(eventCode, memo, location, seq);
	}

	public static void onPageTouch(String eventCode, String memo, String location, int seq) {
		// Same "09" analytics line as the other wrappers above.
		trackUserAction(eventCode, memo, location, seq);
	}
}
