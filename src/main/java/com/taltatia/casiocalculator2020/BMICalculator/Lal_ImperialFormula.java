/*
 * Overrides only computeBMI, so it keeps the inputs that Lal_MetricFormula stores and does the
 * unit conversion on each call.
 */
package com.taltatia.casiocalculator2020.BMICalculator;

/**
 * BMI by the imperial formula: the kilograms and metres that the screen reads become pounds and
 * inches, and BMI is 703 · lb / in².
 */
public class Lal_ImperialFormula extends Lal_MetricFormula {

    private static final double POUNDS_PER_KG = 2.205;
    private static final double INCHES_PER_METRE = 39.37;

    public Lal_ImperialFormula(double inputKg, double inputM) {
        super(inputKg, inputM);
    }

    @Override
    public double computeBMI(double kg, double m) {
        double pounds = kg * POUNDS_PER_KG;
        double inches = m * INCHES_PER_METRE;
        // With these rounded factors the result differs from kg / m² only far after the decimal
        // point: 70 kg and 1.75 m give 22.86 either way.
        return 703 * pounds / (inches * inches);
    }
}
