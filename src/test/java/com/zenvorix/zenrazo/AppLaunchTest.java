/*
 * Launches AppActivity in Robolectric and checks that injection reached the activity, its start
 * screen and the ad container.
 */
package com.zenvorix.zenrazo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.zenvorix.zenrazo.presentation.AppActivity;
import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {

    @Test
    public void launchShowsLightMeterScreenThroughTheAppComponent() {
        // setup runs create, start and resume, so injection and the first navigation are done.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        // The same object as App.instance, so the activity runs under the app's own Application.
        assertSame(App.instance, activity.getApplication());
        assertNotNull(activity.getViewModel());
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment is the screen currently shown, which here is the light
        // meter.
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof ZenraZoFragment);
        assertNotNull(((ZenraZoFragment) shown).getViewModel());
        assertNotNull(shown.getView().findViewById(R.id.ad_view_container));
    }
}
