/*
 * Robolectric harness that captures a screenshot after the app has had about one second to settle.
 */
package com.zenvorix.zenrazo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSensor;

import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric as a user starts it (or the activity named by -Dactivity=...),
 * with a light sensor present, and writes target/screen.png of its window. Run it through the
 * README's start command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Added before the activity is built, so the light meter finds a light sensor when it
        // starts.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        // The named class must be an Activity, or asSubclass throws ClassCastException; an unknown
        // name throws ClassNotFoundException.
        Class<? extends Activity> type = Class.forName(System.getProperty("activity",
                "com.zenvorix.zenrazo.presentation.AppActivity")).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // Forty passes of 25 ms give roughly one second for background use cases to deliver.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        View window = activity.getWindow().getDecorView().getRootView();
        // The qualifiers give 360 by 640 dp at xhdpi, density 2.0, so roughly 720 by 1280 pixels;
        // native graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and its target folder must already exist;
        // PNG ignores the quality value.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/screen.png of " + activity);
    }
}
