package com.zenvorix.zenrazo;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.util.i_2;

import k5.c_2;

import y0.a_2;

import app.di.BaseApplication;

public final class App extends BaseApplication {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        c_2.e(this);
        // instance is set only after super.onCreate and c_2.e have run.
        instance = this;
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        i_2.d(analytics, "getInstance(this)");
    }

    @Override
    public void attachBaseContext(Context context) {
        i_2.e(context, "base");
        super.attachBaseContext(context);
        // a_2.e runs only after the base context has been attached.
        a_2.e(this);
    }
}
