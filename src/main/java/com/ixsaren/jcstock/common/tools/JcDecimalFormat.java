package com.ixsaren.jcstock.common.tools;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * A DecimalFormat that always writes '.' as the decimal point and ',' as the grouping mark,
 * whatever the device language, so amounts and prices read the same everywhere in the app.
 */
public class JcDecimalFormat extends DecimalFormat {

    public JcDecimalFormat(String pattern) {
        super(pattern, DecimalFormatSymbols.getInstance(Locale.US));
    }
}
