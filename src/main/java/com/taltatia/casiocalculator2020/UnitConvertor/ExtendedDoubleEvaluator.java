/*
 * Adds two one-argument functions, sqrt and cbrt, to javaluator's default DoubleEvaluator
 * parameters and evaluates them here. Every other function goes to the library.
 */
package com.taltatia.casiocalculator2020.UnitConvertor;

import com.fathzer.soft.javaluator.DoubleEvaluator;
import com.fathzer.soft.javaluator.Function;
import com.fathzer.soft.javaluator.Parameters;

import java.util.Iterator;

/**
 * javaluator's DoubleEvaluator with the square and cube roots that the calculator keys write.
 * Everything else (sin, cos, tan in radians, log, ln, abs, ^, e, pi) is the library's own.
 */
public class ExtendedDoubleEvaluator extends DoubleEvaluator {

    private static final Function SQRT = new Function("sqrt", 1);
    private static final Function CBRT = new Function("cbrt", 1);
    /**
     * Built once for the class in the static block, so every evaluator instance uses the same
     * function set.
     */
    private static final Parameters PARAMS;

    static {
        PARAMS = DoubleEvaluator.getDefaultParameters();
        PARAMS.add(SQRT);
        PARAMS.add(CBRT);
    }

    public ExtendedDoubleEvaluator() {
        super(PARAMS);
    }

    @Override
    protected Double evaluate(Function function, Iterator<Double> arguments, Object evaluationContext) {
        // Compared by identity with the two constants registered in PARAMS.
        if (function == SQRT) {
            // Arity 1 guarantees exactly one argument. sqrt of a negative gives NaN rather than an
            // error, while cbrt(-8) is -2.
            return Math.sqrt(arguments.next());
        } else if (function == CBRT) {
            return Math.cbrt(arguments.next());
        }
        return super.evaluate(function, arguments, evaluationContext);
    }
}
