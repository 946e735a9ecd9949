/*
 * Tests the cashier input filter by typing into an EditText one character at a time, so the filter
 * sees every key as its own one-character insertion into the text already there. Each test starts
 * with an empty field, and a later type call adds to what the earlier ones left. The expected
 * values show the rules: only digits and one point, at most two decimals, a leading point turned
 * into "0.", no second digit after a leading zero, and nothing that takes the value above 1000000.
 */
package com.garlevel.fs_plus.view.edittext;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Amounts typed, one key at a time, into an edit text that carries the cashier filter, as the
 * charge and withdraw screens set it up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CashierInputFilterTest {

    private EditText amount;

    @Before
    public void setUp() {
        amount = new EditText(RuntimeEnvironment.getApplication());
        amount.setFilters(new InputFilter[]{new CashierInputFilter()});
    }

    private String type(String keys) {
        for (char c : keys.toCharArray()) {
            // Inserts at the cursor. After setText("") the cursor is back at 0, and after a delete
            // it sits where the deletion left it: in the last test the cursor moves from 3 to 2
            // when the leading 0 goes, so the 3 lands after ".5".
            amount.getText().insert(amount.getSelectionEnd(), String.valueOf(c));
        }
        return amount.getText().toString();
    }

    @Test
    public void keepsAnAmountWithTwoDecimals() {
        assertEquals("128.05", type("128.05"));
    }

    @Test
    public void dropsAThirdDecimalAndASecondPoint() {
        assertEquals("12.34", type("12.345"));
        amount.setText("");
        assertEquals("1.23", type("1.2.3"));
    }

    @Test
    public void dropsLettersAndSigns() {
        assertEquals("15", type("1a-5"));
    }

    @Test
    public void aLeadingPointBecomesZeroPoint() {
        assertEquals("0.5", type(".5"));
    }

    @Test
    public void noSecondDigitAfterALeadingZero() {
        assertEquals("0.01", type("00.01"));
    }

    @Test
    public void nothingAboveTheMaximum() {
        // The eighth digit would make 10000001, which is above 1000000, so it is dropped.
        assertEquals("1000000", type("10000001"));
        assertEquals("1000000.", type("."));
        // 1000000.5 would pass the maximum.
        assertEquals("1000000.0", type("50"));
    }

    @Test
    public void deletingIsAlwaysAllowed() {
        type("99.99");
        // Removes index 1 to 2, the second 9 and the point, from 99.99 and leaves 999; the
        // deletion goes through unchanged.
        amount.getText().delete(1, 3);
        assertEquals("999", amount.getText().toString());
    }

    @Test
    public void aDigitAfterTheLeadingZeroIsDeletedGoesWhereTyped() {
        type("0.5");
        amount.getText().delete(0, 1);
        assertEquals(".53", type("3"));
    }
}
