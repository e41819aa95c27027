/*
 * Observes LiveData values for the settings screen and the main activity. The kind code selects
 * the action: show or hide the ads-settings button, reload the banner ad with the current consent
 * choice, or apply the emitted theme to the activity. The fragment constructor takes the kind, and
 * the activity constructor fixes it at 2. Each branch casts the shared owner field to the type it
 * expects.
 */
package app.settings;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zenvorix.zenrazo.R;
import com.zenvorix.zenrazo.presentation.AppActivity;
import com.zenvorix.zenrazo.presentation.settings.SettingsFragment;

import app.theme.AppTheme;
import app.theme.ThemeApplier;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsLiveDataObserver implements Observer {
    public final int kind;
    /**
     * Typed as Object so one field can hold either owner; each branch casts it back to its own
     * type.
     */
    public final Object owner;

    /**
     * kind must be 0 or 1. Any other value routes to the theme branch and fails the AppActivity
     * cast.
     */
    public SettingsLiveDataObserver(SettingsFragment settingsFragment, int kind) {
        this.kind = kind;
        this.owner = settingsFragment;
    }

    public SettingsLiveDataObserver(AppActivity appActivity) {
        this.kind = 2;
        this.owner = appActivity;
    }

    // kind 0: ads settings button visibility, 1: reload the ad with consent state, otherwise: apply the activity theme
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                SettingsFragment settingsFragment = (SettingsFragment) this.owner;
                Boolean isNeedShowAdsSettings = (Boolean) obj;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                View adsSettingsButton = settingsFragment.findCachedView(R.id.ads_settings_button);
                // Throws NullPointerException if the LiveData emits null, instead of failing later
                // in the unboxing below.
                Intrinsics.checkNotNullExpressionValue(isNeedShowAdsSettings, "isNeedShowAdsSettings");
                // GONE also frees the button's layout space.
                adsSettingsButton.setVisibility(isNeedShowAdsSettings ? View.VISIBLE : View.GONE);
                return;
            case 1:
                SettingsFragment settingsFragment2 = (SettingsFragment) this.owner;
                Boolean personalizedAds = (Boolean) obj;
                Intrinsics.checkNotNullParameter(settingsFragment2, "this$0");
                // A null consent value is rejected here, before the boolean test.
                Intrinsics.checkNotNullExpressionValue(personalizedAds, "it");
                AdRequest.Builder builder = new AdRequest.Builder();
                if (!personalizedAds) {
                    // request non-personalized ads
                    Bundle bundle = new Bundle();
                    bundle.putString("npa", "1");
                    builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
                }
                // Example: with personalizedAds true, no extras bundle is added and the builder
                // produces a default request.
                AdRequest request = new AdRequest(builder);
                AdView adView = settingsFragment2.adView;
                // adView is assigned later by the fragment; if it is still null this throws
                // UninitializedPropertyAccessException and no ad is loaded.
                if (adView != null) {
                    adView.loadAd(request);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adView");
                    throw null;
                }
            default:
                AppActivity appActivity = (AppActivity) this.owner;
                // This branch expects the observed LiveData to carry AppTheme values; any other
                // type fails this cast.
                AppTheme appTheme = (AppTheme) obj;
                Intrinsics.checkNotNullParameter(appActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(appTheme, "theme");
                ThemeApplier.apply(appActivity, appTheme);
                return;
        }
    }
}
