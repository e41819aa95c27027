/*
 * Shows the settings screen with an anchored adaptive banner ad and binds three LiveData fields of
 * SettingsViewModel to its views. The view model is resolved lazily through viewModelDelegate from
 * this fragment's own ViewModelStore. onViewCreated builds the ad, starts listener setup and
 * registers the observers, while the pause, resume and destroy callbacks pass the lifecycle on to
 * the AdView. findCachedView memoizes view lookups in viewCache, which onDestroyView empties so no
 * view of a discarded hierarchy is handed out.
 */
package com.zenvorix.zenrazo.presentation.settings;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;

import com.zenvorix.zenrazo.R;

import app.settings.HiltFragmentBase;
import app.settings.SettingsLiveDataObserver;
import app.settings.ThemeDialogLauncher;
import app.settings.ViewListenerSetup;

import app.event.EventObserver;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SettingsFragment extends HiltFragmentBase {
    public AdView adView;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * On first getValue, SettingsFragmentProvider yields this fragment and
     * SettingsViewModelStoreProvider takes its ViewModelStore. The null factory producer makes
     * androidx use the fragment's default factory, so one instance outlives view recreation and
     * configuration changes.
     */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
            new SettingsViewModelStoreProvider(new SettingsFragmentProvider(this)),
            null
    );

    @Override
    public void onDestroy() {
        if(adView != null){
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void onPause() {
        if(adView != null){
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(adView != null){
            adView.resume();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A view built again from the back stack replaces the ad view, so the old one is released.
        if(adView != null){
            adView.destroy();
        }
        // Create a new ad view.
        adView = new AdView(requireContext());
        adView.setAdUnitId("YOUR_SETTINGS_AD_UNIT_ID");

        // Get screen width
        Activity activity = getActivity();
        WindowManager windowManager = activity != null ? activity.getWindowManager() : null;
        Display display = windowManager != null ? windowManager.getDefaultDisplay() : null;
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (display != null) {
            display.getMetrics(outMetrics);
        }

        // Convert screen width into density-independent pixels (DPs)
        float density = outMetrics.density;
        float adWidthPixels = ((FrameLayout) findCachedView(R.id.ad_view_container)).getWidth();
        // The container has no width until it is laid out, so fall back to the screen width.
        int adWidth = (int) ((adWidthPixels == 0f ? outMetrics.widthPixels : adWidthPixels) / density);

        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth));
        (( FrameLayout ) findCachedView(R.id.ad_view_container)).addView(adView);
        final ViewListenerSetup listenerSetup = new ViewListenerSetup(this,null);
        // launchWhenCreated holds listenerSetup back until the lifecycle is at least CREATED. It
        // runs in the fragment's lifecycleScope, which ends with the fragment rather than with
        // this view.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(listenerSetup);


        // Observing with getViewLifecycleOwner removes these observers when the view is destroyed,
        // so a view rebuilt from the back stack does not pile up subscriptions.
        getViewModel().chooseThemeEvent.observe(getViewLifecycleOwner(), new EventObserver<>(new ThemeDialogLauncher(this)));
        getViewModel().isAdsSettingsVisible.observe(getViewLifecycleOwner(), new SettingsLiveDataObserver(this, 0));
        getViewModel().isPersonalizedAdsAllowed.observe(getViewLifecycleOwner(), new SettingsLiveDataObserver(this, 1));
    }

    /**
     * Returns the view with id i from the cache or, on a miss, from the current root view. It
     * yields null before a view exists or for an absent id, and since null is never cached, a
     * later call looks again.
     */
    public View findCachedView(final int i) {
        final Map<Integer, View> viewCache = this.viewCache;

        View view = viewCache.get(i);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(i);
                if (view != null) {
                    viewCache.put(i, view);
                }
            } else {
                view = null;
            }
        }
        return view;
    }

    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) viewModelDelegate.getValue();
    }

    public SettingsFragment() {
        super(R.layout.fragment_settings);
    }
}
