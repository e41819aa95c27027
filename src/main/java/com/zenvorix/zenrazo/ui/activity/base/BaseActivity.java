/*
 * Gives activities a lazily built map from resource id to view, so repeated lookups skip
 * findViewById.
 */
package com.zenvorix.zenrazo.ui.activity.base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public abstract class BaseActivity extends AppCompatActivity {
    private HashMap viewCache;
    
    public View findCachedViewById(final int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(resId);
        // A null result is stored but reads back as a miss, so absent ids are searched for again
        // on every call.
        if (view == null) {
            view = findViewById(resId);
            viewCache.put(resId, view);
        }

        return view;
    }
}
