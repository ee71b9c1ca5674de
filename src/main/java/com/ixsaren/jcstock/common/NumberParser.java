package com.ixsaren.jcstock.common;

/**
 * Numbers read from the texts of replies and lists (sort keys, prices, rates), which may be empty
 * or hold placeholders such as "--". Grouping commas are ignored.
 */
public class NumberParser {

    /** The number, or 0 when the text holds none. */
    public static float parseFloatSafe(String text) {
        Double value = parseDoubleOrNull(text);
        return value == null ? 0f : value.floatValue();
    }

    public static float parse(String text) {
        return parseFloatSafe(text);
    }

    /** The number, or null when the text holds none. */
    public static Double parseDoubleOrNull(String text) {
        if (text == null) {
            return null;
        }
        String s = text.trim().replace(",", "");
        if (s.isEmpty()) {
            return null;
        }
        try {
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
