package com.taltatia.casiocalculator2020;

import android.util.Log;

/**
 * Keeps the whole state of one calculator. performOperation takes one key label at a time and
 * returns the number to show. Arithmetic keys only record a pending operator. "=" and the other
 * generic keys apply that operator, then adjust the result from a history of earlier operands,
 * operators and percentage values kept in the fields below. Two fields are static and shared by
 * every instance.
 */
public class Lal_CalculatorBrain {

    public static final String ADDTOMEMORY = "M+";
    /**
     * Concatenating the string with a char gives SQUARED the text "x²".
     */
    public static final String ADD = "+",
            SUBTRACT = "-",
            DIVIDE = "/",
            MULTIPLY = "x",
            CLEAR = "AC",
            CLEARMEMORY = "MC",
            TOGGLESIGN = "+/-",
            RECALLMEMORY = "MR",
            SUBTRACTFROMMEMORY = "M-",
            PERSENTAGE = "%",
            INVERT = "1/x",
            DEL = "CORRECT",
            SQUARED = "x" + '²',
            COSINE = "cos",
            TANGENT = "tan",
            SINE = "sin",
            MU = "MU",
            GT = "GT";

    /**
     * This field and new_operator are static, so every instance shares one value and a second
     * brain object overwrites it. It keeps the value a "Check" key stores; AC on any instance
     * zeroes it.
     */
    public static double after_check_new_latest_value = 0;
    private boolean After_equal_to_addition = false;
    private String after_check_operator = "";
    private boolean after_check_new_latest_flag = false;
    /**
     * mGT: grand total shown by the GT key. After a generic key it holds the stored operand, after
     * "%" the percentage result, and AC zeroes it. Inside performOperation it briefly holds each
     * step's result before that moves into Last_per_value.
     */
    private double mGT = 0,new_latest_second_value = 0,new_latest_second_value_extra = 0,new_latest_value = 0;
    /**
     * Add_PreResult: operand remembered from addition steps so later repeats can add it again; 0
     * means none is kept.
     * af_per_add_operation_value: operand kept from a step that started from a percentage value.
     * While aft_per_add_operation_flag is set, an equal-operators step applies it again with the
     * operation coded in operatorFlag.
     * Pre_multiply_value: factor remembered by multiplication and division steps. When non-zero, a
     * later equal-operators step applies it to the typed value with the operation named by
     * main_mWaitingOperator.
     */
    public double
            new_mOperand_addtion,
    new_mOperand_addtion_second,
            new_mOperand_subtration,
            Add_PreResult = 0,
            Add_Presontage_Result = 0,
            Extra_Add_PreResult = 0,
            Extra_Add_Presontage_Result = 0,
            Extra_Extra_Add_Presontage_Result = 0,
            Extra_Extra_Sub_Presontage_Result = 0,
            PerResult = 0,
            PerResult_extra,
            Sub_PreResult = 0,
            Sub_Presontage_Result = 0,
            af_per_add_operation_value = 0,
            last_value_of_div_after_per = 0,
            Extra_per_divide_flage_value = 0,
            Extra_per_sub_flage_value = 0,Extra_persontage_value = 0,Extra_persontage_value_sub = 0,
            divide_flag_value = 0,new_mOperand_subtration_extra,Pre_multiply_value,
            subtration_old_value = 0, extra_mOperand = 0, Fast_add_equal_to_value = 0,
            flag_only_add_per_value = 0,after_per_and_div_value = 0,after_per_and_mul_value = 0;
    /**
     * Extra_per_divide_flage: set by the first PerExtra_Operator_Flag step. After that,
     * old_operator picks the operation, and Extra_per_divide_flage_value keeps the operand that
     * step used.
     * FLAG: set true at the end of each generic key and cleared by AC. While it is false, the
     * history dispatch in performOperation is skipped.
     * PerFlag: when set, the next generic key drops the pending operator and operand before
     * applying them. SQUR, x², sin, cos and tan clear it.
     */
    public boolean Extra_per_divide_flage = false, FLAG = false, MUFlag = false,
            Multiple_operator_and_last_sign_sub = false, PerExtra = false, PerExtra_after_equalto = false,
            PerFlag = false, Sub_Presontage_Result_flag = false, add_after_not_sub_flag = false,
            addition_flag = false, aft_per_add_operation_flag = false, div_flag_extra = false,
            divide_flag = false, flag_only_add_per = false, flag_only_add_per_add = false,
            flag_only_add_per_sub = false, flag_sub_sub_value = false, more_multy_operator_flag = false,
            multiplication_flag = false, operationFlag = false, sameFlag = false, subtraction_flag = false;
    boolean flag_add = false, flag_sub = false;

    /**
     * Fields with no initializer start at Java's defaults: 0.0 for doubles, false for booleans and
     * null for strings.
     */
    private double first_oldest_value,second_oldest_value,third_oldest_value,fourth_oldest_value;
    private double old_first_oldest_value,old_second_oldest_value,old_second_oldest_value_extra;
    private double final_latest_value = 0;
    /**
     * persontage_value: many branches use this as the left operand only when it is non-zero and
     * exactly equal (double ==) to the stored operand. AC zeroes it, and some branches set it to
     * 1.0.
     */
    private double persontage_value,special_persontage_value = 0;
    /**
     * Static: the key that finished the last generic step, compared with old_operator inside
     * performOperation and shared by every instance. Empty until the first such key or AC.
     */
    public static String new_operator = "";
    String new_latest_new_operator = "";
    String old_operator = "";
    String new_latest_old_operator = "";
    String flag_new_latest_new_operator_mul = "";
    String flag_new_latest_new_operator_add = "";
    String flag_new_latest_new_operator_sub = "";
    String flag_new_latest_new_operator_div = "";
    String extra_new_latest_old_operator = "";
    /**
     * Text form of Lal_MainActivity.equal_to_flag, taken at the end of each generic step; branches
     * compare it with "true".
     */
    String new_after_equal_to_flag_value = "";
    String operator_value_false = null;
    String operator_value_true = null;
    /**
     * mOperand: the value the calculator shows; performOperation returns it, including from the
     * catch.
     * Last_per_value: result of the previous generic step, copied from mGT at the end of
     * performOperation. In the tests that choose between it and the stored operand, 0.0 also
     * stands for "no previous result", so a real result of 0 takes the fallback.
     */
    private double mOperand, Last_per_value,Last_per_value_extra,Extra_new_mOperand_subtration;
    /**
     * mWaitingOperand and mWaitingOperator: operand and operator recorded by the last operator
     * key. performWaitingOperation is called while they still hold that pair.
     * main_mWaitingOperand: operand kept by some subtraction and multiplication steps. A value of
     * 0 also selects the persontage_value fallback in the multiplication cases.
     */
    private double mWaitingOperand,multiply_value,main_mWaitingOperand;
    private String mWaitingOperator;
    /**
     * Last arithmetic operator, kept after "=" replaces mWaitingOperator. Several branches also
     * set it to steer the sign of later results. Empty until the first operator key or AC.
     */
    private String main_mWaitingOperator = "";
    /**
     * Text of the current operand. CORRECT parses it after dropping the last character. AC sets
     * it to "".
     */
    public String mStrOperand;
    /**
     * Memory register for M+, M- and MR. AC and MC zero it.
     */
    public double mCalculatorMemory;
    private boolean special_persontage_flag = false,special_persontage_flag_add = false,special_persontage_flag_sub = false,special_persontage_flag_mul = false,special_persontage_flag_div = false;
    /**
     * operatorFlag: operator of the last step that completed a calculation: 0 none, 1 +, 2 -, 3 x,
     * 4 /. The + path derives this coding from old_operator. It selects which table the next
     * generic step uses.
     * after_equalto_flag_sub: the + path sets 1, the - path 2 (1 in its percentage cases), the x
     * path 3 and the / path 4. The equal-operators tables read it to know which path ran last.
     * PerExtra_Operator_Flag: same coding as operatorFlag (1 +, 2 -, 3 x, 4 /). It picks the
     * percentage table when no operatorFlag table applies.
     */
    public int operatorFlag = 0,operatorFlagExtra = 0,after_equalto_flag_sub = 0,operatorFlagExtra_sub = 0,
            newExtraFlag_operatorFlag = 0,PerExtra_Operator_Flag = 0;
    private String str_val_1;
    int count_add = 0, count_divide = 0, count_mult = 0, count_sub = 0, count_persontage = 0,
            count_equal = 0, count_toggle = 0;

    /**
     * Starting state: empty operand text, zero operand and waiting operand, no waiting operator,
     * and memory at zero.
     */
    public Lal_CalculatorBrain() {
        try {
            mStrOperand = "";
            mOperand = 0.0;
            mWaitingOperand = 0.0;
            mWaitingOperator = "";
            mCalculatorMemory = 0.0;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only the current operand changes here; the waiting operand, operators and flags are left as
     * they are.
     */
    public void setOperand(double mOperand) {
        try {
            this.mOperand = mOperand;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public double getResult() {
        // When the last operator is GT, the operand being returned is also kept as the grand total
        // in mGT, so reading the result has that side effect.
        if (after_check_operator.equals(GT)){
            mGT = mOperand;
        }
        return mOperand;
    }

    @Override
    public String toString() {
        // Double.toString always shows a decimal part and switches to exponent form for large
        // values: 5 gives "5.0" and 1e10 gives "1.0E10".
        return Double.toString(mOperand);
    }


    // Applies the pressed key to the current operands and returns the value to show.
    public double performOperation(String operator) {
        // These copies are taken before anything below changes a field. Every branch therefore
        // compares the operand, the stored operand and the operators as they stood when the key
        // arrived. new_latest_value is the typed operand; new_latest_second_value is the operand
        // stored by the last arithmetic key.
        new_latest_value=mOperand;
        new_latest_second_value=mWaitingOperand;
        after_check_operator=operator;
        // old_operator and new_operator are reassigned only further down, so these two hold the
        // pair from the previous generic key, one step older than the pair the dispatch compares.
        // Several tests below read both pairs together.
        new_latest_old_operator=old_operator;
        new_latest_new_operator=new_operator;

        // Counting happens before the try, so a null key throws NullPointerException straight to
        // the caller. Keys outside these seven labels are not counted. Only AC resets the counts,
        // and a count_equal test inside the dispatch already includes the "=" being handled.
        if (operator.equals("+")) {
            count_add++;
        } else if (operator.equals("-")) {
            count_sub++;
        } else if (operator.equals("x")) {
            count_mult++;
        } else if (operator.equals("/")) {
            count_divide++;
        } else if (operator.equals("=")) {
            count_equal++;
        } else if (operator.equals("%")) {
            count_persontage++;
        } else if (operator.equals("+/-")) {
            count_toggle++;
        }
        // Any exception in the dispatch ends the call through the catch below. Examples are
        // CORRECT on an empty operand and a parse failure in CORRECT. Fields
        // changed before the throw keep their new values, so a failed call can leave the state
        // part way updated. Division by zero on doubles does not throw: it yields Infinity or NaN,
        // and these are returned like any other result.
        try {
        if (operator.equals("+") || operator.equals("-")
                || operator.equals("x") || operator.equals("/")) {
            // The four arithmetic keys only record the pending operator and the current operand,
            // and return that operand for display. Nothing is calculated until the next generic
            // key, and a second operator key in a row just replaces the pending one. These keys
            // never reach the FLAG, mGT and Last_per_value updates at the end.
            mWaitingOperator= operator;
            mWaitingOperand = mOperand;
            // main_mWaitingOperator keeps this operator after a later "=" replaces
            // mWaitingOperator. Branches below compare it to choose the sign of repeated results,
            // and some of them overwrite it.
            main_mWaitingOperator = operator;
            return mWaitingOperand;
        }
        if (operator.equals("GT")) {
            // GT shows mGT, which holds the stored operand after a generic key, the percentage
            // result after "%", and 0 after AC.
            mOperand = mGT;
        } else if(operator.equals("%")) {
            performWaitingOperationPer(operator);
            // The percentage result is copied into mGT so a following GT key shows it.
            mGT = mOperand;
        }
        else if (operator.equals("AC")) {
            // AC puts every field of the class back to zero, false or empty text, memory and grand
            // total included. The operator strings go back to the "" they start with. FLAG goes
            // false, so the next "=" skips the history dispatch.
            mOperand = 0.0d;
            new_mOperand_addtion=0.0d;
            new_mOperand_addtion_second=0.0d;
            new_mOperand_subtration=0.0d;
            new_mOperand_subtration_extra=0.0d;
            mWaitingOperator = "";
            mWaitingOperand = 0.0;
            // Also clears a flag kept statically in Lal_GlobalClass. Like the two static fields of
            // this class, this reset reaches beyond the instance.
            Lal_GlobalClass.MUPressed=false;
            PerResult=0.0;
            PerResult_extra=0.0;
            PerFlag=false;
            PerExtra=false;
            MUFlag=false;
            mCalculatorMemory = 0.0;
            mGT=0.0;
            operationFlag=false;
            flag_sub=false;
            flag_add=false;
            FLAG=false;
            sameFlag=false;
            operatorFlag=0;
            newExtraFlag_operatorFlag=0;
            operatorFlagExtra=0;
            operatorFlagExtra_sub=0;
            PerExtra_Operator_Flag=0;
            after_per_and_div_value=0.0;
            after_per_and_mul_value=0.0;
            special_persontage_flag=false;
            special_persontage_flag_add=false;
            special_persontage_flag_sub=false;
            special_persontage_flag_mul=false;
            special_persontage_flag_div=false;
            special_persontage_value=0.0;
            add_after_not_sub_flag=false;
            div_flag_extra=false;
            PerExtra_after_equalto=false;
            flag_only_add_per=false;
            flag_only_add_per_add=false;
            flag_only_add_per_sub=false;
            flag_only_add_per_value=0.0;
            After_equal_to_addition=false;
            Multiple_operator_and_last_sign_sub=false;
            Extra_per_divide_flage=false;
            Extra_per_divide_flage_value=0.0d;
            Extra_per_sub_flage_value=0.0d;
            aft_per_add_operation_flag=false;
            af_per_add_operation_value=0.0d;
            more_multy_operator_flag=false;
            Add_PreResult=0.0;
            Add_Presontage_Result=0.0;
            Extra_Add_Presontage_Result=0.0;
            Extra_Extra_Add_Presontage_Result=0.0;
            Extra_Extra_Sub_Presontage_Result=0.0;
            Sub_PreResult=0.0;
            Sub_Presontage_Result=0.0;
            Sub_Presontage_Result_flag=false;
            Extra_Add_PreResult=0.0;
            Extra_persontage_value=0.0;
            Extra_persontage_value_sub=0.0;
            Fast_add_equal_to_value=0.0;
            flag_sub_sub_value=false;
            after_equalto_flag_sub=0;
            subtration_old_value=0.0;
            main_mWaitingOperator="";
            after_check_operator="";
            main_mWaitingOperand=0.0;
            new_after_equal_to_flag_value="";
            old_operator="";
            new_operator="";
            new_latest_old_operator="";
            extra_new_latest_old_operator="";
            new_latest_new_operator="";
            flag_new_latest_new_operator_add="";
            flag_new_latest_new_operator_sub="";
            flag_new_latest_new_operator_mul="";
            flag_new_latest_new_operator_div="";
            operator_value_true=null;
            operator_value_false=null;
            first_oldest_value=0.0;
            old_first_oldest_value=0.0;
            old_second_oldest_value=0.0;
            old_second_oldest_value_extra=0.0;
            second_oldest_value=0.0;
            third_oldest_value=0.0;
            multiply_value=0.0d;
            fourth_oldest_value=0.0;
            persontage_value=0.0;
            Last_per_value=0.0;
            Last_per_value_extra=0.0;
            Extra_new_mOperand_subtration=0.0;
            new_latest_value=0.0;
            after_check_new_latest_value=0.0;
            after_check_new_latest_flag=false;
            str_val_1="";
            new_latest_second_value=0.0;
            new_latest_second_value_extra=0.0;
            final_latest_value=0.0;
            extra_mOperand=0.0;
            Pre_multiply_value=0.0;
            addition_flag=false;
            subtraction_flag=false;
            divide_flag=false;
            divide_flag_value=0.0;
            multiplication_flag=false;
            last_value_of_div_after_per=0.0;
            count_add=0;
            count_sub=0;
            count_mult=0;
            count_divide=0;
            count_equal=0;
            count_persontage=0;
            count_toggle=0;
            mStrOperand = "";
        } else if (operator.equals("MC")) {
            mCalculatorMemory = 0.0;
        } else if (operator.equals("M+")) {
            // performWaitingOperation runs first, so memory receives the operand as it stands
            // after that call: memory 5 with an operand of 3 becomes 8. The pending operator
            // becomes "M+", and the memory cases in the dispatch answer that by showing the typed
            // value unchanged.
            performWaitingOperation();
            mWaitingOperator = operator;
            mWaitingOperand = mOperand;
            mCalculatorMemory += mWaitingOperand;
        } else if (operator.equals("M-")) {
            // Same order as M+, but subtracting: memory 5 with an operand of 3 becomes 2.
            performWaitingOperation();
            mWaitingOperator = operator;
            mWaitingOperand = mOperand;
            mCalculatorMemory -= mWaitingOperand;
        } else if (operator.equals("MR")) {
            // Recall leaves memory, the pending operator and PerResult as they are.
            mOperand = mCalculatorMemory;
        } else if (operator.equals("SQUR")) {
            // A negative operand gives NaN, and nothing here rejects it. PerFlag is cleared, so
            // the next generic key keeps its pending operator.
            mOperand=Math.sqrt(mOperand);
            PerFlag=false;
        }else if (operator.equals("CORRECT")) {
            // Drops the last character of mStrOperand and parses the rest; mStrOperand itself is
            // not shortened here. "125" gives 12.0, and a single digit gives "" and so 0.0. An
            // empty mStrOperand throws on substring, and a leftover "-" throws on parsing. Either
            // way the catch returns mOperand unchanged.
            String corrected=mStrOperand.substring(0,mStrOperand.length()-1);
            if (!corrected.equals("")) {
                mOperand=Double.parseDouble(corrected);
            } else {
                mOperand=0.0;
            }
            // PerResult follows the corrected value, as it does for +/-.
            PerResult=mOperand;
        }
        else if (operator.equals("x" + "\u00B2")) {
            // 12 gives 144. Beyond about 1.3e154 the square overflows to Infinity.
            mOperand=mOperand*mOperand;
            PerFlag=false;
        }
        else if (operator.equals("1/x")) {
            // Zero leaves the operand as it is instead of producing Infinity; 4 gives 0.25.
            // PerFlag is left alone here, unlike with the other one-operand keys.
            if (mOperand != 0.0d)
                mOperand=1.0/mOperand;
        }
        else if (operator.equals("+/-")) {
            // 25 becomes -25, and PerResult takes the new sign. count_toggle, counted above, feeds
            // one of the division cases.
            mOperand=-mOperand;
            PerResult=mOperand;
        }
        else if (operator.equals("sin")) {
            // The operand is read as degrees: sin 30 gives 0.49999999999999994, not exactly 0.5.
            mOperand=Math.sin(Math.toRadians(mOperand));
            PerFlag=false;
        }
        else if (operator.equals("cos")) {
            mOperand=Math.cos(Math.toRadians(mOperand));
            PerFlag=false;
        }
        else if (operator.equals("tan")) {
            // toRadians(90) is not exactly π/2, so tan 90 gives about 1.633e16 rather than
            // Infinity.
            mOperand=Math.tan(Math.toRadians(mOperand));
            PerFlag=false;
        }
        else {
            // Read before the PerFlag reset can blank mWaitingOperator, so old_operator still
            // names the operator that was pending when this key arrived.
            old_operator=mWaitingOperator;
            if (PerFlag) {
                // After a percentage key the pending operator and operand are cleared.
                // performWaitingOperation then runs with an empty operator and a zero operand, and
                // PerResult starts again from 0.
                PerFlag = false;
                PerResult = 0.0d;
                mWaitingOperator="";
                mWaitingOperand=0.0;
            }

            sameFlag=true;
            // Called while mWaitingOperator and mWaitingOperand still hold the pair recorded by
            // the last arithmetic key. The current key replaces them only after the call returns;
            // moving those assignments above the call would hand it the new key instead.
            performWaitingOperation();
            mWaitingOperator = operator;
            // mWaitingOperand holds the operand after performWaitingOperation and before the
            // dispatch changes mOperand; this is the value mGT gets at the end.
            mWaitingOperand = mOperand;
            new_operator=operator;

            if (operator.equals("=")) {
                // On the first pass, when the dispatch is skipped, this is what becomes
                // Last_per_value. On later passes the dispatch overwrites mGT.
                mGT = mWaitingOperand;
            }
            // FLAG is false after construction and after AC. The first generic key then skips this
            // whole dispatch and returns what performWaitingOperation left in mOperand. The
            // statements after the block still run and set FLAG, so the dispatch applies from the
            // second generic key on.
            if(FLAG) {
                // Every "break chain" inside lands right after this labelled block. An early
                // result is therefore still copied into final_latest_value and mGT, and from there
                // into Last_per_value.
                chain: {
                // Different old and new operators take this branch; a pending "x" finished by "="
                // is the usual case. Equal operators, such as a second "=" right after one, fall
                // through to the Check tests and then the final else, which applies stored
                // operands to the current value again.
                if (!old_operator.equals(new_operator)) {
                    // Cleared whenever the operators differ. The equal-operators repeat that
                    // reuses af_per_add_operation_value therefore only follows a step that set the
                    // flag; the operatorFlag 0 case below sets it again.
                    if(aft_per_add_operation_flag){
                        aft_per_add_operation_flag=false;
                    }
                    new_operator.equals("Check");
                    // A pending arithmetic operator finished by "=" ends the Check display mode,
                    // so a following "=" "=" no longer shows the stored Check value.
                    if (after_check_new_latest_flag &&
                            (old_operator.equals("+")
                                    || old_operator.equals("-")
                                    || old_operator.equals("x")
                                    || old_operator.equals("/"))
                            && new_operator.equals("=")) {
                        after_check_new_latest_flag = false;
                    }
                    // The static Lal_MainActivity.DigitFlage_Extra_Pass_value picks between two
                    // tables. While it is false, the result is chosen by operatorFlag and the
                    // operator pair. While it is true, old_operator decides, starting from the
                    // stored operand.
                    if (!Lal_MainActivity.DigitFlage_Extra_Pass_value) {
                        // The last completed step was an addition. In this table Last_per_value is
                        // the left operand. The count tests fall back to the older stored operands
                        // when no "+" or "-" has been pressed since AC.
                        if (operatorFlag == 1) {
                            if (old_operator.equals("=") && new_operator.equals("+")) {
                                if (new_operator.equals("=")) {
                                    mGT = mOperand;
                                } else if (new_after_equal_to_flag_value.equals("true")) {
                                    mOperand= new_latest_value;
                                } else {
                                    new_after_equal_to_flag_value.equals(false);
                                }
                            }
                            // operatorFlagExtra is only reset in this class. A value of 3 skips
                            // this block and takes the operator-pair list after it.
                            if (operatorFlagExtra != 3) {
                                if (operatorFlagExtra == 1) {
                                    if (old_operator.equals("-") && new_operator.equals("+")) {
                                        if (count_sub != 0) {
                                            // With at least one "-" since AC, the typed value is
                                            // taken from the previous result: 50 and 8 give 42,
                                            // and new_mOperand_subtration_extra keeps the 8 for
                                            // later repeats. With none, the older
                                            // new_mOperand_subtration is taken away instead.
                                            mOperand= Last_per_value - new_latest_value;
                                            new_mOperand_subtration_extra = new_latest_value;
                                        } else {
                                            mOperand= Last_per_value - new_mOperand_subtration;
                                        }
                                    } else if (old_operator.equals("+") && new_operator.equals("-")) {
                                        mOperand= Last_per_value + new_latest_value;
                                    } else if (old_operator.equals("-") && new_operator.equals("=")) {
                                        after_check_new_latest_flag = false;
                                        if (count_sub != 0) {
                                            mOperand= Last_per_value - new_latest_value;
                                            new_mOperand_subtration_extra = new_latest_value;
                                        } else {
                                            mOperand= Last_per_value - new_mOperand_subtration;
                                        }
                                        // On "=" the difference becomes the grand total, and
                                        // operatorFlag 2 sends the next step to the subtraction
                                        // table.
                                        mGT = mOperand;
                                        operatorFlag = 2;
                                    } else if (old_operator.equals("+") && new_operator.equals("=")) {
                                        after_check_new_latest_flag = false;
                                        if (count_add != 0) {
                                            // Previous result 50 and typed 10 give 60, which
                                            // becomes the grand total; operatorFlag stays 1.
                                            mOperand= new_latest_value + Last_per_value;
                                        } else {
                                            mOperand= Last_per_value + new_mOperand_addtion;
                                        }
                                        mGT = mOperand;
                                        operatorFlag = 1;
                                    } else if (old_operator.equals("=") && new_operator.equals("+")) {
                                        if (new_operator.equals("=")) {
                                            mGT = mOperand;
                                        } else if (!new_after_equal_to_flag_value.equals("true")) {
                                            // After "=" followed by "+", the typed value is added
                                            // to the stored operand. If the equal-to text reads
                                            // "true", the typed value is shown alone instead.
                                            mOperand= new_latest_value + new_latest_second_value;
                                        } else {
                                            mOperand= new_latest_value;
                                        }
                                    } else if (old_operator.equals("=") && new_operator.equals("-")) {
                                        if (new_operator.equals("=")) {
                                            mGT = mOperand;
                                        } else if (!new_after_equal_to_flag_value.equals("true")) {
                                            mOperand= new_latest_value + new_latest_second_value;
                                        } else {
                                            mOperand= new_latest_value;
                                        }
                                    }
                                } else if (operatorFlagExtra == 0) {
                                    // With operatorFlagExtra 0, "=" picks one of the addition and
                                    // percentage cases. A following operator key adds the typed
                                    // value to the previous result, or to the stored operand when
                                    // there is none.
                                    if (new_operator.equals("=")) {
                                        if (old_operator.equals("+") && main_mWaitingOperator.equals("+")) {
                                            if (new_latest_second_value != new_latest_value) {
                                                // Exact double comparison. The stored operand is
                                                // added (stored 30, typed 5 → 35) only when the
                                                // typed value equals both first_oldest_value and
                                                // PerResult and Last_per_value is 0. Otherwise the
                                                // previous result is added.
                                                if (first_oldest_value == PerResult && PerResult == new_latest_value && Last_per_value == 0.0d) {
                                                    mOperand= new_latest_value + new_latest_second_value;
                                                } else {
                                                    mOperand= Last_per_value + new_latest_value;
                                                }
                                            } else {
                                                mOperand= Last_per_value + new_latest_value;
                                            }
                                            mGT = mOperand;
                                        } else if (old_operator.equals("/") && new_latest_old_operator.equals("+")) {
                                            // A typed 0 makes this Infinity, or NaN when
                                            // persontage_value is also 0; nothing throws.
                                            mOperand= persontage_value / new_latest_value;
                                            mGT = mOperand;
                                        } else if (old_operator.equals("+") && new_latest_new_operator.equals("+")) {
                                            if (Last_per_value != 0.0d) {
                                                mOperand= Last_per_value + new_latest_value;
                                            } else {
                                                mOperand= new_latest_second_value + new_latest_value;
                                            }
                                            main_mWaitingOperator = "+";
                                            mGT = mOperand;
                                        } else if (old_operator.equals("-") && new_latest_old_operator.equals("+") && new_latest_new_operator.equals("-")) {
                                            // persontage_value 100 and typed 15 give 85.
                                            // first_oldest_value keeps that difference for later
                                            // subtraction and addition branches.
                                            mOperand= persontage_value - new_latest_value;
                                            first_oldest_value = mOperand;
                                            mGT = mOperand;
                                        } else if (old_operator.equals("-") && new_operator.equals("=") && new_latest_old_operator.equals("=") && new_latest_new_operator.equals("=") && main_mWaitingOperator.equals("-")) {
                                            // main_mWaitingOperand keeps the subtrahend, and
                                            // operatorFlag 2 sends the next step to the
                                            // subtraction table.
                                            mOperand= Last_per_value - new_latest_value;
                                            main_mWaitingOperand = new_latest_value;
                                            operatorFlag = 2;
                                        } else {
                                            mGT = mOperand;
                                        }
                                    } else if (old_operator.equals("+") && new_latest_old_operator.equals("+") && new_latest_new_operator.equals("+")) {
                                        mOperand= Last_per_value + new_latest_value;
                                    }
                                    if (new_operator.equals("+")) {
                                        addition_flag = true;
                                    } else if (new_operator.equals("-")) {
                                        subtraction_flag = true;
                                        // A previous result of exactly 0 counts as none here, so
                                        // the stored operand is used: stored 12 and typed 3 give
                                        // 15.
                                        if (Last_per_value != 0.0d) {
                                            mOperand= Last_per_value + new_latest_value;
                                        } else {
                                            mOperand= new_latest_second_value + new_latest_value;
                                        }
                                    } else if (new_operator.equals("x")) {
                                        multiplication_flag = true;
                                        if (Last_per_value != 0.0d) {
                                            mOperand= Last_per_value + new_latest_value;
                                        } else {
                                            mOperand= new_latest_second_value + new_latest_value;
                                        }
                                    } else if (new_operator.equals("/")) {
                                        if (Last_per_value != 0.0d) {
                                            mOperand= Last_per_value + new_latest_value;
                                        } else {
                                            mOperand= new_latest_second_value + new_latest_value;
                                        }
                                        divide_flag = true;
                                    }
                                } else if (old_operator.equals("=") && new_operator.equals("+")) {
                                    if (new_operator.equals("=")) {
                                        mGT = mOperand;
                                    } else if (new_after_equal_to_flag_value.equals("true")) {
                                        // After "=" and an operator, the typed value replaces the
                                        // result only when the equal-to text reads "true".
                                        // Otherwise the result stays as performWaitingOperation
                                        // left it.
                                        mOperand= new_latest_value;
                                    }
                                } else if (old_operator.equals("=") && new_operator.equals("-")) {
                                    if (new_operator.equals("=")) {
                                        mGT = mOperand;
                                    } else if (new_after_equal_to_flag_value.equals("true")) {
                                        mOperand= new_latest_value;
                                    }
                                } else if (old_operator.equals("=") && new_operator.equals("x")) {
                                    if (new_operator.equals("=")) {
                                        mGT = mOperand;
                                    } else if (new_after_equal_to_flag_value.equals("true")) {
                                        mOperand= new_latest_value;
                                    }
                                } else if (old_operator.equals("=") && new_operator.equals("/")) {
                                    if (new_operator.equals("=")) {
                                        mGT = mOperand;
                                    } else if (new_after_equal_to_flag_value.equals("true")) {
                                        mOperand= new_latest_value;
                                    }
                                } else if (operatorFlagExtra == 4 && old_operator.equals("+") && new_operator.equals("=")) {
                                    if (new_operator.equals("=")) {
                                        // With operatorFlagExtra 4, "=" after "+" adds to the
                                        // previous result and keeps operatorFlag at 1. After "-",
                                        // the next branch subtracts and sets operatorFlag 2.
                                        mOperand= Last_per_value + new_latest_value;
                                        mGT = mOperand;
                                        operatorFlag = 1;
                                    }
                                } else if (operatorFlagExtra == 4 && old_operator.equals("-") && new_operator.equals("=") && new_operator.equals("=")) {
                                    mOperand= Last_per_value - new_latest_value;
                                    mGT = mOperand;
                                    operatorFlag = 2;
                                }
                            } else if (old_operator.equals("+") && new_operator.equals("-")) {
                                if (new_mOperand_addtion != 0.0d && new_mOperand_addtion != 0.0d) {
                                    mOperand= Last_per_value + new_mOperand_addtion;
                                }
                                mOperand= Last_per_value + new_latest_value;
                            } else if (old_operator.equals("+") && new_operator.equals("x")) {
                                if (new_mOperand_addtion != 0.0d && new_mOperand_addtion != 0.0d) {
                                    mOperand= Last_per_value + new_mOperand_addtion;
                                }
                                mOperand= Last_per_value + new_latest_value;
                            } else if (old_operator.equals("+") && new_operator.equals("/")) {
                                if (new_mOperand_addtion != 0.0d && new_mOperand_addtion != 0.0d) {
                                    mOperand= Last_per_value + new_mOperand_addtion;
                                }
                                mOperand= Last_per_value + new_latest_value;
                            } else if (old_operator.equals("+") && new_operator.equals("=")) {
                                after_check_new_latest_flag = false;
                                if (count_add != 0) {
                                    // new_mOperand_addtion_second keeps the value before this
                                    // addition, and new_mOperand_addtion takes PerResult, so a
                                    // later "=" can add that percentage value again. Previous 20
                                    // and typed 5 give 25.
                                    new_mOperand_addtion_second=mOperand;
                                    mOperand= new_latest_value + Last_per_value;
                                    new_mOperand_addtion = PerResult;
                                } else {
                                    mOperand= Last_per_value + new_mOperand_addtion;
                                }
                                mGT = mOperand;
                                operatorFlag = 1;
                            } else if (old_operator.equals("-") && new_operator.equals("+")) {
                                if (count_sub != 0) {
                                    mOperand= Last_per_value - new_latest_value;
                                    new_mOperand_subtration_extra = new_latest_value;
                                } else {
                                    mOperand= Last_per_value - new_mOperand_subtration;
                                }
                            } else if (old_operator.equals("-") && new_operator.equals("x")) {
                                if (count_sub != 0) {
                                    mOperand= Last_per_value - new_latest_value;
                                    new_mOperand_subtration_extra = new_latest_value;
                                } else {
                                    mOperand= Last_per_value - new_mOperand_subtration;
                                }
                                // operatorFlag 2 sends the following step to the subtraction table
                                // even though the next operator is "x" or "/".
                                operatorFlag = 2;
                            } else if (old_operator.equals("-") && new_operator.equals("/")) {
                                if (count_sub != 0) {
                                    mOperand= Last_per_value - new_latest_value;
                                    new_mOperand_subtration_extra = new_latest_value;
                                } else {
                                    mOperand= Last_per_value - new_mOperand_subtration;
                                }
                                operatorFlag = 2;
                            } else if (old_operator.equals("-") && new_operator.equals("=")) {
                                after_check_new_latest_flag = false;
                                if (count_sub != 0) {
                                    mOperand= Last_per_value - new_latest_value;
                                    new_mOperand_subtration_extra = new_latest_value;
                                } else {
                                    mOperand= Last_per_value - new_mOperand_subtration;
                                }
                                mGT = mOperand;
                                operatorFlag = 2;
                            } else if (old_operator.equals("=") && new_operator.equals("+")) {
                                if (new_operator.equals("=")) {
                                    mGT = mOperand;
                                } else if (!new_after_equal_to_flag_value.equals("true")) {
                                    mOperand= new_latest_value + new_latest_second_value;
                                } else {
                                    mOperand= new_latest_value;
                                }
                            } else if (old_operator.equals("=") && new_operator.equals("-")) {
                                if (new_operator.equals("=")) {
                                    mGT = mOperand;
                                } else if (!new_after_equal_to_flag_value.equals("true")) {
                                    mOperand= new_latest_value + new_latest_second_value;
                                } else {
                                    mOperand= new_latest_value;
                                }
                            }
                        } else if (operatorFlag == 2) {
                            // The last completed step was a subtraction. The operatorFlagExtra
                            // cases share one pattern: "-" cases take the typed value from the
                            // previous result, "+" cases add it, and "=" also records the grand
                            // total and the new operatorFlag.
                            if (operatorFlagExtra == 3) {
                                if (old_operator.equals("-") && new_operator.equals("+")) {
                                    if (count_sub != 0) {
                                        mOperand= Last_per_value - new_latest_value;
                                        new_mOperand_subtration_extra = new_latest_value;
                                    } else {
                                        mOperand= Last_per_value - new_mOperand_subtration;
                                    }
                                } else if (old_operator.equals("-") && new_operator.equals("x")) {
                                    if (count_sub != 0) {
                                        mOperand= Last_per_value - new_latest_value;
                                        new_mOperand_subtration_extra = new_latest_value;
                                    } else {
                                        mOperand= Last_per_value - new_mOperand_subtration;
                                    }
                                } else if (old_operator.equals("-") && new_operator.equals("/")) {
                                    if (count_sub != 0) {
                                        mOperand= Last_per_value - new_latest_value;
                                        new_mOperand_subtration_extra = new_latest_value;
                                    } else {
                                        mOperand= Last_per_value - new_mOperand_subtration;
                                    }
                                } else if (old_operator.equals("-") && new_operator.equals("=")) {
                                    after_check_new_latest_flag = false;
                                    if (count_sub != 0) {
                                        mOperand= Last_per_value - new_latest_value;
                                        new_mOperand_subtration_extra = new_latest_value;
                                    } else {
                                        mOperand= Last_per_value - new_mOperand_subtration;
                                    }
                                    mGT = mOperand;
                                    operatorFlag = 2;
                                } else if (old_operator.equals("+") && new_operator.equals("-")) {
                                    if (count_add != 0) {
                                        mOperand= new_latest_value + Last_per_value;
                                    } else {
                                        mOperand= Last_per_value + new_mOperand_addtion;
                                    }
                                } else if (old_operator.equals("+") && new_operator.equals("x")) {
                                    if (count_add != 0) {
                                        mOperand= new_latest_value + Last_per_value;
                                    } else {
                                        mOperand= Last_per_value + new_mOperand_addtion;
                                    }
                                } else if (old_operator.equals("+") && new_operator.equals("/")) {
                                    if (count_add != 0) {
                                        mOperand= new_latest_value + Last_per_value;
                                    } else {
                                        mOperand= Last_per_value + new_mOperand_addtion;
                                    }
                                } else if (old_operator.equals("+") && new_operator.equals("=")) {
                                    after_check_new_latest_flag = false;
                                    if (count_add != 0) {
                                        mOperand= Last_per_value + new_latest_value;
                                        // Add_PreResult keeps the added operand, and later "="
                                        // repeats in the addition tables add it again.
                                        Add_PreResult=new_latest_value;
                                    } else {
                                        mOperand= Last_per_value + new_mOperand_addtion;
                                    }
                                    mGT = mOperand;
                                    operatorFlag = 1;
                                } else if (old_operator.equals("=") && new_operator.equals("+")) {
                                    if (!new_operator.equals("=")) {
                                        mOperand= new_latest_value + new_latest_second_value;
                                    } else {
                                        mGT = mOperand;
                                    }
                                } else if (old_operator.equals("=") && new_operator.equals("-")) {
                                    if (!new_operator.equals("=")) {
                                        mOperand= new_latest_value + new_latest_second_value;
                                    } else {
                                        mGT = mOperand;
                                    }
                                }
                            } else if (operatorFlagExtra == 1) {
                                if (old_operator.equals("-") && new_operator.equals("+")) {
                                    if (count_sub != 0) {
                                        mOperand= Last_per_value - new_latest_value;
                                        new_mOperand_subtration_extra = new_latest_value;
                                    } else {
                                        mOperand= Last_per_value - new_mOperand_subtration;
                                    }
                                } else if (old_operator.equals("-") && new_operator.equals("x")) {
                                    if (count_sub != 0) {
                                        mOperand= Last_per_value - new_latest_value;
                                        new_mOperand_subtration_extra = new_latest_value;
                                    } else {
                                        mOperand= Last_per_value - new_mOperand_subtration;
                                    }
                                } else if (old_operator.equals("-") && new_operator.equals("/")) {
                                    if (count_sub != 0) {
                                        mOperand= Last_per_value - new_latest_value;
                                        new_mOperand_subtration_extra = new_latest_value;
                                    } else {
                                        mOperand= Last_per_value - new_mOperand_subtration;
                                    }
                                } else if (old_operator.equals("-") && new_operator.equals("=")) {
                                    after_check_new_latest_flag = false;
                                    if (count_sub != 0) {
                                        mOperand= Last_per_value - new_latest_value;
                                        new_mOperand_subtration_extra = new_latest_value;
                                    } else {
                                        mOperand= Last_per_value - new_mOperand_subtration;
                                    }
                                    mGT = mOperand;
                                    operatorFlag = 2;
                                } else if (old_operator.equals("+") && new_operator.equals("-")) {
                                    if (count_add != 0) {
                                        mOperand= new_latest_value + Last_per_value;
                                    } else {
                                        mOperand= Last_per_value + new_mOperand_addtion;
                                    }
                                } else if (old_operator.equals("+") && new_operator.equals("x")) {
                                    if (count_add != 0) {
                                        mOperand= new_latest_value + Last_per_value;
                                    } else {
                                        mOperand= Last_per_value + new_mOperand_addtion;
                                    }
                                } else if (old_operator.equals("+") && new_operator.equals("/")) {
                                    if (count_add != 0) {
                                        mOperand= new_latest_value + Last_per_value;
                                    } else {
                                        mOperand= Last_per_value + new_mOperand_addtion;
                                    }
                                } else if (old_operator.equals("+") && new_operator.equals("=")) {
                                    after_check_new_latest_flag = false;
                                    if (count_add != 0) {
                                        mOperand= new_latest_value + Last_per_value;
                                    } else {
                                        mOperand= Last_per_value + new_mOperand_addtion;
                                    }
                                    mGT = mOperand;
                                    operatorFlag = 1;
                                } else if (old_operator.equals("=") && new_operator.equals("+")) {
                                    if (!new_operator.equals("=")) {
                                        mOperand= new_latest_value + new_latest_second_value;
                                    } else {
                                        mGT = mOperand;
                                    }
                                } else if (old_operator.equals("=") && new_operator.equals("-")) {
                                    if (!new_operator.equals("=")) {
                                        mOperand= new_latest_value + new_latest_second_value;
                                    } else {
                                        mGT = mOperand;
                                    }
                                }
                            } else if (operatorFlagExtra == 4) {
                                if (old_operator.equals("-") && new_operator.equals("+")) {
                                    if (count_sub != 0) {
                                        mOperand= Last_per_value - new_latest_value;
                                        new_mOperand_subtration_extra = new_latest_value;
                                    } else {
                                        mOperand= Last_per_value - new_mOperand_subtration;
                                    }
                                } else if (old_operator.equals("-") && new_operator.equals("x")) {
                                    if (count_sub != 0) {
                                        mOperand= Last_per_value - new_latest_value;
                                        new_mOperand_subtration_extra = new_latest_value;
                                    } else {
                                        mOperand= Last_per_value - new_mOperand_subtration;
                                    }
                                } else if (old_operator.equals("-") && new_operator.equals("/")) {
                                    if (count_sub != 0) {
                                        mOperand= Last_per_value - new_latest_value;
                                        new_mOperand_subtration_extra = new_latest_value;
                                    } else {
                                        mOperand= Last_per_value - new_mOperand_subtration;
                                    }
                                } else if (old_operator.equals("-") && new_operator.equals("=")) {
                                    after_check_new_latest_flag = false;
                                    if (count_sub != 0) {
                                        mOperand= Last_per_value - new_latest_value;
                                        new_mOperand_subtration_extra = new_latest_value;
                                    } else {
                                        mOperand= Last_per_value - new_mOperand_subtration;
                                    }
                                    mGT = mOperand;
                                    operatorFlag = 2;
                                } else if (old_operator.equals("+") && new_operator.equals("-")) {
                                    if (new_mOperand_addtion != 0.0d && new_mOperand_addtion != 0.0d) {
                                        if (count_add > 1) {
                                            mOperand= Last_per_value + new_latest_value;
                                        } else {
                                            mOperand= Last_per_value + new_mOperand_addtion;
                                        }
                                    }
                                    mOperand= Last_per_value + new_latest_value;
                                } else if (old_operator.equals("+") && new_operator.equals("=")) {
                                    operatorFlag = 1;
                                    after_check_new_latest_flag = false;
                                    if (count_add == 0) {
                                        // With no "+" since AC, the older new_mOperand_addtion is
                                        // added instead of the typed value.
                                        mOperand= Last_per_value + new_mOperand_addtion;
                                    } else if (af_per_add_operation_value != 0.0d) {
                                        mOperand= new_latest_value + Last_per_value;
                                        // A percentage operand left from an earlier step sets
                                        // aft_per_add_operation_flag, so a repeated "=" reuses
                                        // af_per_add_operation_value.
                                        aft_per_add_operation_flag = true;
                                    } else {
                                        mOperand= new_latest_value + Last_per_value;
                                    }
                                    mGT = mOperand;
                                    operatorFlag = 1;
                                } else if (old_operator.equals("=") && new_operator.equals("+")) {
                                    if (!new_operator.equals("=")) {
                                        mOperand= new_latest_value + new_latest_second_value;
                                    } else {
                                        mGT = mOperand;
                                    }
                                } else if (old_operator.equals("=") && new_operator.equals("-")) {
                                    if (!new_operator.equals("=")) {
                                        mOperand= new_latest_value + new_latest_second_value;
                                    } else {
                                        mGT = mOperand;
                                    }
                                }
                            } else if (operatorFlagExtra == 0) {
                                // operatorFlagExtra 0 after a subtraction. An "=" followed by an
                                // operator shows the typed value when the equal-to text is "true".
                                // A pending "-" or "+" is worked out against the previous result.
                                // For "/" and "x" finished by "=", operatorFlag becomes 4 or 3.
                                if (old_operator.equals("=") && new_operator.equals("+")) {
                                    if (new_operator.equals("=")) {
                                        mGT = mOperand;
                                    } else if (new_after_equal_to_flag_value.equals("true")) {
                                        mOperand= new_latest_value;
                                    }
                                } else if (old_operator.equals("=") && new_operator.equals("-")) {
                                    if (new_operator.equals("=")) {
                                        mGT = mOperand;
                                    } else if (new_after_equal_to_flag_value.equals("true")) {
                                        mOperand= new_latest_value;
                                    }
                                } else if (old_operator.equals("=") && new_operator.equals("x")) {
                                    if (new_operator.equals("=")) {
                                        mGT = mOperand;
                                    } else if (new_after_equal_to_flag_value.equals("true")) {
                                        mOperand= new_latest_value;
                                    }
                                } else if (old_operator.equals("=") && new_operator.equals("/")) {
                                    if (new_operator.equals("=")) {
                                        mGT = mOperand;
                                    } else if (new_after_equal_to_flag_value.equals("true")) {
                                        mOperand= new_latest_value;
                                    }
                                } else if (old_operator.equals("-")) {
                                    if (new_operator.equals("+")) {
                                        addition_flag = true;
                                        if (Last_per_value != 0.0d) {
                                            // Previous result minus typed, or the stored operand
                                            // minus typed when the previous result is 0: stored 30
                                            // and typed 4 give 26. The flag set names the operator
                                            // that followed.
                                            mOperand= Last_per_value - new_latest_value;
                                        } else {
                                            mOperand= new_latest_second_value - new_latest_value;
                                        }
                                    } else if (new_operator.equals("-")) {
                                        subtraction_flag = true;
                                        if (Last_per_value != 0.0d) {
                                            mOperand= Last_per_value - new_latest_value;
                                        } else {
                                            mOperand= new_latest_second_value - new_latest_value;
                                        }
                                    } else if (new_operator.equals("x")) {
                                        multiplication_flag = true;
                                        if (Last_per_value != 0.0d) {
                                            mOperand= Last_per_value - new_latest_value;
                                        } else {
                                            mOperand= new_latest_second_value - new_latest_value;
                                        }
                                    } else if (new_operator.equals("/")) {
                                        divide_flag = true;
                                        if (Last_per_value != 0.0d) {
                                            mOperand= Last_per_value - new_latest_value;
                                        } else {
                                            mOperand= new_latest_second_value - new_latest_value;
                                        }
                                    } else if (new_operator.equals("=")) {
                                        if (Last_per_value != 0.0d) {
                                            mOperand= Last_per_value - new_latest_value;
                                        } else {
                                            mOperand= new_latest_second_value - new_latest_value;
                                        }
                                    }
                                } else if (old_operator.equals("+")) {
                                    if (new_operator.equals("-")) {
                                        addition_flag = true;
                                        mOperand= Last_per_value + new_latest_value;
                                    } else if (new_operator.equals("-")) {
                                        subtraction_flag = true;
                                    } else if (new_operator.equals("x")) {
                                        multiplication_flag = true;
                                    } else if (new_operator.equals("/")) {
                                        divide_flag = true;
                                    } else if (new_operator.equals("=")) {
                                        // Stored operand plus typed, so 30 and 4 give 34.
                                        // operatorFlag switches to 1 so the next step uses the
                                        // addition table.
                                        mOperand= new_latest_second_value + new_latest_value;
                                        operatorFlag = 1;
                                    }
                                } else if (old_operator.equals("/") && new_operator.equals("=")) {
                                    // Stored operand divided by typed, with operatorFlag 4 marking
                                    // a division. A typed 0 gives Infinity or NaN.
                                    mOperand= new_latest_second_value / new_latest_value;
                                    // PerResult moves to the dividend only when it already holds a
                                    // non-zero value other than the divisor; a PerResult of 0
                                    // stays 0.
                                    if (PerResult != new_latest_value && PerResult != 0.0d) {
                                        PerResult = new_latest_second_value;
                                    }
                                    operatorFlag = 4;
                                } else if (old_operator.equals("x") && new_operator.equals("=")) {
                                    // For 6 x 7 the product is 42. persontage_value and PerResult
                                    // keep the first factor, 6, and operatorFlag 3 sends the next
                                    // step to the multiplication table.
                                    mOperand= new_latest_value * new_latest_second_value;
                                    persontage_value = new_latest_second_value;
                                    PerResult = new_latest_second_value;
                                    operatorFlag = 3;
                                }
                            }
                        } else if (operatorFlag == 3) {
                            // The last completed step was a multiplication. In most cases below,
                            // persontage_value takes the place of Last_per_value when it is
                            // non-zero and exactly equals the stored operand. A Last_per_value of
                            // 0 falls back to the stored operand.
                            if (old_operator.equals("/") && new_operator.equals("-")) {
                                divide_flag = true;
                                if (Last_per_value != 0.0d) {
                                    mOperand= Last_per_value / new_latest_value;
                                } else {
                                    mOperand= new_latest_second_value / new_latest_value;
                                }
                            }
                            if (old_operator.equals("+") && new_operator.equals("-")) {
                                addition_flag = true;
                                if (Last_per_value == 0.0d) {
                                    // With no previous result: stored plus typed, and
                                    // persontage_value takes the sum so a later step can match it
                                    // against the stored operand. main_mWaitingOperator becomes
                                    // "-" for the branches that test it later.
                                    mOperand= new_latest_value + new_latest_second_value;
                                    new_latest_second_value_extra = 0.0d;
                                    persontage_value = mOperand;
                                } else {
                                    if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                        mOperand= persontage_value + new_latest_value;
                                    } else {
                                        mOperand= new_latest_value + Last_per_value;
                                        PerResult_extra = mOperand;
                                    }
                                }
                                main_mWaitingOperator = "-";
                            } else if (old_operator.equals("+") && new_operator.equals("x")) {
                                addition_flag = true;
                                if (Last_per_value == 0.0d) {
                                    mOperand= new_latest_value + new_latest_second_value;
                                    new_latest_second_value_extra = mOperand;
                                } else {
                                    if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                        mOperand= persontage_value + new_latest_value;
                                    } else {
                                        mOperand= new_latest_value + Last_per_value;
                                        new_latest_second_value_extra = mOperand;
                                    }
                                }
                            } else if (old_operator.equals("+") && new_operator.equals("/")) {
                                addition_flag = true;
                                if (Last_per_value == 0.0d) {
                                    mOperand= new_latest_value + new_latest_second_value;
                                    // 1.0 passes the later persontage_value != 0 tests, and
                                    // dividing by it leaves a dividend unchanged.
                                    persontage_value = 1.0d;
                                } else {
                                    if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                        mOperand= persontage_value + new_latest_value;
                                    } else {
                                        mOperand= new_latest_value + Last_per_value;
                                        persontage_value = 1.0d;
                                    }
                                }
                            } else if (old_operator.equals("-") && new_operator.equals("+")) {
                                subtraction_flag = true;
                                if (Last_per_value != 0.0d) {
                                    if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                        mOperand= persontage_value - new_latest_value;
                                    } else {
                                        mOperand= Last_per_value - new_latest_value;
                                        // persontage_value is zeroed once the previous result has
                                        // been used, so it no longer wins the equality test in
                                        // later steps.
                                        persontage_value=0.0;
                                    }
                                    new_mOperand_subtration_extra = new_latest_value;
                                    main_mWaitingOperator = "+";
                                } else {
                                    mOperand= new_latest_second_value - new_latest_value;
                                    persontage_value=0.0;
                                }
                            } else if (old_operator.equals("-") && new_operator.equals("x")) {
                                subtraction_flag = true;
                                if (Last_per_value != 0.0d) {
                                    if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                        mOperand= persontage_value - new_latest_value;
                                    } else {
                                        mOperand= Last_per_value - new_latest_value;
                                        new_latest_second_value_extra = mOperand;
                                        old_second_oldest_value_extra = mOperand;
                                    }
                                    new_mOperand_subtration_extra = new_latest_value;
                                } else {
                                    mOperand= new_latest_second_value - new_latest_value;
                                    new_latest_second_value_extra = mOperand;
                                }
                            } else if (old_operator.equals("-") && new_operator.equals("/")) {
                                subtraction_flag = true;
                                if (Last_per_value != 0.0d) {
                                    if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                        mOperand= persontage_value - new_latest_value;
                                    } else {
                                        mOperand= Last_per_value - new_latest_value;
                                        persontage_value=1.0d;
                                    }
                                    new_mOperand_subtration_extra = new_latest_value;
                                } else {
                                    mOperand= new_latest_second_value - new_latest_value;
                                    persontage_value=1.0d;
                                }
                            } else if (old_operator.equals("x") && new_operator.equals("+")) {
                                multiplication_flag = true;
                                if (Last_per_value == 0.0d) {
                                    mOperand= new_latest_value * new_latest_second_value;
                                    persontage_value=0.0;
                                } else {
                                    if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                        // With PerExtra set and PerResult equal to the typed
                                        // value, the previous result is the left factor. In every
                                        // other sub-case persontage_value is.
                                        if (PerExtra) {
                                            if (PerResult != 0.0d) {
                                                if (PerResult == new_latest_value) {
                                                    mOperand= Last_per_value * new_latest_value;
                                                } else {
                                                    mOperand= persontage_value * new_latest_value;
                                                }
                                            } else {
                                                mOperand= persontage_value * new_latest_value;
                                            }
                                        } else {
                                            mOperand= persontage_value * new_latest_value;
                                        }
                                    } else {
                                        mOperand= Last_per_value * new_latest_value;
                                    }
                                }
                            } else if (old_operator.equals("x") && new_operator.equals("-")) {
                                multiplication_flag = true;
                                if (Last_per_value == 0.0d) {
                                    mOperand= new_latest_value * new_latest_second_value;
                                    persontage_value = mOperand;
                                } else {
                                    if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                        mOperand= persontage_value * new_latest_value;
                                    } else {
                                        mOperand= new_latest_value * Last_per_value;
                                    }
                                }
                            } else if (old_operator.equals("x") && new_operator.equals("/")) {
                                multiplication_flag = true;
                                if (Last_per_value == 0.0d) {
                                    mOperand= new_latest_value * new_latest_second_value;
                                    persontage_value = 1.0d;
                                } else {
                                    if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                        mOperand= persontage_value * new_latest_value;
                                    } else {
                                        mOperand= new_latest_value * Last_per_value;
                                    }
                                }
                            } else if (old_operator.equals("/") && new_operator.equals("+")) {
                                divide_flag = true;
                                if (Last_per_value == 0.0d) {
                                    // With no previous result, persontage_value divided by typed
                                    // replaces persontage_value itself: 100 and 4 leave 25 in
                                    // both. after_per_and_div_value keeps the divisor 4 for later
                                    // steps.
                                    mOperand= persontage_value / new_latest_value;
                                    persontage_value=mOperand;
                                } else {
                                    if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                        mOperand= persontage_value / new_latest_value;
                                    } else {
                                        mOperand= Last_per_value / new_latest_value;
                                    }
                                }
                                after_per_and_div_value=new_latest_value;
                            } else if (old_operator.equals("/") && new_operator.equals("-")) {
                                divide_flag = true;
                                if (Last_per_value == 0.0d) {
                                    mOperand= persontage_value / new_latest_value;
                                    persontage_value = mOperand;
                                } else {
                                    if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                        mOperand= persontage_value / new_latest_value;
                                    } else {
                                        mOperand= Last_per_value / new_latest_value;
                                    }
                                }
                                after_per_and_div_value=new_latest_value;
                            } else if (old_operator.equals("/") && new_operator.equals("x")) {
                                divide_flag = true;
                                if (Last_per_value == 0.0d) {
                                    mOperand= persontage_value / new_latest_value;
                                    new_latest_second_value_extra = mOperand;
                                } else {
                                    if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                        if (Last_per_value == new_latest_value) {
                                            // When the previous result equals the typed divisor,
                                            // persontage_value is divided in place and shown: 100
                                            // and a typed 5 give 20.
                                            persontage_value = persontage_value / new_latest_value;
                                            mOperand= persontage_value;
                                        } else {
                                            mOperand= Last_per_value / new_latest_value;
                                        }
                                    } else {
                                        mOperand= Last_per_value / new_latest_value;
                                    }
                                }
                                after_per_and_div_value=new_latest_value;
                            } else if (old_operator.equals("/") && new_operator.equals("=")) {
                                divide_flag = true;
                                if (Last_per_value != 0.0d) {
                                    // special_persontage_value, Pre_multiply_value and PerResult
                                    // keep the divisor. main_mWaitingOperator "/" makes the
                                    // Pre_multiply_value case of a later repeat divide.
                                    special_persontage_value = new_latest_value;
                                    if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                        mOperand= persontage_value / new_latest_value;
                                        Pre_multiply_value = new_latest_value;
                                        PerResult = new_latest_value;
                                    } else {
                                        mOperand= Last_per_value / new_latest_value;
                                        main_mWaitingOperator="/";
                                    }
                                } else {
                                    mOperand= persontage_value / new_latest_value;
                                    PerResult = new_latest_value;
                                }
                                after_per_and_div_value=new_latest_value;
                            } else if (old_operator.equals("=") && new_operator.equals("x")) {
                                if (new_operator.equals("=")) {
                                    mGT = mOperand;
                                } else if (new_after_equal_to_flag_value.equals("true")) {
                                    mOperand= new_latest_value;
                                }
                            } else if (old_operator.equals("+") && new_operator.equals("=")) {
                                addition_flag = true;
                                if (Last_per_value == 0.0d) {
                                    mOperand= persontage_value + new_latest_value;
                                } else {
                                    if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                        mOperand= persontage_value + new_latest_value;
                                    } else {
                                        mOperand= Last_per_value + new_latest_value;
                                        Add_PreResult=new_latest_value;
                                    }
                                }
                                // first_oldest_value keeps the typed addend, and operatorFlag
                                // returns to 1.
                                first_oldest_value = new_latest_value;
                                mGT = mOperand;
                                operatorFlag = 1;
                            } else if (old_operator.equals("-") && new_operator.equals("=")) {
                                addition_flag = true;
                                if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                    mOperand= persontage_value - new_latest_value;
                                } else {
                                    mOperand= Last_per_value - new_latest_value;
                                }
                                // main_mWaitingOperand and main_mWaitingOperator keep the
                                // subtrahend and "-", and operatorFlag 2 follows. Previous 50 and
                                // typed 8 give 42.
                                main_mWaitingOperand = new_latest_value;
                                mGT = mOperand;
                                operatorFlag = 2;
                                main_mWaitingOperator = "-";
                            }
                            else {
                                if (old_operator.equals("M+") && new_operator.equals("+")) {
                                    // After M+ or M-, the pending operator is the memory key, so
                                    // the typed value is shown unchanged.
                                    mOperand= new_latest_value;
                                } else if (old_operator.equals("M-") && new_operator.equals("+")) {
                                    mOperand= new_latest_value;
                                } else if (old_operator.equals("M+") && new_operator.equals("-")) {
                                    mOperand= new_latest_value;
                                } else if (old_operator.equals("M-") && new_operator.equals("-")) {
                                    mOperand= new_latest_value;
                                } else if (old_operator.equals("M+") && new_operator.equals("x")) {
                                    mOperand= new_latest_value;
                                } else if (old_operator.equals("M-") && new_operator.equals("x")) {
                                    mOperand= new_latest_value;
                                } else if (old_operator.equals("M+") && new_operator.equals("/")) {
                                    mOperand= new_latest_value;
                                } else if (old_operator.equals("M-") && new_operator.equals("/")) {
                                    mOperand= new_latest_value;
                                } else {
                                    if (Last_per_value != 0.0d && Last_per_value != 0.0d) {
                                        if (persontage_value == 0.0d) {
                                            mOperand= new_latest_value * new_latest_second_value;
                                            Pre_multiply_value = new_latest_second_value;
                                            if (operatorFlagExtra == 4 && count_add >= 1) {
                                                mOperand= Last_per_value * new_latest_value;
                                            }
                                        } else if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                            if (old_operator.equals("x")) {
                                                mOperand= persontage_value * new_latest_value;
                                            } else if (old_operator.equals("/")) {
                                                mOperand= persontage_value / new_latest_value;
                                            }
                                        } else {
                                            if (old_operator.equals("x")) {
                                                mOperand= new_latest_value * Last_per_value;
                                                after_per_and_mul_value=Last_per_value;
                                            } else if (old_operator.equals("/")) {
                                                mOperand= Last_per_value / new_latest_value;
                                            }
                                            old_second_oldest_value_extra=Last_per_value;
                                        }
                                    }
                                    // Outside the memory cases the result is typed × stored
                                    // operand: typed 6 and stored 7 give 42, and
                                    // Pre_multiply_value keeps the 7.
                                    mOperand= new_latest_value * new_latest_second_value;
                                    Pre_multiply_value = new_latest_second_value;
                                }
                                // "=" records the grand total. For any other key, an equal-to text
                                // of "true" replaces the result with the typed value.
                                if (new_operator.equals("=")) {
                                    mGT = mOperand;
                                } else if (new_after_equal_to_flag_value.equals("true")) {
                                    mOperand= new_latest_value;
                                }
                            }
                        } else if (operatorFlag == 4) {
                            // The last completed step was a division. Pairs other than "/" "/"
                            // follow the multiplication table's rule: persontage_value replaces
                            // the previous result when it exactly equals the stored operand, and a
                            // zero previous result falls back to the stored operand.
                            if (old_operator.equals("/") && new_operator.equals("/")) {
                                // "/" followed by "/" only sets divide_flag; mOperand stays as
                                // performWaitingOperation left it.
                                divide_flag = true;
                            } else if (old_operator.equals("=") && new_operator.equals("/")) {
                                if (new_operator.equals("=")) {
                                    mGT = mOperand;
                                } else if (new_after_equal_to_flag_value.equals("true")) {
                                    mOperand= new_latest_value;
                                }
                            } else if (old_operator.equals("+") && new_operator.equals("-")) {
                                addition_flag = true;
                                if (Last_per_value == 0.0d) {
                                    mOperand = new_latest_value + new_latest_second_value;
                                } else {
                                    if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                        mOperand= persontage_value + new_latest_value;
                                    } else {
                                        mOperand= new_latest_value + Last_per_value;
                                    }
                                }
                            } else if (old_operator.equals("+") && new_operator.equals("x")) {
                                addition_flag = true;
                                if (Last_per_value == 0.0d) {
                                    mOperand= new_latest_value + new_latest_second_value;
                                } else {
                                    if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                        mOperand= persontage_value + new_latest_value;
                                    } else {
                                        mOperand= new_latest_value + Last_per_value;
                                    }
                                }
                            } else if (old_operator.equals("+") && new_operator.equals("/")) {
                                addition_flag = true;
                                if (Last_per_value == 0.0d) {
                                    mOperand= new_latest_value + new_latest_second_value;
                                } else {
                                    if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                        mOperand= persontage_value + new_latest_value;
                                    } else {
                                        mOperand= new_latest_value + Last_per_value;
                                    }
                                }
                            } else if (old_operator.equals("-") && new_operator.equals("+")) {
                                subtraction_flag = true;
                                if (Last_per_value != 0.0d) {
                                    if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                        mOperand= persontage_value - new_latest_value;
                                    } else {
                                        mOperand= Last_per_value - new_latest_value;
                                    }
                                    new_mOperand_subtration_extra = new_latest_value;
                                } else {
                                    mOperand= new_latest_second_value - new_latest_value;
                                }
                            } else if (old_operator.equals("-") && new_operator.equals("x")) {
                                subtraction_flag = true;
                                if (Last_per_value != 0.0d) {
                                    if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                        mOperand= persontage_value - new_latest_value;
                                    } else {
                                        mOperand= Last_per_value - new_latest_value;
                                    }
                                    new_mOperand_subtration_extra = new_latest_value;
                                } else {
                                    mOperand= new_latest_second_value - new_latest_value;
                                }
                            } else if (old_operator.equals("-") && new_operator.equals("/")) {
                                subtraction_flag = true;
                                if (Last_per_value != 0.0d) {
                                    if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                        mOperand= persontage_value - new_latest_value;
                                    } else {
                                        mOperand= Last_per_value - new_latest_value;
                                    }
                                    new_mOperand_subtration_extra = new_latest_value;
                                } else {
                                    mOperand= new_latest_second_value - new_latest_value;
                                }
                            } else if (old_operator.equals("x") && new_operator.equals("+")) {
                                multiplication_flag = true;
                                if (Last_per_value == 0.0d) {
                                    mOperand= new_latest_value * new_latest_second_value;
                                } else {
                                    if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                        mOperand= persontage_value * new_latest_value;
                                    } else {
                                        mOperand= Last_per_value * new_latest_value;
                                    }
                                }
                            } else if (old_operator.equals("x") && new_operator.equals("-")) {
                                multiplication_flag = true;
                                if (Last_per_value == 0.0d) {
                                    mOperand= new_latest_value * new_latest_second_value;
                                } else {
                                    if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                        mOperand= persontage_value * new_latest_value;
                                    } else {
                                        mOperand= Last_per_value * new_latest_value;
                                    }
                                }
                            } else if (old_operator.equals("x") && new_operator.equals("/")) {
                                multiplication_flag = true;
                                if (Last_per_value == 0.0d) {
                                    mOperand= new_latest_value * new_latest_second_value;
                                } else {
                                    if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                        mOperand= persontage_value * new_latest_value;
                                    } else {
                                        mOperand= Last_per_value * new_latest_value;
                                    }
                                }
                            } else if (old_operator.equals("/") && new_operator.equals("+")) {
                                divide_flag = true;
                                if (Last_per_value == 0.0d) {
                                    mOperand= new_latest_second_value / new_latest_value;
                                } else {
                                    if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                        mOperand= persontage_value / new_latest_value;
                                    } else {
                                        mOperand= Last_per_value / new_latest_value;
                                    }
                                }
                            } else if (old_operator.equals("/") && new_operator.equals("-")) {
                                divide_flag = true;
                                if (Last_per_value == 0.0d) {
                                    mOperand= new_latest_second_value / new_latest_value;
                                } else {
                                    if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                        mOperand= persontage_value / new_latest_value;
                                    } else {
                                        mOperand= Last_per_value / new_latest_value;
                                    }
                                }
                            } else if (old_operator.equals("/") && new_operator.equals("x")) {
                                divide_flag = true;
                                if (Last_per_value == 0.0d) {
                                    mOperand= new_latest_second_value / new_latest_value;
                                } else {
                                    if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                        mOperand= persontage_value / new_latest_value;
                                    } else {
                                        mOperand= Last_per_value / new_latest_value;
                                    }
                                }
                            } else if (old_operator.equals("+") && new_operator.equals("=")) {
                                addition_flag = true;
                                // Previous result plus typed becomes the grand total, and
                                // operatorFlag 1 follows.
                                mOperand= Last_per_value + new_latest_value;
                                mGT = mOperand;
                                operatorFlag = 1;
                            } else if (old_operator.equals("-") && new_operator.equals("=")) {
                                addition_flag = true;
                                mOperand= Last_per_value - new_latest_value;
                                mGT = mOperand;
                                operatorFlag = 2;
                            } else {
                                if (old_operator.equals("M+") && new_operator.equals("+")) {
                                    mOperand= new_latest_value;
                                } else if (old_operator.equals("M-") && new_operator.equals("+")) {
                                    mOperand= new_latest_value;
                                } else if (old_operator.equals("M+") && new_operator.equals("-")) {
                                    mOperand= new_latest_value;
                                } else if (old_operator.equals("M-") && new_operator.equals("-")) {
                                    mOperand= new_latest_value;
                                } else if (old_operator.equals("M+") && new_operator.equals("x")) {
                                    mOperand= new_latest_value;
                                } else if (old_operator.equals("M-") && new_operator.equals("x")) {
                                    mOperand= new_latest_value;
                                } else if (old_operator.equals("M+") && new_operator.equals("/")) {
                                    mOperand= new_latest_value;
                                } else if (old_operator.equals("M-") && new_operator.equals("/")) {
                                    mOperand= new_latest_value;
                                } else {
                                    if (Last_per_value != 0.0d && Last_per_value != 0.0d) {
                                        if (fourth_oldest_value != 0.0d) {
                                            mOperand= fourth_oldest_value / new_latest_value;
                                        } else {
                                            mOperand= Last_per_value / new_latest_value;
                                        }
                                    }
                                    // Outside the memory cases the stored operand is divided by
                                    // typed: 50 and 4 give 12.5. A typed 0 gives Infinity or NaN.
                                    mOperand= new_latest_second_value / new_latest_value;
                                }
                                if (new_operator.equals("=")) {
                                    if (Last_per_value != 0.0d && old_operator.equals("/")) {
                                        // For "=" after "/" with a previous result, the previous
                                        // result is the dividend instead: previous 50 and typed 2
                                        // give 25.
                                        mOperand= Last_per_value / new_latest_value;
                                    }
                                    mGT = mOperand;
                                } else if (new_after_equal_to_flag_value.equals("true")) {
                                    mOperand= new_latest_value;
                                }
                            }
                        } else {
                            // No operatorFlag table applies, so PerExtra_Operator_Flag picks the
                            // case. In the first step, with Extra_per_divide_flage still false,
                            // the typed value is combined with Last_per_value. When the stored
                            // operand equals persontage_value, it is combined with
                            // persontage_value instead. The flag is then set.
                            if (PerExtra_Operator_Flag == 1) {
                                if (!Extra_per_divide_flage) {
                                    if (new_latest_second_value != persontage_value) {
                                        mOperand= Last_per_value + new_latest_value;
                                        Extra_per_divide_flage = true;
                                        Extra_per_divide_flage_value = new_latest_value;
                                    } else {
                                        mOperand= persontage_value + new_latest_value;
                                        Extra_per_divide_flage = true;
                                        Extra_per_divide_flage_value = new_latest_value;
                                    }
                                } else if (old_operator.equals("+")) {
                                    // Once the flag is set, old_operator chooses the operation
                                    // against the previous result, and PerExtra_Operator_Flag is
                                    // recoded to match, so the next step takes the matching block.
                                    // Previous 40 and "+" 5 give 45.
                                    mOperand= Last_per_value + new_latest_value;
                                    Extra_per_divide_flage_value = new_latest_value;
                                    PerExtra_Operator_Flag = 1;
                                } else if (old_operator.equals("-")) {
                                    mOperand= Last_per_value - new_latest_value;
                                    Extra_per_divide_flage_value = new_latest_value;
                                    PerExtra_Operator_Flag = 2;
                                } else if (old_operator.equals("x")) {
                                    // For "x", the stored operand and Extra_per_divide_flage_value
                                    // both become the previous result, so a repeat multiplies by
                                    // it again.
                                    mOperand= new_latest_value * Last_per_value;
                                    Extra_per_divide_flage_value = Last_per_value;
                                    new_latest_second_value = Last_per_value;
                                    PerExtra_Operator_Flag = 3;
                                } else if (!old_operator.equals("/")) {
                                    mOperand= persontage_value + new_latest_value;
                                    Extra_per_divide_flage_value = new_latest_value;
                                } else {
                                    mOperand= Last_per_value / new_latest_value;
                                    Extra_per_divide_flage_value = new_latest_value;
                                    PerExtra_Operator_Flag = 4;
                                }
                            } else if (PerExtra_Operator_Flag == 2) {
                                if (Extra_per_divide_flage) {
                                    if (old_operator.equals("+")) {
                                        mOperand= Last_per_value + new_latest_value;
                                        Extra_per_divide_flage_value = new_latest_value;
                                        PerExtra_Operator_Flag = 1;
                                    } else if (old_operator.equals("-")) {
                                        mOperand= Last_per_value - new_latest_value;
                                        Extra_per_divide_flage_value = new_latest_value;
                                        PerExtra_Operator_Flag = 2;
                                    } else if (old_operator.equals("x")) {
                                        mOperand= new_latest_value * Last_per_value;
                                        Extra_per_divide_flage_value = Last_per_value;
                                        PerExtra_Operator_Flag = 3;
                                    } else if (!old_operator.equals("/")) {
                                        mOperand= persontage_value - new_latest_value;
                                        Extra_per_divide_flage_value = new_latest_value;
                                    } else {
                                        mOperand= Last_per_value / new_latest_value;
                                        Extra_per_divide_flage_value = new_latest_value;
                                        PerExtra_Operator_Flag = 4;
                                    }
                                } else {
                                    if (new_latest_second_value != persontage_value) {
                                        mOperand= Last_per_value - new_latest_value;
                                        Extra_per_divide_flage = true;
                                        Extra_per_divide_flage_value = new_latest_value;
                                    } else {
                                        mOperand= persontage_value - new_latest_value;
                                        Extra_per_divide_flage = true;
                                        Extra_per_divide_flage_value = new_latest_value;
                                    }
                                }
                            } else if (PerExtra_Operator_Flag == 3) {
                                if (!Extra_per_divide_flage) {
                                    if (new_latest_second_value != persontage_value) {
                                        mOperand= new_latest_value * Last_per_value;
                                        Extra_per_divide_flage = true;
                                        Extra_per_divide_flage_value = Last_per_value;
                                    } else {
                                        mOperand= new_latest_value * persontage_value;
                                        Extra_per_divide_flage = true;
                                        Extra_per_divide_flage_value = persontage_value;
                                    }
                                } else if (old_operator.equals("+")) {
                                    mOperand= Last_per_value + new_latest_value;
                                    Extra_per_divide_flage_value = new_latest_value;
                                    PerExtra_Operator_Flag = 1;
                                } else if (old_operator.equals("-")) {
                                    mOperand= Last_per_value - new_latest_value;
                                    Extra_per_divide_flage_value = new_latest_value;
                                    PerExtra_Operator_Flag = 2;
                                } else if (old_operator.equals("x")) {
                                    mOperand= new_latest_value * Last_per_value;
                                    Extra_per_divide_flage_value = Last_per_value;
                                    PerExtra_Operator_Flag = 3;
                                } else if (!old_operator.equals("/")) {
                                    mOperand= persontage_value * new_latest_value;
                                    Extra_per_divide_flage_value = new_latest_value;
                                } else {
                                    mOperand= Last_per_value / new_latest_value;
                                    Extra_per_divide_flage_value = new_latest_value;
                                    PerExtra_Operator_Flag = 4;
                                }
                            } else if (PerExtra_Operator_Flag == 4) {
                                if (!Extra_per_divide_flage) {
                                    if (new_latest_second_value != persontage_value) {
                                        mOperand= Last_per_value / new_latest_value;
                                        Extra_per_divide_flage = true;
                                        Extra_per_divide_flage_value = new_latest_value;
                                    } else {
                                        // With Last_per_value 0, or with persontage_value exactly
                                        // equal to the stored operand, persontage_value is the
                                        // dividend; in the second case PerResult keeps the
                                        // divisor.
                                        if (Last_per_value == 0.0d) {
                                            mOperand= persontage_value / new_latest_value;
                                        } else if (persontage_value != 0.0d && persontage_value == new_latest_second_value) {
                                            mOperand= persontage_value / new_latest_value;
                                            PerResult = new_latest_value;
                                        } else {
                                            mOperand= Last_per_value / new_latest_value;
                                        }
                                        Extra_per_divide_flage = true;
                                        Extra_per_divide_flage_value = new_latest_value;
                                    }
                                } else if (old_operator.equals("+")) {
                                    mOperand= Last_per_value + new_latest_value;
                                    Extra_per_divide_flage_value = new_latest_value;
                                    PerExtra_Operator_Flag = 1;
                                } else if (old_operator.equals("-")) {
                                    mOperand= Last_per_value - new_latest_value;
                                    Extra_per_divide_flage_value = new_latest_value;
                                    PerExtra_Operator_Flag = 2;
                                } else if (old_operator.equals("x")) {
                                    mOperand= new_latest_value * Last_per_value;
                                    Extra_per_divide_flage_value = Last_per_value;
                                    PerExtra_Operator_Flag = 3;
                                } else if (!old_operator.equals("/")) {
                                    mOperand= persontage_value / new_latest_value;
                                    Extra_per_divide_flage_value = new_latest_value;
                                } else {
                                    mOperand= Last_per_value / new_latest_value;
                                    Extra_per_divide_flage_value = new_latest_value;
                                    PerExtra_Operator_Flag = 4;
                                }
                            } else if (operatorFlag == 0) {
                                if (old_operator.equals("+")) {
                                    // After a percentage: persontage_value is combined with the
                                    // typed value, and operatorFlag is coded from old_operator.
                                    // af_per_add_operation_value keeps the second operand so an
                                    // equal-operators step can apply it again. persontage_value 20
                                    // and "-" 5 give 15 and keep 5.
                                    PerResult = new_latest_value;
                                    mOperand= persontage_value + new_latest_value;
                                    operatorFlag = 1;
                                    aft_per_add_operation_flag = true;
                                    af_per_add_operation_value = new_latest_value;
                                } else if (old_operator.equals("-")) {
                                    mOperand= persontage_value - new_latest_value;
                                    operatorFlag = 2;
                                    aft_per_add_operation_flag = true;
                                    af_per_add_operation_value = new_latest_value;
                                } else if (old_operator.equals("x")) {
                                    // For "x" the kept operand is persontage_value itself, also
                                    // copied to second_oldest_value and PerResult.
                                    mOperand= new_latest_value * persontage_value;
                                    operatorFlag = 3;
                                    aft_per_add_operation_flag = true;
                                    af_per_add_operation_value = persontage_value;
                                    second_oldest_value = persontage_value;
                                    PerResult = persontage_value;
                                } else if (old_operator.equals("/")) {
                                    mOperand= persontage_value / new_latest_value;
                                    operatorFlag = 4;
                                    aft_per_add_operation_flag = true;
                                    af_per_add_operation_value = new_latest_value;
                                }
                            }
                        }
                    } else {
                        // This table starts from the stored operand, which equals the operand
                        // performWaitingOperation left, then adjusts it according to old_operator.
                        mOperand= mWaitingOperand;
                        if (operatorFlag == 0) {
                            if (flag_only_add_per) {
                                // "%" then "=" with only a percentage entered.
                                // flag_only_add_per_add adds the kept value (20 and 100 give 120);
                                // flag_only_add_per_sub takes it from the typed value (100 − 20 =
                                // 80).
                                if (old_operator.equals("%") && new_operator.equals("=")) {
                                    if (flag_only_add_per_add) {
                                        mOperand= flag_only_add_per_value + new_latest_value;
                                    } else {
                                        if (flag_only_add_per_sub) {
                                            mOperand= new_latest_value - flag_only_add_per_value;
                                            flag_only_add_per_sub = true;
                                        }
                                    }
                                    mGT = mOperand;
                                }
                            }
                        }
                        // special_persontage_flag chooses the special percentage rules at the end
                        // of each operator path instead of the normal ones.
                        if (old_operator.equals("+")) {
                            if (!special_persontage_flag) {
                                // The percentage addition cases apply only when none of the four
                                // operation flags is set.
                                if (!addition_flag && !subtraction_flag && !multiplication_flag && !divide_flag) {
                                    // break plusCase leaves only this labelled block; the Check,
                                    // history and PerResult steps after it still run.
                                    plusCase: {
                                        if (PerExtra_Operator_Flag == 1) {
                                            // Exact comparison of the typed value with
                                            // persontage_value. When they are equal,
                                            // persontage_value is added to main_mWaitingOperand,
                                            // or to the previous result when that operand is 0.
                                            if (new_latest_value == persontage_value) {
                                                if (main_mWaitingOperand != 0.0d) {
                                                    mOperand= main_mWaitingOperand + persontage_value;
                                                } else {
                                                    mOperand= Last_per_value + persontage_value;
                                                }
                                                // Fast_add_equal_to_value keeps the value a later
                                                // "=" repeat adds. After an "x" step it is zeroed,
                                                // and PerResult keeps the typed value instead.
                                                if (!new_latest_new_operator.equals("x")) {
                                                    Fast_add_equal_to_value = persontage_value;
                                                    Pre_multiply_value = new_latest_value;
                                                } else {
                                                    Fast_add_equal_to_value = 0.0d;
                                                    PerResult = new_latest_value;
                                                }
                                            } else if (operatorFlag != 2) {
                                                mOperand= persontage_value + new_latest_value;
                                                flag_add = true;
                                                if (Add_PreResult != 0.0d) {
                                                    Fast_add_equal_to_value = Add_PreResult;
                                                } else {
                                                    Fast_add_equal_to_value = new_latest_value;
                                                }
                                            } else {
                                                if (Extra_persontage_value == 0.0d) {
                                                    mOperand= persontage_value + new_latest_value;
                                                    Sub_Presontage_Result = new_latest_value;
                                                } else {
                                                    mOperand= new_latest_value + Extra_persontage_value;
                                                }
                                            }
                                        } else if (Last_per_value != 0.0d) {
                                            if (main_mWaitingOperator.equals("+") && new_operator.equals("=")) {
                                                if (!old_operator.equals("+")) {
                                                    mOperand= PerResult + new_latest_value;
                                                } else {
                                                    mOperand= first_oldest_value + new_latest_value;
                                                    flag_add = true;
                                                    PerResult = new_latest_value;
                                                }
                                            }
                                            mOperand= PerResult - Last_per_value;
                                        } else {
                                            if (old_operator.equals("+") && new_operator.equals("=") && count_persontage != 0) {
                                                if (flag_only_add_per_value != 0.0) {
                                                    // A non-zero flag_only_add_per_value is added to the
                                                    // typed value and recorded as the grand total,
                                                    // skipping the stored-operand choices of this block.
                                                    mOperand= flag_only_add_per_value + new_latest_value;
                                                    mGT = mOperand;
                                                    break plusCase;
                                                }
                                            }
                                            // If the typed and stored operands differ they are
                                            // added, so 8 and 5 give 13. Equal ones are shown
                                            // once, and main_mWaitingOperator becomes "+".
                                            if (new_latest_value != new_latest_second_value) {
                                                mOperand= new_latest_value + new_latest_second_value;
                                            } else {
                                                mOperand= new_latest_value;
                                                main_mWaitingOperator = "+";
                                            }
                                        }
                                    }
                                    if (new_operator.equals("Check")) {
                                        after_check_new_latest_value = new_latest_value;
                                    }
                                    if (Last_per_value != 0.0d) {
                                        after_equalto_flag_sub=0;
                                    } else if (after_check_operator.equals("=") && new_latest_old_operator.equals("+")
                                            && new_latest_new_operator.equals("+")) {
                                        // With flag_only_add_per_value 0, the previous result is
                                        // shown again and kept in PerResult. With fewer than two
                                        // percentage keys since AC, the previous result is added
                                        // to the typed value unless the two are equal.
                                        if (flag_only_add_per_value == 0.0) {
                                            mOperand= Last_per_value;
                                            PerResult = mOperand;
                                        } else if (count_persontage < 2) {
                                            if (new_latest_value != Last_per_value) {
                                                mOperand = Last_per_value + new_latest_value;
                                            } else {
                                                mOperand= new_latest_value;
                                                Last_per_value_extra = new_latest_value;
                                                persontage_value = new_latest_value;
                                                PerResult = new_latest_value;
                                            }
                                        } else if (old_operator.equals("+") && new_operator.equals("=")) {
                                            if (Last_per_value == new_latest_value) {
                                                mOperand= new_latest_value + Last_per_value;
                                            } else {
                                                mOperand= flag_only_add_per_value + new_latest_value;
                                            }
                                        } else {
                                            mOperand= flag_only_add_per_value + new_latest_value;
                                        }
                                    } else if (after_check_operator.equals("=") && new_latest_old_operator.equals("=")
                                            && new_latest_new_operator.equals("=") && old_operator.equals("+") && new_operator.equals("=")) {
                                        if (Add_PreResult != 0.0d && Add_PreResult != 0.0d) {
                                            // PerExtra_Operator_Flag 1 chooses among the
                                            // percentage sums. Otherwise new_mOperand_subtration
                                            // or Add_PreResult is added, and Add_PreResult keeps
                                            // the sum's distance from its old value: 30 plus typed
                                            // 5 is 35, and an Add_PreResult of 10 becomes 25.
                                            if (PerExtra_Operator_Flag == 1) {
                                                if (Sub_PreResult != 0.0d) {
                                                    mOperand= Extra_Add_Presontage_Result + new_latest_value;
                                                    Extra_Extra_Sub_Presontage_Result = new_latest_value;
                                                } else if (Fast_add_equal_to_value != 0.0d) {
                                                    mOperand= Fast_add_equal_to_value + new_latest_value;
                                                    Fast_add_equal_to_value = new_latest_value;
                                                    Add_PreResult = new_latest_value;
                                                } else if (!flag_add) {
                                                    mOperand= Extra_Extra_Add_Presontage_Result + Extra_Add_Presontage_Result;
                                                } else {
                                                    flag_add = false;
                                                    first_oldest_value = new_latest_value;
                                                }
                                            } else {
                                                if (new_mOperand_subtration != 0.0d) {
                                                    mOperand= new_mOperand_subtration + new_latest_value;
                                                    Add_PreResult = mOperand - Add_PreResult;
                                                    new_mOperand_subtration = new_latest_value;
                                                } else {
                                                    if (flag_add) {
                                                        main_mWaitingOperand = new_latest_value;
                                                    } else {
                                                        mOperand= new_latest_value + Add_PreResult;
                                                    }
                                                    Add_PreResult = mOperand - Add_PreResult;
                                                }
                                            }
                                            mGT = mOperand;
                                        }
                                        if (PerExtra_Operator_Flag == 1) {
                                            if (!flag_add) {
                                                mOperand= Extra_Add_Presontage_Result + new_latest_value;
                                            } else {
                                                flag_add = false;
                                            }
                                        } else {
                                            if (second_oldest_value != 0.0d) {
                                                mOperand= second_oldest_value + Last_per_value;
                                                // Writes second_oldest_value to logcat at error
                                                // priority under that tag; it has no effect on the
                                                // result.
                                                Log.e("second_oldest_value", "~*~IF~*~" + second_oldest_value);
                                            } else if (flag_add) {
                                                flag_add = false;
                                            } else {
                                                if (persontage_value != 0.0d) {
                                                    if (PerResult != 0.0d) {
                                                        mOperand= PerResult + Last_per_value;
                                                    } else {
                                                        mOperand= persontage_value + Last_per_value;
                                                    }
                                                } else {
                                                    if (Pre_multiply_value != 0.0d) {
                                                        mOperand= Pre_multiply_value + Last_per_value;
                                                    } else {
                                                        mOperand= PerResult + Last_per_value;
                                                    }
                                                }
                                            }
                                        }
                                        // Add_PreResult takes the previous result, and
                                        // after_equalto_flag_sub 1 tells the equal-operators table
                                        // that an addition ran last.
                                        Add_PreResult = Last_per_value;
                                        after_equalto_flag_sub = 1;
                                        operatorFlag = 1;
                                        mGT = mOperand;
                                    } else {
                                        // The four count pairs reduce to two cases. Either at
                                        // least one "+" has been pressed together with at least
                                        // one "-" or "x" since AC, or, with no "+" at all, at
                                        // least one each of "-", "x" and "/". A single "+" and
                                        // nothing else fails, so operatorFlag is not changed here.
                                        if ((count_add != 0 || count_sub != 0) && (count_add != 0 || count_mult != 0)
                                                && (count_add != 0 || count_divide != 0) && (count_sub != 0 || count_mult != 0)) {
                                            if (old_operator.equals("+")) {
                                                operatorFlag = 1;
                                            } else if (old_operator.equals("-")) {
                                                operatorFlag = 2;
                                            } else if (old_operator.equals("x")) {
                                                operatorFlag = 3;
                                            } else if (old_operator.equals("/")) {
                                                operatorFlag = 4;
                                            }
                                            // Each break plusChain skips just the remaining
                                            // choices in this block; Add_PreResult and
                                            // after_equalto_flag_sub are still set right after it.
                                            plusChain: {
                                                if (PerExtra_Operator_Flag == 0) {
                                                    if (Add_PreResult == 0.0d) {
                                                        if (persontage_value != 0.0d) {
                                                            if (persontage_value == new_latest_value) {
                                                                mOperand= new_latest_value + Last_per_value;
                                                                break plusChain;
                                                            }
                                                        }
                                                    }
                                                    // When the previous result equals the typed value,
                                                    // after_per_and_mul_value is added instead, if it is
                                                    // set.
                                                    if (Last_per_value == new_latest_value) {
                                                        if (after_per_and_mul_value != 0.0d) {
                                                            mOperand= new_latest_value + after_per_and_mul_value;
                                                            break plusChain;
                                                        }
                                                    }
                                                    if (old_operator.equals("+") && new_operator.equals("=")
                                                            && new_latest_old_operator.equals("/") && new_latest_new_operator.equals("=")) {
                                                        if (PerResult != 0.0d) {
                                                            mOperand= new_latest_value + PerResult;
                                                            mGT = mOperand;
                                                            break plusChain;
                                                        }
                                                    }
                                                    if (Add_PreResult == 0.0d) {
                                                        mOperand= main_mWaitingOperand + new_latest_value;
                                                    } else if (old_operator.equals("+") && new_operator.equals("=")
                                                            && new_latest_old_operator.equals("-") && main_mWaitingOperator.equals("+")) {
                                                        mOperand= Add_PreResult - old_second_oldest_value;
                                                    } else {
                                                        mOperand= Add_PreResult + new_latest_value;
                                                    }
                                                } else {
                                                    if (Add_PreResult != 0.0d) {
                                                        mOperand= Add_PreResult + Last_per_value;
                                                    } else if (Extra_per_divide_flage) {
                                                        mOperand= new_latest_value + Extra_per_divide_flage_value;
                                                    } else if (!flag_add) {
                                                        mOperand= persontage_value + Last_per_value;
                                                    } else {
                                                        if (new_latest_value == new_latest_value && new_latest_value == new_latest_second_value) {
                                                            mOperand= new_latest_value + persontage_value;
                                                        } else {
                                                            mOperand= new_latest_value;
                                                        }
                                                        flag_add = false;
                                                    }
                                                }
                                            }
                                            Add_PreResult = new_latest_value;
                                            after_equalto_flag_sub = 1;
                                        }
                                        if (!addition_flag && !subtraction_flag && !multiplication_flag && !divide_flag) {
                                            // A Fast_add_equal_to_value of 0 means no fast "="
                                            // addition is pending. Then PerResult is added to the
                                            // previous result. After a previous "x", the typed
                                            // value is added to Pre_multiply_value or to the
                                            // previous result instead, and multiply_value keeps
                                            // the previous result.
                                            if (Fast_add_equal_to_value == 0.0d) {
                                                if (third_oldest_value == 0.0d) {
                                                    mOperand= PerResult + Last_per_value;
                                                } else if (!new_latest_old_operator.equals("x")) {
                                                    mOperand= PerResult + Last_per_value;
                                                } else {
                                                    if (Pre_multiply_value != 0.0d) {
                                                        mOperand= new_latest_value + Pre_multiply_value;
                                                    } else {
                                                        mOperand= new_latest_value + Last_per_value;
                                                    }
                                                    multiply_value = Last_per_value;
                                                }
                                            }
                                            Add_PreResult = new_latest_value;
                                            after_equalto_flag_sub = 1;
                                        }
                                        // With a percentage value, previous operator pairs "x then
                                        // +" or "+ then x" give previous result plus typed as the
                                        // grand total, and Add_PreResult keeps the addend.
                                        if (old_operator.equals("+") && new_operator.equals("=") &&
                                                new_latest_old_operator.equals("x") && new_latest_new_operator.equals("+")
                                                && persontage_value != 0.0d) {
                                            mOperand= Last_per_value + new_latest_value;
                                            mGT = mOperand;
                                            Add_PreResult = new_latest_value;
                                            after_equalto_flag_sub = 1;
                                        } else if (old_operator.equals("+") && new_operator.equals("=") &&
                                                new_latest_old_operator.equals("+") && new_latest_new_operator.equals("x")
                                                && persontage_value != 0.0d) {
                                            mOperand= Last_per_value + new_latest_value;
                                            mGT = mOperand;
                                            Add_PreResult = new_latest_value;
                                            after_equalto_flag_sub = 1;
                                        } else {
                                            if (old_operator.equals("+") && new_operator.equals("=") &&
                                                    new_latest_old_operator.equals("/") && new_latest_new_operator.equals("+")
                                                    && persontage_value != 0.0d) {
                                                mOperand= new_latest_value + Last_per_value;
                                                mGT = mOperand;
                                            } else {
                                                mOperand= new_latest_value;
                                            }
                                            Add_PreResult = new_latest_value;
                                            after_equalto_flag_sub = 1;
                                        }
                                    }
                                }

                                // This test assigns mOperand on every path and is the last step of
                                // the + path to do so. The flags and stored values set above still
                                // stand. With PerResult 0 the typed value comes back unchanged.
                                // With PerResult 15 and a typed 10 the answer is 25 and flag_add
                                // is set. A zero result for "+" followed by "=" also clears
                                // PerResult and the two older stored values.
                                if (PerResult == 0.0d) {
                                    mOperand= new_latest_value;
                                } else if (mOperand == 0.0 && old_operator.equals("+") && new_operator.equals("=")) {
                                    mOperand=0.0d;
                                    PerResult = 0.0;
                                    second_oldest_value = 0.0d;
                                    old_second_oldest_value = 0.0d;
                                } else {
                                    mOperand= new_latest_value + PerResult;
                                    flag_add = true;
                                }
                                new_operator.equals("Check");
                                int lastPerSign = Last_per_value > 0.0 ? 1 : Last_per_value == 0.0 ? 0 : -1;
                            } else {
                                // The first special-percentage addition adds
                                // special_persontage_value to the current result and stores the
                                // negated typed value. Later ones add it to the typed value, which
                                // then becomes the new special value: special 10 and typed 5 give
                                // 15, and the special value becomes 5.
                                if (!special_persontage_flag_add) {
                                    mOperand= special_persontage_value + mOperand;
                                    first_oldest_value = mOperand;
                                    second_oldest_value = -new_latest_value;
                                } else {
                                    mOperand= special_persontage_value + new_latest_value;
                                    PerResult = new_latest_value;
                                    special_persontage_value = new_latest_value;
                                }
                                special_persontage_flag_add = true;
                            }
                        } else if (old_operator.equals("-")) {
                            if (new_operator.equals("Check")) {
                                after_check_new_latest_value = new_latest_value;
                            }
                            if (!special_persontage_flag) {
                                // The subtraction path sets after_equalto_flag_sub 2 and
                                // operatorFlag 2 before any case, so even paths that change
                                // nothing else leave both pointing at subtraction.
                                after_equalto_flag_sub = 2;
                                int previousOperatorFlag = operatorFlag;
                                operatorFlag = 2;
                                if (old_operator.equals("-") && new_operator.equals("=") && after_check_operator.equals("=")
                                        && new_latest_old_operator.equals("/") && new_latest_new_operator.equals("-")) {
                                    if (persontage_value != 0.0d) {
                                        if (Last_per_value != 0.0d) {
                                            if (Last_per_value != new_latest_value) {
                                                mOperand= Last_per_value - new_latest_value;
                                            } else {
                                                mOperand= -new_latest_value;
                                            }
                                            operatorFlag = 2;
                                            mGT = mOperand;
                                        }
                                    }
                                    // The value left by the case above is negated, and a zero one
                                    // becomes the negated typed value: 15 gives −15, and 0 with
                                    // typed 5 gives −5.
                                    if (mOperand != 0.0d) {
                                        mOperand= -mOperand;
                                    } else {
                                        mOperand= -new_latest_value;
                                    }
                                    operatorFlag = 2;
                                    mGT = mOperand;
                                } else if (old_operator.equals("-") && new_operator.equals("=") && after_check_operator.equals("=")
                                        && new_latest_new_operator.equals("x")) {
                                    if (count_mult < 2) {
                                        // With fewer than two "x" presses since AC:
                                        // main_mWaitingOperand less persontage_value.
                                        // PerExtra_Operator_Flag 2 sends later percentage steps to
                                        // subtraction.
                                        mOperand= main_mWaitingOperand - persontage_value;
                                    } else {
                                        if (persontage_value != new_latest_value) {
                                            mOperand= persontage_value - new_latest_value;
                                        } else {
                                            mOperand= Last_per_value - new_latest_value;
                                        }
                                    }
                                    mGT = mOperand;
                                    PerExtra_Operator_Flag = 2;
                                } else {
                                    if (Extra_new_mOperand_subtration != 0.0d) {
                                        // A remembered subtrahend gives the negated difference:
                                        // previous 30 and kept 10 give −20.
                                        // new_mOperand_subtration takes the previous result.
                                        mOperand= -(Last_per_value - Extra_new_mOperand_subtration);
                                        new_mOperand_subtration = Last_per_value;
                                    } else {
                                        if (Last_per_value == 0.0d) {
                                            if (flag_new_latest_new_operator_sub.equals("-")) {
                                                // With no previous result: flag_only_add_per_value
                                                // less typed, when the recorded percentage operator
                                                // text is "-" or "+".
                                                mOperand= flag_only_add_per_value - new_latest_value;
                                            } else if (flag_new_latest_new_operator_add.equals("+")) {
                                                mOperand= flag_only_add_per_value - new_latest_value;
                                            }
                                        } else if (new_mOperand_subtration == 0.0d) {
                                            if (!addition_flag && !subtraction_flag && !multiplication_flag && !divide_flag) {
                                                if (PerResult != 0.0d) {
                                                    if (third_oldest_value == 0.0d) {
                                                        if (old_operator.equals("-") && new_latest_new_operator.equals("-") && new_operator.equals("=")) {
                                                            // "-" repeated with "=" and no third_oldest_value
                                                            // shows the previous result negated, and PerResult
                                                            // then keeps the previous result.
                                                            mOperand= -Last_per_value;
                                                        } else {
                                                            mOperand= PerResult - Last_per_value;
                                                        }
                                                        PerResult = Last_per_value;
                                                    } else if (!new_latest_old_operator.equals("x")) {
                                                        mOperand= third_oldest_value - Last_per_value;
                                                    } else {
                                                        mOperand= third_oldest_value - Last_per_value;
                                                        multiply_value = Last_per_value;
                                                    }
                                                } else {
                                                    if (Add_PreResult != 0.0d) {
                                                        // Add_PreResult minus typed either way.
                                                        // Sub_Presontage_Result keeps the difference the
                                                        // first time, and the typed value once it already
                                                        // matched Add_PreResult.
                                                        if (Sub_Presontage_Result != Add_PreResult) {
                                                            mOperand= Add_PreResult - new_latest_value;
                                                            Sub_Presontage_Result = mOperand;
                                                        } else {
                                                            mOperand= Add_PreResult - new_latest_value;
                                                            Sub_Presontage_Result = new_latest_value;
                                                        }
                                                    } else if (PerExtra_Operator_Flag != 2) {
                                                        if (PerResult == 0.0d && persontage_value != 0.0d) {
                                                            mOperand= Last_per_value - new_latest_value;
                                                        } else if (PerResult != 0.0d) {
                                                            mOperand= PerResult - Last_per_value;
                                                        } else {
                                                            mOperand= third_oldest_value - Last_per_value;
                                                        }
                                                    } else {
                                                        // When the typed value equals persontage_value:
                                                        // flag_only_add_per_value minus typed. While
                                                        // flag_sub_sub_value is set: −typed, with
                                                        // persontage_value moving to the typed value and the
                                                        // flag cleared. Sub_PreResult keeps the typed
                                                        // subtrahend.
                                                        if (persontage_value != 0.0d) {
                                                            if (!Extra_per_divide_flage) {
                                                                if (new_latest_value == persontage_value) {
                                                                    mOperand= -(new_latest_value - flag_only_add_per_value);
                                                                } else if (!flag_sub_sub_value) {
                                                                    mOperand= persontage_value - new_latest_value;
                                                                } else {
                                                                    mOperand= -new_latest_value;
                                                                    persontage_value = new_latest_value;
                                                                    flag_sub_sub_value = false;
                                                                }
                                                                after_equalto_flag_sub = 1;
                                                                Sub_PreResult = new_latest_value;
                                                            } else {
                                                                mOperand= Extra_per_divide_flage_value - new_latest_value;
                                                                after_equalto_flag_sub = 1;
                                                                Sub_PreResult = new_latest_value;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            if (!new_latest_old_operator.equals("-")) {
                                                if (old_operator.equals("-") && new_operator.equals("=") && new_latest_old_operator.equals("x")) {
                                                    // After "x" then "-" and "=": previous result minus
                                                    // typed. When those two are equal:
                                                    // old_second_oldest_value_extra minus typed, or
                                                    // −typed. old_second_oldest_value_extra then keeps
                                                    // the typed value, and operatorFlag 2 follows.
                                                    if (new_latest_value != Last_per_value) {
                                                        mOperand = Last_per_value - new_latest_value;
                                                    } else {
                                                        if (old_second_oldest_value_extra != 0.0d) {
                                                            mOperand= old_second_oldest_value_extra - new_latest_value;
                                                            PerResult = new_latest_value;
                                                        } else if (Last_per_value != new_latest_value) {
                                                            mOperand = Last_per_value - new_latest_value;
                                                        } else {
                                                            mOperand = -new_latest_value;
                                                            Extra_Add_Presontage_Result = mOperand;
                                                        }
                                                    }
                                                    old_second_oldest_value_extra = new_latest_value;
                                                    operatorFlag = 2;
                                                    mGT = mOperand;
                                                } else {
                                                    if (old_operator.equals("-") && new_operator.equals("=") && main_mWaitingOperator.equals("-")) {
                                                        // A non-zero first_oldest_value ends the dispatch at
                                                        // first_oldest_value − typed, so 100 and 15 give 85;
                                                        // persontage_value keeps the 15.
                                                        if (first_oldest_value != 0.0d) {
                                                            mOperand= first_oldest_value - new_latest_value;
                                                            persontage_value = new_latest_value;
                                                            PerResult = Last_per_value;
                                                            mGT = mOperand;
                                                            break chain;
                                                        }
                                                    }
                                                    if (PerResult == 0.0d) {
                                                        if (old_operator.equals("-") && new_operator.equals("=")) {
                                                            if (new_latest_second_value_extra != 0.0d && persontage_value != 0.0d && Last_per_value != 0.0d) {
                                                                mOperand= new_latest_second_value_extra - new_latest_value;
                                                                persontage_value = new_latest_value;
                                                                Extra_Add_Presontage_Result = mOperand;
                                                            }
                                                            mOperand = -new_latest_value;
                                                            Extra_Add_Presontage_Result = mOperand;
                                                        }
                                                        mOperand = new_latest_value;
                                                        Extra_Add_Presontage_Result = mOperand;
                                                    } else {
                                                        if (new_latest_value == Last_per_value && second_oldest_value == new_latest_value && old_operator.equals("-") &&
                                                                new_operator.equals("=") && new_latest_old_operator.equals("+")) {
                                                            mOperand = -new_latest_value;
                                                            mGT = mOperand;
                                                        } else {
                                                            // PerResult_extra 0: after a previous "+" the result
                                                            // is −typed, also kept in Add_PreResult; otherwise
                                                            // PerResult − typed. Non-zero: first
                                                            // −PerResult_extra, then Extra_Add_Presontage_Result
                                                            // − typed, or −(that + typed) once while flag_sub is
                                                            // set.
                                                            if (PerResult_extra == 0.0d) {
                                                                if (new_latest_old_operator.equals("+") && old_operator.equals("-") && new_operator.equals("=")) {
                                                                    mOperand = -new_latest_value;
                                                                    Add_PreResult = mOperand;
                                                                } else {
                                                                    mOperand= PerResult - new_latest_value;
                                                                }
                                                                main_mWaitingOperator = "-";
                                                            } else {
                                                                if (Extra_Add_Presontage_Result == 0.0d) {
                                                                    mOperand = -PerResult_extra;
                                                                    Extra_Add_Presontage_Result = mOperand;
                                                                    persontage_value = PerResult_extra;
                                                                } else if (!flag_sub) {
                                                                    mOperand= Extra_Add_Presontage_Result - new_latest_value;
                                                                } else {
                                                                    mOperand= -(Extra_Add_Presontage_Result + new_latest_value);
                                                                    flag_sub = false;
                                                                }
                                                            }
                                                            // PerResult and special_persontage_value move to the
                                                            // typed value for the next step.
                                                            PerResult = new_latest_value;
                                                            special_persontage_value = new_latest_value;
                                                        }
                                                    }
                                                }
                                            } else {
                                                if (PerResult == 0.0d) {
                                                    // With a previous "-" and no PerResult: the first
                                                    // "-" "=" with nothing kept shows −typed and keeps
                                                    // the typed value as special_persontage_value;
                                                    // otherwise flag_only_add_per_value − typed. Either
                                                    // way persontage_value moves to the typed value.
                                                    if (special_persontage_value == 0.0d && old_operator.equals("-")) {
                                                        if (new_operator.equals("=") && flag_only_add_per_value == 0.0) {
                                                            special_persontage_value = new_latest_value;
                                                            mOperand= -special_persontage_value;
                                                        } else {
                                                            mOperand= flag_only_add_per_value - new_latest_value;
                                                            special_persontage_value = persontage_value;
                                                            second_oldest_value = new_latest_value;
                                                        }
                                                        persontage_value = new_latest_value;
                                                    } else {
                                                        mOperand= new_latest_value + special_persontage_value;
                                                    }
                                                } else {
                                                    if (PerResult_extra != 0.0d) {
                                                        mOperand= -PerResult_extra;
                                                        persontage_value = PerResult_extra;
                                                        Extra_Add_Presontage_Result = mOperand;
                                                        PerResult = PerResult_extra;
                                                    } else {
                                                        mOperand= new_latest_value + PerResult;
                                                    }
                                                }
                                            }
                                        } else if (!subtraction_flag) {
                                            if (Add_PreResult != 0.0d) {
                                                // Add_PreResult minus the previous result, with the
                                                // previous result kept in new_mOperand_subtration
                                                // for the next step.
                                                mOperand= Add_PreResult - Last_per_value;
                                                new_mOperand_subtration = Last_per_value;
                                            } else if (after_check_operator.equals("=") && new_latest_old_operator.equals("=") && new_latest_new_operator.equals("=")
                                                    && old_operator.equals("-") && new_operator.equals("=")) {
                                                if (second_oldest_value != 0.0d) {
                                                    mOperand= second_oldest_value - Last_per_value;
                                                } else {
                                                    mOperand= PerResult - new_latest_value;
                                                }
                                                Add_PreResult = Last_per_value;
                                                after_equalto_flag_sub = 1;
                                            } else if (after_equalto_flag_sub != 1) {
                                                // When after_equalto_flag_sub is not 1: a previous
                                                // "+" gives PerResult − typed, a previous "-" gives
                                                // main_mWaitingOperand − typed, and anything else
                                                // old_second_oldest_value.
                                                if (new_latest_old_operator.equals("+")) {
                                                    mOperand= -(new_latest_value - PerResult);
                                                } else if (old_operator.equals("-") && new_latest_old_operator.equals("-")) {
                                                    mOperand= main_mWaitingOperand - new_latest_value;
                                                } else {
                                                    mOperand= old_second_oldest_value;
                                                }
                                            } else if (new_mOperand_addtion != 0.0d) {
                                                mOperand= new_latest_value - new_mOperand_subtration;
                                            } else {
                                                // Add_PreResult then keeps the result's distance
                                                // from its old value: typed 40 and Add_PreResult 10
                                                // give 30, and Add_PreResult becomes 20.
                                                mOperand= new_latest_value - Add_PreResult;
                                                Add_PreResult = mOperand - Add_PreResult;
                                            }
                                        } else {
                                            if (flag_new_latest_new_operator_sub.equals("-")) {
                                                // When the typed value matches both the stored
                                                // operand and persontage_value, previous result −
                                                // typed ends the dispatch, and persontage_value
                                                // becomes the kept subtrahend.
                                                if (new_latest_value == new_latest_second_value) {
                                                    if (new_latest_value == persontage_value) {
                                                        mOperand= Last_per_value - new_latest_value;
                                                        new_mOperand_subtration = persontage_value;
                                                        break chain;
                                                    }
                                                }
                                            }
                                            if (main_mWaitingOperator.equals("-")) {
                                                if (persontage_value != 0.0d) {
                                                    if (first_oldest_value != 0.0d) {
                                                        mOperand= first_oldest_value - new_latest_value;
                                                    } else {
                                                        if (second_oldest_value != 0.0d && first_oldest_value == 0.0d) {
                                                            if (second_oldest_value != new_latest_value) {
                                                                mOperand= second_oldest_value - new_latest_value;
                                                            } else {
                                                                mOperand= persontage_value - new_latest_value;
                                                            }
                                                            new_mOperand_subtration = new_latest_value;
                                                        } else {
                                                            mOperand= new_latest_value;
                                                        }
                                                    }
                                                }
                                            }
                                            // "-" "=" right after a key other than "=" clears the
                                            // kept subtrahend, so the test below gives −typed: 7
                                            // becomes −7.
                                            if (old_operator.equals("-") && new_operator.equals("=") && !new_latest_new_operator.equals("=")) {
                                                new_mOperand_subtration = 0.0d;
                                            }
                                            if (new_mOperand_subtration != 0.0d) {
                                                // A kept subtrahend chains: second_oldest_value
                                                // replaces it when set, the typed value is taken
                                                // from it, and the typed value becomes the next
                                                // subtrahend. Kept 50 and typed 8 give 42, and 8 is
                                                // kept.
                                                if (second_oldest_value != 0.0d) {
                                                    new_mOperand_subtration = second_oldest_value;
                                                }
                                                mOperand= new_mOperand_subtration - new_latest_value;
                                                new_mOperand_subtration = new_latest_value;
                                            } else {
                                                mOperand= -new_latest_value;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Special percentage subtraction: special_persontage_value minus
                                // the current result when no special addition came first, minus
                                // the typed value after one. operatorFlag 2 follows.
                                if (!special_persontage_flag_add) {
                                    mOperand= special_persontage_value - mOperand;
                                } else {
                                    mOperand= special_persontage_value - new_latest_value;
                                }
                                special_persontage_flag_sub = true;
                                operatorFlag = 2;
                            }
                        } else if (old_operator.equals("x")) {
                            if (multiplication_flag) {
                                // After a multiplication step, the typed value multiplies the
                                // current result.
                                mOperand= new_latest_value * mOperand;
                            }
                            if (new_operator.equals("Check")) {
                                after_check_new_latest_value = new_latest_value;
                            }
                            if (PerExtra_after_equalto) {
                                // PerExtra_after_equalto multiplies the typed value by
                                // main_mWaitingOperand.
                                mOperand= new_latest_value * main_mWaitingOperand;
                            }
                            if (special_persontage_flag) {
                                // The special percentage rule squares the current value: 12 gives
                                // 144.
                                mOperand= mOperand * mOperand;
                                special_persontage_flag_mul = true;
                            } else if (old_operator.equals("x") && new_operator.equals("=")) {
                                after_check_new_latest_flag = false;
                                // With exactly one percentage key since AC and more than one "x":
                                // typed × new_latest_second_value_extra, or previous × typed when
                                // that is 0. With one "x": typed × main_mWaitingOperand, or typed
                                // × persontage_value when that operand is 0.
                                if (count_persontage == 1) {
                                    // break multiplyCase keeps the typed × persontage_value
                                    // product and skips the fallback to main_mWaitingOperand;
                                    // special_persontage_flag_mul is still set after the block.
                                    multiplyCase: {
                                        if (count_mult != 1) {
                                            if (main_mWaitingOperator.equals("")) {
                                                // main_mWaitingOperator is "" after AC until an
                                                // operator key sets it; then
                                                // new_latest_second_value_extra takes the previous
                                                // result.
                                                new_latest_second_value_extra = Last_per_value;
                                            }
                                            if (new_latest_second_value_extra != 0.0d) {
                                                mOperand= new_latest_value * new_latest_second_value_extra;
                                                persontage_value = new_latest_second_value_extra;
                                                flag_sub_sub_value = false;
                                                flag_add = false;
                                            } else {
                                                mOperand= Last_per_value * new_latest_value;
                                                main_mWaitingOperand = new_latest_value;
                                            }
                                            more_multy_operator_flag = true;
                                        } else {
                                            if (main_mWaitingOperand == 0.0d) {
                                                if (persontage_value != 0.0d) {
                                                    mOperand= new_latest_value * persontage_value;
                                                    break multiplyCase;
                                                }
                                            }
                                            mOperand= new_latest_value * main_mWaitingOperand;
                                            persontage_value = main_mWaitingOperand;
                                            PerResult = main_mWaitingOperand;
                                        }
                                    }
                                    special_persontage_flag_mul = true;
                                } else {
                                    if (Last_per_value != 0.0d) {
                                        if (third_oldest_value != 0.0d && new_latest_second_value == third_oldest_value) {
                                            if (Last_per_value == new_latest_value && old_operator.equals("x") && new_operator.equals("=")
                                                    && new_latest_new_operator.equals("x")) {
                                                mOperand= new_latest_value * Last_per_value;
                                            } else {
                                                mOperand= new_latest_value * third_oldest_value;
                                            }
                                            Pre_multiply_value = new_latest_value;
                                        }
                                        mOperand= Last_per_value * new_latest_value;
                                        Pre_multiply_value = new_latest_value;
                                    } else {
                                        // With no previous result: typed × third_oldest_value, or
                                        // the typed value squared when that is 0 as well (9 gives
                                        // 81). Pre_multiply_value keeps the factor used.
                                        if (third_oldest_value != 0.0d) {
                                            mOperand= new_latest_value * third_oldest_value;
                                            Pre_multiply_value = third_oldest_value;
                                        } else {
                                            mOperand= new_latest_value * new_latest_value;
                                            Pre_multiply_value = new_latest_value;
                                        }
                                    }
                                }
                            } else {
                                after_equalto_flag_sub = 3;
                            }
                        } else if (old_operator.equals("/")) {
                            if (new_operator.equals("Check")) {
                                after_check_new_latest_value = new_latest_value;
                            }
                            if (!special_persontage_flag) {
                                if (!special_persontage_flag) {
                                    // The reciprocal of the typed value: 4 gives 0.25 and 0 gives
                                    // Infinity. PerResult keeps the divisor.
                                    mOperand= 1.0 / new_latest_value;
                                    PerResult = new_latest_value;
                                }
                                if (divide_flag) {
                                    mOperand= 1.0 / new_latest_value;
                                } else if (multiplication_flag) {
                                    mOperand= 1.0 / new_latest_value;
                                }
                                if (count_persontage == 1) {
                                    // With one percentage key and one "/" since AC, a negative
                                    // typed value divides persontage_value instead, unless neither
                                    // af_per_add_operation_value nor persontage_value is set.
                                    // persontage_value then keeps the typed value.
                                    if (count_divide == 1) {
                                        if (af_per_add_operation_value == 0.0d && persontage_value == 0.0d) {
                                            mOperand= 1.0 / new_latest_value;
                                        } else {
                                            if (new_latest_value >= 0.0d) {
                                                mOperand= 1.0 / new_latest_value;
                                            } else {
                                                mOperand= persontage_value / new_latest_value;
                                            }
                                            persontage_value = new_latest_value;
                                        }
                                    }
                                } else if (count_toggle >= 1) {
                                    mOperand= fourth_oldest_value / new_latest_value;
                                }
                                after_equalto_flag_sub = 4;
                            } else {
                                special_persontage_flag_div = true;
                                if (count_divide == 1) {
                                    // Special percentage division, first "/": typed ÷ stored
                                    // operand when the typed value equals persontage_value.
                                    // Otherwise 100 / s / s, evaluated left to right, so s = 5
                                    // gives 20 then 4, and s = 0 gives Infinity.
                                    if (persontage_value == new_latest_value && persontage_value != 0.0d) {
                                        mOperand= new_latest_value / new_latest_second_value;
                                    } else {
                                        mOperand= 100.0 / special_persontage_value / special_persontage_value;
                                    }
                                } else if (count_divide != 2) {
                                    if (persontage_value != 0.0d && count_divide >= 3) {
                                        mOperand= 1.0 / new_latest_value;
                                    } else {
                                        mOperand= 1.0 / new_latest_value;
                                    }
                                } else if (persontage_value == 0.0d) {
                                    // Second "/" with no persontage_value: the special value as a
                                    // fraction of 100, so 50 gives 0.5. It is kept in
                                    // extra_mOperand for the equal-operators case that multiplies
                                    // by it.
                                    extra_mOperand = special_persontage_value / 100.0;
                                    mOperand= special_persontage_value / 100.0;
                                } else {
                                    if (old_operator.equals("/") && new_operator.equals("=") && new_latest_old_operator.equals("/")) {
                                        if (special_persontage_value != 0.0d) {
                                            // Repeated "/" "=" with a special value:
                                            // persontage_value ÷ special ends the dispatch, and
                                            // persontage_value takes the special value.
                                            mOperand= persontage_value / special_persontage_value;
                                            persontage_value = special_persontage_value;
                                            break chain;
                                        }
                                    }
                                    // Otherwise the reciprocal of persontage_value, also kept in
                                    // extra_mOperand; a persontage_value of 0 gives Infinity.
                                    extra_mOperand = 1.0 / persontage_value;
                                    mOperand= 1.0 / persontage_value;
                                }
                            }
                        } else if (new_operator.equals("Check")) {
                            // A Check key first takes Lal_MainActivity.last_check_value. After "="
                            // it takes the typed value instead and sets
                            // after_check_new_latest_flag, which lets a later "=" "=" show it
                            // again.
                            after_check_new_latest_value = Lal_MainActivity.last_check_value;
                            if (old_operator.equals("=")) {
                                after_check_new_latest_value = new_latest_value;
                                after_check_new_latest_flag = true;
                            } else if (old_operator.equals("+")) {
                                after_check_new_latest_flag = false;
                            } else if (old_operator.equals("-")) {
                                after_check_new_latest_flag = false;
                            } else if (old_operator.equals("x")) {
                                after_check_new_latest_flag = false;
                            } else if (old_operator.equals("/")) {
                                after_check_new_latest_flag = false;
                            }
                        } else if (old_operator.equals("Check")) {
                            if (!new_operator.equals("+") && !new_operator.equals("-")
                                    && !new_operator.equals("x") && !new_operator.equals("/")
                                    && new_operator.equals("=")) {
                                String st_get_prs = Lal_MainActivity.size_current_value;
                                if (!st_get_prs.equals("+01") && !st_get_prs.equals("-01") && !st_get_prs.equals("*01")) {
                                    st_get_prs.equals("/01");
                                }
                            }
                        } else if (old_operator.equals("%") && new_operator.equals("=")) {
                            // "%" then "=": the recorded percentage operator text decides. "+"
                            // gives typed + previous result and "-" gives typed − previous result,
                            // so typed 100 and previous 20 give 120 or 80. PerResult keeps the
                            // previous result, and operatorFlag is coded to match.
                            if (flag_new_latest_new_operator_add.equals("+")) {
                                mOperand= new_latest_value + Last_per_value;
                                operatorFlag = 1;
                                PerResult = Last_per_value;
                            } else if (flag_new_latest_new_operator_sub.equals("-")) {
                                mOperand= new_latest_value - Last_per_value;
                                operatorFlag = 2;
                                PerResult = Last_per_value;
                            }
                        }
                    }
                } else if (old_operator.equals("Check") && new_operator.equals("Check")) {
                    // Check pressed twice: operator_value_false remembers the previous old
                    // operator unless that was Check too, in which case operator_value_true copies
                    // it. Every branch of the after_check_operator test then shows the stored
                    // Check value and makes it the current operand.
                    if (!new_latest_old_operator.equals("Check")) {
                        operator_value_false = new_latest_old_operator;
                    } else {
                        operator_value_true = operator_value_false;
                    }
                    if (after_check_operator.equals("+")) {
                        mOperand= after_check_new_latest_value;
                        new_latest_value = mOperand;
                    } else if (after_check_operator.equals("-")) {
                        mOperand= after_check_new_latest_value;
                        new_latest_value = mOperand;
                    } else if (after_check_operator.equals("x")) {
                        mOperand= after_check_new_latest_value;
                        new_latest_value = mOperand;
                    } else if (after_check_operator.equals("/")) {
                        mOperand= after_check_new_latest_value;
                        new_latest_value = mOperand;
                    } else if (!after_check_operator.equals("=")) {
                        mOperand= after_check_new_latest_value;
                        new_latest_value = mOperand;
                    } else {
                        mOperand= after_check_new_latest_value;
                        new_latest_value = mOperand;
                    }
                } else if (old_operator.equals("=") && new_operator.equals("=") && new_latest_new_operator.equals("Check")) {
                    // "=" "=" right after a Check shows the stored value and sets the flag, so
                    // further "=" presses show it too.
                    mOperand= after_check_new_latest_value;
                    after_check_new_latest_flag = true;
                } else if (after_check_new_latest_flag && old_operator.equals("=") && new_operator.equals("=")) {
                    mOperand= after_check_new_latest_value;
                } else {
                    if (after_check_new_latest_flag &&
                            (old_operator.equals("+")
                                    || old_operator.equals("-")
                                    || old_operator.equals("x")
                                    || old_operator.equals("/")) && new_operator.equals("=")) {
                        after_check_new_latest_flag = false;
                    }
                    if (!old_operator.equals("=") || !new_operator.equals("=") || !after_check_operator.equals("%")) {
                        // Every step that enters this block ends the Check display mode.
                        after_check_new_latest_flag = false;
                        // break percentCase skips only the rest of the percentage cases. The
                        // operatorFlag tables after the block still run and can replace the value.
                        percentCase: {
                            if (!aft_per_add_operation_flag) {
                                // When no percentage step is pending, the previous old operator
                                // decides. "x" gives typed × special_persontage_value (200 and 10
                                // give 2000, with PerResult 10). "/" gives typed ÷ special (20)
                                // unless the special value is 0. "-" gives typed − special (190).
                                // The operator is recorded in the matching
                                // flag_new_latest_new_operator_* field, which "%" "=" reads later.
                                if (new_latest_old_operator.equals("x")) {
                                    mOperand= new_latest_value * special_persontage_value;
                                    flag_new_latest_new_operator_mul = new_latest_old_operator;
                                    PerResult = special_persontage_value;
                                } else if (new_latest_old_operator.equals("/")) {
                                    if (special_persontage_value != 0.0d) {
                                        mOperand= new_latest_value / special_persontage_value;
                                    }
                                    flag_new_latest_new_operator_div = new_latest_old_operator;
                                } else if (new_latest_old_operator.equals("-")) {
                                    mOperand= new_latest_value - special_persontage_value;
                                    flag_new_latest_new_operator_sub = new_latest_old_operator;
                                } else if (!new_latest_old_operator.equals("+")) {
                                    if (!new_latest_old_operator.equals("=")) {
                                        // The same operator twice, with main_mWaitingOperator
                                        // matching and a non-zero persontage_value, applies it
                                        // once more: "+" adds, "-" and "/" put persontage_value on
                                        // the left, and "x" multiplies. Otherwise persontage_value
                                        // is cleared and flag_sub_sub_value set.
                                        if (old_operator.equals("+") && new_operator.equals("+") && main_mWaitingOperator.equals("+")) {
                                            if (persontage_value != 0.0d) {
                                                mOperand= new_latest_value + persontage_value;
                                                break percentCase;
                                            }
                                        }
                                        if (old_operator.equals("-") && new_operator.equals("-") && main_mWaitingOperator.equals("-")) {
                                            if (persontage_value != 0.0d) {
                                                mOperand= persontage_value - new_latest_value;
                                                break percentCase;
                                            }
                                        }
                                        if (old_operator.equals("/") && new_operator.equals("/") && main_mWaitingOperator.equals("/")) {
                                            if (persontage_value != 0.0d) {
                                                mOperand= persontage_value / new_latest_value;
                                                break percentCase;
                                            }
                                        }
                                        if (old_operator.equals("x") && new_operator.equals("x") && main_mWaitingOperator.equals("x")) {
                                            if (persontage_value != 0.0d) {
                                                mOperand= persontage_value * new_latest_value;
                                                break percentCase;
                                            }
                                        }
                                        persontage_value = 0.0;
                                        flag_sub_sub_value = true;
                                    } else if (!flag_new_latest_new_operator_add.equals("+")) {
                                        // After "=", the recorded operator text decides, and each
                                        // choice blanks the other three so only one stays
                                        // recorded.
                                        if (flag_new_latest_new_operator_sub.equals("-")) {
                                            flag_new_latest_new_operator_add = "";
                                            flag_new_latest_new_operator_mul = "";
                                            flag_new_latest_new_operator_div = "";
                                        } else if (flag_new_latest_new_operator_mul.equals("x")) {
                                            mOperand= new_latest_value * special_persontage_value;
                                            flag_new_latest_new_operator_add = "";
                                            flag_new_latest_new_operator_sub = "";
                                            flag_new_latest_new_operator_div = "";
                                        } else if (flag_new_latest_new_operator_div.equals("/")) {
                                            flag_new_latest_new_operator_add = "";
                                            flag_new_latest_new_operator_sub = "";
                                            flag_new_latest_new_operator_mul = "";
                                            if (special_persontage_value != 0.0d) {
                                                mOperand= new_latest_value / special_persontage_value;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A pending percentage step applies its kept operand again, using
                                // the operation coded in operatorFlag. operatorFlag 2, kept 5 and
                                // typed 15 give 10; a kept 0 under "/" gives Infinity.
                                if (operatorFlag == 1) {
                                    mOperand= new_latest_value + af_per_add_operation_value;
                                } else if (operatorFlag == 2) {
                                    mOperand= new_latest_value - af_per_add_operation_value;
                                } else if (operatorFlag == 3) {
                                    mOperand= new_latest_value * af_per_add_operation_value;
                                } else if (operatorFlag == 4) {
                                    mOperand= new_latest_value / af_per_add_operation_value;
                                }
                            }
                        }
                        // operatorFlag 1: the equal-operators steps after an addition.
                        // after_equalto_flag_sub tells which path ran last.
                        if (operatorFlag == 1) {
                            if (after_equalto_flag_sub != 1) {
                                if (after_equalto_flag_sub == 2) {
                                    // After the subtraction path, a set Sub_PreResult is taken
                                    // from the typed value. Otherwise PerResult is subtracted and
                                    // kept in Sub_PreResult, or added instead when
                                    // main_mWaitingOperator is "+". Typed 50 and PerResult 8 give
                                    // 42 or 58.
                                    if (Sub_PreResult != 0.0d) {
                                        mOperand= new_latest_value - Sub_PreResult;
                                    } else if (!main_mWaitingOperator.equals("+")) {
                                        mOperand= new_latest_value - PerResult;
                                        Sub_PreResult = PerResult;
                                    } else {
                                        mOperand= new_latest_value + PerResult;
                                    }
                                } else {
                                    if (operatorFlagExtra != 0) {
                                        if (operatorFlagExtra == 1) {
                                            if (after_check_operator.equals("+") && new_latest_old_operator.equals("+") && new_latest_new_operator.equals("=")) {
                                                mOperand= new_latest_value + Last_per_value;
                                            } else if (after_check_operator.equals("=") && new_latest_old_operator.equals("=") && new_latest_new_operator.equals("=")) {
                                                if (new_mOperand_addtion != 0.0d && new_mOperand_addtion != 0.0d) {
                                                    mOperand= new_latest_value + new_mOperand_addtion;
                                                }
                                                mOperand= new_latest_value + Last_per_value;
                                            } else if (after_check_operator.equals(new_latest_old_operator) && new_latest_old_operator.equals(new_latest_new_operator)) {
                                                if (new_mOperand_addtion != 0.0d && new_mOperand_addtion != 0.0d) {
                                                    mOperand= new_latest_value + new_mOperand_addtion;
                                                }
                                                mOperand= new_latest_value + Last_per_value;
                                            } else if (after_check_operator.equals("=") && new_latest_old_operator.equals("+") && new_latest_new_operator.equals("=")
                                                    && old_operator.equals("=") && new_operator.equals("=")) {
                                                // "=" "=" after "+" "=": typed +
                                                // new_mOperand_addtion becomes the grand total.
                                                mOperand= new_latest_value + new_mOperand_addtion;
                                                mGT = mOperand;
                                            } else {
                                                // Otherwise new_mOperand_addtion is added to the
                                                // current result.
                                                mOperand= new_mOperand_addtion + mOperand;
                                            }
                                        } else if (operatorFlagExtra != 2) {
                                            if (operatorFlagExtra != 3) {
                                                if (operatorFlagExtra == 4) {
                                                    if (count_add != 0) {
                                                        if (new_mOperand_addtion != 0.0d && new_mOperand_addtion != 0.0d && new_mOperand_addtion >= 1.0) {
                                                            mOperand= new_latest_second_value + new_latest_value;
                                                        }
                                                        // Each break afterEqualCase keeps a quotient or
                                                        // difference against first_oldest_value. The
                                                        // aft_per_add_operation_flag test after the block
                                                        // can still replace it.
                                                        afterEqualCase: {
                                                            if (first_oldest_value != 0.0d && first_oldest_value == old_first_oldest_value) {
                                                                if (main_mWaitingOperator.equals("/") && old_operator.equals("=") && new_operator.equals("=")
                                                                        && persontage_value != 0.0d && Last_per_value != 0.0d) {
                                                                    if (first_oldest_value != 0.0d) {
                                                                        mOperand= new_latest_value / first_oldest_value;
                                                                        mGT = mOperand;
                                                                        break afterEqualCase;
                                                                    }
                                                                }
                                                                if (main_mWaitingOperator.equals("-") && old_operator.equals("=") && new_operator.equals("=")
                                                                        && persontage_value != 0.0d && Last_per_value != 0.0d) {
                                                                    if (first_oldest_value != 0.0d) {
                                                                        mOperand= new_latest_value - first_oldest_value;
                                                                        mGT = mOperand;
                                                                        break afterEqualCase;
                                                                    }
                                                                }
                                                                // True only when PerResult is non-zero and
                                                                // new_latest_old_operator is "%". The next test then
                                                                // adds PerResult instead of first_oldest_value and
                                                                // clears the flag, so after this block the flag is
                                                                // false either way.
                                                                flag_sub_sub_value = PerResult != 0.0d && new_latest_old_operator.equals("%");
                                                                if (!flag_sub_sub_value) {
                                                                    mOperand= first_oldest_value + new_latest_value;
                                                                } else {
                                                                    mOperand= PerResult + new_latest_value;
                                                                    flag_sub_sub_value = false;
                                                                }
                                                                first_oldest_value = PerResult;
                                                            } else if (PerResult != 0.0d) {
                                                                // With PerResult set: it is added when
                                                                // main_mWaitingOperator is "+" (40 and 10 give 50)
                                                                // and also after an "=" that followed "%"; otherwise
                                                                // it is subtracted (30). special_persontage_value
                                                                // keeps PerResult.
                                                                if (main_mWaitingOperator.equals("+")) {
                                                                    mOperand= new_latest_value + PerResult;
                                                                    first_oldest_value = PerResult;
                                                                } else if (old_operator.equals("=") && new_latest_old_operator.equals("%")) {
                                                                    mOperand= PerResult + new_latest_value;
                                                                    main_mWaitingOperator = "+";
                                                                } else {
                                                                    mOperand= new_latest_value - PerResult;
                                                                    first_oldest_value = PerResult;
                                                                }
                                                                special_persontage_value = PerResult;
                                                            } else {
                                                                // With no PerResult, the stored operand is added or
                                                                // subtracted according to main_mWaitingOperator, and
                                                                // becomes PerResult and persontage_value for later
                                                                // steps.
                                                                if (!main_mWaitingOperator.equals("+")) {
                                                                    mOperand= new_latest_value - new_latest_second_value;
                                                                } else {
                                                                    mOperand= new_latest_second_value + new_latest_value;
                                                                }
                                                                PerResult = new_latest_second_value;
                                                                persontage_value = PerResult;
                                                            }
                                                        }
                                                        if (aft_per_add_operation_flag) {
                                                            // A pending percentage step overrides everything
                                                            // above: typed plus the kept operand, which
                                                            // first_oldest_value also takes.
                                                            mOperand= new_latest_value + af_per_add_operation_value;
                                                            first_oldest_value = af_per_add_operation_value;
                                                        }
                                                    } else {
                                                        // With no "+" since AC, the previous result and
                                                        // new_mOperand_addtion are added.
                                                        mOperand= Last_per_value + new_mOperand_addtion;
                                                    }
                                                }
                                            } else if (old_operator.equals("+") && new_operator.equals("+")) {
                                                if (count_add != 0) {
                                                    mOperand= new_latest_value + Last_per_value;
                                                } else {
                                                    mOperand= Last_per_value + new_mOperand_addtion;
                                                }
                                            } else if (old_operator.equals("-") && new_operator.equals("-")) {
                                                if (count_sub != 0) {
                                                    mOperand= Last_per_value - new_latest_value;
                                                    new_mOperand_subtration_extra = new_latest_value;
                                                } else {
                                                    mOperand= Last_per_value - new_mOperand_subtration;
                                                }
                                            } else if (old_operator.equals("=") && new_operator.equals("=") && after_check_operator.equals("=")
                                                    && new_latest_new_operator.equals("=")) {
                                                // "=" "=" after "=": typed + PerResult. After an
                                                // earlier "-" it is typed − stored operand instead,
                                                // which sets Multiple_operator_and_last_sign_sub so
                                                // later repeats keep subtracting.
                                                if (!new_latest_old_operator.equals("-")) {
                                                    mOperand= new_latest_value + PerResult;
                                                    first_oldest_value = PerResult;
                                                } else {
                                                    mOperand= new_latest_value - new_latest_second_value;
                                                    Multiple_operator_and_last_sign_sub = true;
                                                }
                                                mGT = mOperand;
                                            } else if (Multiple_operator_and_last_sign_sub) {
                                                mOperand= new_latest_value - new_latest_second_value;
                                            }
                                        } else if (count_sub != 0) {
                                            mOperand= Last_per_value - new_latest_value;
                                            new_mOperand_subtration_extra = new_latest_value;
                                        } else {
                                            mOperand= Last_per_value - new_mOperand_subtration;
                                        }
                                    } else if (old_operator.equals("+") && new_operator.equals("+")) {
                                        // "+" "+" with operatorFlagExtra 0: typed + stored
                                        // operand, or + persontage_value or + previous result when
                                        // one exists. operatorFlag drops to 0, and
                                        // newExtraFlag_operatorFlag becomes 1.
                                        if (Last_per_value == 0.0d) {
                                            mOperand= new_latest_value + new_latest_second_value;
                                        } else {
                                            if (persontage_value != 0.0d) {
                                                mOperand= new_latest_value + persontage_value;
                                            } else {
                                                mOperand= new_latest_value + Last_per_value;
                                            }
                                        }
                                        main_mWaitingOperator = "+";
                                        operatorFlag = 0;
                                        newExtraFlag_operatorFlag = 1;
                                    } else {
                                        // If first_oldest_value is 0, PerResult is added.
                                        // Otherwise first_oldest_value is added to the typed value
                                        // or to the stored operand.
                                        if (first_oldest_value == 0.0d) {
                                            mOperand= new_latest_value + PerResult;
                                        } else {
                                            if (Last_per_value != 0.0d) {
                                                if (Last_per_value == new_latest_value) {
                                                    mOperand= new_latest_value + first_oldest_value;
                                                } else {
                                                    mOperand= mWaitingOperand + first_oldest_value;
                                                    newExtraFlag_operatorFlag = 0;
                                                }
                                            } else {
                                                mOperand= mWaitingOperand + first_oldest_value;
                                                newExtraFlag_operatorFlag = 0;
                                            }
                                        }
                                    }
                                }
                            } else if (after_check_operator.equals("=") && old_operator.equals("=") && new_operator.equals("=")
                                    && new_latest_old_operator.equals("+") && new_latest_new_operator.equals("=")) {
                                // "=" "=" after "+" "=". When new_mOperand_addtion differs from
                                // first_oldest_value, the addend is, in order:
                                // new_mOperand_addtion, multiply_value, Add_PreResult, and finally
                                // the typed value itself (6 gives 12). After_equal_to_addition
                                // then sends later repeats to the last branch.
                                if (new_mOperand_addtion != first_oldest_value) {
                                    if (new_mOperand_addtion != 0.0d) {
                                        mOperand= new_latest_value + new_mOperand_addtion;
                                    } else if (multiply_value != 0.0d) {
                                        mOperand= new_latest_value + multiply_value;
                                    } else if (main_mWaitingOperator.equals("+")) {
                                        if (Add_PreResult != 0.0d) {
                                            mOperand= new_latest_value + Add_PreResult;
                                        } else {
                                            mOperand= new_latest_value + new_latest_value;
                                        }
                                    } else {
                                        mOperand= new_latest_value + new_latest_value;
                                    }
                                } else if (new_mOperand_addtion != 0.0d) {
                                    mOperand= new_latest_value + new_mOperand_addtion;
                                } else if (first_oldest_value == 0.0d) {
                                    if (Add_PreResult != 0.0d) {
                                        mOperand= new_latest_value + Add_PreResult;
                                        Fast_add_equal_to_value = Add_PreResult;
                                    } else {
                                        mOperand= new_latest_value + first_oldest_value;
                                    }
                                } else {
                                    mOperand= new_latest_value + first_oldest_value;
                                }
                                After_equal_to_addition = true;
                                mGT = mOperand;
                            } else if (!After_equal_to_addition) {
                                // Before After_equal_to_addition is set: typed + Add_PreResult,
                                // also kept in Extra_Add_PreResult.
                                mOperand= new_latest_value + Add_PreResult;
                                Extra_Add_PreResult = mOperand;
                            } else {
                                if (new_mOperand_addtion != 0.0d && new_mOperand_addtion != 0.0d) {
                                    if (old_operator.equals("+") && new_operator.equals("+")) {
                                        mOperand= new_latest_value + Last_per_value;
                                    } else {
                                        mOperand= new_latest_value + new_mOperand_addtion;
                                    }
                                }
                                // A non-zero Add_PreResult is added and copied into
                                // new_mOperand_subtration and second_oldest_value; otherwise
                                // old_first_oldest_value is added.
                                if (Add_PreResult != 0.0d) {
                                    mOperand= new_latest_value + Add_PreResult;
                                    new_mOperand_subtration = Add_PreResult;
                                    second_oldest_value = Add_PreResult;
                                    Extra_Add_Presontage_Result = new_latest_value;
                                } else {
                                    mOperand= new_latest_value + old_first_oldest_value;
                                }
                            }
                        } else if (operatorFlag == 2) {
                            // operatorFlag 2: equal-operators steps after a subtraction.
                            // after_equalto_flag_sub 2 means the subtraction path ran last.
                            if (after_equalto_flag_sub == 2) {
                                if (new_mOperand_subtration != 0.0d) {
                                    // A kept subtrahend is copied into
                                    // Extra_new_mOperand_subtration and applied with the sign of
                                    // main_mWaitingOperator: typed 50 and kept 8 give 42, or 58
                                    // after "+".
                                    Extra_new_mOperand_subtration = new_mOperand_subtration;
                                    if (!main_mWaitingOperator.equals("+")) {
                                        mOperand= new_latest_value - new_mOperand_subtration;
                                    } else {
                                        mOperand= new_latest_value + new_mOperand_subtration;
                                    }
                                    second_oldest_value = new_mOperand_subtration;
                                } else {
                                    if (PerExtra_Operator_Flag == 2) {
                                        if (Sub_Presontage_Result != 0.0d) {
                                            if (Add_PreResult != 0.0d) {
                                                if (!Sub_Presontage_Result_flag) {
                                                    mOperand= new_latest_value - Extra_Add_Presontage_Result;
                                                    Sub_Presontage_Result = Extra_Add_Presontage_Result;
                                                } else {
                                                    mOperand= new_latest_value - Sub_Presontage_Result;
                                                }
                                                Extra_Extra_Add_Presontage_Result = new_latest_value - Extra_Add_Presontage_Result;
                                            }
                                        } else if (Add_PreResult == Last_per_value - persontage_value) {
                                            if (flag_add && main_mWaitingOperator.equals("+")) {
                                                mOperand= new_latest_value + persontage_value;
                                                first_oldest_value = persontage_value;
                                            } else {
                                                mOperand= new_latest_value - persontage_value;
                                            }
                                        } else if (Sub_Presontage_Result_flag) {
                                            mOperand= new_latest_value - Sub_Presontage_Result;
                                        } else if (PerResult == 0.0d) {
                                            if (!new_latest_old_operator.equals("+") && !main_mWaitingOperator.equals("+")) {
                                                mOperand= new_latest_value - persontage_value;
                                                new_latest_second_value_extra = persontage_value;
                                                flag_sub_sub_value = false;
                                            } else {
                                                mOperand= new_latest_value + persontage_value;
                                            }
                                        } else if (!new_latest_old_operator.equals("+") && !main_mWaitingOperator.equals("+")) {
                                            mOperand= Last_per_value - PerResult;
                                            second_oldest_value = PerResult;
                                            Extra_Add_Presontage_Result = PerResult;
                                            first_oldest_value = PerResult;
                                        } else {
                                            mOperand= Last_per_value + PerResult;
                                        }
                                    } else if (PerExtra_Operator_Flag == 1) {
                                        // PerExtra_Operator_Flag 1 after a subtraction. The typed
                                        // value is added to Extra_Extra_Sub_Presontage_Result when
                                        // set, else to Extra_Extra_Add_Presontage_Result. Without
                                        // either, Extra_Add_Presontage_Result is added; the sum
                                        // goes into PerResult and PerResult_extra and sets
                                        // flag_sub. Sub_PreResult keeps the result.
                                        if (Extra_Extra_Add_Presontage_Result != 0.0d) {
                                            if (Extra_Extra_Sub_Presontage_Result == 0.0d) {
                                                mOperand= new_latest_value + Extra_Extra_Add_Presontage_Result;
                                            } else {
                                                mOperand= new_latest_value + Extra_Extra_Sub_Presontage_Result;
                                            }
                                            Extra_Add_Presontage_Result = Extra_Extra_Add_Presontage_Result;
                                            if (Extra_Extra_Add_Presontage_Result != Extra_Extra_Add_Presontage_Result) {
                                                mOperand= new_latest_value + Extra_Extra_Add_Presontage_Result;
                                            }
                                        } else {
                                            mOperand= new_latest_value + Extra_Add_Presontage_Result;
                                            PerResult = mOperand;
                                            PerResult_extra = mOperand;
                                            flag_sub=true;
                                        }
                                        Sub_PreResult = mOperand;
                                    } else if (old_second_oldest_value != 0.0d) {
                                        if (special_persontage_value != 0.0d && new_latest_old_operator.equals("-")
                                                && flag_only_add_per_value != 0.0d) {
                                            mOperand = new_latest_value - special_persontage_value;
                                            old_second_oldest_value = special_persontage_value;
                                        }
                                        mOperand= new_latest_value - old_second_oldest_value;
                                    } else {
                                        if (old_second_oldest_value_extra != 0.0d) {
                                            mOperand= new_latest_value - old_second_oldest_value_extra;
                                            old_second_oldest_value_extra = 0.0d;
                                        } else {
                                            // With no older subtrahend, persontage_value is taken
                                            // from the typed value and copied into PerResult,
                                            // Extra_Add_Presontage_Result and first_oldest_value.
                                            mOperand= new_latest_value - persontage_value;
                                            PerResult = persontage_value;
                                            Extra_Add_Presontage_Result = persontage_value;
                                            first_oldest_value = persontage_value;
                                        }
                                    }
                                    // A non-zero stored Check value replaces whatever was
                                    // computed, and a zero result becomes −typed.
                                    if (after_check_new_latest_value != 0.0d) {
                                        mOperand= after_check_new_latest_value;
                                    }
                                    if (mOperand == 0.0d) {
                                        mOperand= -new_latest_value;
                                    }
                                }
                            } else {
                                if (operatorFlagExtra != 0) {
                                    if (operatorFlagExtra != 1) {
                                        if (operatorFlagExtra != 2) {
                                            if (operatorFlagExtra == 3) {
                                                if (new_latest_old_operator.equals("-") && new_latest_new_operator.equals("=") && after_check_operator.equals("=")
                                                        && old_operator.equals("=") && new_operator.equals("=")) {
                                                    // operatorFlagExtra 3:
                                                    // new_mOperand_subtration_extra, when set, is taken
                                                    // from the typed value. Otherwise
                                                    // new_mOperand_subtration is, or it is added after a
                                                    // "+" operator.
                                                    if (new_mOperand_subtration_extra != 0.0d) {
                                                        mOperand= new_latest_value - new_mOperand_subtration_extra;
                                                    } else {
                                                        mOperand= new_latest_value - new_mOperand_subtration;
                                                    }
                                                    mGT = mOperand;
                                                } else {
                                                    if (new_mOperand_subtration_extra != 0.0d) {
                                                        mOperand= new_latest_value - new_mOperand_subtration_extra;
                                                    } else if (!main_mWaitingOperator.equals("+")) {
                                                        mOperand= new_latest_value - new_mOperand_subtration;
                                                        special_persontage_value = new_mOperand_subtration;
                                                    } else {
                                                        mOperand= new_latest_value + new_mOperand_subtration;
                                                    }
                                                }
                                            } else if (operatorFlagExtra == 4) {
                                                // operatorFlagExtra 4. With no "+" since AC:
                                                // previous result + new_mOperand_addtion. For "="
                                                // "=" after "-": typed − old_second_oldest_value.
                                                // Otherwise Add_PreResult or PerResult is added, and
                                                // using Add_PreResult switches operatorFlag to 1.
                                                if (count_add == 0) {
                                                    mOperand= Last_per_value + new_mOperand_addtion;
                                                } else if (after_check_operator.equals("=") && old_operator.equals("=") && new_operator.equals("=")
                                                        && main_mWaitingOperator.equals("-") && new_latest_new_operator.equals("=")) {
                                                    mOperand= new_latest_value - old_second_oldest_value;
                                                    mGT = mOperand;
                                                } else {
                                                    if (Add_PreResult != 0.0d) {
                                                        mOperand= Add_PreResult + new_latest_value;
                                                        operatorFlag = 1;
                                                    } else {
                                                        mOperand= PerResult + new_latest_value;
                                                    }
                                                }
                                            }
                                        } else if (count_sub != 0) {
                                            mOperand= Last_per_value - old_second_oldest_value;
                                        } else {
                                            mOperand= Last_per_value - new_mOperand_subtration;
                                        }
                                    } else if (operatorFlagExtra_sub == 1) {
                                        // operatorFlagExtra_sub 1. A previous "+" adds
                                        // Add_PreResult or PerResult and sets
                                        // add_after_not_sub_flag. While that flag is set, later
                                        // steps keep adding; with it clear, the result is typed −
                                        // PerResult.
                                        if (new_latest_old_operator.equals("+")) {
                                            if (new_mOperand_addtion != 0.0d && new_mOperand_addtion != 0.0d) {
                                                mOperand= Last_per_value + new_mOperand_addtion;
                                                add_after_not_sub_flag = true;
                                            }
                                            if (Add_PreResult != 0.0d) {
                                                mOperand= new_latest_value + Add_PreResult;
                                            } else {
                                                mOperand= new_latest_value + PerResult;
                                            }
                                            add_after_not_sub_flag = true;
                                        } else if (add_after_not_sub_flag) {
                                            if (new_mOperand_addtion != 0.0d && new_mOperand_addtion != 0.0d) {
                                                mOperand= Last_per_value + new_mOperand_addtion;
                                                add_after_not_sub_flag = true;
                                            }
                                            if (Add_PreResult != 0.0d) {
                                                mOperand= new_latest_value + Add_PreResult;
                                            } else {
                                                mOperand= new_latest_value + PerResult;
                                            }
                                            add_after_not_sub_flag = true;
                                        }
                                        if (!new_latest_old_operator.equals("-")) {
                                            if (!add_after_not_sub_flag) {
                                                if (new_mOperand_subtration != 0.0d && new_mOperand_subtration != 0.0d) {
                                                    mOperand= Last_per_value - new_mOperand_subtration;
                                                    special_persontage_value = new_mOperand_subtration;
                                                }
                                                mOperand= new_latest_value - PerResult;
                                            }
                                        } else if (!add_after_not_sub_flag) {
                                            if (new_mOperand_subtration != 0.0d && new_mOperand_subtration != 0.0d) {
                                                mOperand= Last_per_value - new_mOperand_subtration;
                                                add_after_not_sub_flag = false;
                                            }
                                            mOperand= new_latest_value - PerResult;
                                            add_after_not_sub_flag = false;
                                        }
                                    } else {
                                        if (new_mOperand_subtration != 0.0d && new_mOperand_subtration != 0.0d) {
                                            mOperand= Last_per_value - new_mOperand_subtration;
                                        }
                                        mOperand= new_latest_value - PerResult;
                                    }
                                } else if (old_operator.equals("-") && new_operator.equals("-")) {
                                    subtraction_flag = true;
                                    // "-" "-": new_mOperand_subtration keeps the current result,
                                    // and operatorFlag drops to 0 with newExtraFlag_operatorFlag
                                    // 1. The previous result (or stored operand) minus typed is
                                    // shown; a previous result also clears
                                    // flag_only_add_per_value.
                                    new_mOperand_subtration = mOperand;
                                    operatorFlag = 0;
                                    newExtraFlag_operatorFlag = 1;
                                    if (Last_per_value != 0.0d) {
                                        mOperand= Last_per_value - new_latest_value;
                                        flag_only_add_per_value = 0.0;
                                    } else {
                                        mOperand= new_latest_second_value - new_latest_value;
                                    }
                                } else if (old_operator.equals("+") && new_operator.equals("+")) {
                                    // "+" "+": new_mOperand_addtion keeps the current result, and
                                    // operatorFlag drops to 0 with newExtraFlag_operatorFlag 1.
                                    new_mOperand_addtion = mOperand;
                                    operatorFlag = 0;
                                    newExtraFlag_operatorFlag = 1;
                                } else if (after_equalto_flag_sub != 1) {
                                    // With fewer than two "-" presses since AC, the first
                                    // available of these applies: a pending percentage operand,
                                    // main_mWaitingOperand (with the sign of
                                    // main_mWaitingOperator), second_oldest_value, PerResult, the
                                    // stored operand.
                                    if (count_sub < 2) {
                                        if (aft_per_add_operation_flag) {
                                            mOperand= new_latest_value - af_per_add_operation_value;
                                        } else if (main_mWaitingOperand != 0.0d) {
                                            if (!main_mWaitingOperator.equals("+")) {
                                                mOperand= new_latest_value - main_mWaitingOperand;
                                                PerResult = persontage_value;
                                            } else {
                                                mOperand= new_latest_value + main_mWaitingOperand;
                                                PerResult = persontage_value;
                                            }
                                            first_oldest_value = persontage_value;
                                            if (first_oldest_value != 0.0d) {
                                                persontage_value = main_mWaitingOperand;
                                            }
                                        } else {
                                            if (second_oldest_value != 0.0d) {
                                                mOperand= mWaitingOperand - second_oldest_value;
                                                special_persontage_value = second_oldest_value;
                                                special_persontage_flag_add = true;
                                            } else {
                                                if (PerResult != 0.0d) {
                                                    mOperand= Last_per_value - PerResult;
                                                    second_oldest_value = PerResult;
                                                } else {
                                                    mOperand= mWaitingOperand - new_latest_second_value;
                                                    second_oldest_value = new_latest_second_value;
                                                }
                                            }
                                        }
                                    } else if (aft_per_add_operation_flag) {
                                        mOperand= new_latest_value - af_per_add_operation_value;
                                        second_oldest_value = af_per_add_operation_value;
                                    } else {
                                        if (PerResult != 0.0d) {
                                            mOperand= new_latest_value - PerResult;
                                            second_oldest_value = PerResult;
                                            Extra_Add_Presontage_Result = PerResult;
                                        } else {
                                            mOperand= new_latest_value - new_latest_second_value;
                                            PerResult = new_latest_second_value;
                                        }
                                    }
                                    newExtraFlag_operatorFlag = 0;
                                } else if (new_latest_old_operator.equals("-") && new_latest_new_operator.equals("=") && after_check_operator.equals("=")
                                        && old_operator.equals("=") && new_operator.equals("=")) {
                                    // "=" "=" after "-" "=": the first non-zero of
                                    // new_mOperand_subtration_extra, new_mOperand_subtration and
                                    // Add_Presontage_Result is taken from the typed value. Failing
                                    // all three, Sub_PreResult is taken, and it also becomes
                                    // persontage_value. The result becomes the grand total.
                                    if (new_mOperand_subtration_extra != 0.0d) {
                                        mOperand= new_latest_value - new_mOperand_subtration_extra;
                                    } else {
                                        if (new_mOperand_subtration != 0.0d) {
                                            mOperand= new_latest_value - new_mOperand_subtration;
                                        } else {
                                            if (Add_Presontage_Result != 0.0d) {
                                                mOperand= new_latest_value - Add_Presontage_Result;
                                            } else {
                                                mOperand= new_latest_value - Sub_PreResult;
                                                persontage_value = Sub_PreResult;
                                                Extra_per_divide_flage_value = Sub_PreResult;
                                            }
                                        }
                                    }
                                    mGT = mOperand;
                                } else {
                                    // The same order applies to other steps, except that a
                                    // non-zero Sub_Presontage_Result is added and sets
                                    // Sub_Presontage_Result_flag.
                                    if (new_mOperand_subtration_extra != 0.0d) {
                                        mOperand= new_latest_value - new_mOperand_subtration_extra;
                                    } else {
                                        if (new_mOperand_subtration != 0.0d) {
                                            mOperand= new_latest_value - new_mOperand_subtration;
                                        } else {
                                            if (Sub_Presontage_Result != 0.0d) {
                                                mOperand= new_latest_value + Sub_Presontage_Result;
                                                Sub_Presontage_Result_flag = true;
                                            } else {
                                                if (Add_Presontage_Result != 0.0d) {
                                                    mOperand= new_latest_value - Add_Presontage_Result;
                                                    Extra_persontage_value = new_latest_value;
                                                } else {
                                                    mOperand= new_latest_value - Sub_PreResult;
                                                    Extra_persontage_value_sub = new_latest_value;
                                                    persontage_value = Sub_PreResult;
                                                    flag_sub_sub_value = false;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (operatorFlag != 3) {
                            if (operatorFlag == 4) {
                                // "/" "/" after a division divides the previous result, or the
                                // stored operand when that is 0, by the typed value.
                                if (old_operator.equals("/") && new_operator.equals("/")) {
                                    divide_flag = true;
                                    if (Last_per_value != 0.0d) {
                                        mOperand= Last_per_value / new_latest_value;
                                    } else {
                                        mOperand= new_latest_second_value / new_latest_value;
                                    }
                                } else {
                                    // With no operation flag set: typed ÷ PerResult. If a
                                    // percentage step is pending, PerResult takes the kept operand
                                    // instead.
                                    if (!addition_flag && !subtraction_flag && !multiplication_flag && !divide_flag) {
                                        if (!aft_per_add_operation_flag) {
                                            mOperand= new_latest_value / PerResult;
                                        } else {
                                            PerResult = af_per_add_operation_value;
                                        }
                                    }
                                    // These repeat cases apply only after at least one "/" and two
                                    // "=" since AC.
                                    if (count_divide >= 1 && count_equal >= 2) {
                                        if (divide_flag_value != 0.0d) {
                                            if (main_mWaitingOperator.equals("x")) {
                                                mOperand= new_latest_value * divide_flag_value;
                                            }
                                        } else if (new_latest_old_operator.equals("/")) {
                                            // After a previous "/": typed ÷ PerResult, else ÷
                                            // persontage_value, else ÷ the kept percentage operand
                                            // (also copied to second_oldest_value and
                                            // persontage_value). div_flag_extra then routes later
                                            // repeats to the last case.
                                            if (PerResult != 0.0d) {
                                                mOperand= new_latest_value / PerResult;
                                            } else if (!aft_per_add_operation_flag) {
                                                mOperand= new_latest_value / persontage_value;
                                            } else {
                                                mOperand= new_latest_value / af_per_add_operation_value;
                                                second_oldest_value = af_per_add_operation_value;
                                                persontage_value = af_per_add_operation_value;
                                            }
                                            div_flag_extra = true;
                                        } else if (!div_flag_extra) {
                                            if (main_mWaitingOperator.equals("+")) {
                                                if (persontage_value != 0.0d) {
                                                    if (new_latest_value == Last_per_value) {
                                                        mOperand= new_latest_value + persontage_value;
                                                        break chain;
                                                    }
                                                }
                                            }
                                            if (main_mWaitingOperator.equals("x")) {
                                                if (persontage_value != 0.0d) {
                                                    if (new_latest_value == Last_per_value) {
                                                        mOperand= new_latest_value * persontage_value;
                                                        divide_flag_value = persontage_value;
                                                        break chain;
                                                    }
                                                }
                                            }
                                            // Fallback: the typed value squared, so 6 gives 36.
                                            // divide_flag_value keeps 6, so a later repeat with
                                            // main_mWaitingOperator "x" multiplies by it.
                                            mOperand= new_latest_value * new_latest_value;
                                            divide_flag_value = new_latest_value;
                                        } else {
                                            if (PerResult == 0.0d) {
                                                mOperand= new_latest_value / persontage_value;
                                            } else {
                                                mOperand= new_latest_value / PerResult;
                                            }
                                        }
                                    }
                                }
                            } else if (old_operator.equals(new_operator)) {
                                // Equal operators with operatorFlag 0. The percentage repeat
                                // chosen by PerExtra_Operator_Flag comes first, then the special
                                // percentage, after-equal and percentage-only cases.
                                if (PerExtra_Operator_Flag == 1) {
                                    if (!Extra_per_divide_flage) {
                                        // First PerExtra addition repeat. Add_PreResult is added
                                        // when it matches Add_Presontage_Result. Otherwise the sum
                                        // is previous + persontage_value, typed +
                                        // Fast_add_equal_to_value, or persontage_value + typed.
                                        // The result is kept in Extra_Add_Presontage_Result.
                                        if (Add_PreResult != 0.0d && Add_PreResult == Add_Presontage_Result) {
                                            mOperand= Add_PreResult + new_latest_value;
                                        } else {
                                            if (Fast_add_equal_to_value == 0.0d) {
                                                mOperand= Last_per_value + persontage_value;
                                            } else if (Last_per_value != 0.0d) {
                                                mOperand= new_latest_value + Fast_add_equal_to_value;
                                            } else {
                                                mOperand= persontage_value + new_latest_value;
                                            }
                                            Add_Presontage_Result = mOperand;
                                        }
                                        Extra_Add_Presontage_Result = mOperand;
                                    } else {
                                        if (Extra_per_sub_flage_value != 0.0d) {
                                            mOperand= new_latest_value + Extra_per_sub_flage_value;
                                        } else if (old_operator.equals("+") && new_operator.equals("+")) {
                                            mOperand= Last_per_value + new_latest_value;
                                        } else if (old_operator.equals("-") && new_operator.equals("-")) {
                                            mOperand= new_latest_value - Last_per_value;
                                        } else if (old_operator.equals("x") && new_operator.equals("x")) {
                                            mOperand= Last_per_value * new_latest_value;
                                        } else if (old_operator.equals("/") && new_operator.equals("/")) {
                                            mOperand= Last_per_value / new_latest_value;
                                        } else {
                                            mOperand= new_latest_value + Extra_per_divide_flage_value;
                                        }
                                    }
                                } else if (PerExtra_Operator_Flag == 2) {
                                    // PerExtra subtraction. After the first step: typed −
                                    // Extra_per_divide_flage_value. Before it: previous result −
                                    // typed, or persontage_value − typed when there is no previous
                                    // result.
                                    if (Extra_per_divide_flage) {
                                        mOperand= new_latest_value - Extra_per_divide_flage_value;
                                    } else {
                                        if (Last_per_value != 0.0d) {
                                            mOperand= Last_per_value - new_latest_value;
                                        } else {
                                            mOperand= persontage_value - new_latest_value;
                                        }
                                    }
                                } else if (PerExtra_Operator_Flag == 3) {
                                    if (!Extra_per_divide_flage) {
                                        if (Last_per_value != 0.0d) {
                                            mOperand= Last_per_value * persontage_value;
                                        } else {
                                            mOperand= persontage_value * new_latest_value;
                                        }
                                    } else if (old_operator.equals("+") && new_operator.equals("+")) {
                                        mOperand= Last_per_value + new_latest_value;
                                    } else if (old_operator.equals("-") && new_operator.equals("-")) {
                                        mOperand= new_latest_value - Last_per_value;
                                    } else if (old_operator.equals("x") && new_operator.equals("x")) {
                                        mOperand= Last_per_value * new_latest_value;
                                    } else if (old_operator.equals("/") && new_operator.equals("/")) {
                                        mOperand= Last_per_value / new_latest_value;
                                    } else if (new_latest_old_operator.equals("+")) {
                                        mOperand= new_latest_value + Extra_per_divide_flage_value;
                                        flag_new_latest_new_operator_add = new_latest_old_operator;
                                    } else if (!flag_new_latest_new_operator_add.equals("+")) {
                                        mOperand= new_latest_value * Extra_per_divide_flage_value;
                                    } else {
                                        if (!new_latest_old_operator.equals("x") && !main_mWaitingOperator.equals("x")
                                                && (new_latest_old_operator.equals("+") || main_mWaitingOperator.equals("+"))) {
                                            mOperand= new_latest_value + Extra_per_divide_flage_value;
                                        }
                                        mOperand= new_latest_value * Extra_per_divide_flage_value;
                                    }
                                } else if (PerExtra_Operator_Flag == 4) {
                                    if (!Extra_per_divide_flage) {
                                        if (Last_per_value != 0.0d) {
                                            // A persontage_value of 0 here gives Infinity or NaN.
                                            mOperand= Last_per_value / persontage_value;
                                        } else {
                                            mOperand= persontage_value / new_latest_value;
                                        }
                                    } else if (old_operator.equals("+") && new_operator.equals("+")) {
                                        mOperand= new_latest_value + Last_per_value;
                                    } else if (old_operator.equals("-") && new_operator.equals("-")) {
                                        mOperand= Last_per_value - new_latest_value;
                                    } else if (old_operator.equals("x") && new_operator.equals("x")) {
                                        mOperand= new_latest_value * Last_per_value;
                                    } else {
                                        mOperand= new_latest_value / Extra_per_divide_flage_value;
                                        first_oldest_value = PerResult;
                                    }
                                } else if (special_persontage_flag) {
                                    // Special percentage repeats. "+" adds and "-" subtracts
                                    // persontage_value. "x" multiplies by persontage_value, or by
                                    // main_mWaitingOperand after exactly one percentage key. With
                                    // no operation flag: persontage_value squared over 100 (20
                                    // gives 4). With the division flag: typed ×
                                    // persontage_value/100 after one "/" (200 and 25 give 50), or
                                    // typed × extra_mOperand after two.
                                    if (special_persontage_flag_add) {
                                        mOperand= new_latest_value + persontage_value;
                                        special_persontage_value = persontage_value;
                                    } else if (special_persontage_flag_sub) {
                                        mOperand= new_latest_value - persontage_value;
                                    } else if (special_persontage_flag_mul) {
                                        if (count_persontage != 1) {
                                            mOperand= new_latest_value * persontage_value;
                                        } else {
                                            mOperand= new_latest_value * main_mWaitingOperand;
                                        }
                                    } else if (!special_persontage_flag_div) {
                                        mOperand= persontage_value * persontage_value;
                                        mOperand= mOperand / 100.0;
                                    } else {
                                        if (count_divide == 1) {
                                            mOperand= new_latest_value * (persontage_value / 100.0);
                                        } else if (count_divide == 2) {
                                            mOperand= extra_mOperand * new_latest_value;
                                        }
                                    }
                                } else if (PerExtra_after_equalto) {
                                    // Typed × main_mWaitingOperand. With no PerExtra flag this
                                    // happens only after exactly one percentage key, and the value
                                    // becomes the grand total either way.
                                    if (PerExtra_Operator_Flag != 0) {
                                        mOperand= new_latest_value * main_mWaitingOperand;
                                    } else {
                                        if (count_persontage == 1) {
                                            mOperand= new_latest_value * main_mWaitingOperand;
                                        }
                                        mGT = mOperand;
                                    }
                                } else if (!flag_only_add_per) {
                                    // Without the percentage-only flag, the previous result is
                                    // shown again.
                                    mOperand= Last_per_value;
                                } else if (flag_only_add_per_add) {
                                    // Percentage-only addition: persontage_value is added to the
                                    // typed value, or multiplies it when the old operator is "x".
                                    // Add_PreResult keeps persontage_value.
                                    flag_only_add_per_value = persontage_value;
                                    if (!old_operator.equals("x")) {
                                        mOperand= flag_only_add_per_value + new_latest_value;
                                    } else {
                                        mOperand= flag_only_add_per_value * new_latest_value;
                                    }
                                    Add_PreResult = persontage_value;
                                } else if (flag_only_add_per_sub) {
                                    // Percentage-only subtraction follows main_mWaitingOperator:
                                    // "+" adds persontage_value, "x" multiplies and ends the
                                    // dispatch, "/" divides, and anything else subtracts.
                                    if (main_mWaitingOperator.equals("+")) {
                                        flag_only_add_per_value = persontage_value;
                                        mOperand= flag_only_add_per_value + new_latest_value;
                                    } else {
                                        if (main_mWaitingOperator.equals("x")) {
                                            if (persontage_value != 0.0d) {
                                                mOperand= new_latest_value * persontage_value;
                                                break chain;
                                            }
                                        }
                                        if (!main_mWaitingOperator.equals("/")) {
                                            flag_only_add_per_value = persontage_value;
                                            mOperand= new_latest_value - flag_only_add_per_value;
                                        } else {
                                            mOperand= new_latest_value / persontage_value;
                                        }
                                    }
                                }
                            } else if (old_operator.equals("+") && PerExtra_Operator_Flag == 1 && !old_operator.equals(new_operator)) {
                                if (!new_operator.equals("=")) {
                                    mOperand= subtration_old_value;
                                } else {
                                    mOperand= Last_per_value + persontage_value;
                                    mGT = mOperand;
                                }
                            } else if (old_operator.equals("=") && new_operator.equals("+")) {
                                mOperand+=main_mWaitingOperand;
                            } else if (old_operator.equals("-") && PerExtra_Operator_Flag == 2 && !old_operator.equals(new_operator)) {
                                mOperand= subtration_old_value;
                            } else if (old_operator.equals("x") && PerExtra_Operator_Flag == 3 && !old_operator.equals(new_operator)) {
                                mOperand= subtration_old_value;
                            } else if (old_operator.equals("/") && PerExtra_Operator_Flag == 4 && !old_operator.equals(new_operator)) {
                                mOperand= subtration_old_value;
                            } else if (old_operator.equals("=") && new_operator.equals("+") && !old_operator.equals(new_operator)) {
                                mOperand= Last_per_value + first_oldest_value;
                            } else {
                                // No case matched: the current result is kept as the grand total,
                                // and operatorFlag returns to 0.
                                mGT = mOperand;
                                operatorFlag = 0;
                            }
                        } else if (old_operator.equals("x") && new_operator.equals("x")) {
                            // "x" "x" after a multiplication: typed × previous result, or × stored
                            // operand when that is 0. new_latest_second_value_extra keeps the
                            // product.
                            if (Last_per_value != 0.0d) {
                                mOperand= new_latest_value * Last_per_value;
                            } else {
                                mOperand= new_latest_value * new_latest_second_value;
                            }
                            new_latest_second_value_extra = mOperand;
                        } else if (new_latest_old_operator.equals("x") && new_latest_new_operator.equals("=")) {
                            // After a previous "x" finished by "=", the factor is chosen in this
                            // order: Pre_multiply_value, the kept percentage operand, the
                            // more_multy_operator_flag rules, third_oldest_value, then
                            // persontage_value or after_per_and_mul_value.
                            if (Pre_multiply_value != 0.0d) {
                                mOperand= new_latest_value * Pre_multiply_value;
                            } else if (aft_per_add_operation_flag) {
                                mOperand= new_latest_value * af_per_add_operation_value;
                            } else if (more_multy_operator_flag) {
                                if (persontage_value != 0.0d) {
                                    if (Last_per_value != 0.0d && Last_per_value == new_latest_value) {
                                        if (old_operator.equals("=") && new_operator.equals("=") && new_latest_old_operator.equals("x")
                                                && new_latest_new_operator.equals("=")) {
                                            if (new_latest_second_value_extra != 0.0d) {
                                                mOperand= new_latest_value * new_latest_second_value_extra;
                                                persontage_value = new_latest_second_value_extra;
                                                Extra_Add_Presontage_Result = new_latest_second_value_extra;
                                                first_oldest_value = new_latest_second_value_extra;
                                            } else {
                                                mOperand= mWaitingOperand * main_mWaitingOperand;
                                            }
                                            third_oldest_value = main_mWaitingOperand;
                                            main_mWaitingOperator = "x";
                                            special_persontage_value = new_latest_second_value_extra;
                                            mGT = mOperand;
                                        } else {
                                            mOperand= persontage_value * new_latest_value;
                                        }
                                    }
                                }
                                mOperand= mWaitingOperand * main_mWaitingOperand;
                            } else if (third_oldest_value != 0.0d) {
                                if (old_operator.equals("=") && new_operator.equals("=") && new_latest_old_operator.equals("x")
                                        && new_latest_new_operator.equals("=") && persontage_value != 0.0d) {
                                    if (Last_per_value != 0.0d) {
                                        // after_per_and_mul_value, when set, becomes
                                        // persontage_value. The previous result times it becomes
                                        // the grand total, and main_mWaitingOperator becomes "x".
                                        if (after_per_and_mul_value != 0.0d) {
                                            persontage_value = after_per_and_mul_value;
                                        }
                                        main_mWaitingOperator = "x";
                                        mOperand= Last_per_value * persontage_value;
                                        new_latest_second_value_extra = persontage_value;
                                        mGT = mOperand;
                                    } else {
                                        mOperand= mWaitingOperand * third_oldest_value;
                                    }
                                } else {
                                    mOperand= mWaitingOperand * third_oldest_value;
                                }
                            } else {
                                if (persontage_value != 0.0d) {
                                    if (after_per_and_mul_value == 0.0d) {
                                        mOperand= new_latest_value * persontage_value;
                                        special_persontage_value = persontage_value;
                                    } else {
                                        mOperand= new_latest_value * after_per_and_mul_value;
                                        special_persontage_value = after_per_and_mul_value;
                                    }
                                }
                            }
                        } else if (Pre_multiply_value != 0.0d) {
                            // A non-zero Pre_multiply_value is applied according to
                            // main_mWaitingOperator: "/" divides, "+" adds, and anything else
                            // multiplies and copies it to PerResult. Typed 5 with 4 gives 1.25, 9
                            // or 20.
                            if (main_mWaitingOperator.equals("/")) {
                                mOperand= new_latest_value / Pre_multiply_value;
                            } else if (!main_mWaitingOperator.equals("+")) {
                                mOperand= new_latest_value * Pre_multiply_value;
                                PerResult = Pre_multiply_value;
                            } else {
                                mOperand= new_latest_value + Pre_multiply_value;
                            }
                        } else if (divide_flag && after_per_and_div_value != 0.0d) {
                            // A division step with a kept divisor. A previous "x" or "/" followed
                            // by "+" adds to the previous result and sets operatorFlag 1. A
                            // previous "/" followed by "-" subtracts and keeps the result in
                            // PerResult_extra.
                            if (old_operator.equals("+") && new_operator.equals("+") && new_latest_old_operator.equals("x") && new_latest_new_operator.equals("+")) {
                                mOperand= new_latest_value + Last_per_value;
                                operatorFlag = 1;
                            } else if (old_operator.equals("+") && new_operator.equals("+") && new_latest_old_operator.equals("/") && new_latest_new_operator.equals("+")) {
                                mOperand= new_latest_value + Last_per_value;
                                operatorFlag = 1;
                            } else if (old_operator.equals("-") && new_operator.equals("-") && new_latest_old_operator.equals("/") && new_latest_new_operator.equals("-")) {
                                mOperand= Last_per_value - new_latest_value;
                                PerResult_extra = mOperand;
                            } else if (!flag_new_latest_new_operator_mul.equals("x")) {
                                // Unless a multiply operator was recorded. With no previous
                                // result, the kept divisor is divided by the typed value. A
                                // different previous result is divided by the typed value, or
                                // reduced by it after "-". An equal one is divided by PerResult or
                                // the stored operand, or after "x" the typed value is multiplied
                                // by persontage_value.
                                if (Last_per_value == 0.0d) {
                                    mOperand= after_per_and_div_value / new_latest_value;
                                } else if (Last_per_value != new_latest_value) {
                                    if (!main_mWaitingOperator.equals("-")) {
                                        mOperand = Last_per_value / new_latest_value;
                                    } else {
                                        mOperand = Last_per_value - new_latest_value;
                                        PerResult_extra = mOperand;
                                    }
                                } else if (PerResult != 0.0d) {
                                    if (!main_mWaitingOperator.equals("x")) {
                                        mOperand= Last_per_value / PerResult;
                                    } else {
                                        mOperand= persontage_value * new_latest_value;
                                    }
                                } else if (!main_mWaitingOperator.equals("x")) {
                                    mOperand= Last_per_value / new_latest_second_value;
                                    PerResult = new_latest_second_value;
                                } else {
                                    mOperand= persontage_value * new_latest_value;
                                }
                            } else if (old_operator.equals("/") && new_operator.equals("/")) {
                                mOperand= Last_per_value / new_latest_value;
                                flag_new_latest_new_operator_div = "/";
                                flag_new_latest_new_operator_mul = "";
                            } else if (new_latest_old_operator.equals("/") && old_operator.equals("=") && new_operator.equals("=")) {
                                // "=" "=" after "/": typed ÷ PerResult becomes the grand total. A
                                // PerResult of 0 gives Infinity or NaN.
                                mOperand= new_latest_value / PerResult;
                                flag_new_latest_new_operator_div = "/";
                                flag_new_latest_new_operator_mul = "";
                                main_mWaitingOperator = "/";
                                mGT = mOperand;
                            } else {
                                mOperand= new_latest_value * special_persontage_value;
                            }
                        } else if (old_operator.equals("/") && new_operator.equals("/")) {
                            // "/" "/" with a percentage value: the previous result, or
                            // persontage_value when there is none, divided by the typed value.
                            // after_per_and_div_value keeps the divisor.
                            if (persontage_value != 0.0d) {
                                divide_flag = true;
                                if (Last_per_value != 0.0d) {
                                    mOperand= Last_per_value / new_latest_value;
                                } else {
                                    mOperand= persontage_value / new_latest_value;
                                }
                                after_per_and_div_value = new_latest_value;
                            }
                        } else if (aft_per_add_operation_flag) {
                            // A pending percentage step multiplies the typed value by the kept
                            // operand.
                            mOperand= new_latest_value * af_per_add_operation_value;
                        } else if (main_mWaitingOperator.equals("+") && old_operator.equals("=") && new_operator.equals("=")) {
                            // Add_PreResult is used once: typed 10 and 3 give 13, persontage_value
                            // takes 3 and Add_PreResult is zeroed, so the next "=" takes the
                            // persontage_value case.
                            if (Add_PreResult != 0.0d) {
                                mOperand = new_latest_value + Add_PreResult;
                                persontage_value = Add_PreResult;
                                Add_PreResult = 0.0d;
                            } else if (!new_latest_old_operator.equals("/")) {
                                mOperand= new_latest_value + persontage_value;
                                special_persontage_value = persontage_value;
                                PerResult = persontage_value;
                                Extra_Add_Presontage_Result = persontage_value;
                                third_oldest_value = 0.0d;
                            } else {
                                mOperand = new_latest_value / persontage_value;
                                main_mWaitingOperator = "/";
                            }
                        } else if (main_mWaitingOperator.equals("-") && old_operator.equals("-") && new_operator.equals("-")) {
                            // "-" "-" with main_mWaitingOperator "-": persontage_value − typed
                            // when there is no previous result or when persontage_value equals the
                            // stored operand; otherwise previous result − typed.
                            if (Last_per_value == 0.0d) {
                                mOperand= persontage_value - new_latest_value;
                            } else {
                                if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                    mOperand= persontage_value - new_latest_value;
                                } else {
                                    mOperand= Last_per_value - new_latest_value;
                                }
                            }
                        } else {
                            if (main_mWaitingOperator.equals("+") && old_operator.equals("+") && new_operator.equals("+")) {
                                if (Last_per_value == 0.0d) {
                                    mOperand= persontage_value + new_latest_value;
                                } else {
                                    if (persontage_value != 0.0d && new_latest_second_value == persontage_value) {
                                        mOperand= persontage_value + new_latest_value;
                                    } else {
                                        mOperand= Last_per_value + new_latest_value;
                                    }
                                }
                            }
                            if (third_oldest_value == 0.0d) {
                                // When a division is on record and persontage_value is set: typed
                                // ÷ persontage_value. PerResult, first_oldest_value and
                                // main_mWaitingOperator "/" are set so repeats keep dividing.
                                if (main_mWaitingOperator.equals("/") || new_latest_old_operator.equals("/")) {
                                    if (persontage_value != 0.0d) {
                                        mOperand= new_latest_value / persontage_value;
                                        PerResult = persontage_value;
                                        main_mWaitingOperator = "/";
                                        first_oldest_value = persontage_value;
                                    }
                                }
                                // With main_mWaitingOperator "x". "-" "-" gives previous − typed.
                                // "+" pairs or a previous "+" add, and main_mWaitingOperator
                                // switches to "+". Otherwise the typed value is multiplied by
                                // persontage_value, or divided by it after a previous "/".
                                if (main_mWaitingOperator.equals("x")) {
                                    if (old_operator.equals("-") && new_operator.equals("-")) {
                                        mOperand= Last_per_value - new_latest_value;
                                        PerResult_extra = mOperand;
                                        flag_only_add_per_value = 0.0;
                                    } else if (old_operator.equals("+") && new_operator.equals("+") || new_latest_old_operator.equals("+")) {
                                        mOperand= Last_per_value + new_latest_value;
                                        main_mWaitingOperator = "+";
                                    } else if (!new_latest_old_operator.equals("/")) {
                                        mOperand= new_latest_value * persontage_value;
                                    } else {
                                        mOperand= new_latest_value / persontage_value;
                                        main_mWaitingOperator = "/";
                                    }
                                } else if (main_mWaitingOperator.equals("-")) {
                                    if (new_latest_old_operator.equals("+")) {
                                        mOperand= Last_per_value + new_latest_value;
                                        Last_per_value = new_latest_value;
                                    } else {
                                        // Otherwise Last_per_value_extra, when set, is added to
                                        // the typed value; if not, the previous result is.
                                        if (Last_per_value_extra != 0.0d) {
                                            mOperand= new_latest_value + Last_per_value_extra;
                                        } else {
                                            mOperand= new_latest_value + Last_per_value;
                                        }
                                    }
                                }
                            } else {
                                // With third_oldest_value set, "=" after "/" or "x" ends the
                                // dispatch at typed ÷ persontage_value or persontage_value ×
                                // typed. A zero persontage_value falls through to the next tests.
                                if (main_mWaitingOperator.equals("/") && new_operator.equals("=")) {
                                    if (persontage_value != 0.0d) {
                                        mOperand = new_latest_value / persontage_value;
                                        mGT = mOperand;
                                        break chain;
                                    }
                                }
                                if (main_mWaitingOperator.equals("x") && new_operator.equals("=")) {
                                    if (persontage_value != 0.0d) {
                                        mOperand = persontage_value * new_latest_value;
                                        mGT = mOperand;
                                        break chain;
                                    }
                                }
                                // "=" "=" after "/" divides by special_persontage_value and
                                // records "/" in extra_new_latest_old_operator, so later repeats
                                // take the next test and divide again.
                                if (new_latest_old_operator.equals("/") && old_operator.equals("=") && new_operator.equals("=")
                                        && new_latest_new_operator.equals("=") && persontage_value != 0.0d) {
                                    if (special_persontage_value != 0.0d) {
                                        mOperand = new_latest_value / special_persontage_value;
                                        mGT = mOperand;
                                        extra_new_latest_old_operator = new_latest_old_operator;
                                        break chain;
                                    }
                                }
                                if (extra_new_latest_old_operator.equals("/")) {
                                    if (special_persontage_value != 0.0d) {
                                        mOperand = new_latest_value / special_persontage_value;
                                        break chain;
                                    }
                                }
                                // Otherwise typed × new_latest_second_value_extra, or stored
                                // operand × third_oldest_value when that is 0.
                                if (new_latest_second_value_extra != 0.0d) {
                                    mOperand= new_latest_value * new_latest_second_value_extra;
                                } else {
                                    mOperand= mWaitingOperand * third_oldest_value;
                                }
                            }
                        }
                    }
                }
                }

                // Every path through the dispatch reaches this, early breaks included. mGT holds
                // the result only until it is copied into Last_per_value and replaced just below.
                final_latest_value = mOperand;
                mGT = final_latest_value;
            }
            mWaitingOperator.equals("=");
            // Order matters here: Last_per_value takes mGT before the next line overwrites it.
            // When the dispatch above ran, mGT is this step's final result, so Last_per_value
            // carries that result into the next step, where most branches use it as the left
            // operand. On the first pass after construction or AC the dispatch was skipped, so
            // Last_per_value takes whatever mGT held. After "=" that is the operand stored just
            // above.
            Last_per_value = mGT;
            // From here on mGT holds the stored operand, not the adjusted result. With a stored
            // operand of 8 and a dispatch result of 12, Last_per_value ends as 12 and mGT as 8. A
            // GT key pressed next shows that 8 unless another key changes mGT first.
            mGT=mWaitingOperand;
            FLAG=true;
            // Stored as text so branches can compare it with "true". It is read on the next call,
            // one key after it was taken.
            new_after_equal_to_flag_value= String.valueOf(Lal_MainActivity.equal_to_flag);
        }
        return mOperand;
        } catch (Exception exception) {
            // The exception is neither logged nor rethrown. The caller gets mOperand as it stood
            // when the throw happened and cannot tell it from a normal result.
            return mOperand;
        }
    }

    // This method will calculate the percentage result, with the last stored operator

    public void performWaitingOperationPer(String operator) {

        // The catch only prints an exception, and any fields already assigned before the throw
        // keep their new values.
        try{
            if(mWaitingOperator.equals("+")){



                if(PerFlag==false){
                    // For example 200 + 10 % gives 200 + 0.1 * 200 = 220.
                    mOperand = mWaitingOperand + (mOperand / 100) * mWaitingOperand;
                }
                // The waiting operand takes the percentage result before mOperand is overwritten
                // below, so a following operator applies to 220, not to 10.
                mWaitingOperator = operator;
                mWaitingOperand = mOperand;
                operationFlag = false;

                if(after_check_operator.equals("%")){

                    if (new_latest_second_value != 0){
                        // For example a second value of 50 and a latest value of 10 gives 50 + 500
                        // / 100 = 55; the add flags record this so a repeated % can reuse it.
                        mOperand = new_latest_second_value + ((new_latest_value * new_latest_second_value) / 100);
                        flag_only_add_per_value = new_latest_second_value;
                        flag_new_latest_new_operator_add = new_latest_new_operator;
                        flag_only_add_per = true;
                        flag_only_add_per_add = true;
                    }else{
                        // With no second value the pending operand is cleared to zero.
                        mOperand = 0d;
                    }
                }else{


                    mOperand = 0d;
                }

            }else if(mWaitingOperator.equals("-")){
                if(PerFlag==false){
                    // For example 200 - 10 % gives 200 - 0.1 * 200 = 180.
                    mOperand = mWaitingOperand - (mOperand / 100) * mWaitingOperand;
                }
                mWaitingOperator = operator;
                mWaitingOperand = mOperand;
                operationFlag = false;

                if(after_check_operator.equals("%")){

                    if (new_latest_second_value != 0){
                        mOperand = new_latest_second_value - ((new_latest_value * new_latest_second_value) / 100);
                        flag_only_add_per_value = new_latest_second_value;
                        flag_new_latest_new_operator_sub  = new_latest_new_operator;
                        flag_only_add_per = true;
                        flag_only_add_per_sub = true;
                    }else{
                        mOperand = 0d;
                    }
                }else{

                    mOperand = 0d;
                }


            }else if(mWaitingOperator.equals("MU")){
                if((PerFlag==false)){
                    // MU markup, for example waiting 80 and operand 20 gives 80 / 80 * 100 = 100.
                    // With an operand of 100 the double division yields Infinity, not an
                    // exception.
                    mOperand = mWaitingOperand / (100 - mOperand ) * 100;
                }
                mWaitingOperator = operator;
                mWaitingOperand = mOperand;
            }else if(mWaitingOperator.equals("x")){
                if((PerFlag==false)){
                    // For example 200 x 10 % gives 200 * 0.1 = 20; mGT and operatorFlag 3 record
                    // it as a multiplication result.
                    mOperand = mWaitingOperand * (mOperand / 100);

                    if(old_operator.equals("x")){
                        new_latest_second_value_extra = mOperand;
                    }else{
                        main_mWaitingOperand = mWaitingOperand;
                        new_latest_second_value_extra = mOperand;
                        flag_sub_sub_value = true;
                    }

                    flag_only_add_per_value  = mWaitingOperand;
                    mGT = mOperand;
                    operatorFlag = 3;


                }else if(PerFlag==true){


                    // On a repeated % the base is PerResult, not the operand just entered.
                    mOperand = mWaitingOperand * (PerResult  / 100) ;

                    if((count_persontage >= 2) && (flag_only_add_per) && (flag_only_add_per_add)){
                        flag_only_add_per_value = new_latest_second_value;
                        flag_new_latest_new_operator_add = new_latest_new_operator;
                    }else{

                        if((new_operator.equals("x") && (after_check_operator.equals("%")))){
                            third_oldest_value = mWaitingOperand;
                        }
                    }

                }
                operationFlag = false;
                // PerExtra makes the next performWaitingOperation take the main_mWaitingOperator
                // path instead of the normal one.
                PerExtra = true;
                PerExtra_after_equalto= true;
            }else if(mWaitingOperator.equals("/")){

                // A zero operand skips the division, but the special % value below is still
                // recorded.
                if((mOperand != 0)){
                    if((PerFlag==false)){
                        Log.e("mOperand" , "True=== " + mOperand);
                        double tem_mOperand = mOperand;

                        if(mOperand == mWaitingOperand){
                            // Equal operands, for example 50 and 50, give 50 / 50 * 100 = 100.
                            mOperand = mOperand / mWaitingOperand * 100;
                        }else{
                            if(Last_per_value == 0d){
                                // For example a latest value of 25 and waiting 50 gives (100 / 25)
                                // * 50 = 200; a latest value of 0 gives Infinity.
                                mOperand = (100 / new_latest_value) * mWaitingOperand;
                            }else{
                                mOperand = (100 / new_latest_value) * Last_per_value;
                            }
                        }

                        // The waiting operand becomes the operand as entered, before the % result
                        // replaced it.
                        mWaitingOperand = tem_mOperand;

                    }else if(PerFlag==true){
                        // For example a PerResult of 20 over waiting 200 gives 20 / 2 = 10.
                        mOperand = PerResult / (mWaitingOperand / 100);
                    }

                    operationFlag = false;
                }
                special_persontage_flag  = true;
                special_persontage_value  = mWaitingOperand;
            }

            // The result is stored as PerResult and PerFlag is set, so on a later call + - and MU
            // keep mOperand as it is, while x and / work from PerResult instead of the entered
            // operand.
            PerResult = mOperand;
            PerFlag = true;
            persontage_value  = mOperand;

        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Three paths: after a x % press, a repeated = with sameFlag, and the plain binary step. There
     * is no catch here, so an exception goes to the caller.
     */
    public void performWaitingOperation() {

        //-----------------This Section is for 1 Value for % like 1 + 2 % [ ]-------------------------------------
        operationFlag = false;

        if(PerExtra){


            if (main_mWaitingOperator.equals("+")) {

                mOperand = main_mWaitingOperand+ mOperand;

                // Values 2, 3 and 4 are kept as they are; anything else becomes 1.
                if (PerExtra_Operator_Flag == 2) {
                    PerExtra_Operator_Flag =2;
                }else if(PerExtra_Operator_Flag == 3){
                    PerExtra_Operator_Flag =3;

                }else if(PerExtra_Operator_Flag == 4){
                    PerExtra_Operator_Flag =4;
                }else{
                    PerExtra_Operator_Flag = 1;
                }


            } else if (main_mWaitingOperator.equals("-")) {
                mOperand = main_mWaitingOperand - mOperand;
                PerExtra_Operator_Flag =2;
            } else if (main_mWaitingOperator.equals("x")) {

                mOperand = main_mWaitingOperand * mOperand;
                PerExtra_Operator_Flag =3;
            } else if (main_mWaitingOperator.equals("/")) {
                // A zero divisor leaves mOperand and PerExtra_Operator_Flag unchanged.
                if((mOperand != 0)){

                    mOperand = main_mWaitingOperand / mOperand;
                    PerExtra_Operator_Flag =4;
                }
            }

            subtration_old_value = mOperand;

        }else{
            if (sameFlag){

                if ((operatorFlag == 1)  && (new_operator.equals("=")) ) {


                    if (old_operator.equals("+") && (PerExtra_Operator_Flag == 0) ) {

                        new_mOperand_addtion = mOperand;

                        if(newExtraFlag_operatorFlag == 1){

                            mOperand = new_mOperand_addtion + mWaitingOperand;
                            operatorFlagExtra = 1;
                            operatorFlagExtra_sub = 0;

                        }else if(newExtraFlag_operatorFlag == 0){

                            // Reuses the operand saved by the previous + pass; operatorFlagExtra 3
                            // marks this case.
                            mOperand = new_mOperand_addtion + old_first_oldest_value;
                            operatorFlagExtra = 3;

                        }else{
                            mOperand = new_mOperand_addtion + mWaitingOperand;
                            operatorFlagExtra = 1;
                            operatorFlagExtra_sub = 0;
                        }

                    } else if (old_operator.equals("-") && (PerExtra_Operator_Flag == 0)) {

                        new_mOperand_subtration = mOperand;

                        if(newExtraFlag_operatorFlag == 1){
                            mOperand = new_mOperand_subtration - mWaitingOperand;
                            operatorFlagExtra = 1;
                            operatorFlagExtra_sub = 1;
                        }else if(newExtraFlag_operatorFlag == 0){
                            mOperand = new_mOperand_subtration - old_second_oldest_value;
                            operatorFlagExtra = 3;
                        }else{
                            mOperand =  new_mOperand_subtration - mWaitingOperand;
                            operatorFlagExtra = 1;
                            operatorFlagExtra_sub = 1;
                        }

                    }

                    else {

                    if (new_mOperand_addtion != 0  && new_mOperand_addtion != 0d) {

                        mOperand = new_mOperand_addtion + mOperand;

                    } else if (old_operator.equals("-")) {

                        new_mOperand_subtration = mOperand;
                        mOperand =  new_mOperand_subtration - mWaitingOperand;

                        operatorFlagExtra = 2;

                    } else {


                        mOperand = mWaitingOperand + first_oldest_value;
                        operatorFlagExtra = 4;

                    }

                }
            } else if ((operatorFlag == 2)  && (new_operator.equals("="))) {


                if ((old_operator.equals("-")) && (PerExtra_Operator_Flag == 0) ) {
                    new_mOperand_subtration = mOperand;
                    // The sign is flipped, for example operand 3 and saved 10 gives -(3 - 10) = 7.
                    mOperand =  -(new_mOperand_subtration - old_second_oldest_value);
                    operatorFlagExtra = 1;
                    operatorFlagExtra_sub = 1;

                }

                else{
                if (new_mOperand_subtration != 0  && new_mOperand_subtration != 0d) {

                    mOperand = mOperand - new_mOperand_subtration;


                } else if (old_operator.equals("+")) {

                    mOperand = mOperand + mWaitingOperand;
                    operatorFlagExtra = 4;

                } else if (old_operator.equals("-")) {

                    mOperand = mOperand - second_oldest_value;
                    operatorFlagExtra = 2;

                }

            }

            }else{

                // A Check operator replaces the operand with the shared static value.
                if(old_operator.equals("Check")){
                    mOperand = after_check_new_latest_value ;
                }
            }

            if (mWaitingOperator.equals("+")) {

                old_first_oldest_value = mOperand;

                // Only operatorFlagExtra 0 recomputes; any other value means the repeat step above
                // already set mOperand.
                if(operatorFlagExtra == 1){

                }else{
                    if(operatorFlagExtra == 0){
                        if(third_oldest_value == 0d){
                            first_oldest_value = PerResult;
                        }else{
                            first_oldest_value = third_oldest_value;
                        }

                        // For example waiting 5 and operand 3 gives 8, and 3 stays in
                        // old_first_oldest_value for a repeated =.
                        mOperand = mWaitingOperand + old_first_oldest_value;
                        operatorFlag = 1;
                    }

                }
            } else if (mWaitingOperator.equals("-")) {

                old_second_oldest_value = mOperand;

                if(operatorFlagExtra == 1){

                }else{
                    if(operatorFlagExtra == 0){
                        second_oldest_value = old_second_oldest_value;
                        // For example waiting 10 and operand 3 gives 7; the 3 is kept for a
                        // repeated =.
                        mOperand = mWaitingOperand - old_second_oldest_value;
                        operatorFlag = 2;
                    }

                }
            } else if (mWaitingOperator.equals("x")) {

                mOperand = mWaitingOperand * mOperand;
                // The multiplicand is kept so a later + can use it as first_oldest_value.
                third_oldest_value = mWaitingOperand;
                operatorFlag = 3;

            } else if (mWaitingOperator.equals("MU")) {

                // MU does no arithmetic here; it only raises the local and the global flag.
                MUFlag = true;
                Lal_GlobalClass.MUPressed = true;

            } else if (mWaitingOperator.equals("/")) {

                // A zero divisor leaves the entered operand and operatorFlag as they were.
                if((mOperand != 0)){

                    mOperand = mWaitingOperand / mOperand;
                    operatorFlag = 4;
                    fourth_oldest_value = mWaitingOperand;
                }

            }else{

                    if(operatorFlag == 1 && PerExtra_Operator_Flag == 0){
                        if(old_operator.equals("+")  && (new_operator.equals("=")))

                            mOperand = mOperand + first_oldest_value;
                    }
            }


        }else{

            // The plain path clears operatorFlag so no repeat state from an earlier = carries
            // over.
            operatorFlag = 0;

            if (mWaitingOperator.equals("+")) {


                mOperand = mWaitingOperand + mOperand;
            } else if (mWaitingOperator.equals("-")) {

                mOperand = mWaitingOperand - mOperand;
            } else if (mWaitingOperator.equals("x")) {

                mOperand = mWaitingOperand * mOperand;
            } else if (mWaitingOperator.equals("MU")) {

                MUFlag = true;
                Lal_GlobalClass.MUPressed = true;
            } else if (mWaitingOperator.equals("/")) {
                if((mOperand != 0)){
                    mOperand = mWaitingOperand / mOperand;
                }

            }


        }
    }
}
}
