/*
 * Drives the consent flow end to end through AppActivity. It covers the form at launch and after
 * recreate, a saved choice, a missing network, the ads settings button, and the npa extra on both
 * banners. Each test starts undecided inside the EEA, so needsChoice is true and the launch check
 * asks for the form.
 */
package com.zenvorix.zenrazo.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.zenvorix.zenrazo.R;
import com.zenvorix.zenrazo.Settle;
import com.zenvorix.zenrazo.presentation.AppActivity;
import com.zenvorix.zenrazo.presentation.settings.SettingsFragment;
import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 7, 8 and 9: the consent form at launch, the ads settings and the banners. */
@RunWith(RobolectricTestRunner.class)
public class ConsentAdsTest {

    /**
     * Read and written directly, so the tests can set the status the app sees and check what the
     * form saved.
     */
    private final ConsentInformation consent = ConsentInformation.getInstance(RuntimeEnvironment.getApplication());

    // The consent stand-in is a process-wide singleton: every test starts and ends undecided.
    @Before
    @After
    public void undecided() {
        // UNKNOWN with EEA true is the state in which AdsConsentSource asks for the form.
        consent.setConsentStatus(ConsentStatus.UNKNOWN);
        consent.setRequestLocationInEeaOrUnknown(true);
    }

    /**
     * The fragment currently shown by the navigation host.
     */
    private static Object screen(AppActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static AppActivity launchToForm() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        Settle.until(() -> activity.consentForm != null && activity.consentForm.isShowing());
        return activity;
    }

    /**
     * Under Robolectric the form is the latest AlertDialog; the wait ends when save has written a
     * status.
     */
    private void choose(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        Settle.until(() -> consent.getConsentStatus() != ConsentStatus.UNKNOWN);
    }

    /**
     * Clicks the meter's settings button and returns the settings fragment once it is ready.
     */
    private static SettingsFragment openSettings(AppActivity activity) {
        ((ZenraZoFragment) screen(activity)).getView().findViewById(R.id.settings_button).performClick();
        // Shown once the view model has answered whether consent applies and loaded the banner.
        Settle.until(() -> screen(activity) instanceof SettingsFragment
                && ((SettingsFragment) screen(activity)).getViewModel().isAdsSettingsVisible.getValue() != null
                && ((SettingsFragment) screen(activity)).adView.getLastRequest() != null);
        return (SettingsFragment) screen(activity);
    }

    /**
     * Null when the request carried no extras for AdMobAdapter; npa "1" marks a non-personalised
     * request.
     */
    private static Bundle npaExtras(AdView adView) {
        return adView.getLastRequest().getNetworkExtrasBundle(AdMobAdapter.class);
    }

    /**
     * After recreate, load finds the status still UNKNOWN and emits Message again, so a second
     * form shows; its negative button saves NON_PERSONALIZED.
     */
    @Test
    public void consentFormAsksAtLaunchAgainOnRecreateAndSavesTheChoice() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        Settle.until(() -> controller.get().consentForm != null && controller.get().consentForm.isShowing());

        controller.recreate();
        Settle.until(() -> controller.get().consentForm != null && controller.get().consentForm.isShowing());
        choose(DialogInterface.BUTTON_NEGATIVE);

        assertEquals(ConsentStatus.NON_PERSONALIZED, consent.getConsentStatus());
    }

    /**
     * Once a status is saved, needsChoice is false, so the next launch builds no form. It uses
     * briefly rather than until, since the check is for an absence.
     */
    @Test
    public void savedChoiceShowsNoFormAtTheNextLaunch() {
        ActivityController<AppActivity> first = Robolectric.buildActivity(AppActivity.class).setup();
        Settle.until(() -> first.get().consentForm != null && first.get().consentForm.isShowing());
        choose(DialogInterface.BUTTON_NEGATIVE);
        first.pause().stop().destroy();

        AppActivity next = Robolectric.buildActivity(AppActivity.class).setup().get();
        Settle.briefly();

        assertNull(next.consentForm);
    }

    /**
     * With no active network, revoke emits Error before asking the service, so a toast appears and
     * no form is built.
     */
    @Test
    public void withoutNetworkTheUserIsToldAndNoFormShows() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        Settle.until(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(app.getString(R.string.consent_error), ShadowToast.getTextOfLatestToast());
        assertNull(activity.consentForm);
    }

    @Test
    public void adsSettingsResetsTheConsentSoTheFormAsksAgain() {
        AppActivity activity = launchToForm();
        choose(DialogInterface.BUTTON_POSITIVE);
        // Kept so that the wait can tell the new form from the answered one.
        AlertDialog answered = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        View adsSettings = openSettings(activity).getView().findViewById(R.id.ads_settings_button);
        // Visible because hasConsent answers true inside the EEA.
        assertEquals(View.VISIBLE, adsSettings.getVisibility());

        // The button's path leaves the status UNKNOWN and shows a fresh form.
        adsSettings.performClick();
        Settle.until(() -> ShadowAlertDialog.getLatestDialog() != answered && activity.consentForm.isShowing());

        assertEquals(ConsentStatus.UNKNOWN, consent.getConsentStatus());
    }

    /**
     * Outside the EEA, hasConsent is false, which hides the button, and needsChoice is false, so
     * no form shows.
     */
    @Test
    public void adsSettingsHiddenWhereConsentDoesNotApply() {
        consent.setRequestLocationInEeaOrUnknown(false);
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        Settle.briefly();

        View adsSettings = openSettings(activity).getView().findViewById(R.id.ads_settings_button);

        assertEquals(View.GONE, adsSettings.getVisibility());
        assertNull(activity.consentForm);
    }

    @Test
    public void bothScreensShowANonPersonalisedBannerSizedToTheirContainer() {
        AppActivity activity = launchToForm();
        choose(DialogInterface.BUTTON_NEGATIVE);
        AdView meterAd = ((ZenraZoFragment) screen(activity)).adView;
        AdView settingsAd = openSettings(activity).adView;

        float density = activity.getResources().getDisplayMetrics().density;
        for (AdView adView : new AdView[] {meterAd, settingsAd}) {
            ViewGroup container = (ViewGroup) adView.getParent();
            assertEquals(R.id.ad_view_container, container.getId());
            // Banner width in dp equals the container's pixels over the density, so 720 px at
            // density 2.0 gives 360.
            assertEquals(Math.round(container.getWidth() / density), adView.getAdSize().getWidth());
            // NON_PERSONALIZED keeps npa "1" on both banners.
            assertEquals("1", npaExtras(adView).getString("npa"));
        }
        assertTrue(settingsAd.isShown());
    }

    @Test
    public void personalisedChoiceDropsNpaOnBothScreens() {
        AppActivity activity = launchToForm();
        AdView meterAd = ((ZenraZoFragment) screen(activity)).adView;
        // Before any choice the status is UNKNOWN, not PERSONALIZED, so the first request is
        // non-personalised.
        assertEquals("1", npaExtras(meterAd).getString("npa"));

        choose(DialogInterface.BUTTON_POSITIVE);
        // Waits for the meter banner to be requested again without extras after the positive
        // choice.
        Settle.until(() -> npaExtras(meterAd) == null);

        assertNull(npaExtras(openSettings(activity).adView));
    }
}
