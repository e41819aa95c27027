/*
 * Builds the older MainActivity from an explicit intent under Robolectric, after adding a shadow
 * light sensor. The tests check that a lux event reaches LuxValueView as truncated text and that
 * the banner makes an ad request. They also check that the moreApps menu item opens the store
 * search, or the web search when nothing handles the store link, and that destroying the activity
 * clears the presenter and unregisters the sensor listener.
 */
package com.zenvorix.zenrazo.ui.customViews.luxView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;

import com.google.android.gms.ads.AdView;
import com.zenvorix.zenrazo.App;
import com.zenvorix.zenrazo.R;
import com.zenvorix.zenrazo.Settle;
import com.zenvorix.zenrazo.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/** The older lux screen, started by its explicit intent. In this package to read the view's text. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private SensorManager sensors;
    private ActivityController<MainActivity> controller;

    @Before
    public void start() {
        sensors = (SensorManager) App.instance.getSystemService(Context.SENSOR_SERVICE);
        // The light sensor is added before setup, so the activity can find one while it is
        // created.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(App.instance, MainActivity.class)).setup();
    }

    @Test
    public void sensorLuxReachesTheViewAndTheBannerLoads() {
        // getDefaultSensor gives the sensor added in start, so the event matches what the activity
        // registered for.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_LIGHT)).setValues(new float[] {250.9f}).build());
        LuxValueView view = controller.get().findViewById(R.id.luxValueView);
        // luxValue holds the shown text, truncated: 250.9 lux becomes 250.
        Settle.until(() -> "250".equals(view.luxValue));
        assertNotNull(((AdView) controller.get().findViewById(R.id.mainAdView)).getLastRequest());
    }

    @Test
    public void moreAppsOpensTheStoreSearch() {
        shadowOf(controller.get()).clickMenuItem(R.id.moreApps);
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // By default Robolectric records any started intent without checking that something
        // handles it, so the store link is taken as it is.
        assertEquals("market://search?q=pub:SampleStudio", started.getDataString());
    }

    @Test
    public void moreAppsFallsBackToTheWebWithoutAStore() {
        Uri web = Uri.parse("http://play.google.com/store/search?q=pub:SampleStudio");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(App.instance.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With checking on, starting an intent that no activity resolves throws
        // ActivityNotFoundException. The store link then fails, and only the web search URI,
        // resolved by the browser entry above, can be started.
        shadowOf(App.instance).checkActivities(true);
        shadowOf(controller.get()).clickMenuItem(R.id.moreApps);
        assertEquals(web, shadowOf(controller.get()).getNextStartedActivity().getData());
    }

    @Test
    public void destroyDetachesThePresenterAndStopsTheSensor() {
        MainActivity activity = controller.get();
        assertFalse(shadowOf(sensors).getListeners().isEmpty());
        controller.pause().stop().destroy();
        // Both presenter references are cleared on destroy, so the presenter holds neither the
        // activity nor its lux view afterwards.
        assertNull(activity.mPresenter.view);
        assertNull(activity.mPresenter.luxViewTarget);
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }
}
