/*
 * Runs the main calculator screen: digit and function keys edit an entry field, operator keys move
 * that entry onto a pending expression line, and '=' joins the two, evaluates them with
 * ExtendedDoubleEvaluator, shows the formatted result and records it through DBHelper. The entry
 * field, the pending line, the expression field and the decimal-point guard count are state that
 * the key listeners share, so the order of resets matters: operators empty the entry and count,
 * and '=' empties the pending line and leaves the result as the next entry. A popup opened from
 * more_settings offers sharing, a more-apps screen and five tool screens. Each tool launch first
 * shows an interstitial ad, then starts the screen, on some visits after a two-second loading
 * dialog. The first entry of Lal_Splash.ads_array picks the ad network for both the interstitials
 * and the banner placed in banner_container on creation.
 */
package com.taltatia.casiocalculator2020;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.taltatia.casiocalculator2020.AgeCalculator.Lal_AgeCalculatorActivity;
import com.taltatia.casiocalculator2020.BMICalculator.Lal_BMICalculatorActivity;
import com.taltatia.casiocalculator2020.Compass.Lal_CompassActivity;
import com.taltatia.casiocalculator2020.GSTCalCulator.Lal_GSTCalculatorActivity;
import com.taltatia.casiocalculator2020.UnitConvertor.ExtendedDoubleEvaluator;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Implements View.OnClickListener with an empty onClick; each key instead gets its own anonymous
 * listener in onCreate, and all screen state lives in the fields below.
 */
public class Lal_MainActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String DIGITS = "00123456789.";
    /**
     * Key buttons bound in onCreate; the scientific ones are wired only when findViewById finds
     * them in the layout, so a null here is allowed.
     */
    Button btnbackspace, btnequ, btndiv, btnmul, btnsub, btnadd, btndot, btntoggelsign,
            btnclearall, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btn0, buttonSine,
            buttonCos, buttonTan, buttonLog, buttonInvert, buttonSquared, buttonCubic, buttonPower, buttonAbsolute,
            buttonFactorial, buttonSquareRoot, buttoncuberoot, buttonNaturalLogarithms, buttonPi, buttone,
            buttonexponential, buttonleftParen, buttonrightParen, buttonpercentage, buttonenterexponent;
    ImageButton imageButton;
    public static String size_current_value = "", ss_current_value = "";
    public static boolean equal_to_flag = false;
    public static boolean DigitFlage_True = false;
    public static boolean DigitFlage_Extra_Pass_value = false;
    public static int extra_flag_of_number = 1;
    private boolean clean_view;
    private Boolean userIsInTheMiddleOfTypingANumber;
    private String checkedValues, checkedValues_add, checkedValues_mul,
            checkedValues_sub, checkedValues_div, checkedValues_per, checkedValues_operator;
    private ArrayList<String> checkArr, checkArr_Extra;
    private int checkD = 0;
    private LinearLayout lyt_all_screen;
    private TextView txt_calculation, mCalculatorDisplay, txt_m_add_m_sub, txt_number;
    private static double CHECK_GT = 0.0;
    private boolean doubleBackToExitPressedOnce;
    private Lal_CalculatorBrain mLalCalculatorBrain;
    DecimalFormat df;
    PopupWindow popupWindow;
    public LinearLayout more_settings;
    LinearLayout linear_main;
    ImageView img_volume;
    public LinearLayout lyt_share, moreapp, lyt_citycalsi;
    public LinearLayout ll_unit_convert;

    public LinearLayout ll_compass;
    public LinearLayout ll_age_calculator;
    public LinearLayout ll_bmicalculator;

    ImageView img_vibrate;
    boolean volume_flag;
    boolean vibrate_flag;
    /**
     * True while the options popup shown by more_settings is up; it lets the same button toggle
     * the popup and lets screen taps and onResume close it.
     */
    boolean setting_flag;
    /**
     * Loading dialog for the delayed tool launch; each such launch puts a new instance here, and
     * the delayed runnable dismisses whatever this field holds when it fires.
     */
    Dialog dialog;

    RelativeLayout banner_container;

    public static double last_check_value;

    /**
     * Pending-expression line: operand and operator pairs appended by operationClicked, emptied by
     * '=' and by the clear key.
     */
    TextView textview;
    /**
     * String last built for the evaluator, the pending line followed by the entry; emptied by the
     * clear key and after an evaluation error.
     */
    public String expression;
    /**
     * Last value returned by the evaluator on '='.
     */
    public Double result;
    /**
     * Entry field: digits typed so far, function wrappers such as sin(...) around them, or the
     * result left by '='.
     */
    EditText edittext;
    String Digital_value;
    int flag, count_digit;
    boolean flagdigit;
    /**
     * Scratch copy of the entry text shared by the listeners, overwritten by each key that reads
     * the entry.
     */
    public String text;
    int height, width;
    /**
     * Decimal-point guard for the current entry: at 0 the point key may add a '.', at 1 it does
     * nothing. The clear key, every operator, deleting a point, and '=' reset it.
     */
    public int count = 0;
    /**
     * Per-tool launch counters, each mirrored in SharedPreferences under its own name so the
     * direct and delayed launches keep alternating across restarts.
     */
    int citycaCount, unitCount, ageCalCount, bmiCalCount, compassCount;

    String fixAnswer;
    Toolbar toolbar;

    /**
     * History store; '=' writes each evaluated expression with its result under the SCIENTIFIC
     * tag. It is built with this activity as its Context while the fields are initialised, before
     * onCreate runs.
     */
    public DBHelper dbHelper = new DBHelper(this);
    FrameLayout adbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lal_activity_main);

        linear_main = findViewById(R.id.linear_main);
        banner_container = findViewById(R.id.banner_container);
        // Lal_Splash.ads_array must already hold at least one entry when this screen opens,
        // because get(0) is read here. Status "0" selects the Google ads banner and any other
        // value the Facebook one; the tool launches below make the same test for their
        // interstitials.
        if (Lal_Splash.ads_array.get(0).getAds_status().equals("0")) {
            Admob_BannerAd();
        } else {
            Fb_Banner();
        }

        // Keeps the system keyboard hidden, so the calculator keys are the only way the entry
        // field changes.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;

        checkArr = new ArrayList<String>();
        checkArr_Extra = new ArrayList<String>();
        textview = findViewById(R.id.textview1);
        // Lets the pending line scroll once it outgrows its height; operationClicked scrolls it
        // down to the newest line.
        textview.setMovementMethod(new ScrollingMovementMethod());
        edittext = findViewById(R.id.edittext1);
        // The entry starts as "0"; the clear key later empties it to "" instead.
        edittext.setText("0");
        btn0 = findViewById(R.id.button0);
        btn1 = findViewById(R.id.button1);
        btn2 = findViewById(R.id.button2);
        btn3 = findViewById(R.id.button3);
        btn4 = findViewById(R.id.button4);
        btn5 = findViewById(R.id.button5);
        btn6 = findViewById(R.id.button6);
        btn7 = findViewById(R.id.button7);
        btn8 = findViewById(R.id.button8);
        btn9 = findViewById(R.id.button9);
        btndot = findViewById(R.id.buttonDecimalPoint);
        btnadd = findViewById(R.id.buttonAdd);
        btnsub = findViewById(R.id.buttonSubtshape);
        btndiv = findViewById(R.id.buttonDivide);
        btnmul = findViewById(R.id.buttonMultiply);
        btnequ = findViewById(R.id.buttonEquals);
        btnclearall = findViewById(R.id.buttonClear);
        btnbackspace = findViewById(R.id.backspace);
        btntoggelsign = findViewById(R.id.buttonToggleSign);
        buttonSine = findViewById(R.id.buttonSine);
        buttonCos = findViewById(R.id.buttonCos);
        buttonTan = findViewById(R.id.buttonTan);
        buttonLog = findViewById(R.id.buttonLog);
        buttonInvert = findViewById(R.id.buttonInvert);
        buttonSquared = findViewById(R.id.buttonSquared);
        buttonCubic = findViewById(R.id.buttonCubic);
        buttonPower = findViewById(R.id.buttonPower);
        buttonAbsolute = findViewById(R.id.buttonAbsolute);
        buttonFactorial = findViewById(R.id.buttonFactorial);
        buttonSquareRoot = findViewById(R.id.buttonSquareRoot);
        buttoncuberoot = findViewById(R.id.buttoncuberoot);
        buttonPi = findViewById(R.id.buttonPi);
        buttone = findViewById(R.id.buttone);
        buttonexponential = findViewById(R.id.buttonexponential);
        buttonNaturalLogarithms = findViewById(R.id.buttonNaturalLogarithms);
        buttonleftParen = findViewById(R.id.buttonleftParen);
        buttonrightParen = findViewById(R.id.buttonrightParen);
        buttonpercentage = findViewById(R.id.buttonpercentage);
        buttonenterexponent = findViewById(R.id.buttonenterexponent);
        // Formatter used by '=': at most two fraction digits, no trailing zeros and no grouping,
        // so 10/4 shows as 2.5, 2/3 as 0.67 and 1234567 as 1234567.
        final DecimalFormat df = new DecimalFormat("###.##");


        // Digit keys only append to the entry; they never touch count or the pending line, and the
        // entry has no length limit.
        btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                {
                    edittext.setText(edittext.getText() + "1");
                }
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                edittext.setText(edittext.getText() + "2");
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                edittext.setText(edittext.getText() + "3");
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                edittext.setText(edittext.getText() + "4");
            }
        });
        btn5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                edittext.setText(edittext.getText() + "5");

            }
        });
        btn6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                edittext.setText(edittext.getText() + "6");

            }
        });
        btn7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                edittext.setText(edittext.getText() + "7");

            }
        });
        btn8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                edittext.setText(edittext.getText() + "8");

            }
        });
        btn9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                edittext.setText(edittext.getText() + "9");

            }
        });
        btn0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                edittext.setText(edittext.getText() + "0");

            }
        });
        // Resets entry, pending line, expression and the point guard together, so the next '='
        // with nothing typed evaluates "0.0".
        btnclearall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                textview.setText("");
                edittext.setText("");
                count = 0;
                expression = "";
            }
        });
        btndot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A point is added once per entry: a non-empty entry gets it appended, "12"
                // becoming "12.", and an empty entry becomes "0."; with count already at 1 the key
                // does nothing.
                if (count == 0 && edittext.length() != 0) {
                    edittext.setText(edittext.getText() + ".");
                    count++;
                } else if (count == 0 && edittext.length() == 0) {
                    edittext.setText("0." + edittext.getText());
                    count++;
                }

            }
        });

        btnbackspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes one character, or a whole bracketed group when the entry ends with ')',
                // and then tidies what is left.
                text = edittext.getText().toString();
                if (text.length() > 0) {
                    // Removing a trailing point lets a new one be typed.
                    if (text.endsWith(".")) {
                        count = 0;
                    }
                    String sub = text.substring(0, text.length() - 1);
                    // a closing parenthesis removes the whole bracketed group
                    if (text.endsWith(")")) {
                        char ch[] = text.toCharArray();
                        // counter starts at 1 for the final ')' and tracks nesting while scanning
                        // left; index ends where the matching '(' sits. For "2*(3+4)" the scan
                        // stops at position 2 and leaves "2*". If no '(' balances it, index keeps
                        // its start value and the last two characters go, "12)" becoming "1".
                        int index = ch.length - 2, counter = 1;
                        for (int i = ch.length - 2; i >= 0; i--) {
                            // A point met inside the group being removed frees the point guard as
                            // well.
                            if (ch[i] == ')') counter++;
                            else if (ch[i] == '(') counter--;
                            else if (ch[i] == '.') count = 0;
                            if (counter == 0) {
                                index = i;
                                break;
                            }
                        }
                        sub = text.substring(0, index);
                    }
                    // A lone minus sign or a bare "sqrt" left after removing a group empties the
                    // entry, so "-5" and "sqrt(9)" both become ""; other names such as "sin" are
                    // left in place.
                    if (sub.equals("-") || sub.endsWith("sqrt")) {
                        sub = "";
                    } else if (sub.endsWith("^")) {
                        // A caret left behind after the digit is deleted goes too, so "(2)^3"
                        // becomes "(2)" rather than "(2)^".
                        sub = sub.substring(0, sub.length() - 1);
                    }

                    edittext.setText(sub);
                }
            }
        });
        btnequ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pending line plus the entry forms the expression. With an empty entry,
                // expression keeps its earlier value, so the pending line alone is not read and
                // the previous expression is evaluated again.
                if (edittext.length() != 0) {
                    text = edittext.getText().toString();
                    expression = (textview.getText().toString()) + text;
                    textview.setText(expression);
                }
                // The pending line is always cleared, so the result shown in the entry becomes the
                // first operand of the next calculation.
                textview.setText("");

                // With nothing entered since start or the last clear, "0.0" is evaluated, and the
                // check below keeps it out of the history.
                if (expression == null || expression.length() == 0) {
                    expression = "0.0";
                }
                try {
                    // A new evaluator is created per press; any exception from evaluating,
                    // formatting or saving lands in the catch block below.
                    result = new ExtendedDoubleEvaluator().evaluate(expression);
                    // floating-point residue of cos(pi/2) and tan(pi/2)
                    if (String.valueOf(result).equals("6.123233995736766E-17")) {
                        result = 0.0;
                        edittext.setText(df.format(result));
                    } else if (String.valueOf(result).equals("1.633123935319537E16")) {
                        edittext.setText("infinity");
                    } else
                        edittext.setText(df.format(result));
                    // History rows read as the expression, " = ", then the two-decimal result, for
                    // example "2+3 = 5".
                    if (!expression.equals("0.0")) {
                        dbHelper.insert("SCIENTIFIC", expression + " = " + df.format(result));
                    }
                } catch (Exception e) {
                    // On failure the expression is discarded as well, so a following '=' with an
                    // empty entry evaluates "0.0".
                    edittext.setText("Invalid Expression");
                    textview.setText("");
                    expression = "";
                    e.printStackTrace();
                }
                // The shown result is the entry now, so a point can be typed only if it has none.
                count = edittext.getText().toString().contains(".") ? 1 : 0;
            }
        });

        // All four operator keys go through operationClicked, differing only in the symbol
        // appended to the pending line.
        btnadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operationClicked("+");
            }
        });
        btnsub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operationClicked("-");
            }
        });
        btnmul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operationClicked("*");
            }
        });
        btndiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operationClicked("/");
            }
        });

        btntoggelsign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles a leading minus on the whole entry text, so "sin(30)" becomes "-sin(30)"
                // and back again; an empty entry is left alone.
                if (edittext.length() != 0) {
                    String sc = edittext.getText().toString();
                    if (sc.charAt(0) == '-') {
                        edittext.setText(sc.substring(1, sc.length()));
                    } else {
                        edittext.setText("-" + sc);
                    }
                }
            }
        });
        // Each function key below wraps the entire entry text, "30" becoming "sin(30)", and does
        // nothing on an empty entry; the result is only computed on '='.
        if (buttonSine != null) {
            buttonSine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (edittext.length() != 0) {
                        text = edittext.getText().toString();
                        edittext.setText("sin(" + text + ")");
                    }
                }
            });
        }
        if (buttonCos != null) {
            buttonCos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (edittext.length() != 0) {
                        text = edittext.getText().toString();
                        edittext.setText("cos(" + text + ")");
                    }
                }
            });
        }
        if (buttonTan != null) {
            buttonTan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (edittext.length() != 0) {
                        text = edittext.getText().toString();
                        edittext.setText("tan(" + text + ")");
                    }
                }
            });
        }
        if (buttonLog != null) {
            buttonLog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (edittext.length() != 0) {
                        text = edittext.getText().toString();
                        edittext.setText("log(" + text + ")");
                    }
                }
            });
        }
        // Turns the entry into its reciprocal, "4" becoming "1/(4)".
        if (buttonInvert != null) {
            buttonInvert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (edittext.length() != 0) {
                        text = edittext.getText().toString();
                        edittext.setText("1/(" + text + ")");
                    }
                }
            });
        }
        // Squaring and cubing put the entry in parentheses first so the power applies to all of
        // it: "2+3" becomes "(2+3)^2".
        if (buttonSquared != null) {
            buttonSquared.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (edittext.length() != 0) {
                        text = edittext.getText().toString();
                        edittext.setText("(" + text + ")^2");
                    }
                }
            });
        }
        if (buttonCubic != null) {
            buttonCubic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (edittext.length() != 0) {
                        text = edittext.getText().toString();
                        edittext.setText("(" + text + ")^3");
                    }
                }
            });
        }
        // Appends a bare caret for the exponent to be typed next; unlike the other keys it also
        // acts on an empty entry, leaving just "^".
        if (buttonPower != null) {
            buttonPower.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    text = edittext.getText().toString();
                    edittext.setText(text + "^");
                }
            });
        }
        if (buttonAbsolute != null) {
            buttonAbsolute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (edittext.length() != 0) {
                        text = edittext.getText().toString();
                        edittext.setText("abs(" + text + ")");
                    }
                }
            });
        }
        if (buttonFactorial != null) {
            buttonFactorial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (edittext.length() != 0) {
                        text = edittext.getText().toString();
                        String result = "";
                        try {
                            CalculateFactorial factorial = new CalculateFactorial();
                            // The entry is evaluated first and intValue drops any fraction, so an
                            // entry of "4.7" gives the factorial of 4 and "2+1" that of 3.
                            int n = new ExtendedDoubleEvaluator().evaluate(text).intValue();
                            // factorial fills an array of digits and getResSize reports how many
                            // of its slots hold the result.
                            int[] arr = factorial.factorial(n);
                            int res = factorial.getResSize();
                            // digits are stored least significant first
                            if (res > 20) {
                                // Results longer than 20 digits switch to scientific form: the top
                                // 20 digits with a point after the first, then "E" and the digit
                                // count minus one. A 26-digit result prints its leading digit, a
                                // point, the next 19 digits and E25.
                                int limit = (res - 1), end = res - 20;
                                for (int i = limit; i >= end; i--) {
                                    // Index res - 2 is the second-highest digit, so the point
                                    // lands right after the leading one.
                                    if (i == res - 2) {
                                        result += ".";
                                    }
                                    result += arr[i];
                                }
                                result += "E" + (res - 1);
                            } else {
                                // Up to 20 digits are printed in full, from the highest index down
                                // to index 0.
                                for (int i = res - 1; i >= 0; i--) {
                                    result += arr[i];
                                }
                            }
                            edittext.setText(result);
                        } catch (Exception e) {
                            // An ArrayIndexOutOfBoundsException, recognised by its text, is
                            // reported as "Result too big!"; any other exception, such as one from
                            // evaluating the entry, shows "Invalid!!".
                            if (e.toString().contains("ArrayIndexOutOfBoundsException")) {
                                edittext.setText("Result too big!");
                            } else
                                edittext.setText("Invalid!!");
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
        if (buttonSquareRoot != null) {
            buttonSquareRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (edittext.length() != 0) {
                        text = edittext.getText().toString();
                        edittext.setText("sqrt(" + text + ")");
                    }
                }
            });
        }
        if (buttoncuberoot != null) {
            buttoncuberoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (edittext.length() != 0) {
                        text = edittext.getText().toString();
                        edittext.setText("cbrt(" + text + ")");
                    }
                }
            });
        }
        if (buttonPi != null) {
            buttonPi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (edittext.length() != 0) {
                        text = edittext.getText().toString();
                        // This key computes immediately instead of building text. The entry is
                        // evaluated and n becomes n·π; the pending line is kept for '='.
                        try {
                            double x = new ExtendedDoubleEvaluator().evaluate(text);
                            x *= Math.PI;
                            // The product is shown unformatted, so "2" becomes 6.283185307179586
                            // and stays in the entry as the next operand.
                            edittext.setText(String.valueOf(x));
                        } catch (IllegalArgumentException e) {
                            // An IllegalArgumentException from the evaluator replaces the entry
                            // with "Invalid!!".
                            edittext.setText("Invalid!!");
                        }
                    }
                }
            });
        }
        if (buttone != null) {
            buttone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (edittext.length() != 0) {
                        text = edittext.getText().toString();
                        // Wraps the entry and leaves a caret for the exponent to follow: "2"
                        // becomes "(2)^".
                        edittext.setText("(" + text + ")^");
                    }
                }
            });
        }
        if (buttonexponential != null) {
            buttonexponential.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (edittext.length() != 0) {
                        text = edittext.getText().toString();
                        // Puts the entry in the exponent, "1" becoming "e^(1)".
                        edittext.setText("e^(" + text + ")");
                    }
                }
            });
        }
        if (buttonNaturalLogarithms != null) {
            buttonNaturalLogarithms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (edittext.length() != 0) {
                        text = edittext.getText().toString();
                        // Wraps the entry as "ln(x)"; log, abs and cbrt above follow the same
                        // pattern.
                        edittext.setText("ln(" + text + ")");
                    }
                }
            });
        }
        if (buttonleftParen != null) {
            buttonleftParen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Parentheses are appended as typed, without any balance check at this point.
                    edittext.setText(edittext.getText() + "(");
                }
            });
        }
        if (buttonrightParen != null) {
            buttonrightParen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edittext.setText(edittext.getText() + ")");
                }
            });
        }
        if (buttonpercentage != null) {
            buttonpercentage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (edittext.length() != 0) {
                        text = edittext.getText().toString();
                        // Appends a divide-by-100 and a multiply, so "50" becomes "50/100.00*";
                        // typing 200 and '=' then evaluates 50/100.00*200.
                        edittext.setText(text + "/100.00*");
                    }
                }
            });
        }
        if (buttonenterexponent != null) {
            buttonenterexponent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (edittext.length() != 0) {
                        text = edittext.getText().toString();
                        // Same text as the key above: the entry is wrapped and a caret is left for
                        // the exponent.
                        edittext.setText("(" + text + ")^");
                    }
                }
            });
        }
        mLalCalculatorBrain = new Lal_CalculatorBrain();
        Typeface.createFromAsset(this.getAssets(), "digital.ttf");
        more_settings = findViewById(R.id.more_settings);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The popup content is inflated once without a parent and reused for every showing of
        // popupWindow; the menu rows below are found inside it, not in the activity layout.
        final View inflate = layoutInflater.inflate(R.layout.lal_popup, null);

        lyt_share = inflate.findViewById(R.id.lyt_share);
        moreapp = inflate.findViewById(R.id.moreapp);
        lyt_citycalsi = inflate.findViewById(R.id.lyt_citycalsi);
        ll_unit_convert = inflate.findViewById(R.id.ll_unit_convert);
        ll_compass = inflate.findViewById(R.id.ll_compass);
        ll_age_calculator = inflate.findViewById(R.id.ll_age_calculator);
        ll_bmicalculator = inflate.findViewById(R.id.ll_bmicalculator);

        img_vibrate = inflate.findViewById(R.id.img_vibrate);
        lyt_all_screen = findViewById(R.id.lyt_all_screen);

        // Created here but shown only by the more_settings button.
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(inflate);
        // Closing is left to the listeners below and to onResume.
        popupWindow.setOutsideTouchable(false);
        CHECK_GT = 0.0;
        final LinearLayout functionPad = inflate.findViewById(R.id.functionPad);
        // A tap on the popup's functionPad closes it only while setting_flag says it is open.
        functionPad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setting_flag) {
                    popupWindow.dismiss();
                    setting_flag = false;
                }
            }
        });
        // A tap anywhere on the main screen dismisses the popup in both branches; setting_flag is
        // cleared if it was set.
        lyt_all_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setting_flag) {
                    popupWindow.dismiss();
                    setting_flag = false;
                } else {
                    popupWindow.dismiss();
                }

            }
        });
        // The menu button toggles the popup; from API 24 the drop-down is shifted 5 pixels left of
        // the anchor.
        more_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setting_flag == false) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        popupWindow.showAsDropDown(v, -5, 0);
                    } else {
                        popupWindow.showAsDropDown(v);
                    }
                    setting_flag = true;
                } else {
                    popupWindow.dismiss();
                    setting_flag = false;
                }

            }
        });

        // Sends a plain-text message naming the app and its store page to an app that handles
        // ACTION_SEND, then shows a thank-you toast at once without waiting for the share.
        lyt_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this Awesome " + getResources().getString(R.string.app_name) + "here" + "\n\n" + "http://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                Toast.makeText(Lal_MainActivity.this, "Thank You for Sharing", Toast.LENGTH_LONG).show();
            }
        });

        // Opens MoreAppActivity directly, with no ad and no counter.
        moreapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent moreapp = new Intent(Lal_MainActivity.this, MoreAppActivity.class);
                startActivity(moreapp);
            }
        });

        // Each tool opens directly on the first visit and after a short loading dialog on the next
        lyt_citycalsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before any ad or launch, whichever network serves the ad.
                popupWindow.dismiss();

                // The launch logic runs in the close callback passed to the ad helper, so the tool
                // screen starts from that callback and not from this click.
                if (Lal_Splash.ads_array.get(0).getAds_status().equals("0")) {
                    InterstitialUtils.getSharedInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            // isOnline shows a toast when there is no network; the tool then opens
                            // at once and its counter is left untouched.
                            if (isOnline()) {
                                // The stored counter, 0 when never saved, flips between 0 and 1:
                                // at 0 or below it is saved as 1 and the screen opens now; at 1 it
                                // is saved as 0 and the screen opens behind the loading dialog.
                                citycaCount = showPreferences("citycaCount");
                                if (citycaCount <= 0) {
                                    citycaCount++;
                                    SavePreferences("citycaCount", citycaCount);
                                    startActivity(new Intent(Lal_MainActivity.this, Lal_GSTCalculatorActivity.class));
                                } else if (citycaCount == 1) {
                                    citycaCount = 0;
                                    SavePreferences("citycaCount", citycaCount);
                                    // The runnable is posted before the dialog exists; it runs two
                                    // seconds later on the main thread and reads the dialog field
                                    // then, by which point the lines below have filled it.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            dialog.dismiss();
                                            startActivity(new Intent(Lal_MainActivity.this, Lal_GSTCalculatorActivity.class));
                                        }
                                    }, 2000);
                                    // A fresh title-less dialog sized to its content with the
                                    // loading indicator animated in; back and outside taps cannot
                                    // close it, so only the runnable above does.
                                    dialog = new Dialog(Lal_MainActivity.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.lal_custom_progressdialog);
                                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    dialog.setCancelable(false);
                                    dialog.setCanceledOnTouchOutside(false);
                                    LinearLayout linear1 = dialog.findViewById(R.id.linear1);
                                    linear1.setVisibility(View.VISIBLE);
                                    AVLoadingIndicatorView avi = dialog.findViewById(R.id.avi);
                                    avi.smoothToShow();
                                    dialog.show();
                                }
                            } else {
                                startActivity(new Intent(Lal_MainActivity.this, Lal_GSTCalculatorActivity.class));
                            }
                        }
                    });
                } else {
                    // Facebook path: the same counter alternation and two-second dialog, run from
                    // the interstitial's dismiss callback under the same citycaCount key.
                    FbInterstitialUtils.getSharedInstance().showInterstitialAd(new FbInterstitialUtils.AdCloseListener() {
                        @Override
                        public void onInterstitialDismissed() {
                            if (isOnline()) {
                                citycaCount = showPreferences("citycaCount");
                                if (citycaCount <= 0) {
                                    citycaCount++;
                                    SavePreferences("citycaCount", citycaCount);
                                    startActivity(new Intent(Lal_MainActivity.this, Lal_GSTCalculatorActivity.class));
                                } else if (citycaCount == 1) {
                                    citycaCount = 0;
                                    SavePreferences("citycaCount", citycaCount);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            dialog.dismiss();
                                            startActivity(new Intent(Lal_MainActivity.this, Lal_GSTCalculatorActivity.class));
                                        }
                                    }, 2000);
                                    dialog = new Dialog(Lal_MainActivity.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.lal_custom_progressdialog);
                                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    dialog.setCancelable(false);
                                    dialog.setCanceledOnTouchOutside(false);
                                    LinearLayout linear1 = dialog.findViewById(R.id.linear1);
                                    linear1.setVisibility(View.VISIBLE);
                                    AVLoadingIndicatorView avi = dialog.findViewById(R.id.avi);
                                    avi.smoothToShow();
                                    dialog.show();
                                }
                            } else {
                                startActivity(new Intent(Lal_MainActivity.this, Lal_GSTCalculatorActivity.class));
                            }
                        }
                    });
                }
            }
        });

        ll_unit_convert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unit converter entry: same flow as the GST tool, launching Lal_UnitCoverter.
                popupWindow.dismiss();

                // Network choice reads the same ads status as the banner in onCreate.
                if (Lal_Splash.ads_array.get(0).getAds_status().equals("0")) {
                    InterstitialUtils.getSharedInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            if (isOnline()) {
                                // Key and file name "unitCount" are separate from the other tools,
                                // so each tool alternates on its own schedule.
                                unitCount = showPreferences("unitCount");
                                if (unitCount <= 0) {
                                    unitCount++;
                                    SavePreferences("unitCount", unitCount);
                                    startActivity(new Intent(Lal_MainActivity.this, Lal_UnitCoverter.class));
                                } else if (unitCount == 1) {
                                    unitCount = 0;
                                    SavePreferences("unitCount", unitCount);
                                    // Two-second delay, the same as every other tool's delayed
                                    // launch.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            dialog.dismiss();
                                            startActivity(new Intent(Lal_MainActivity.this, Lal_UnitCoverter.class));
                                        }
                                    }, 2000);
                                    // Replaces whatever dialog a previous delayed launch left in
                                    // the shared field.
                                    dialog = new Dialog(Lal_MainActivity.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.lal_custom_progressdialog);
                                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    dialog.setCancelable(false);
                                    dialog.setCanceledOnTouchOutside(false);
                                    LinearLayout linear1 = dialog.findViewById(R.id.linear1);
                                    linear1.setVisibility(View.VISIBLE);
                                    AVLoadingIndicatorView avi = dialog.findViewById(R.id.avi);
                                    avi.smoothToShow();
                                    dialog.show();
                                }
                            } else {
                                // Offline: opens the converter directly without reading or saving
                                // unitCount.
                                startActivity(new Intent(Lal_MainActivity.this, Lal_UnitCoverter.class));
                            }
                        }
                    });
                } else {
                    // Facebook path for the converter, same steps as the branch above.
                    FbInterstitialUtils.getSharedInstance().showInterstitialAd(new FbInterstitialUtils.AdCloseListener() {
                        @Override
                        public void onInterstitialDismissed() {
                            if (isOnline()) {
                                unitCount = showPreferences("unitCount");
                                if (unitCount <= 0) {
                                    unitCount++;
                                    SavePreferences("unitCount", unitCount);
                                    startActivity(new Intent(Lal_MainActivity.this, Lal_UnitCoverter.class));
                                } else if (unitCount == 1) {
                                    unitCount = 0;
                                    SavePreferences("unitCount", unitCount);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            dialog.dismiss();
                                            startActivity(new Intent(Lal_MainActivity.this, Lal_UnitCoverter.class));
                                        }
                                    }, 2000);
                                    dialog = new Dialog(Lal_MainActivity.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.lal_custom_progressdialog);
                                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    dialog.setCancelable(false);
                                    dialog.setCanceledOnTouchOutside(false);
                                    LinearLayout linear1 = dialog.findViewById(R.id.linear1);
                                    linear1.setVisibility(View.VISIBLE);
                                    AVLoadingIndicatorView avi = dialog.findViewById(R.id.avi);
                                    avi.smoothToShow();
                                    dialog.show();
                                }
                            } else {
                                startActivity(new Intent(Lal_MainActivity.this, Lal_UnitCoverter.class));
                            }
                        }
                    });
                }
            }
        });

        ll_compass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compass entry: same flow, launching Lal_CompassActivity under the compassCount
                // key.
                popupWindow.dismiss();

                if (Lal_Splash.ads_array.get(0).getAds_status().equals("0")) {
                    InterstitialUtils.getSharedInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            if (isOnline()) {
                                // On the first online visit compassCount reads 0, so the compass
                                // opens at once and 1 is saved for the next visit.
                                compassCount = showPreferences("compassCount");
                                if (compassCount <= 0) {
                                    compassCount++;
                                    SavePreferences("compassCount", compassCount);
                                    startActivity(new Intent(Lal_MainActivity.this, Lal_CompassActivity.class));
                                } else if (compassCount == 1) {
                                    compassCount = 0;
                                    SavePreferences("compassCount", compassCount);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            dialog.dismiss();
                                            startActivity(new Intent(Lal_MainActivity.this, Lal_CompassActivity.class));
                                        }
                                    }, 2000);
                                    // Loading dialog for the compass's delayed visit; dismissed by
                                    // the runnable just posted.
                                    dialog = new Dialog(Lal_MainActivity.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.lal_custom_progressdialog);
                                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    dialog.setCancelable(false);
                                    dialog.setCanceledOnTouchOutside(false);
                                    LinearLayout linear1 = dialog.findViewById(R.id.linear1);
                                    linear1.setVisibility(View.VISIBLE);
                                    AVLoadingIndicatorView avi = dialog.findViewById(R.id.avi);
                                    avi.smoothToShow();
                                    dialog.show();
                                }

                            } else {
                                startActivity(new Intent(Lal_MainActivity.this, Lal_CompassActivity.class));
                            }
                        }
                    });
                } else {
                    // Facebook path for the compass, with the same counter handling.
                    FbInterstitialUtils.getSharedInstance().showInterstitialAd(new FbInterstitialUtils.AdCloseListener() {
                        @Override
                        public void onInterstitialDismissed() {
                            if (isOnline()) {
                                compassCount = showPreferences("compassCount");
                                if (compassCount <= 0) {
                                    compassCount++;
                                    SavePreferences("compassCount", compassCount);
                                    startActivity(new Intent(Lal_MainActivity.this, Lal_CompassActivity.class));
                                } else if (compassCount == 1) {
                                    compassCount = 0;
                                    SavePreferences("compassCount", compassCount);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            dialog.dismiss();
                                            startActivity(new Intent(Lal_MainActivity.this, Lal_CompassActivity.class));
                                        }
                                    }, 2000);
                                    dialog = new Dialog(Lal_MainActivity.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.lal_custom_progressdialog);
                                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    dialog.setCancelable(false);
                                    dialog.setCanceledOnTouchOutside(false);
                                    LinearLayout linear1 = dialog.findViewById(R.id.linear1);
                                    linear1.setVisibility(View.VISIBLE);
                                    AVLoadingIndicatorView avi = dialog.findViewById(R.id.avi);
                                    avi.smoothToShow();
                                    dialog.show();
                                }

                            } else {
                                startActivity(new Intent(Lal_MainActivity.this, Lal_CompassActivity.class));
                            }
                        }
                    });
                }
            }
        });

        ll_age_calculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Age calculator entry: same flow, launching Lal_AgeCalculatorActivity under the
                // ageCalCount key.
                popupWindow.dismiss();

                if (Lal_Splash.ads_array.get(0).getAds_status().equals("0")) {
                    InterstitialUtils.getSharedInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            if (isOnline()) {
                                // Read fresh from preferences on every launch, so the field only
                                // mirrors the last stored value.
                                ageCalCount = showPreferences("ageCalCount");
                                if (ageCalCount <= 0) {
                                    ageCalCount++;
                                    SavePreferences("ageCalCount", ageCalCount);
                                    startActivity(new Intent(Lal_MainActivity.this, Lal_AgeCalculatorActivity.class));
                                } else if (ageCalCount == 1) {
                                    ageCalCount = 0;
                                    SavePreferences("ageCalCount", ageCalCount);
                                    // After saving 0, the next online visit opens the screen
                                    // without the dialog.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            dialog.dismiss();
                                            startActivity(new Intent(Lal_MainActivity.this, Lal_AgeCalculatorActivity.class));
                                        }
                                    }, 2000);
                                    dialog = new Dialog(Lal_MainActivity.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.lal_custom_progressdialog);
                                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    dialog.setCancelable(false);
                                    dialog.setCanceledOnTouchOutside(false);
                                    LinearLayout linear1 = dialog.findViewById(R.id.linear1);
                                    linear1.setVisibility(View.VISIBLE);
                                    AVLoadingIndicatorView avi = dialog.findViewById(R.id.avi);
                                    avi.smoothToShow();
                                    dialog.show();
                                }
                            } else {
                                startActivity(new Intent(Lal_MainActivity.this, Lal_AgeCalculatorActivity.class));
                            }
                        }
                    });
                } else {
                    // Facebook path for the age calculator.
                    FbInterstitialUtils.getSharedInstance().showInterstitialAd(new FbInterstitialUtils.AdCloseListener() {
                        @Override
                        public void onInterstitialDismissed() {
                            if (isOnline()) {
                                ageCalCount = showPreferences("ageCalCount");
                                if (ageCalCount <= 0) {
                                    ageCalCount++;
                                    SavePreferences("ageCalCount", ageCalCount);
                                    startActivity(new Intent(Lal_MainActivity.this, Lal_AgeCalculatorActivity.class));
                                } else if (ageCalCount == 1) {
                                    ageCalCount = 0;
                                    SavePreferences("ageCalCount", ageCalCount);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            dialog.dismiss();
                                            startActivity(new Intent(Lal_MainActivity.this, Lal_AgeCalculatorActivity.class));
                                        }
                                    }, 2000);
                                    dialog = new Dialog(Lal_MainActivity.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.lal_custom_progressdialog);
                                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    dialog.setCancelable(false);
                                    dialog.setCanceledOnTouchOutside(false);
                                    LinearLayout linear1 = dialog.findViewById(R.id.linear1);
                                    linear1.setVisibility(View.VISIBLE);
                                    AVLoadingIndicatorView avi = dialog.findViewById(R.id.avi);
                                    avi.smoothToShow();
                                    dialog.show();
                                }
                            } else {
                                startActivity(new Intent(Lal_MainActivity.this, Lal_AgeCalculatorActivity.class));
                            }
                        }
                    });
                }
            }
        });

        ll_bmicalculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BMI calculator entry: same flow, launching Lal_BMICalculatorActivity under the
                // bmiCalCount key.
                popupWindow.dismiss();

                if (Lal_Splash.ads_array.get(0).getAds_status().equals("0")) {
                    InterstitialUtils.getSharedInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            if (isOnline()) {
                                // Same 0 and 1 alternation as the other tools, stored in its own
                                // preferences file.
                                bmiCalCount = showPreferences("bmiCalCount");
                                if (bmiCalCount <= 0) {
                                    bmiCalCount++;
                                    SavePreferences("bmiCalCount", bmiCalCount);
                                    startActivity(new Intent(Lal_MainActivity.this, Lal_BMICalculatorActivity.class));
                                } else if (bmiCalCount == 1) {
                                    bmiCalCount = 0;
                                    SavePreferences("bmiCalCount", bmiCalCount);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            dialog.dismiss();
                                            startActivity(new Intent(Lal_MainActivity.this, Lal_BMICalculatorActivity.class));
                                        }
                                    }, 2000);
                                    dialog = new Dialog(Lal_MainActivity.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.lal_custom_progressdialog);
                                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    dialog.setCancelable(false);
                                    dialog.setCanceledOnTouchOutside(false);
                                    LinearLayout linear1 = dialog.findViewById(R.id.linear1);
                                    linear1.setVisibility(View.VISIBLE);
                                    AVLoadingIndicatorView avi = dialog.findViewById(R.id.avi);
                                    avi.smoothToShow();
                                    dialog.show();
                                }
                            } else {
                                startActivity(new Intent(Lal_MainActivity.this, Lal_BMICalculatorActivity.class));
                            }
                        }
                    });
                } else {
                    // Facebook path for the BMI calculator.
                    FbInterstitialUtils.getSharedInstance().showInterstitialAd(new FbInterstitialUtils.AdCloseListener() {
                        @Override
                        public void onInterstitialDismissed() {
                            if (isOnline()) {
                                bmiCalCount = showPreferences("bmiCalCount");
                                if (bmiCalCount <= 0) {
                                    bmiCalCount++;
                                    SavePreferences("bmiCalCount", bmiCalCount);
                                    startActivity(new Intent(Lal_MainActivity.this, Lal_BMICalculatorActivity.class));
                                } else if (bmiCalCount == 1) {
                                    bmiCalCount = 0;
                                    SavePreferences("bmiCalCount", bmiCalCount);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            dialog.dismiss();
                                            startActivity(new Intent(Lal_MainActivity.this, Lal_BMICalculatorActivity.class));
                                        }
                                    }, 2000);
                                    dialog = new Dialog(Lal_MainActivity.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.lal_custom_progressdialog);
                                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    dialog.setCancelable(false);
                                    dialog.setCanceledOnTouchOutside(false);
                                    LinearLayout linear1 = dialog.findViewById(R.id.linear1);
                                    linear1.setVisibility(View.VISIBLE);
                                    AVLoadingIndicatorView avi = dialog.findViewById(R.id.avi);
                                    avi.smoothToShow();
                                    dialog.show();
                                }
                            } else {
                                startActivity(new Intent(Lal_MainActivity.this, Lal_BMICalculatorActivity.class));
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Shared by the four operator keys: commits the entry to the pending line, or swaps the last
     * operator when nothing new was typed, then scrolls the pending line so its last line is
     * visible.
     */
    private void operationClicked(final String operation) {
        if (edittext.length() != 0) {
            // Entry "12" with "+" and pending "3*" gives "3*12+", and the entry empties for the
            // next operand.
            final String text = edittext.getText().toString();
            textview.setText(textview.getText() + text + operation);
            edittext.setText("");
            // The next operand starts without a point.
            count = 0;
        } else {
            // replace the last operator
            String str = textview.getText().toString();
            if (str.length() > 0) {
                // The pending line ends with an operator whenever it is non-empty, so "3*12+"
                // followed by "-" gives "3*12-"; if the pending line is also empty nothing
                // changes.
                str = str.substring(0, str.length() - 1);
                textview.setText(str + operation);
            }
        }
        // getLineTop at the line count is the full text height; whatever exceeds the view height
        // is scrolled past, so 300 px of text in a 200 px view scrolls to y = 100, and text that
        // fits returns to the top.
        final int bottom_line = (textview.getLayout().getLineTop(textview.getLineCount())) - textview.getHeight();
        if (bottom_line > 0) {
            textview.scrollTo(0, bottom_line);
        } else {
            textview.scrollTo(0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Every back press asks for confirmation; Yes cancels the dialog and finishes the
        // activity, No only cancels the dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Exit ?");
        alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
        alertDialogBuilder.setMessage("Do you want to exit application ?");
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                finish();
            }
        });
        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Required by the implemented interface; the keys all use their own listeners set in onCreate,
     * so nothing reaches this method.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from a tool or the share sheet closes the popup and clears setting_flag, so
        // the next menu tap opens it again.
        doubleBackToExitPressedOnce = false;

        try {
            if (setting_flag == true) {
                popupWindow.dismiss();
                setting_flag = false;
            } else {
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        finish();
        super.onDestroy();
    }

    /**
     * Reads the active network from ConnectivityManager and returns true only when one exists and
     * is both connected and available. A false result also shows a "No Internet connection!"
     * toast, once per call.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            return true;
        }
        Toast.makeText(this, "No Internet connection!", Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * Each key gets its own preferences file, named after the key itself, in private mode.
     * commit() writes synchronously, so an immediate showPreferences with the same key sees the
     * new value.
     */
    public void SavePreferences(String key, int val) {
        SharedPreferences sp = getSharedPreferences(key, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, val);
        editor.commit();
    }

    /**
     * Reads the counter from the preferences file of the same name, returning 0 when it was never
     * written.
     */
    public int showPreferences(String key) {
        SharedPreferences sp = getSharedPreferences(key, MODE_PRIVATE);
        return sp.getInt(key, 0);
    }

    /**
     * Google ads banner: standard banner size, unit id from the first ads_array entry, a request
     * with no extras; the view is added to banner_container after loading starts.
     */
    public void Admob_BannerAd() {
        PublisherAdView adView = new PublisherAdView(this);
        adView.setAdSizes(AdSize.BANNER);
        adView.setAdUnitId(Lal_Splash.ads_array.get(0).getBanner());
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        adView.loadAd(adRequest);
        banner_container.addView(adView);
    }

    /**
     * Facebook banner: placement id from the same ads_array entry, 50 dp high; it is added to the
     * container before loadAd is called.
     */
    public void Fb_Banner() {
        AdView adView = new AdView(this, Lal_Splash.ads_array.get(0).getFb_banner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        banner_container.addView(adView);
        adView.loadAd();
    }

}
