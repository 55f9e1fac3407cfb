/*
 * Passes the area title, unit list and square-metre factors to the shared converter; the factors
 * must follow the order of the array resource.
 */
package com.taltatia.casiocalculator2020.UnitConvertor;

import com.taltatia.casiocalculator2020.R;

/**
 * Area, in square metres per unit of R.array.area_units.
 */
public class Lal_UnitArea extends Lal_UnitBaseActivity {

    public Lal_UnitArea() {
        super("Area", R.array.area_units, new double[]{
                1, 1e6, 1e-4, 1e4, 4046.8564224, 2589988.110336, 0.83612736, 0.09290304, 0.00064516});
    }
}
