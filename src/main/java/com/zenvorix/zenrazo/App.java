package com.zenvorix.zenrazo;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;

import kotlin.jvm.internal.Intrinsics;

import app.di.BaseApplication;

public final class App extends BaseApplication {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this);
        // instance is set only after super.onCreate and MobileAds.initialize have run.
        instance = this;
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(this)");
    }

    @Override
    public void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "base");
        super.attachBaseContext(context);
        // MultiDex.install runs only after the base context has been attached.
        MultiDex.install(this);
    }
}
