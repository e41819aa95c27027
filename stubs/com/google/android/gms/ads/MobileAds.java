// Stand-in for the Google Mobile Ads entry point, which is not rebuilt here.
// Initialising does nothing: the stand-in has nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
