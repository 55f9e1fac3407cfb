/*
 * Hosts one unit converter screen. A subclass constructor supplies its title, a string-array
 * resource of unit names and one factor per unit. onCreate fills both spinners from that array,
 * selects the second unit as the target, and calls convertValue when the value is edited or either
 * spinner changes. convertValue parses the value, asks convert for the result between the two
 * selected positions, and shows it with the target unit's name. Subclasses may override convert;
 * scales with offsets do.
 */
package com.taltatia.casiocalculator2020.UnitConvertor;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.taltatia.casiocalculator2020.R;

import java.text.DecimalFormat;

/**
 * One converter screen: a value, a "from" and a "to" unit, and the converted result, shown as
 * soon as the value or a unit changes. Each unit has its factor to the category's base unit, so
 * a value goes to the base unit and from there to the other unit.
 */
public abstract class Lal_UnitBaseActivity extends AppCompatActivity {

    private final String title;
    private final int unitsArray;
    /**
     * Indexed by spinner position, so it must match the array resource entry for entry.
     */
    private final double[] factors;

    EditText unit_value;
    Spinner unit_from, unit_to;
    TextView unit_result, toolbar_title;
    Toolbar toolbar;
    /**
     * Up to three decimals with trailing zeros dropped: 2.5 shows as "2.5" and 1.23456 as "1.235".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.###");

    protected Lal_UnitBaseActivity(String title, int unitsArray, double[] factors) {
        this.title = title;
        this.unitsArray = unitsArray;
        this.factors = factors;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lal_activity_unit);

        toolbar = findViewById(R.id.toolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        toolbar_title.setText(title);

        unit_value = findViewById(R.id.unit_value);
        unit_from = findViewById(R.id.unit_from);
        unit_to = findViewById(R.id.unit_to);
        unit_result = findViewById(R.id.unit_result);

        // Both spinners share one adapter, so a position on either side indexes the same factor.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, unitsArray, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unit_from.setAdapter(adapter);
        unit_to.setAdapter(adapter);
        // Requires at least two units in the array; by default the result is in the second unit.
        unit_to.setSelection(1);

        // One listener serves both spinners, since a change on either side needs the same
        // recalculation.
        AdapterView.OnItemSelectedListener unitListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A unit chosen before any value is typed shows nothing yet.
                if (unit_value.length() != 0) {
                    convertValue();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        unit_from.setOnItemSelectedListener(unitListener);
        unit_to.setOnItemSelectedListener(unitListener);

        unit_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, clearing included, so emptying the field shows the error and
                // blanks the result at once.
                convertValue();
            }
        });
    }

    public void convertValue() {
        String text = unit_value.getText().toString().trim();
        double value;
        try {
            // Double.parseDouble accepts forms such as "1e3" and "-2"; "" and "." throw and end in
            // the error branch.
            value = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            // The message tells an empty field apart from a malformed number. The old result is
            // cleared so it can't be read as current.
            unit_value.setError(text.length() == 0 ? "please enter Value" : "please enter a number");
            unit_result.setText("");
            return;
        }
        double result = convert(value, unit_from.getSelectedItemPosition(), unit_to.getSelectedItemPosition());
        unit_result.setText(decimalFormat.format(result) + " " + unit_to.getSelectedItem());
    }

    protected double convert(double value, int from, int to) {
        // Goes through the base unit: 2 km to m in Lal_UnitLength is 2 · 1000 / 1 = 2000.
        return value * factors[from] / factors[to];
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
