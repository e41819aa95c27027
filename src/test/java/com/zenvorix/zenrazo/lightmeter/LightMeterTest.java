/*
 * Runs AppActivity under Robolectric with a shadow light sensor and checks what the light meter
 * screen shows as lux events arrive. start() adds a TYPE_LIGHT sensor to the shadow SensorManager
 * before building the activity, then waits for the screen to register a listener. send() pushes
 * one-value events carrying that same sensor to every registered listener. Tests click the measure
 * and unit buttons and read the text views through shows(), which waits for the expected text and
 * otherwise fails with the text actually shown.
 */
package com.zenvorix.zenrazo.lightmeter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import com.zenvorix.zenrazo.R;
import com.zenvorix.zenrazo.Settle;
import com.zenvorix.zenrazo.presentation.AppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.Locale;

/** Jobs 2, 3 and 4: the light meter screen as AppActivity shows it, fed by light-sensor events. */
@RunWith(RobolectricTestRunner.class)
public class LightMeterTest {

    /**
     * Captured when each test instance is made, since JUnit builds a new one per test, and put
     * back in restoreLocale. The comma-locale test changes the JVM default, which would otherwise
     * carry into later tests.
     */
    private final Locale locale = Locale.getDefault();
    private ShadowSensorManager sensors;
    private Sensor light;
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void start() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        sensors = shadowOf(manager);
        light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        sensors.addSensor(light);
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        // sendSensorEventToListeners only reaches listeners registered at that moment. An event
        // sent before the screen registers would be lost, and the first assertion would fail.
        Settle.until(() -> !sensors.getListeners().isEmpty());
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void liveValueShowsWholeLux() {
        // Lux is truncated, not rounded: 250.9 shows 250, where rounding would give 251.
        send(250.9f);
        shows(R.id.result_value_text, "250");
        send(12f);
        shows(R.id.result_value_text, "12");
    }

    @Test
    public void measurementRecordsStopsAndStartsAgainFromEmpty() {
        View group = activity.findViewById(R.id.measure_group);
        assertEquals(View.GONE, group.getVisibility());
        shows(R.id.make_a_new_measurement_button, "Make a new measurement");

        click(R.id.make_a_new_measurement_button);
        shows(R.id.make_a_new_measurement_button, "Stop measurement");
        assertEquals(View.VISIBLE, group.getVisibility());
        send(100f); // uneven samples: average 130.3, maximum 250.9, both truncated
        send(250.9f);
        send(40f);
        assertResults("40", "130", "250");

        click(R.id.make_a_new_measurement_button);
        shows(R.id.make_a_new_measurement_button, "Make a new measurement");
        send(5f);
        // Gives the screen time to handle the 5 lux event. The unchanged results below then show
        // the event was ignored after stopping, not merely unprocessed.
        Settle.briefly();
        assertResults("40", "130", "250");
        assertEquals(View.VISIBLE, group.getVisibility());

        // A new measurement starts from no samples. If the old ones were kept, 60 would leave the
        // minimum at 40 and the average at 450.9 / 4, shown as 112.
        click(R.id.make_a_new_measurement_button);
        shows(R.id.make_a_new_measurement_button, "Stop measurement");
        send(60f);
        assertResults("60", "60", "60");
    }

    @Test
    public void unitToggleSwitchesLiveValueAtNextEventAndResultsAtOnce() {
        click(R.id.make_a_new_measurement_button);
        shows(R.id.make_a_new_measurement_button, "Stop measurement");
        // 107.6391 lux is exactly 10 foot-candles, since one foot-candle is 10.76391 lux.
        send(107.6391f);

        click(R.id.fc_button);
        assertResults("10.00", "10.00", "10.00");
        // The results switch at once, but the live value keeps its lux text until the next event.
        // That event, 215.2782 lux, then shows as 20.00 fc.
        shows(R.id.result_value_text, "107");
        send(215.2782f);
        shows(R.id.result_value_text, "20.00");

        click(R.id.lux_button);
        // Back in lux, the two samples average (107.6391 + 215.2782) / 2 = 161.46, shown truncated
        // as 161.
        assertResults("107", "161", "215");
    }

    @Test
    public void footCandlesUnderACommaLocaleUseADot() {
        Locale.setDefault(Locale.GERMANY);
        click(R.id.make_a_new_measurement_button);
        shows(R.id.make_a_new_measurement_button, "Stop measurement");
        send(10f);
        send(1000f);
        click(R.id.fc_button);
        // Foot-candles are rounded to two places. 10 lux is 0.929 fc, shown 0.93, and the average
        // of 505 lux is 46.916 fc, shown 46.92, with a dot although German uses a comma.
        assertResults("0.93", "46.92", "92.90");
        send(25f);
        shows(R.id.result_value_text, "2.32");
        // The live value is now in fc, so 25 lux gives 2.32. The average of 10, 1000 and 25 lux is
        // 345 lux, or 32.05 fc.
        assertResults("0.93", "32.05", "92.90");
    }

    @Test
    public void pauseUnregistersTheListenerAndResumeRegistersItAgain() {
        controller.pause();
        Settle.until(() -> sensors.getListeners().isEmpty());
        controller.resume();
        // Exactly one listener after resuming, so resume does not add a second one next to a
        // leftover.
        Settle.until(() -> sensors.getListeners().size() == 1);
        send(70f);
        shows(R.id.result_value_text, "70");
    }

    private void send(float lux) {
        sensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(light).setValues(new float[] {lux}).build());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the view to show the text, or fails showing what it holds. */
    private void shows(int id, String expected) {
        // If Settle.until throws, the finally still runs the assertion. Its failure then replaces
        // that exception and reports the text the view holds.
        try {
            Settle.until(() -> expected.equals(text(id)));
        } finally {
            assertEquals(expected, text(id));
        }
    }

    private void assertResults(String minimum, String average, String maximum) {
        shows(R.id.minimum_value_text, minimum);
        shows(R.id.average_value_text, average);
        shows(R.id.maximum_value_text, maximum);
    }
}
