/*
 * Configures the converter for weight with kilogram factors in the order of weight_units; for
 * example, 1 pound is 0.45359237 kg.
 */
package com.taltatia.casiocalculator2020.UnitConvertor;

import com.taltatia.casiocalculator2020.R;

/**
 * Weight, in kilograms per unit of R.array.weight_units.
 */
public class Lal_UnitWeight extends Lal_UnitBaseActivity {

    public Lal_UnitWeight() {
        super("Weight", R.array.weight_units, new double[]{
                1, 0.001, 1e-6, 1000, 0.45359237, 0.028349523125});
    }
}
