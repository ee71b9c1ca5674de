package com.ixsaren.jcstock.common;

import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.Patterns;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tells e-mail accounts from phone numbers, and small input and text helpers of the account and
 * order screens.
 */
public class AccountTypeChecker {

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

    /** An e-mail account (the log-in screen keeps e-mail accounts apart from phone numbers by it). */
    public static boolean isValid(String account) {
        return isEmail(account);
    }

    /** Limits the field to maxLength characters; the field's other filters (e.g. its decimals) stay. */
    public static void setMaxLength(TextView editText, int maxLength) {
        List<InputFilter> filters = new ArrayList<>();
        for (InputFilter filter : editText.getFilters()) {
            if (!(filter instanceof InputFilter.LengthFilter)) {
                filters.add(filter);
            }
        }
        filters.add(new InputFilter.LengthFilter(maxLength));
        editText.setFilters(filters.toArray(new InputFilter[0]));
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
