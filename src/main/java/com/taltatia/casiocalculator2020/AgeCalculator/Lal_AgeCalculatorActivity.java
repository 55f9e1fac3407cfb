/*
 * Reads a date of birth and a "today" date, which starts as the current date, and shows the age
 * between them in a result card. A click on calculate reads both fields through readDate. readDate
 * sets the field's error and gives null when the text is empty or unreadable. A birth date after
 * today is rejected; otherwise both dates go to age, which builds the result text. Reset clears
 * the birth field and the result and hides the card, but leaves the today field as it is. The one
 * strict dateFormat serves the prefill and both parses.
 */
package com.taltatia.casiocalculator2020.AgeCalculator;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.taltatia.casiocalculator2020.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The age between a date of birth and today (both dd/MM/yyyy) in years, months and days.
 */
public class Lal_AgeCalculatorActivity extends AppCompatActivity {

    Toolbar toolbar;
    TextView toolbar_title, age_result;
    EditText date_of_birth, date_today;
    Button calculate, reset;
    CardView card_view2;
    /**
     * Locale.US keeps the formatting the same whatever the device's default locale is.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lal_activity_age_calculator);

        toolbar = findViewById(R.id.toolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        toolbar_title.setText("Age Calculator");

        // Strict parsing turns "31/02/2020" into a ParseException instead of rolling it over into
        // March, so readDate reports that date as unreadable.
        dateFormat.setLenient(false);
        date_of_birth = findViewById(R.id.date_of_birth);
        date_today = findViewById(R.id.date_today);
        age_result = findViewById(R.id.age_result);
        calculate = findViewById(R.id.calculate);
        reset = findViewById(R.id.reset);
        card_view2 = findViewById(R.id.card_view2);
        // Prefilled in the same pattern that readDate parses, so a click with only a birth date
        // typed works.
        date_today.setText(dateFormat.format(new Date()));

        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are read before any check, so each one shows its own error in the
                // same click.
                Date birth = readDate(date_of_birth);
                Date today = readDate(date_today);
                // The card is hidden on every rejection, so an earlier result can't stay on screen
                // next to the new error.
                if (birth == null || today == null) {
                    card_view2.setVisibility(View.GONE);
                } else if (birth.after(today)) {
                    date_of_birth.setError("date of birth is after today");
                    card_view2.setVisibility(View.GONE);
                } else {
                    age_result.setText(age(birth, today));
                    card_view2.setVisibility(View.VISIBLE);
                }
            }
        });

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date_of_birth.setText("");
                age_result.setText("");
                card_view2.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The field's date, or null with the field's error set when it is empty or unreadable.
     */
    private Date readDate(EditText field) {
        // Surrounding spaces are dropped before the empty check, so a field holding only blanks
        // counts as empty.
        String text = field.getText().toString().trim();
        if (text.length() == 0) {
            field.setError("please enter date");
            return null;
        }
        try {
            // DateFormat.parse(String) reads from the start of the text and ignores anything after
            // a complete date.
            return dateFormat.parse(text);
        } catch (ParseException e) {
            field.setError("please enter date as dd/MM/yyyy");
            return null;
        }
    }

    /**
     * Whole months from the birth date that fit before today, as years and months, then the days
     * from the last of those monthly dates (a day that the month lacks falls on its last day).
     */
    private String age(Date birth, Date today) {
        Calendar from = Calendar.getInstance();
        from.setTime(birth);
        Calendar to = Calendar.getInstance();
        to.setTime(today);

        // Counts calendar month steps, then takes one back when today's day of the month is
        // earlier than the birth day. For 15/08/1990 to 14/08/2020 this is 30 · 12 + 0 = 360;
        // since 14 < 15, it becomes 359, shown as 29 Years 11 Months.
        int months = (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12
                + to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
        if (to.get(Calendar.DAY_OF_MONTH) < from.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        // Moving the birth date forward by those months gives 15/07/2020 in that example, 30 days
        // before today. Calendar.add clamps a day the target month lacks: 31/01/2021 plus one
        // month is 28/02/2021, one day before 01/03/2021.
        from.add(Calendar.MONTH, months);
        // Rounded, so that an hour gained or lost to daylight saving doesn't cost a day.
        long days = Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / (24 * 60 * 60 * 1000.0));
        // The birth date is not after today, so months is not negative, and / 12 and % 12 split it
        // into years and leftover months.
        return months / 12 + " Years " + months % 12 + " Months " + days + " Days";
    }

    /**
     * The toolbar's up arrow acts as back and closes this screen; returning true marks the
     * navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
