/*
 * Combines the latest accelerometer and magnetic field readings into a rotation matrix and takes
 * the azimuth from it. The dial image is turned against that heading, and the heading is shown in
 * degrees with one of eight compass points. Both sensors are looked up once in onCreate,
 * registered in onResume only when both exist, and unregistered in onPause. The two reading arrays
 * persist between events: each event replaces one of them and reuses the other.
 */
package com.taltatia.casiocalculator2020.Compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.taltatia.casiocalculator2020.R;

/**
 * Turns the dial with the heading that the accelerometer and the magnetic field sensor give,
 * and shows it in whole degrees with its direction. It listens only while resumed.
 */
public class Lal_CompassActivity extends AppCompatActivity implements SensorEventListener {

    /**
     * Eight points 45 degrees apart, starting from north; the index is the heading divided by 45
     * and rounded.
     */
    private static final String[] DIRECTIONS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    Toolbar toolbar;
    TextView toolbar_title, compass_heading;
    ImageView compass_dial;
    SensorManager sensorManager;
    Sensor accelerometer, magnetometer;
    /**
     * Each array holds a copy of its sensor's latest values and stays null until that sensor has
     * reported.
     */
    float[] gravity, geomagnetic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lal_activity_compass);

        toolbar = findViewById(R.id.toolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        toolbar_title.setText("Compass");

        compass_dial = findViewById(R.id.compass_dial);
        compass_heading = findViewById(R.id.compass_heading);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When either sensor is missing, no listener is registered and the heading text says so
        // instead.
        if (accelerometer == null || magnetometer == null) {
            compass_heading.setText("Compass is not available on this device");
            return;
        }
        // SENSOR_DELAY_UI gives a rate suited to updating views.
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes this listener from all sensors while the screen is not in front; it runs even
        // when nothing was registered.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        // A heading needs both readings, so events that arrive before the other sensor has
        // reported are skipped.
        if (gravity == null || geomagnetic == null) {
            return;
        }
        float[] rotation = new float[9];
        // getRotationMatrix returns false when the readings can't give a matrix, such as in free
        // fall; the event is then dropped and the dial keeps its last angle.
        if (!SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            return;
        }
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        // The azimuth is in radians from -π to π. Adding 360 before the modulo maps negative
        // headings into 0–359; for example, -90° becomes 270.
        int heading = ((int) Math.round(Math.toDegrees(orientation[0])) + 360) % 360;
        // The dial turns opposite to the heading so that its north mark keeps pointing north.
        compass_dial.setRotation(-heading);
        // The % 8 wraps headings from 338 upward, which round to 8, back to N. For example, 100 /
        // 45 = 2.22 rounds to 2, which is E.
        compass_heading.setText(heading + "° " + DIRECTIONS[(int) Math.round(heading / 45.0) % 8]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
