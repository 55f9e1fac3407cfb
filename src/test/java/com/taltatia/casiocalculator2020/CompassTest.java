/*
 * Opens the compass screen from the main calculator's popup and drives it through Robolectric's
 * shadow SensorManager. The test registers an accelerometer and a magnetometer before the screen
 * opens, sends one reading of each, and checks the heading text and the dial's rotation. It also
 * checks that the listener is removed on pause, and the message shown when the device has no
 * sensors.
 */
package com.taltatia.casiocalculator2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.taltatia.casiocalculator2020.Compass.Lal_CompassActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import adconfig.AdConfigServer;

@RunWith(RobolectricTestRunner.class)
public class CompassTest {

    private AdConfigServer server;
    private Lal_MainActivity calculator;
    private ShadowSensorManager sensors;

    @Before
    public void launch() throws Exception {
        server = new AdConfigServer();
        calculator = AppLauncher.launch(server);
        // Shadow of the application's SensorManager. Sensors must be added before open(), because
        // the second test shows that a screen opened without them reports that no compass is
        // available.
        sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Lal_CompassActivity open() {
        calculator.ll_compass.performClick();
        return AppLauncher.next(calculator, Lal_CompassActivity.class);
    }

    @Test
    public void facingEastShowsNinetyDegrees() {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
        Lal_CompassActivity compass = open();
        // The activity itself is the registered listener, so events sent to all listeners reach it
        // directly.
        assertTrue(sensors.hasListener(compass));

        // Lying flat, its top towards east: north is to its left.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0f, 0f, 9.81f}).build());
        // The field's horizontal part lies only along -x, and gravity lies only along z, so the
        // heading works out to 90°. The -40 on z is the vertical part of the field and does not
        // change the heading.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetometer).setValues(new float[]{-20f, 0f, -40f}).build());

        assertEquals("90° E", ((TextView) compass.findViewById(R.id.compass_heading)).getText().toString());
        // The dial turns by minus the heading, so its north mark keeps pointing north: a 90°
        // heading gives a rotation of -90.
        assertEquals(-90f, compass.findViewById(R.id.compass_dial).getRotation(), 0.01f);

        InstrumentationRegistry.getInstrumentation().callActivityOnPause(compass);
        // After pause the activity must have unregistered, so the sensors are no longer read while
        // the screen is hidden.
        assertFalse(sensors.hasListener(compass));
    }

    @Test
    public void withoutSensorsSaysNotAvailable() {
        Lal_CompassActivity compass = open();
        assertEquals("Compass is not available on this device",
                ((TextView) compass.findViewById(R.id.compass_heading)).getText().toString());
    }
}
