/*
 * Starts AppActivity under Robolectric and drives its navigation to the settings screen and the
 * theme picker dialog. The tests check the ads row and banner on settings, the night mode each
 * picked theme sets, and the theme read from the app's preferences DataStore at start. Screens are
 * found through the NavHostFragment's child FragmentManager, whose primary navigation fragment is
 * the screen on show, and the picker dialog is looked up among that manager's fragments.
 * storeTheme() must run before an activity is built. @After destroys the activity and resets the
 * process-wide default night mode so one test's theme cannot reach the next.
 */
package com.zenvorix.zenrazo.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.datastore.preferences.PreferencesProto;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.zenvorix.zenrazo.R;
import com.zenvorix.zenrazo.Settle;
import com.zenvorix.zenrazo.presentation.AppActivity;
import com.zenvorix.zenrazo.presentation.settings.SettingsFragment;
import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoFragment;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;

import app.settings.ThemeListObserver;
import app.settings.ThemePickerDialogFragment;
import app.theme.AppTheme;

/** Jobs 5 and 6: the settings screen and the theme picker, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsThemeTest {

    private ActivityController<AppActivity> app;

    /**
     * Activities left by earlier tests in this JVM stay registered with AppCompat; a night mode
     * change would recreate them and they would apply their own App's theme.
     */
    @Before
    public void forgetEarlierActivities() throws ReflectiveOperationException {
        // The field is private and static, so it is read by reflection with get(null). If
        // AppCompat renames it, this throws NoSuchFieldException before every test.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    @After
    public void closeAndResetNightMode() {
        if (app != null) {
            app.pause().stop().destroy();
        }
        // The default night mode is static for the whole JVM, and tests change it through the
        // picker or directly. Without this reset, it would decide the starting theme of the next
        // test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    private FragmentManager screens() {
        return ((NavHostFragment) app.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager();
    }

    private int destination() {
        return NavHostFragment.findNavController(screens().getPrimaryNavigationFragment())
                .getCurrentDestination().getId();
    }

    /**
     * performClick on a view with no listener does nothing. So the helper first waits for the
     * screen to attach its listener, looking the view up anew each time because the screen on show
     * may change.
     */
    private void click(int id) {
        Settle.until(() -> screens().getPrimaryNavigationFragment().getView().findViewById(id)
                .hasOnClickListeners());
        screens().getPrimaryNavigationFragment().getView().findViewById(id).performClick();
    }

    private SettingsFragment openSettings() {
        click(R.id.settings_button);
        // Returns the settings screen only once the nav controller reports settingsFragment as its
        // current destination.
        Settle.until(() -> destination() == R.id.settingsFragment);
        return (SettingsFragment) screens().getPrimaryNavigationFragment();
    }

    /** The theme picker's rows once they are filled, or null while no picker shows. */
    private ListView picker() {
        for (Fragment fragment : screens().getFragments()) {
            // getDialog() is null until the dialog fragment has created its dialog, and such a
            // picker is skipped.
            if (fragment instanceof ThemePickerDialogFragment
                    && ((ThemePickerDialogFragment) fragment).getDialog() != null) {
                ListView rows = ((AlertDialog) ((ThemePickerDialogFragment) fragment).getDialog()).getListView();
                return rows.getCount() > 0 ? rows : null;
            }
        }
        return null;
    }

    /** Each picker reads the saved theme anew: its checked row is the theme saved last. */
    private ListView openPicker(int checked) {
        click(R.id.choose_theme_button);
        Settle.until(() -> picker() != null && picker().getCheckedItemPosition() == checked);
        return picker();
    }

    private static void storeTheme(String name) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This is the file that a Preferences DataStore named settings keeps under the files
        // folder. The parent folder may not exist in a fresh test, hence mkdirs. The theme goes in
        // as a string under the key theme; an unknown name such as PURPLE leads to the system
        // default.
        File file = new File(context.getFilesDir(), "datastore/settings.preferences_pb");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            PreferencesProto.PreferenceMap.newBuilder().putPreferences("theme",
                    PreferencesProto.Value.newBuilder().setString(name).build()).build().writeTo(out);
        }
    }

    @Test
    public void settingsButtonOpensSettingsAndBackReturns() {
        app = Robolectric.buildActivity(AppActivity.class).setup();
        ZenraZoFragment lightMeter = (ZenraZoFragment) screens().getPrimaryNavigationFragment();
        // The first banner is kept only after it has made a request, so the null checked later
        // shows it was released rather than never loaded.
        Settle.until(() -> lightMeter.adView.getLastRequest() != null);
        AdView firstBanner = lightMeter.adView;
        SettingsFragment settings = openSettings();
        // Both flags reach the screen from their use cases: the ads settings row and the banner.
        Settle.until(() -> settings.findCachedView(R.id.ads_settings_button).getVisibility() == View.VISIBLE
                && settings.adView.getLastRequest() != null);

        click(R.id.back_button);
        Settle.until(() -> destination() == R.id.lightMeterFragment);
        // The light meter's view is built again with a new banner, and the old banner is released.
        assertNotSame(firstBanner, lightMeter.adView);
        assertNull(firstBanner.getLastRequest());
    }

    @Test
    public void themeListArrivingBeforeTheSavedThemeChecksNoRow() {
        app = Robolectric.buildActivity(AppActivity.class).setup();
        openSettings();
        // The anonymous callback cannot assign local ints, so it writes its findings into this
        // array for the assertion after showNow.
        int[] rowsAndChecked = new int[2];
        // The picker's dialog is built but not started yet, so its saved theme is not read.
        screens().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentActivityCreated(FragmentManager manager, Fragment fragment, Bundle state) {
                ThemePickerDialogFragment picker = (ThemePickerDialogFragment) fragment;
                assertNull(picker.getViewModel().currentTheme.getValue());
                // Feeds a two-theme list to the picker directly while its current theme is still
                // null.
                new ThemeListObserver(picker, 0).onChanged(Arrays.asList(AppTheme.SYSTEM, AppTheme.DARK));
                ListView rows = ((AlertDialog) picker.getDialog()).getListView();
                rowsAndChecked[0] = picker.listAdapter.getCount();
                rowsAndChecked[1] = rows.getCheckedItemPosition();
            }
        }, false);
        // showNow runs the fragment transaction at once, so the callback has already filled the
        // array when the next line reads it.
        new ThemePickerDialogFragment().showNow(screens(), "picker");
        // Two rows arrive but none is checked, because no current theme is known yet.
        assertArrayEquals(new int[] {2, ListView.INVALID_POSITION}, rowsAndChecked);
    }

    @Test
    public void pickedThemeIsSavedAndAppliedAtOnce() {
        app = Robolectric.buildActivity(AppActivity.class).setup();
        openSettings();
        // Indexed by picker row: 0 System default gives FOLLOW_SYSTEM, 1 Light gives NO, 2 Dark
        // gives YES.
        int[] nightModes = {AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_NO,
                AppCompatDelegate.MODE_NIGHT_YES};
        int current = 0;
        // Picks Dark, then Light, then System. Each reopened picker must check the row picked
        // last, starting from 0 when nothing is saved, which shows that each choice was stored.
        for (int row : new int[] {2, 1, 0}) {
            ListView rows = openPicker(current);
            assertEquals(3, rows.getCount());
            assertEquals("System default", rows.getItemAtPosition(0).toString());
            assertEquals("Light", rows.getItemAtPosition(1).toString());
            assertEquals("Dark", rows.getItemAtPosition(2).toString());

            rows.performItemClick(rows.getChildAt(row), row, row);
            // Passes once the dialog has closed and the global night mode has become the one for
            // the picked row.
            Settle.until(() -> picker() == null
                    && AppCompatDelegate.getDefaultNightMode() == nightModes[row]);
            current = row;
        }
    }

    @Test
    public void savedThemeIsAppliedBeforeTheScreenShows() throws Exception {
        storeTheme("BATTERY_SAVER");
        Context context = RuntimeEnvironment.getApplication();
        // With power saving on, AppCompat resolves AUTO_BATTERY to night. So the night
        // configuration below shows the saved theme took effect before the activity's setup
        // finished.
        shadowOf((PowerManager) context.getSystemService(Context.POWER_SERVICE)).setIsPowerSaveMode(true);

        app = Robolectric.buildActivity(AppActivity.class).setup();

        assertEquals(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                app.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void unreadableStoredThemeFallsBackToSystem() throws Exception {
        storeTheme("PURPLE");
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        app = Robolectric.buildActivity(AppActivity.class).setup();
        // The start replaced the YES set above with FOLLOW_SYSTEM, so an unreadable name is not
        // ignored but read as the system theme.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());

        openSettings();
        // The picker also checks row 0, System default, for the unreadable stored name.
        openPicker(0);
    }
}
