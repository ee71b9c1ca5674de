package com.ixsaren.jcstock.common;

import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.Patterns;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tells e-mail accounts from phone numbers, and small input and text helpers of the account and
 * order screens.
 */
public class AccountTypeChecker {

    /** A phone number: 5 to 15 digits, an optional leading '+'. */
    private static final Pattern PHONE = Pattern.compile("\\+?\\d{5,15}");
    private static final Pattern DIGITS = Pattern.compile("\\d+(\\.\\d+)?");

    public static boolean isEmail(String account) {
        return account != null && Patterns.EMAIL_ADDRESS.matcher(account.trim()).matches();
    }

    public static boolean isValidEmail(String account) {
        return isEmail(account);
    }

    public static boolean isEmailAccount(String account) {
        return isEmail(account);
    }

    /** An e-mail address or a phone number. */
    public static boolean isValid(String account) {
        return isEmail(account) || (account != null && PHONE.matcher(account.trim()).matches());
    }

    public static void setMaxLength(TextView editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /** The first number in a text ("" when there is none), e.g. "3" in "3 days left". */
    public static String extractNumberText(String text) {
        if (text == null) {
            return "";
        }
        Matcher m = DIGITS.matcher(text);
        return m.find() ? m.group() : "";
    }

    /** Whether the title still lacks the info mark at its end. */
    public static boolean shouldShowWarning(TextView title) {
        if (title == null) {
            return false;
        }
        Drawable[] drawables = title.getCompoundDrawables();
        return drawables[2] == null;
    }
}
