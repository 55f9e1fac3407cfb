package com.taltatia.casiocalculator2020.BMICalculator;

/**
 * BMI by the imperial formula: the kilograms and metres that the screen reads become pounds and
 * inches, and BMI is 703 · lb / in².
 */
public class Lal_ImperialFormula {

    private static final double POUNDS_PER_KG = 2.205;
    private static final double INCHES_PER_METRE = 39.37;

    private final double inputKg;
    private final double inputM;

    public Lal_ImperialFormula(double inputKg, double inputM) {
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
        double pounds = kg * POUNDS_PER_KG;
        double inches = m * INCHES_PER_METRE;
        return 703 * pounds / (inches * inches);
    }
}
