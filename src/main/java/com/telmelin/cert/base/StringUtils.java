/*
 * Static string helpers for quote conversion, null defaults, ID and number checks, blank tests,
 * padding and two SQL text strippers. Both padding methods fall back to a space through isBlank,
 * and printSampleQuery runs stripWhereTautology on a fixed string.
 */
package com.telmelin.cert.base;

public class StringUtils {
    // 把英文单引号替换为中文引号
    public static String convertQuotes(String message) {
        // First turns each quoted pair into curly quotes, so 'hi' becomes ‘hi’, then turns any
        // leftover single quote into ‘, so it's becomes it‘s; a null message throws.
        String parsedStr = message.replaceAll("'([^']*)'", "‘$1’");
        parsedStr = parsedStr.replaceAll("'", "‘");
        return parsedStr;
    }

    /**
     * 如果o为null或o.equals(null)时返回defaultValue, 否则返回o.toString()
     *
     * @param o object
     * @param defaultValue 默认值
     */
    public static String toStringOrDefault(Object o, String defaultValue) {
        // equals(null) is checked as well, so an object whose equals accepts null also maps to the
        // default.
        if (o == null || o.equals(null)) {
            return defaultValue;
        }
        return o.toString();
    }

    public static String nullToEmpty(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }

    /**
     * 验证身份证号码（15位数字，或17位数字加一位数字或X）
     *
     * @param idStr 身份证号码，null视为合法
     * @return 身份证合法性
     */
    public static boolean isValidIdCard(String idStr) {
        if (idStr == null) {
            return true;
        }
        // Checks only length and characters, 15 digits or 17 digits followed by a digit or X/x; no
        // check digit is computed.
        String regex = "(^\\d{15}$)|(^\\d{17}[0-9Xx]$)";
        return idStr.matches(regex);
    }

    public static boolean isNotNumeric(String str) {
        // Accepts an optional minus, then digits, then an optional fraction: "-1.5" is numeric,
        // but "+1", ".5", "1." and null count as not numeric.
        if (str == null || !str.matches("^(\\-?)(\\d+)(\\.\\d+)?$")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断字符串是否为null或仅含空白
     *
     * @param str 支持null
     */
    public static boolean isBlank(String str) {
        return str == null || "".equals(str.trim());
    }

    /**
     * 左添加默认空格字符,返回总长度为len,不足的在前面补空格
     *
     * @param str
     * @param len
     */
    public static String padLeft(String str, int len) {
        return padLeft(str, len, " ");
    }

    /**
     * 左添加指定字符串字符，返回总长度为len,不足的在前面补填充字符串，要填充完完整的字符串
     *
     * @param str
     * @param len
     * @param filled 填充字符
     */
    public static String padLeft(String str, int len, String filled) {
        if (str.length() >= len)
            return str;
        StringBuffer res = new StringBuffer();
        if (isBlank(filled)) {
            filled = " ";
        }
        char[] f = filled.toCharArray();
        int x = len - str.length();
        // Repeats filled cyclically and cuts it off at the needed length, so padLeft("7", 4, "ab")
        // gives "aba7". A str already len or longer comes back untruncated, and a null str throws.
        for (int k = 0, r = 0; k < x; k++) {
            res.append(f[r++]);
            if (r == f.length)
                r = 0;
        }
        res.append(str);
        return res.toString();
    }

    public static void printSampleQuery(String[] args) {
        String query = "fffff where 1=1 and f=f";
        System.out.println(stripWhereTautology(query));
    }

    /**
     * 右侧添加默认空格字符，返回总长度为len,不足的在后面上补空格，要空格填充完整的字符串
     *
     * @param str
     * @param len
     */
    public static String padRight(String str, int len) {
        return padRight(str, len, " ");
    }

    /**
     * 右侧添加指定字符串字符，返回总长度为len,不足的在后面上补填充字符串，要填充完完整的字符串
     *
     * @param str
     * @param len
     * @param filled 填充字符
     */
    public static String padRight(String str, int len, String filled) {
        if (str.length() >= len)
            return str;
        StringBuffer res = new StringBuffer();
        if (isBlank(filled)) {
            filled = " ";
        }
        char[] f = filled.toCharArray();
        res.append(str);
        int x = len - str.length();
        for (int k = 0, r = 0; k < x; k++) {
            // Same cycling as padLeft but after str: padRight("7", 4, "ab") gives "7aba".
            res.append(f[r++]);
            if (r == f.length)
                r = 0;
        }
        return res.toString();
    }

    public static String stripOrderBy(String sql) {
        if (sql == null) {
            return null;
        }
        // Removes a trailing lowercase " order by" clause made only of letters, spaces and dots.
        // "from t order by a.name desc" becomes "from t", but a clause with commas, digits or
        // underscores stays.
        return sql.replaceAll(" order by [a-zA-Z \\.]*$", "");
    }

    public static String stripWhereTautology(String sql) {
        if (sql == null) {
            return null;
        }
        String res = sql.replaceAll("where 1=1[\\s]*$", "");
        // After a trailing "where 1=1" is dropped, " 1=1 and " collapses to one space, so "where
        // 1=1 and f=f" becomes "where f=f".
        return res.replaceAll(" 1=1[\\s]*and[\\s]*", " ");
    }
}
