/*
 * Checks a name against one of four rules picked by the TYPE_ constants; null, empty and unknown
 * types all give false.
 */
package com.ixsaren.jcstock.common;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NameValidator {
    public static final int TYPE_LETTER_START_ASCII = 0;
    public static final int TYPE_LETTER_AND_CHINESE = 1;
    public static final int TYPE_MIXED_ALNUM_CHINESE = 2;
    public static final int TYPE_CONTAINS_CHINESE = 3;

    public static boolean isValidName(String value, int type) {
        if (value == null || value.equals("")) {
            return false;
        }

        if (type == TYPE_LETTER_START_ASCII) {
            // Whole-string match of 1 to 8 chars: a letter, then letters, digits or "_". "a_1"
            // passes, while "1a" and nine-char strings fail.
            Pattern pattern = Pattern.compile("^([a-zA-Z])([a-zA-Z0-9_]){0,7}$");
            Matcher matcher = pattern.matcher(value);
            return matcher.matches();
        } else if (TYPE_LETTER_AND_CHINESE == type) {
            //1-8位中文字母下划线
            String check = "^([a-zA-Z\\u4e00-\\u9fa5])([a-zA-Z\\u4e00-\\u9fa5_]){0,7}$";
            Pattern regex = Pattern.compile(check);
            Matcher matcher = regex.matcher(value);

            return matcher.matches();
        } else if (TYPE_MIXED_ALNUM_CHINESE == type) {
            //1-8位中文英文数字下划线
            String check = "^([a-zA-Z\\u4e00-\\u9fa5])([a-zA-Z0-9\\u4e00-\\u9fa5_]){0,7}$";
            Pattern regex = Pattern.compile(check);
            Matcher matcher = regex.matcher(value);

            return matcher.matches();
        } else if (TYPE_CONTAINS_CHINESE == type) {
            String regex = "[\\u4e00-\\u9fa5]";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(value);

            // Uses find() rather than matches(): one CJK char anywhere is enough, so "ab中" is
            // true, and there is no length limit.
            return matcher.find();
        }
        return false;
    }
}
