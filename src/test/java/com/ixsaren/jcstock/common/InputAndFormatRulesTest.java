package com.ixsaren.jcstock.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixsaren.jcstock.common.tools.JcDecimalFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.RoundingMode;
import java.util.Locale;

/**
 * Rules the order, deposit and registration screens rest on: how amounts are written and read,
 * which amounts and passwords are accepted, and how account numbers are shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InputAndFormatRulesTest {

    @Test
    public void amountsAreWrittenTheSameInEveryLanguageAndRoundedAsAsked() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("1,234,567.89", new JcDecimalFormat("#,##0.00").format(1234567.891));
            JcDecimalFormat price = new JcDecimalFormat("0.00");
            assertEquals("0.12", price.format(0.125));
            price.setRoundingMode(RoundingMode.HALF_UP);
            assertEquals("0.13", price.format(0.125));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void numbersAreReadFromReplyTextsAndPlaceholdersGiveNothing() {
        assertEquals(1234.5, NumberParser.parseDoubleOrNull(" 1,234.5 "), 0);
        assertNull(NumberParser.parseDoubleOrNull("--"));
        assertEquals(0f, NumberParser.parseFloatSafe(""), 0);
        assertTrue(StringUtils.isNumeric("-0.5"));
        assertFalse(StringUtils.isNumeric("1.2.3"));
        assertTrue(StringUtils.isPositiveInt32("42"));
        assertFalse(StringUtils.isPositiveInt32("0"));
    }

    @Test
    public void amountFieldsTakeOnlyTheAllowedDecimals() {
        DecimalInputFilter twoDecimals = new DecimalInputFilter(2);
        assertTrue(twoDecimals.accepts("12.34"));
        assertFalse(twoDecimals.accepts("12.345"));
        assertFalse(twoDecimals.accepts("1.2.3"));
        assertFalse(new DecimalInputFilter(0).accepts("1."));
        assertTrue(StringUtils.isValidAmount("0.12"));
        assertFalse(StringUtils.isValidAmount("0"));
        assertFalse(StringUtils.isValidAmount("1.234"));
    }

    @Test
    public void passwordsNeedLettersAndDigitsAndMustNotBeWeak() {
        assertTrue(StringUtils.isValidPassword("abc123"));
        assertFalse(StringUtils.isValidPassword("123456"));
        assertFalse(StringUtils.isValidPassword("ab1"));
        assertEquals(2, StringUtils.checkPasswordPattern("111111", ""));
        assertEquals(1, StringUtils.checkPasswordPattern("abcdef", ""));
        assertEquals(3, StringUtils.checkPasswordPattern("x13812345678", "13812345678"));
        assertEquals(0, StringUtils.checkPasswordPattern("a1b2c3", "13812345678"));
    }

    @Test
    public void phoneEmailAndCardNumbersAreShownMasked() {
        assertEquals("138****5678", StringUtils.displayHiddenPhone("13812345678"));
        assertEquals("ab****@mail.com", StringUtils.displayHiddenEmail("abcdef@mail.com"));
        assertEquals("**** 4321", StringUtils.maskCardNumber("6222 0000 1111 4321"));
    }
}
