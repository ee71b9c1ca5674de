/*
 * Calls AppSession's static predicates with exchange codes and checks which codes each predicate
 * accepts. No session or app state is set up first. The cases include empty and null input, a
 * lower-case spelling, and codes from other markets.
 */
package com.ixsaren.jcstock.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Which market an exchange code belongs to: the order, quote and position screens choose
 * currency, lot rules and colours by it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MarketCodeRulesTest {

    @Test
    public void usCodesAreTheUsExchangesAndAnyCodeNamingUs() {
        assertEquals(true, AppSession.isUsCode("NASDAQ"));
        assertEquals(true, AppSession.isUsCode("NYSE"));
        assertEquals(true, AppSession.isUsCode("US"));
        assertEquals(true, AppSession.isUsCode("USOPT"));
        assertEquals(false, AppSession.isUsCode("HKEX"));
        // Empty and null both return false rather than throwing.
        assertEquals(false, AppSession.isUsCode(""));
        assertEquals(false, AppSession.isUsCode(null));
    }

    @Test
    public void hkAndCryptoCodesHaveTwoSpellingsEach() {
        assertEquals(true, AppSession.isHkCode("HKEX"));
        assertEquals(true, AppSession.isHkCode("HK"));
        // The match is case-sensitive, so the lower-case spelling is rejected.
        assertEquals(false, AppSession.isHkCode("hk"));
        assertEquals(false, AppSession.isHkCode("NASDAQ"));
        assertEquals(true, AppSession.isCryptoCode("CRYPTO"));
        assertEquals(true, AppSession.isCryptoCode("CC"));
        assertEquals(false, AppSession.isCryptoCode("US"));
    }

    @Test
    public void chinaCodesAreTheShanghaiAndShenzhenExchanges() {
        for (String code : new String[]{"SESH", "SESZ", "SSE", "SZSE"}) {
            // The code is passed as the assertion message, so a failure names the code that was
            // rejected.
            assertEquals(code, true, AppSession.isChinaMarketCode(code));
        }
        assertEquals(false, AppSession.isChinaMarketCode("HKEX"));
        // isSeshCode accepts only the SESH spelling, although isChinaMarketCode accepts both SESH
        // and SSE.
        assertEquals(true, AppSession.isSeshCode("SESH"));
        assertEquals(false, AppSession.isSeshCode("SSE"));
    }
}
