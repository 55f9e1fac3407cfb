/*
 * Drives the age calculator screen after a full launch. It opens the screen from the calculator's
 * age entry, fills both date fields and clicks calculate, and it reads the result only when the
 * result card is shown. Each test starts and stops its own AdConfigServer.
 */
package com.taltatia.casiocalculator2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltatia.casiocalculator2020.AgeCalculator.Lal_AgeCalculatorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import adconfig.AdConfigServer;

@RunWith(RobolectricTestRunner.class)
public class AgeCalculatorTest {

    private AdConfigServer server;
    private Lal_AgeCalculatorActivity age;

    @Before
    public void open() throws Exception {
        server = new AdConfigServer();
        Lal_MainActivity calculator = AppLauncher.launch(server);
        // The click only starts an intent; AppLauncher.next builds the screen from it and checks
        // its class.
        calculator.ll_age_calculator.performClick();
        age = AppLauncher.next(calculator, Lal_AgeCalculatorActivity.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String calculate(String birth, String today) {
        ((EditText) age.findViewById(R.id.date_of_birth)).setText(birth);
        ((EditText) age.findViewById(R.id.date_today)).setText(today);
        age.findViewById(R.id.calculate).performClick();
        // A hidden card means the screen rejected the input, which this helper returns as null.
        if (age.findViewById(R.id.card_view2).getVisibility() != View.VISIBLE) {
            return null;
        }
        return ((TextView) age.findViewById(R.id.age_result)).getText().toString();
    }

    @Test
    public void birthAndTodayGiveYearsMonthsDays() {
        // The today field starts as the current date in the screen's own pattern.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date()),
                ((EditText) age.findViewById(R.id.date_today)).getText().toString());
        // Since 14 < 15, one month comes off 360, and 15 July to 14 August is the 30 days.
        assertEquals("29 Years 11 Months 30 Days", calculate("15/08/1990", "14/08/2020"));
        // Across a month end: a month from 31 January ends on February's last day.
        assertEquals("0 Years 1 Months 1 Days", calculate("31/01/2021", "01/03/2021"));

        age.findViewById(R.id.reset).performClick();
        assertEquals("", ((EditText) age.findViewById(R.id.date_of_birth)).getText().toString());
        assertEquals(View.GONE, age.findViewById(R.id.card_view2).getVisibility());
    }

    @Test
    public void emptyUnreadableOrFutureDateShowsError() {
        EditText birth = age.findViewById(R.id.date_of_birth);
        // Each rejected input hides the card. The 31 February case fails the strict parse, and the
        // last case has a birth date after today.
        assertEquals(null, calculate("", "14/08/2020"));
        assertNotNull(birth.getError());
        assertEquals(null, calculate("31/02/2020", "14/08/2020"));
        assertEquals(null, calculate("15/08/2021", "14/08/2020"));
        // The error from the last rejection replaces the earlier ones on the birth field.
        assertEquals("date of birth is after today", birth.getError().toString());
    }
}
