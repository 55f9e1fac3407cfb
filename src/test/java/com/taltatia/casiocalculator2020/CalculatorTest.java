/*
 * Runs the main calculator screen under Robolectric, launched through AppLauncher against an
 * AdConfigServer started fresh for each test. Keys are pressed by id with performClick, and
 * results are read back from edittext1 (the entry) and textview1 (the pending expression). The
 * tests cover evaluation with two-decimal rounding plus one history row, the error text, function
 * keys, brackets and backspace, and the popup items that start each tool screen. They also cover
 * the loading dialog on a second visit, share and the exit dialog. The server is stopped after
 * every test, so each test begins with a new launch and a new proxy port.
 */
package com.taltatia.casiocalculator2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltatia.casiocalculator2020.AgeCalculator.Lal_AgeCalculatorActivity;
import com.taltatia.casiocalculator2020.BMICalculator.Lal_BMICalculatorActivity;
import com.taltatia.casiocalculator2020.Compass.Lal_CompassActivity;
import com.taltatia.casiocalculator2020.GSTCalCulator.Lal_GSTCalculatorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import adconfig.AdConfigServer;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    private AdConfigServer server;
    private Lal_MainActivity calculator;

    @Before
    public void launch() throws Exception {
        server = new AdConfigServer();
        // launch runs the splash against this server and returns the main activity. A test that
        // needs another ads status must set it and launch again, as the facebook test does.
        calculator = AppLauncher.launch(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Clicks the views in the given order, so a call reads like keys typed on the device; an id
     * that is not in the layout makes findViewById return null and the click throws.
     */
    private void press(int... keys) {
        for (int key : keys) {
            calculator.findViewById(key).performClick();
        }
    }

    private String entry() {
        return ((TextView) calculator.findViewById(R.id.edittext1)).getText().toString();
    }

    private String pending() {
        return ((TextView) calculator.findViewById(R.id.textview1)).getText().toString();
    }

    @Test
    public void equalsEvaluatesRoundsAndWritesHistory() {
        press(R.id.buttonClear, R.id.button1, R.id.button2, R.id.buttonAdd, R.id.button2);
        // "12 +" moves into the pending line as "12+", and the entry waits for the next number.
        assertEquals("12+", pending());
        press(R.id.buttonDivide, R.id.button3, R.id.buttonEquals);

        // Division binds first, so 12 + 2/3 = 12.666…, which is shown rounded to two decimals; the
        // history row keeps the whole expression together with that rounded answer.
        assertEquals("12.67", entry());
        assertEquals("", pending());
        Cursor rows = calculator.dbHelper.getReadableDatabase()
                .rawQuery("SELECT type, value FROM history", null);
        assertTrue(rows.moveToFirst());
        assertEquals("SCIENTIFIC", rows.getString(0));
        assertEquals("12+2/3 = 12.67", rows.getString(1));
        // Exactly one row means a single press of equals writes history once.
        assertEquals(1, rows.getCount());
        rows.close();
    }

    @Test
    public void badExpressionShowsInvalid() {
        // "5^" with nothing after the power sign can't be evaluated, so the entry shows the error
        // text and the pending line is emptied.
        press(R.id.buttonClear, R.id.button5, R.id.buttonPower, R.id.buttonEquals);
        assertEquals("Invalid Expression", entry());
        assertEquals("", pending());
    }

    @Test
    public void functionKeysWrapTheEntry() {
        // Function keys wrap the current entry rather than evaluating it: 27 becomes cbrt(27),
        // square root wraps that again, and = gives sqrt(3) = 1.73.
        press(R.id.buttonClear, R.id.button2, R.id.button7, R.id.buttoncuberoot);
        assertEquals("cbrt(27)", entry());
        press(R.id.buttonSquareRoot, R.id.buttonEquals);
        assertEquals("1.73", entry());

        // ln(e^2) gives 2, and like 7 below it is shown without a decimal part, while 12.67 keeps
        // two decimals.
        press(R.id.buttonClear, R.id.button2, R.id.buttonexponential, R.id.buttonNaturalLogarithms, R.id.buttonEquals);
        assertEquals("2", entry());

        // Factorial evaluates at once: 5 becomes 120 without =.
        press(R.id.buttonClear, R.id.button5, R.id.buttonFactorial);
        assertEquals("120", entry());

        // Pi multiplies only the number just typed: after 5+2 the entry shows 2π at full
        // precision, yet = gives 5 + 6.283… = 11.28, so the "5+" stays pending.
        press(R.id.buttonClear, R.id.button5, R.id.buttonAdd, R.id.button2, R.id.buttonPi);
        assertEquals(String.valueOf(2 * Math.PI), entry());
        press(R.id.buttonEquals);
        assertEquals("11.28", entry());
        // With 1.5 the whole decimal number is multiplied, not just the digit 5.
        press(R.id.buttonClear, R.id.button1, R.id.buttonDecimalPoint, R.id.button5, R.id.buttonPi);
        assertEquals(String.valueOf(1.5 * Math.PI), entry());
    }

    @Test
    public void bracketsBackspaceAndClear() {
        press(R.id.buttonClear, R.id.button5, R.id.buttonAdd, R.id.buttonleftParen, R.id.button2,
                R.id.buttonrightParen, R.id.buttonEquals);
        assertEquals("7", entry());

        press(R.id.buttonClear, R.id.button5, R.id.buttonleftParen, R.id.button2, R.id.buttonrightParen);
        assertEquals("5(2)", entry());
        // One backspace removes the bracketed group "(2)" here, not only its last character.
        press(R.id.backspace);
        assertEquals("5", entry());

        // AC empties both the entry and the pending line, even in the middle of an expression.
        press(R.id.buttonDecimalPoint, R.id.button5, R.id.buttonAdd, R.id.button1, R.id.buttonClear);
        assertEquals("", entry());
        assertEquals("", pending());
    }

    @Test
    public void popupItemsOpenTheirScreens() {
        View[] items = {calculator.lyt_citycalsi, calculator.ll_unit_convert, calculator.ll_compass,
                calculator.ll_age_calculator, calculator.ll_bmicalculator, calculator.moreapp};
        Class<?>[] screens = {Lal_GSTCalculatorActivity.class, Lal_UnitCoverter.class, Lal_CompassActivity.class,
                Lal_AgeCalculatorActivity.class, Lal_BMICalculatorActivity.class, MoreAppActivity.class};
        // items and screens are paired by index; AppLauncher.next fails if the click didn't start
        // the expected activity.
        for (int i = 0; i < items.length; i++) {
            items[i].performClick();
            AppLauncher.next(calculator, screens[i].asSubclass(android.app.Activity.class));
        }
    }

    @Test
    public void secondVisitOpensBehindLoadingDialog() {
        calculator.lyt_citycalsi.performClick();
        AppLauncher.next(calculator, Lal_GSTCalculatorActivity.class);

        calculator.lyt_citycalsi.performClick();
        // The second click on the same item shows a loading dialog with its avi indicator, and no
        // activity starts until two seconds of main-looper time have passed.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals(View.VISIBLE, loading.findViewById(R.id.avi).getVisibility());
        assertNull(shadowOf(calculator).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertFalse(loading.isShowing());
        AppLauncher.next(calculator, Lal_GSTCalculatorActivity.class);
    }

    @Test
    public void facebookConfigurationOpensToolsThroughItsHelper() throws Exception {
        server.setAdsStatus("1");
        // Relaunches after setting status "1", so the splash fetches that configuration; the tool
        // screen must still open.
        calculator = AppLauncher.launch(server);
        calculator.ll_bmicalculator.performClick();
        AppLauncher.next(calculator, Lal_BMICalculatorActivity.class);
    }

    @Test
    public void shareSendsItsText() {
        calculator.lyt_share.performClick();
        Intent sent = shadowOf(calculator).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The share text is compared whole, so any change to the message must be made here too.
        assertEquals("Hey check out this Awesome Calculatorhere\n\nhttp://play.google.com/store/apps/details?id=com.taltatia.casiocalculator2020",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backAsksBeforeExit() {
        // Back first shows an "Exit ?" dialog; only its positive button finishes the activity, and
        // only after the looper has run the click.
        calculator.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exit ?", ((TextView) exit.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertFalse(calculator.isFinishing());

        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calculator.isFinishing());
    }
}
