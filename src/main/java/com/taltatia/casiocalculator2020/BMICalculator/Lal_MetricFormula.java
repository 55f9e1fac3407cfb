/*
 * Stores a weight and a height given at construction, but computeBMI works on its own arguments,
 * not on those fields.
 */
package com.taltatia.casiocalculator2020.BMICalculator;

/**
 * BMI from kilograms and metres: kg / m².
 */
public class Lal_MetricFormula {

    private final double inputKg;
    private final double inputM;

    public Lal_MetricFormula(double inputKg, double inputM) {
        this.inputKg = inputKg;
        this.inputM = inputM;
    }

    public double getInputKg() {
        return inputKg;
    }

    public double getInputM() {
        return inputM;
    }

    public double computeBMI(double kg, double m) {
        // 70 kg and 1.75 m give 70 / 3.0625 = 22.86; a height of 0 gives infinity or NaN rather
        // than an exception.
        return kg / (m * m);
    }
}
