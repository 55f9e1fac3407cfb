/*
 * Overrides convert to go from the chosen scale to Celsius and from there to the target, so no
 * factor array is passed.
 */
package com.taltatia.casiocalculator2020.UnitConvertor;

import com.taltatia.casiocalculator2020.R;

/**
 * Temperature in Celsius, Fahrenheit and Kelvin (R.array.temperature_units). Their scales have
 * offsets, so a value goes through Celsius instead of a factor.
 */
public class Lal_UnitTemperature extends Lal_UnitBaseActivity {

    /**
     * Any other position is taken as Kelvin, in both directions.
     */
    private static final int CELSIUS = 0, FAHRENHEIT = 1;

    public Lal_UnitTemperature() {
        super("Temperature", R.array.temperature_units, null);
    }

    @Override
    protected double convert(double value, int from, int to) {
        double celsius;
        if (from == CELSIUS) {
            celsius = value;
        } else if (from == FAHRENHEIT) {
            // 98.6 °F gives (98.6 − 32) · 5 / 9 = 37 °C; the subtraction is already a double, so
            // there is no integer division.
            celsius = (value - 32) * 5 / 9;
        } else {
            celsius = value - 273.15;
        }
        if (to == CELSIUS) {
            return celsius;
        } else if (to == FAHRENHEIT) {
            return celsius * 9 / 5 + 32;
        }
        return celsius + 273.15;
    }
}
