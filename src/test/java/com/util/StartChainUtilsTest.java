/*
 * Pins down the helper rules that the start chain and the home lists depend on, calling the
 * helpers with the same arguments their callers use. StringUtils.isEmpty decides what counts as
 * missing text. AppPreferences stores strings, ints and longs, and the type of the default decides
 * the type read back. myfunction formats the request time and list prices.
 */
package com.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rennevia.myConfig.myfunction;

/** The com.util / myfunction rules the start chain and the home lists rest on, used as their callers use them. */
@RunWith(RobolectricTestRunner.class)
public class StartChainUtilsTest {
    /**
     * Robolectric gives each test a fresh application, so the preferences start empty in every
     * test.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void isEmptyTakesNullBlankAndTheTextNullAsEmpty() {
        assertTrue(StringUtils.isEmpty(null));
        assertTrue(StringUtils.isEmpty(""));
        assertTrue(StringUtils.isEmpty("  "));
        // The literal text "null", as produced by concatenating a null field, counts as empty,
        // like blank text.
        assertTrue(StringUtils.isEmpty("null"));      // "" + a null field
        assertFalse(StringUtils.isEmpty("0"));        // userid "0" is a value
        // Padding alone does not make a value empty; only text that is all blanks does.
        assertFalse(StringUtils.isEmpty(" 42 "));
    }

    @Test
    public void appPreferencesAsStartActivityAndSymenixUseThem() {
        // StartActivity: is_open empty on the first launch, the guide marker after it
        assertTrue(StringUtils.isEmpty(AppPreferences.getParam(ctx, "is_open", "").toString()));
        AppPreferences.setParam(ctx, "is_open", "引导页");
        assertFalse(StringUtils.isEmpty(AppPreferences.getParam(ctx, "is_open", "").toString()));
        // the badge count is stored as text and cleared with ""
        AppPreferences.setParam(ctx, "appbardNumber", "3");
        // The badge count is saved as text "3" and parsed back to 3; saving "" then reads back as
        // "".
        assertEquals(3, Integer.parseInt(AppPreferences.getParam(ctx, "appbardNumber", "").toString()));
        AppPreferences.setParam(ctx, "appbardNumber", "");
        assertEquals("", AppPreferences.getParam(ctx, "appbardNumber", "").toString());

        // symenix's step counter: toStemp int, timeMillit stored as long and read as `(int) getParam(.., 0)`
        assertEquals(0, (int) AppPreferences.getParam(ctx, "toStemp", 0));
        AppPreferences.setParam(ctx, "toStemp", 1234);
        AppPreferences.setParam(ctx, "timeMillit", 1_700_000_000_123L);
        assertEquals(1234, (int) AppPreferences.getParam(ctx, "toStemp", 0));
        // The long was saved, but a read with an int default of 0 hands back an Integer.
        Object mills = AppPreferences.getParam(ctx, "timeMillit", 0);
        assertTrue(mills instanceof Integer);         // the caller's (int) cast must not throw
        // Read with a long default, the same key returns the full long value 1_700_000_000_123.
        assertEquals(1_700_000_000_123L, AppPreferences.getParam(ctx, "timeMillit", 0L));
        // a setting of its own file, not SPUtils' file
        assertEquals("", com.dorrolix.zhubao.utils.SPUtils.get(ctx, "is_open", "").toString());
    }

    @Test
    public void myfunctionRulesOfTheStartChainAndPriceLists() {
        // StartActivity sends statistics only with a request time; it must be yyyy-MM-dd HH:mm:ss.SSS
        assertTrue(myfunction.getTime4_msc().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\.\\d{3}"));
        // prices on the home lists ("¥" + handle_money_wan(price))
        assertEquals("9999.50", myfunction.handle_money_wan(9999.5));
        assertEquals("1.23万", myfunction.handle_money_wan(12345));
        assertEquals("1万", myfunction.handle_money_wan("10000"));
        assertEquals("0.00", myfunction.handle_money_wan(""));
        assertEquals("0.00", myfunction.handle_money_wan((String) null));
        assertEquals("面议", myfunction.handle_money_wan("面议"));
    }
}
