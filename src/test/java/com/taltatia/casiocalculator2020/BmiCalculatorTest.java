/*
 * Drives the BMI screen after a full launch. Each calculation types weight and height, clicks
 * calculate and advances the main looper two seconds so that any delayed result arrives. The tests
 * check the metric and imperial results and the category for each band, and the errors for empty
 * or non-numeric input. They also check that destroying the screen while its loading dialog shows
 * dismisses the dialog and leaves no result.
 */
package com.taltatia.casiocalculator2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltatia.casiocalculator2020.BMICalculator.Lal_BMICalculatorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import adconfig.AdConfigServer;

@RunWith(RobolectricTestRunner.class)
public class BmiCalculatorTest {

    private AdConfigServer server;
    /**
     * The controller is kept so that a test can take the screen through pause, stop and destroy.
     */
    private ActivityController<Lal_BMICalculatorActivity> screen;
    private Lal_BMICalculatorActivity bmi;

    @Before
    public void open() throws Exception {
        server = new AdConfigServer();
        Lal_MainActivity calculator = AppLauncher.launch(server);
        calculator.ll_bmicalculator.performClick();
        screen = AppLauncher.open(calculator, Lal_BMICalculatorActivity.class);
        bmi = screen.get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Types both fields and calculates, waiting out the loading dialog of every third time. */
    private void calculate(String kg, String m) {
        ((EditText) bmi.findViewById(R.id.inputKg)).setText(kg);
        ((EditText) bmi.findViewById(R.id.inputM)).setText(m);
        bmi.findViewById(R.id.buttonCalculate).performClick();
        // Two seconds of looper time covers the delay of any click that showed the loading dialog.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }

    private String text(int id) {
        return ((TextView) bmi.findViewById(id)).getText().toString();
    }

    @Test
    public void weightAndHeightGiveBmiAndCategory() {
        calculate("70", "1.75");
        // 70 / 1.75² = 22.857, shown to two decimals in both the metric and the imperial view.
        assertEquals("22.86", text(R.id.showBMI));
        assertEquals("22.86", text(R.id.showImpBMI));
        assertEquals("Result : Normal", text(R.id.showResult));
        assertEquals(View.VISIBLE, bmi.findViewById(R.id.card_view2).getVisibility());

        // 50, 85 and 100 kg give 16.33, 27.76 and 32.65, one value in each remaining band of
        // Lal_BMICategory.
        calculate("50", "1.75");
        assertEquals("Result : Underweight", text(R.id.showResult));
        calculate("85", "1.75");
        assertEquals("Result : Overweight", text(R.id.showResult));
        calculate("100", "1.75");
        assertEquals("32.65", text(R.id.showBMI));
        assertEquals("Result : Obese", text(R.id.showResult));

        bmi.findViewById(R.id.reset).performClick();
        assertEquals("", text(R.id.inputKg));
        assertEquals(View.GONE, bmi.findViewById(R.id.card_view2).getVisibility());
    }

    @Test
    public void emptyOrNonNumberFieldShowsErrorAndNoResult() {
        calculate("70", "");
        assertNotNull(((EditText) bmi.findViewById(R.id.inputM)).getError());
        assertEquals(View.GONE, bmi.findViewById(R.id.card_view2).getVisibility());

        // A lone "." is not a number, so the weight field shows an error even though the height is
        // valid.
        calculate(".", "1.75");
        assertNotNull(((EditText) bmi.findViewById(R.id.inputKg)).getError());
        assertEquals(View.GONE, bmi.findViewById(R.id.card_view2).getVisibility());
    }

    @Test
    public void leavingDuringTheWaitDropsItsDialogAndResult() {
        // Two calculations first, so that the third click is the one that shows the loading
        // dialog.
        calculate("70", "1.75");
        bmi.findViewById(R.id.reset).performClick();
        calculate("70", "1.75");
        bmi.findViewById(R.id.reset).performClick();
        ((EditText) bmi.findViewById(R.id.inputKg)).setText("70");
        ((EditText) bmi.findViewById(R.id.inputM)).setText("1.75");
        bmi.findViewById(R.id.buttonCalculate).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();

        // The screen is destroyed while the dialog is still showing, before its delay runs out.
        screen.pause().stop().destroy();
        assertFalse(loading.isShowing());
        // Running out the rest of the delay after destroy must not bring up the result card.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, bmi.findViewById(R.id.card_view2).getVisibility());
    }
}
