/*
 * Robolectric tests that start the app from its launcher intent, type a cost, quantity and markup,
 * click the validate button and compare each result label's text. A setup method launches the
 * activity before each test. The validate and assertResults helpers rely on RESULTS and the
 * expected strings being listed in the same order.
 */
package com.brarotec.businesscalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The order of these ids fixes the order of the expected strings passed to assertResults.
     */
    private static final int[] RESULTS = {R.id.resultCaseCost, R.id.resultItemCost, R.id.resultQuantity,
        R.id.resultMarkup, R.id.resultSalePrice, R.id.resultOverallProfit, R.id.resultItemProfit, R.id.resultCaseValue};

    // The results of a case cost of 24, 12 items and a markup of 50
    private static final String[] FIRST = {"Case cost: 24.0", "Item cost: 2.0", "Quantity: 12 items", "Markup: 50.0%",
        "Sale price: 3.0", "Overall profit: 12.0", "Profit per item: 1.0", "Case value: 36.0"};

    private MainActivity activity;

    @Before
    public void startFromLauncher() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage("com.brarotec.businesscalculator");
        // Checks that the launcher intent resolves to MainActivity, so the tests exercise the real
        // entry point.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertNotNull(activity.getSupportActionBar());
    }

    private void validate(String cost, String quantity, String markup) {
        ((EditText) activity.findViewById(R.id.costField)).setText(cost);
        ((EditText) activity.findViewById(R.id.quantityField)).setText(quantity);
        ((EditText) activity.findViewById(R.id.markupField)).setText(markup);
        activity.findViewById(R.id.validate).performClick();
    }

    private void assertResults(String... expected) {
        // Loops over RESULTS, so each expected array needs at least eight entries.
        for (int i = 0; i < RESULTS.length; i++) {
            assertEquals(expected[i], ((TextView) activity.findViewById(RESULTS[i])).getText().toString());
        }
    }

    @Test
    public void validateShowsEachResultAfterItsLabel() {
        validate("24", "12", "50");
        assertResults(FIRST);

        // Worked example: 10 / 4 gives an item cost of 2.5, and a 20% markup makes 3.0. That
        // leaves 0.5 profit per item, or 2.0 over 4 items.
        validate("10", "4", "20");
        assertResults("Case cost: 10.0", "Item cost: 2.5", "Quantity: 4 items", "Markup: 20.0%",
            "Sale price: 3.0", "Overall profit: 2.0", "Profit per item: 0.5", "Case value: 12.0");
    }

    @Test
    public void emptyFieldLeavesTheResults() {
        validate("24", "12", "50");
        // A blank quantity must leave the labels from the first run unchanged.
        validate("24", "", "50");
        assertResults(FIRST);
    }
}
