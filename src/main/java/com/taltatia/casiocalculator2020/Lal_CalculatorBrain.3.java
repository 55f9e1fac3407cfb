package com.taltatia.casiocalculator2020;

import android.util.Log;

public class Lal_CalculatorBrain{

    public double new_mOperand_addtion;
    public double new_mOperand_subtration;

    public double PerResult = 0d;

    public boolean PerFlag = false;

    private double first_oldest_value;
    private double second_oldest_value;
    private double third_oldest_value;
    private double fourth_oldest_value;
    public double subtration_old_value = 0d;

    public boolean PerExtra = false;

    public boolean PerExtra_after_equalto = false;

    //If "Per Extra Operator Flag" has value = 1 Then It is = [+]
    //If "Per Extra Operator Flag" has value = 2 Then It is = [-]
    //If "Per Extra Operator Flag" has value = 3 Then It is = [x]
    //If "Per Extra Operator Flag" has value = 4 Then It is = [/]
    public int PerExtra_Operator_Flag = 0;

    public boolean MUFlag = false;

    private double persontage_value;

    private String mWaitingOperator;
    private double mOperand;
    private double mWaitingOperand;
    private double mGT = 0;
    private double main_mWaitingOperand;
    private String main_mWaitingOperator;

    public int newExtraFlag_operatorFlag = 0;

    //////////Latest Value////////////
    private double old_second_oldest_value ;
    private double old_first_oldest_value ;
    private double new_latest_second_value = 0 ;
    private double new_latest_second_value_extra = 0 ;
    private double new_latest_value = 0 ;
    private double Last_per_value;
    public static double after_check_new_latest_value;
    public static String new_operator;
    private String after_check_operator;
    String old_operator;
    String new_latest_new_operator;

    // These flags will be read from outside.
    public boolean operationFlag = false;
    public int operatorFlag = 0; // 1 = addition, 2 = subtraction, 3 = multiplication, 4 = division
    public int operatorFlagExtra = 0;
    public int operatorFlagExtra_sub = 0;
    public boolean sameFlag = false;


    ////////////////Per %///////////////////////
    int count_persontage = 0;
    public boolean flag_only_add_per = false;
    public boolean flag_only_add_per_add = false;
    public boolean flag_only_add_per_sub = false;
    public double flag_only_add_per_value = 0d;
    String flag_new_latest_new_operator_add;
    String flag_new_latest_new_operator_sub;
    public boolean flag_sub_sub_value = false;

    //////////////////%////////////////
    private boolean special_persontage_flag = false;
    private double special_persontage_value = 0d;

    // This method will calculate the percentage result, with the last stored operator

    public void performWaitingOperationPer(String operator) {

        // Every branch compares strings with equals, so a null mWaitingOperator,
        // after_check_operator, old_operator or new_operator throws; the catch only prints it, and
        // any fields already assigned before the throw keep their new values.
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
                            // Equal operands, for example 50 and 50, give 100 / 50 = 2.
                            mOperand = 100 / mWaitingOperand;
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
     * is no catch here, so a null operator string throws to the caller.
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
