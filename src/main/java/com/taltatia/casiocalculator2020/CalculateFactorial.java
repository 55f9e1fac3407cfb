/*
 * Computes n! as decimal digits in an int array, one digit per element with the least significant
 * digit first, by multiplying a running product by 2, 3, up to n. The array and its used length
 * are instance state reused by every call, so read getResSize right after factorial and before the
 * next call.
 */
package com.taltatia.casiocalculator2020;

public class CalculateFactorial {

    // Maximum number of digits
    // in output
    public static final int MAX = 1000;

    // parameters for multiply()
    private int res[] = new int[MAX];
    /**
     * Count of valid digits in res; elements beyond it can still hold digits from a larger earlier
     * result.
     */
    private int res_size = 1;

    // Find factorial of large number
    CalculateFactorial(){

    }

    public int getResSize() {
        return res_size;
    }

    public int[] factorial(int n) {

        // Initialize result
        res[0] = 1;
        res_size = 1;

        // Apply simple factorial formula n! = 1 * 2 * 3 * 4...*n
        for (int x = 2; x <= n; x++) {
            // Example: after 4! the digits are [4,2]; multiplying by 5 gives 4*5=20, so digit 0
            // with carry 2, then 2*5+2=12, so digit 2 with carry 1, then the carry adds digit 1:
            // [0,2,1] with size 3, which is 120.
            res_size = multiply(x, res_size);
        }

        return res;
    }

    // This function multiplies x
    // with the number represented by res[].
    // res_size is size of res[] or
    // number of digits in the number
    // represented by res[]. This function
    // uses simple school mathematics
    // for multiplication.
    // This function may change the value of
    // res_size and returns the new value of res_size
    private int multiply(int x, int res_size) {

        int carry = 0; // Initialize carry

        // One by one multiply n with
        // individual digits of res[]
        for (int i = 0; i < res_size; i++) {
            int prod = res[i] * x + carry;
            res[i] = prod % 10; // Store last
            // digit of 'prod' in res[]
            carry = prod / 10;

            // Put rest in carry
        }

        // Put carry in res and
        // increase result size
        while (carry != 0) {
            // The carry can exceed 9 when x does, so it is split into several new digits; the
            // total digit count must stay below MAX to fit in res.
            res[res_size] = carry % 10;
            carry = carry / 10;
            res_size++;
        }
        return res_size;
    }
}
