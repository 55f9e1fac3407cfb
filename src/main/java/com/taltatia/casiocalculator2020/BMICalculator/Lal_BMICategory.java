/*
 * Maps a BMI to one of four categories by the lower bounds 18.5, 25 and 30; a value exactly on a
 * bound goes to the higher category.
 */
package com.taltatia.casiocalculator2020.BMICalculator;

/**
 * The category of a BMI value.
 */
public class Lal_BMICategory {

    public String getCategory(double bmi) {
        if (bmi < 18.5) {
            return "Underweight";
        } else if (bmi < 25) {
            return "Normal";
        } else if (bmi < 30) {
            return "Overweight";
        }
        return "Obese";
    }
}
