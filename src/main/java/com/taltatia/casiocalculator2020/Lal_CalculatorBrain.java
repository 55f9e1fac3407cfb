package com.taltatia.casiocalculator2020;

// Calculator state: operator constants, the fields that track operands,
// operators, memory and percentage handling, and a few basic accessors.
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
     * brain object overwrites it.
     */
    public static double after_check_new_latest_value = 0;
    private boolean After_equal_to_addition = false;
    private String after_check_operator;
    private boolean after_check_new_latest_flag = false;
    private double mGT = 0,new_latest_second_value = 0,new_latest_second_value_extra = 0,new_latest_value = 0;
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
    private double persontage_value,special_persontage_value = 0;
    public static String new_operator;
    String new_latest_new_operator;
    String old_operator;
    String new_latest_old_operator;
    String flag_new_latest_new_operator_mul;
    String flag_new_latest_new_operator_add;
    String flag_new_latest_new_operator_sub;
    String flag_new_latest_new_operator_div;
    String extra_new_latest_old_operator;
    String new_after_equal_to_flag_value = "";
    String operator_value_false = null;
    String operator_value_true = null;
    private double mOperand, Last_per_value,Last_per_value_extra,Extra_new_mOperand_subtration;
    private double mWaitingOperand,multiply_value,main_mWaitingOperand;
    private String mWaitingOperator;
    private String main_mWaitingOperator;
    public String mStrOperand;
    public double mCalculatorMemory;
    private boolean special_persontage_flag = false,special_persontage_flag_add = false,special_persontage_flag_sub = false,special_persontage_flag_mul = false,special_persontage_flag_div = false;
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

}
