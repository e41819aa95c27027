/*
 * Shows a measuring screen with an anchored adaptive banner ad and binds seven LiveData fields of
 * ZenraZoViewModel, plus a settings navigation event, to its views. The view model comes lazily
 * from this fragment's ViewModelStore through viewModelDelegate. onPause and onResume pause or
 * resume the AdView and launch PauseObserver or ResumeObserver in the view model's scope.
 * viewCache memoizes findViewById by id and is emptied in onDestroyView.
 */
package com.zenvorix.zenrazo.presentation.zenraZo;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.zenvorix.zenrazo.R;

import app.zenrazo.ui.BaseHiltFragment;
import app.zenrazo.ui.InitViewListenersCoroutine;
import app.zenrazo.ui.ZenraZoObserver;
import app.zenrazo.ui.PauseObserver;
import app.zenrazo.ui.ResumeObserver;
import app.zenrazo.ui.SettingsNavigator;

import app.event.EventObserver;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ZenraZoFragment extends BaseHiltFragment {

    /**
     * Resolved on first getValue through ZenraZoFragmentProvider and
     * ZenraZoViewModelStoreProvider. With a null factory producer, androidx uses the fragment's
     * default factory.
     */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(ZenraZoViewModel.class),
            new ZenraZoViewModelStoreProvider(new ZenraZoFragmentProvider(this)),
            null
    );
    public AdView adView;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onDestroy() {
        if (adView != null) {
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
        if (adView != null) {
            adView.pause();
        }
        ZenraZoViewModel model = getViewModel();
        // Launched in viewModelScope, so this coroutine is tied to the view model's lifetime
        // rather than the fragment's and is not cancelled when the fragment stops or loses its
        // view.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PauseObserver(model));
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        ZenraZoViewModel model = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumeObserver(model));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A view built again from the back stack replaces the ad view, so the old one is released.
        if (adView != null) {
            adView.destroy();
        }
        // Create a new ad view.
        adView = new AdView(requireContext());
        adView.setAdUnitId("YOUR_LIGHT_METER_AD_UNIT_ID");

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

        // The SDK takes the width in dp and chooses the banner height for the current orientation.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth));
        ((FrameLayout) findCachedView(R.id.ad_view_container)).addView(adView);
        final InitViewListenersCoroutine listenerSetup = new InitViewListenersCoroutine(this, null);
        // Held back until the lifecycle is at least CREATED, in the fragment's lifecycleScope,
        // which ends with the fragment rather than with this view.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(listenerSetup);


        // Observers bound to getViewLifecycleOwner are removed when the view is destroyed, so a
        // view rebuilt from the back stack gets fresh ones without duplicates.
        getViewModel().openSettingsEvent.observe(getViewLifecycleOwner(), new EventObserver<>(new SettingsNavigator(this)));
        // One observer class serves all seven fields, told apart by the index 0 to 6 passed with
        // it.
        getViewModel().resultValueText.observe(getViewLifecycleOwner(), new ZenraZoObserver(this, 0));
        getViewModel().minimumValueText.observe(getViewLifecycleOwner(), new ZenraZoObserver(this, 1));
        getViewModel().averageValueText.observe(getViewLifecycleOwner(), new ZenraZoObserver(this, 2));
        getViewModel().maximumValueText.observe(getViewLifecycleOwner(), new ZenraZoObserver(this, 3));
        getViewModel().isMeasureGroupVisible.observe(getViewLifecycleOwner(), new ZenraZoObserver(this, 4));
        getViewModel().isRecording.observe(getViewLifecycleOwner(), new ZenraZoObserver(this, 5));
        getViewModel().isPersonalizedAdsAllowed.observe(getViewLifecycleOwner(), new ZenraZoObserver(this, 6));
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

    public final ZenraZoViewModel getViewModel() {
        return (ZenraZoViewModel) viewModelDelegate.getValue();
    }

    public ZenraZoFragment() {
        super(R.layout.fragment_light_meter);
    }
}
