/*
 * Configures the converter for length with metre factors in the order of length_units; for
 * example, 1 mile is 1609.344 m.
 */
package com.taltatia.casiocalculator2020.UnitConvertor;

import com.taltatia.casiocalculator2020.R;

/**
 * Length, in metres per unit of R.array.length_units.
 */
public class Lal_UnitLength extends Lal_UnitBaseActivity {

    public Lal_UnitLength() {
        super("Length", R.array.length_units, new double[]{
                1, 1000, 0.01, 0.001, 1609.344, 0.9144, 0.3048, 0.0254});
    }
}
