/*
 * Shows the light-meter screen. On creation it binds itself to the presenter as both its view and
 * its lux target, starts the presenter's interactor and loads a banner ad. The presenter sends
 * readings back through setLuxValue, which passes the string on to the lux view. The ad view's
 * resume, pause and destroy follow the activity lifecycle. onDestroy detaches from the presenter
 * and clears the interactor's disposables so nothing keeps calling the finished screen.
 */
package com.zenvorix.zenrazo.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zenvorix.zenrazo.R;
import com.zenvorix.zenrazo.ui.activity.base.BaseActivity;
import com.zenvorix.zenrazo.ui.customViews.luxView.LuxValueView;

import java.util.HashMap;

import unnamed.ActivityHelper;
import unnamed.LuxViewTarget;
import unnamed.MainPresenter;
import unnamed.MainPresenter.PresenterCallback;
import unnamed.MainView;
import unnamed.ViewIds;

public final class MainActivity extends BaseActivity implements MainView, LuxViewTarget {
    /**
     * This class never assigns it, so it must already be non-null when onCreate binds to it, or
     * that step throws a NullPointerException.
     */
    public MainPresenter mPresenter;
    private HashMap viewCache;
    
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    
    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.moreApps) {
            try {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://search?q=pub:SampleStudio"));
                startActivity(intent);
            } catch (ActivityNotFoundException anf) {
                // No store app installed, fall back to the web store
                Intent webIntent = new Intent(Intent.ACTION_VIEW);
                webIntent.setData(Uri.parse("http://play.google.com/store/search?q=pub:SampleStudio"));
                startActivity(webIntent);
            }
            
        }

        // Every item counts as handled, even ids other than moreApps, so none fall through to
        // default handling.
        return true;
    }
    
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        ActivityHelper.prepare(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        // Both targets are set before the interactor starts, so the presenter already has them
        // when its callback is built.
        mPresenter.view = this;
        mPresenter.luxViewTarget = this;
        mPresenter.interactor.execute(new Object(), new PresenterCallback(mPresenter));
        
        // This must follow setContentView, because the ad view is looked up in that layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        ((AdView) findCachedViewById(ViewIds.Id.mainAdView)).loadAd(adRequest);
    }
    
    @Override
    public final void onResume() {
        // The ad resumes after super.onResume and pauses before super.onPause, so ad activity
        // stays inside the resumed window.
        super.onResume();
        ((AdView) findCachedViewById(ViewIds.Id.mainAdView)).resume();
    }
    
    @Override
    public final void onPause() {
        ((AdView) findCachedViewById(ViewIds.Id.mainAdView)).pause();
        super.onPause();
    }
    
    @Override
    public final void onDestroy() {
        ((AdView) findCachedViewById(ViewIds.Id.mainAdView)).destroy();
        // Dropping these references stops the presenter from holding or calling the destroyed
        // activity.
        mPresenter.view = null;
        mPresenter.luxViewTarget = null;
        mPresenter.interactor.disposables.clear();
        
        super.onDestroy();
    }
    
    @Override
    public final void setLuxValue(final String luxValueString) {
        ((LuxValueView) findCachedViewById(ViewIds.Id.luxValueView)).setLuxValue(luxValueString);
    }

    /**
     * Uses the same lookup as BaseActivity but fills this class's own map, keyed by resource id,
     * so the base class cache stays unused here.
     */
    @Override
    public View findCachedViewById(final int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(resId);
        if (view == null) {
            view = findViewById(resId);
            viewCache.put(resId, view);
        }

        return view;
    }
}
