package com.garlevel.fs_plus.wallet.widget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The wallet's amount helpers (extensions in WalletEx.kt) as the bill, transaction and checkout
 * screens use them: amounts from the server are in fen, amounts typed by the user in yuan.
 */
public class WalletExTest {

    @Test
    public void fenFromTheServerIsShownAsYuanWithTwoDecimals() {
        assertEquals("12.34", WalletExKt.formatMoney("1234"));
        assertEquals("0.05", WalletExKt.formatMoney("5"));
        assertEquals("100.00", WalletExKt.formatMoney("10000"));
    }

    @Test
    public void missingOrBrokenFenAmountsShowZero() {
        assertEquals("0.00", WalletExKt.formatMoney(null));
        assertEquals("0.00", WalletExKt.formatMoney(""));
        assertEquals("0.00", WalletExKt.formatMoney("12a"));
    }

    @Test
    public void typedYuanIsPaddedToTwoDecimalsButNotRounded() {
        assertEquals("5.00", WalletExKt.show2Digits("5"));
        assertEquals("5.10", WalletExKt.show2Digits("5.1"));
        assertEquals("5.123", WalletExKt.show2Digits("5.123"));
        assertEquals("0.00", WalletExKt.show2Digits(null));
    }

    @Test
    public void typedYuanIsSentAsWholeFen() {
        assertEquals("1230", WalletExKt.yuan2Fen2Digits("12.3"));
        assertEquals("1", WalletExKt.yuan2Fen2Digits("0.01"));
        assertEquals("0", WalletExKt.yuan2Fen2Digits(""));
        // Fractions of a fen cannot be paid.
        assertEquals("0", WalletExKt.yuan2Fen2Digits("0.005"));
    }
}
