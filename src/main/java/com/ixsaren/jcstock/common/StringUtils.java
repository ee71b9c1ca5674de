package com.ixsaren.jcstock.common;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * String checks and formats shared by the screens: equality, emptiness, numbers, passwords and
 * the masked forms of phone numbers, e-mails and bank cards.
 */
public class StringUtils {

    private static final Pattern NUMBER = Pattern.compile("[-+]?(\\d+(\\.\\d*)?|\\.\\d+)");
    private static final Pattern INTEGER = Pattern.compile("[-+]?\\d+");
    /** A positive amount with at most two decimals, e.g. "0.12" or "10". */
    private static final Pattern AMOUNT = Pattern.compile("\\d+(\\.\\d{1,2})?");
    private static final int PASSWORD_MIN = 6;
    private static final int PASSWORD_MAX = 14;
    /** The base currency of the accounts (HKD), by code or by type number. */
    private static final String BASE_CURRENCY = "HKD";
    private static final String BASE_CURRENCY_TYPE = "2";

    // ----------------------------------------------------------------------- equality

    /** Null equals null; otherwise the two texts are the same. */
    public static boolean isEqual(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isSame(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }

    public static boolean isEquals(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }

    public static boolean isSameString(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }

    public static boolean matchesKey(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }

    public static boolean equalsAny(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }

    /** Stock codes and symbols compare without regard to case or surrounding blanks. */
    public static boolean isSameCode(String a, String b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.trim().equalsIgnoreCase(b.trim());
    }

    public static boolean matchesSymbol(String a, String b) {
        return isSameCode(a, b);
    }

    /** Whether text holds part; false when either is null. */
    public static boolean contains(String text, String part) {
        return text != null && part != null && text.contains(part);
    }

    // ----------------------------------------------------------------------- emptiness

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence s) {
        return isEmpty(s);
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /** Empty, or blanks only. */
    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }

    public static boolean isBlankText(CharSequence s) {
        return isBlank(s);
    }

    /** Holds something besides blanks. */
    public static boolean hasText(CharSequence s) {
        return !isBlank(s);
    }

    public static String trimmed(String s) {
        return s == null ? "" : s.trim();
    }

    /** The text of a reply with a byte-order mark and surrounding blanks removed. */
    public static String normalize(String s) {
        if (s == null) {
            return "";
        }
        if (s.startsWith("\uFEFF")) {
            s = s.substring(1);
        }
        return s.trim();
    }

    public static String format(String s) {
        return s == null ? "" : s;
    }

    public static String formatText(String s) {
        return s == null ? "" : s;
    }

    // ----------------------------------------------------------------------- numbers

    /** A decimal number such as "12", "-0.5" or "3."; blanks around it are allowed. */
    public static boolean isNumeric(String s) {
        return s != null && NUMBER.matcher(s.trim()).matches();
    }

    public static boolean isNumber(String s) {
        return isNumeric(s);
    }

    public static boolean isValidNumber(String s) {
        return isNumeric(s);
    }

    public static boolean isInteger(String s) {
        return s != null && INTEGER.matcher(s.trim()).matches();
    }

    /** A whole number from 1 to Integer.MAX_VALUE. */
    public static boolean isPositiveInt32(String s) {
        if (s == null || !s.trim().matches("\\+?\\d+")) {
            return false;
        }
        try {
            return Integer.parseInt(s.trim()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** A positive amount with at most two decimals. */
    public static boolean isValidAmount(String s) {
        if (s == null || !AMOUNT.matcher(s.trim()).matches()) {
            return false;
        }
        return Double.parseDouble(s.trim()) > 0;
    }

    public static boolean isBaseCurrency(String currency) {
        return BASE_CURRENCY.equalsIgnoreCase(currency) || BASE_CURRENCY_TYPE.equals(currency);
    }

    /** GBK and its family (GB2312, GB18030) are read as GB2312. */
    public static boolean isGbkCharset(String charset) {
        return charset != null && charset.toUpperCase().startsWith("GB");
    }

    /** Digits (and the decimal point) of a text are shown highlighted. */
    public static boolean shouldHighlight(String s) {
        return s != null && s.length() == 1 && (Character.isDigit(s.charAt(0)) || s.charAt(0) == '.');
    }

    /** The web addresses in a text, for linking them. */
    public static Pattern webUrlPattern() {
        return Patterns.WEB_URL;
    }

    // ----------------------------------------------------------------------- passwords

    /** 6 to 14 characters with at least one letter and one digit, no blanks. */
    public static boolean isValidPassword(String pwd) {
        if (pwd == null || pwd.length() < PASSWORD_MIN || pwd.length() > PASSWORD_MAX) {
            return false;
        }
        boolean letter = false;
        boolean digit = false;
        for (int i = 0; i < pwd.length(); i++) {
            char c = pwd.charAt(i);
            if (Character.isWhitespace(c)) {
                return false;
            }
            if (c >= '0' && c <= '9') {
                digit = true;
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                letter = true;
            }
        }
        return letter && digit;
    }

    public static boolean isPasswordPolicyValid(String pwd) {
        return isValidPassword(pwd);
    }

    /**
     * Weak-password check: 0 when the password passes, 1 when its characters run in sequence
     * (123456, abcdef, 654321), 2 when they are all the same, 3 when it holds the phone number.
     */
    public static int checkPasswordPattern(String pwd, String phone) {
        if (pwd == null || pwd.isEmpty()) {
            return 0;
        }
        boolean same = true;
        boolean up = true;
        boolean down = true;
        for (int i = 1; i < pwd.length(); i++) {
            int d = Character.toLowerCase(pwd.charAt(i)) - Character.toLowerCase(pwd.charAt(i - 1));
            same &= d == 0;
            up &= d == 1;
            down &= d == -1;
        }
        if (same) {
            return 2;
        }
        if (up || down) {
            return 1;
        }
        if (phone != null && phone.length() > 0 && pwd.contains(phone)) {
            return 3;
        }
        return 0;
    }

    public static int checkPassword(String pwd, String phone) {
        return checkPasswordPattern(pwd, phone);
    }

    // ----------------------------------------------------------------------- masked forms

    /** 13812345678 becomes 138****5678; shorter numbers keep only their last four. */
    public static String displayHiddenPhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() >= 11) {
            return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
        }
        return phone.length() > 4 ? "****" + phone.substring(phone.length() - 4) : phone;
    }

    /** abcdef@mail.com becomes ab****@mail.com. */
    public static String displayHiddenEmail(String email) {
        if (email == null) {
            return "";
        }
        int at = email.indexOf('@');
        if (at <= 0) {
            return email;
        }
        String name = email.substring(0, at);
        String keep = name.length() > 2 ? name.substring(0, 2) : name.substring(0, 1);
        return keep + "****" + email.substring(at);
    }

    public static String formatEmail(String email) {
        return displayHiddenEmail(email);
    }

    /** A bank card or account number shown by its last four digits: **** 1234. */
    public static String maskCardNumber(String cardNo) {
        if (cardNo == null) {
            return "";
        }
        String no = cardNo.replace(" ", "");
        return no.length() > 4 ? "**** " + no.substring(no.length() - 4) : no;
    }

    public static String formatCardNo(String cardNo) {
        return maskCardNumber(cardNo);
    }

    public static String maskAccountNo(String accountNo) {
        return maskCardNumber(accountNo);
    }

    public static String formatAccountNo(String accountNo) {
        return maskCardNumber(accountNo);
    }
}
