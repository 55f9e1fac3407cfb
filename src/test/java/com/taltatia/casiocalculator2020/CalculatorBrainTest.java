/*
 * Drives Lal_CalculatorBrain through press(), which sends numeric tokens to setOperand and every
 * other token to performOperation and returns the last value shown. The tests check chained
 * results, percent, the memory keys and repeated equals. The last test checks that a reused
 * CalculateFactorial gives a fresh result.
 */
package com.taltatia.casiocalculator2020;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorBrainTest {

    /** Keys as a calculator sends them: numbers become the operand, anything else a key. */
    private static double press(Lal_CalculatorBrain brain, String... keys) {
        double shown = 0;
        for (String key : keys) {
            // Only digits and dots count as operands, so tokens such as "M+", "%" or "x" go to
            // performOperation as keys.
            if (key.matches("[0-9.]+")) {
                brain.setOperand(Double.parseDouble(key));
            } else {
                shown = brain.performOperation(key);
            }
        }
        return shown;
    }

    @Test
    public void keysComputeAsTyped() {
        assertEquals(8.0, press(new Lal_CalculatorBrain(), "AC", "5", "+", "3", "="), 1e-9);
        assertEquals(4.0, press(new Lal_CalculatorBrain(), "AC", "8", "/", "2", "="), 1e-9);
        // Going by the expected values, % turns the operand just entered into a fraction before
        // the pending operation runs: 200 x 0.10 = 20, and below 50 / 0.50 = 100.
        assertEquals(20.0, press(new Lal_CalculatorBrain(), "AC", "200", "x", "10", "%"), 1e-9);
        assertEquals(8.0, press(new Lal_CalculatorBrain(), "AC", "5", "M+", "3", "M+", "MR"), 1e-9);
        assertEquals(0.0, press(new Lal_CalculatorBrain(), "AC", "5", "M+", "MC", "MR"), 1e-9);
        assertEquals(100.0, press(new Lal_CalculatorBrain(), "AC", "50", "/", "50", "%"), 1e-9);
        // Each = result becomes the left side of the next operation: 50 + 50 = 100, then 100 / 2 =
        // 50, then 50 - 8 = 42.
        assertEquals(42.0, press(new Lal_CalculatorBrain(), "AC", "50", "+", "50", "=", "/", "2", "=", "-", "8", "="), 1e-9);
    }

    @Test
    public void newBrainWorksBeforeAnyClear() {
        assertEquals(0.0, new Lal_CalculatorBrain().getResult(), 0);
        // A fresh brain needs no AC first, and pressing = twice more after 5 + 3 = keeps changing
        // the result until it ends at 24 rather than staying at 8.
        assertEquals(24.0, press(new Lal_CalculatorBrain(), "5", "+", "3", "=", "=", "="), 1e-9);
    }

    @Test
    public void factorialCanBeTakenAgain() {
        CalculateFactorial factorial = new CalculateFactorial();
        factorial.factorial(5);
        // Slot 0 holds 6 and getResSize is 1 after the earlier factorial(5), so the second call
        // starts from an empty result rather than building on 120.
        assertEquals(6, factorial.factorial(3)[0]);
        assertEquals(1, factorial.getResSize());
    }
}
