/*
 * Opens the unit converter from the main popup for each test, then one category screen per check.
 * Each screen is driven through its from and to spinners and its value field, and the test reads
 * the result text. Spinner positions are indices into each screen's own unit list. The expected
 * results show at most three decimals, drop trailing zeros and end with the unit name.
 */
package com.taltatia.casiocalculator2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.taltatia.casiocalculator2020.UnitConvertor.Lal_UnitArea;
import com.taltatia.casiocalculator2020.UnitConvertor.Lal_UnitLength;
import com.taltatia.casiocalculator2020.UnitConvertor.Lal_UnitTemperature;
import com.taltatia.casiocalculator2020.UnitConvertor.Lal_UnitWeight;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adconfig.AdConfigServer;

@RunWith(RobolectricTestRunner.class)
public class UnitConverterTest {

    private AdConfigServer server;
    private Lal_UnitCoverter converter;

    @Before
    public void open() throws Exception {
        server = new AdConfigServer();
        Lal_MainActivity calculator = AppLauncher.launch(server);
        calculator.ll_unit_convert.performClick();
        converter = AppLauncher.next(calculator, Lal_UnitCoverter.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Generic, so each category test gets its own activity type back from AppLauncher.next.
     */
    private <T extends Activity> T open(int category, Class<T> screen) {
        converter.findViewById(category).performClick();
        return AppLauncher.next(converter, screen);
    }

    /**
     * The result is read straight after setText with no button click, so the screens convert
     * whenever the text changes.
     */
    private static String convert(Activity screen, int from, int to, String value) {
        ((Spinner) screen.findViewById(R.id.unit_from)).setSelection(from);
        ((Spinner) screen.findViewById(R.id.unit_to)).setSelection(to);
        ((EditText) screen.findViewById(R.id.unit_value)).setText(value);
        return ((TextView) screen.findViewById(R.id.unit_result)).getText().toString();
    }

    @Test
    public void eachCategoryOpensItsConverter() {
        // 1 of area unit 4 shows as 4046.856 square metres, cut to three decimals.
        assertEquals("4046.856 Square Metre", convert(open(R.id.area, Lal_UnitArea.class), 4, 0, "1"));
        assertEquals("1.609 Kilometre", convert(open(R.id.length, Lal_UnitLength.class), 4, 1, "1"));
        // 100 × 9/5 + 32 = 212, and the whole number is shown without decimals.
        assertEquals("212 Fahrenheit", convert(open(R.id.tempearture, Lal_UnitTemperature.class), 0, 1, "100"));
        assertEquals("2.205 Pound", convert(open(R.id.weight, Lal_UnitWeight.class), 0, 4, "1"));
    }

    @Test
    public void temperatureGoesThroughCelsius() {
        // By these results temperature indices are 0 Celsius, 1 Fahrenheit, 2 Kelvin; 212 F gives
        // (212 − 32) × 5/9 = 100 C, then + 273.15 = 373.15 K.
        Lal_UnitTemperature temperature = open(R.id.tempearture, Lal_UnitTemperature.class);
        assertEquals("0 Celsius", convert(temperature, 2, 0, "273.15"));
        assertEquals("-40 Celsius", convert(temperature, 1, 0, "-40"));
        assertEquals("373.15 Kelvin", convert(temperature, 1, 2, "212"));
    }

    @Test
    public void emptyOrUnreadableValueShowsErrorAndNoResult() {
        Lal_UnitWeight weight = open(R.id.weight, Lal_UnitWeight.class);
        // A valid conversion first, so the empty result that follows shows the old result was
        // cleared, not just never set.
        convert(weight, 0, 1, "2");
        assertEquals("", convert(weight, 0, 1, ""));
        assertNotNull(((EditText) weight.findViewById(R.id.unit_value)).getError());
        // "." is text but not a number, so the result is empty again.
        assertEquals("", convert(weight, 0, 1, "."));
    }
}
