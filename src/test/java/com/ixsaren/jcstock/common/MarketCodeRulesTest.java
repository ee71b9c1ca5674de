package com.ixsaren.jcstock.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;

/**
 * Which market an exchange code belongs to: the order, quote and position screens choose
 * currency, lot rules and colours by it. AppSession compiles only together with the screens it
 * names, so the rules are reached by name and the test is skipped while the class is still
 * waiting for them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MarketCodeRulesTest {

    private static boolean rule(String name, String code) throws Exception {
        Class<?> session;
        try {
            session = Class.forName("com.ixsaren.jcstock.common.AppSession");
        } catch (ClassNotFoundException e) {
            assumeTrue("AppSession is not compiled yet", false);
            return false;
        }
        Method m = session.getMethod(name, String.class);
        return (Boolean) m.invoke(null, code);
    }

    @Test
    public void usCodesAreTheUsExchangesAndAnyCodeNamingUs() throws Exception {
        assertEquals(true, rule("isUsCode", "NASDAQ"));
        assertEquals(true, rule("isUsCode", "NYSE"));
        assertEquals(true, rule("isUsCode", "US"));
        assertEquals(true, rule("isUsCode", "USOPT"));
        assertEquals(false, rule("isUsCode", "HKEX"));
        assertEquals(false, rule("isUsCode", ""));
        assertEquals(false, rule("isUsCode", null));
    }

    @Test
    public void hkAndCryptoCodesHaveTwoSpellingsEach() throws Exception {
        assertEquals(true, rule("isHkCode", "HKEX"));
        assertEquals(true, rule("isHkCode", "HK"));
        assertEquals(false, rule("isHkCode", "hk"));
        assertEquals(false, rule("isHkCode", "NASDAQ"));
        assertEquals(true, rule("isCryptoCode", "CRYPTO"));
        assertEquals(true, rule("isCryptoCode", "CC"));
        assertEquals(false, rule("isCryptoCode", "US"));
    }

    @Test
    public void chinaCodesAreTheShanghaiAndShenzhenExchanges() throws Exception {
        for (String code : new String[]{"SESH", "SESZ", "SSE", "SZSE"}) {
            assertEquals(code, true, rule("isChinaMarketCode", code));
        }
        assertEquals(false, rule("isChinaMarketCode", "HKEX"));
        assertEquals(true, rule("isSeshCode", "SESH"));
        assertEquals(false, rule("isSeshCode", "SSE"));
    }
}
