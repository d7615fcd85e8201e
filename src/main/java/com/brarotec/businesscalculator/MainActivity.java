/*
 * Computes pricing figures from a case cost, an item count and a markup percentage each time the
 * validate button is pressed, and writes each figure after its label in a result view. The label
 * texts are read from the result views once, on the first press, and kept in fields so that later
 * presses rebuild each view from the label instead of appending to what a previous press wrote. If
 * any input fails to parse, or the quantity is zero, every result view keeps its previous text.
 */
package com.brarotec.businesscalculator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {

    // Original label texts of the result views, used as prefixes for the computed values
    private String caseCostTemp, itemCostTemp, quantityTemp, markupTemp, salePriceTemp, 
        overallProfitTemp, itemProfitTemp, caseValueTemp;

    /**
     * Set to 1 after the first press, which stops the label fields from being overwritten with
     * texts that already contain computed values.
     */
    private int init = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Button validate = (Button) findViewById(R.id.validate);

        validate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Views are looked up again on every press rather than held in fields.
                EditText costField = (EditText) findViewById(R.id.costField);
                EditText quantityField = (EditText) findViewById(R.id.quantityField);
                EditText markupField = (EditText) findViewById(R.id.markupField);

                TextView resultCaseCost = (TextView) findViewById(R.id.resultCaseCost);
                TextView resultItemCost = (TextView) findViewById(R.id.resultItemCost);
                TextView resultQuantity = (TextView) findViewById(R.id.resultQuantity);
                TextView resultMarkup = (TextView) findViewById(R.id.resultMarkup);
                TextView resultSalePrice = (TextView) findViewById(R.id.resultSalePrice);
                TextView resultOverallProfit = (TextView) findViewById(R.id.resultOverallProfit);
                TextView resultItemProfit = (TextView) findViewById(R.id.resultItemProfit);
                TextView resultCaseValue = (TextView) findViewById(R.id.resultCaseValue);

                // Capture the label texts only on the first click
                if (init != 1) {
                    caseCostTemp = resultCaseCost.getText().toString();
                    itemCostTemp = resultItemCost.getText().toString();
                    quantityTemp = resultQuantity.getText().toString();
                    markupTemp = resultMarkup.getText().toString();
                    salePriceTemp = resultSalePrice.getText().toString();
                    overallProfitTemp = resultOverallProfit.getText().toString();
                    itemProfitTemp = resultItemProfit.getText().toString();
                    caseValueTemp = resultCaseValue.getText().toString();
                    init++;
                }

                try {

                    int quantity;
                    double caseCost, itemCost, markup, salePrice, overallProfit, itemProfit, caseValue;

                    // An empty or non-numeric field, or a quantity of 0, throws
                    // NumberFormatException and skips every update below.
                    quantity = Integer.parseInt(quantityField.getText().toString());
                    // With doubles, dividing by zero gives Infinity or NaN instead of throwing, so
                    // a zero quantity is turned into the same exception as bad input to reach the
                    // one catch block.
                    if (quantity == 0) {
                        throw new NumberFormatException("Quantity is 0");
                    }
                    caseCost = Double.parseDouble(costField.getText().toString());
                    // For example, 24.0 / 12 = 2.0.
                    itemCost = caseCost / quantity;
                    markup = Double.parseDouble(markupField.getText().toString());
                    // Markup is a percentage of item cost, so with item cost 2.0 and markup 50 the
                    // sale price is 2.0 + 1.0 = 3.0.
                    salePrice = (itemCost + (itemCost * (markup / 100)));
                    itemProfit = itemCost * (markup / 100);
                    // Continuing the example, item profit 1.0 times 12 items gives 12.0, and case
                    // value is 24.0 + 12.0 = 36.0.
                    overallProfit = itemProfit * quantity;
                    caseValue = caseCost + overallProfit;

                    // Double.toString switches to scientific notation for magnitudes of ten
                    // million or more, so large results show in that form.
                    resultCaseCost.setText(caseCostTemp + Double.toString(caseCost));
                    resultItemCost.setText(itemCostTemp + Double.toString(itemCost));
                    resultQuantity.setText(quantityTemp + Integer.toString(quantity) + " items");
                    resultMarkup.setText(markupTemp + Double.toString(markup) + '%');
                    resultSalePrice.setText(salePriceTemp + Double.toString(salePrice));
                    resultOverallProfit.setText(overallProfitTemp + Double.toString(overallProfit));
                    resultItemProfit.setText(itemProfitTemp + Double.toString(itemProfit));
                    resultCaseValue.setText(caseValueTemp + Double.toString(caseValue));

                } catch (NumberFormatException e) {

                    // The failure is only logged, and no message is shown to the user.
                    e.printStackTrace();

                }

            }
        });
    }
}
