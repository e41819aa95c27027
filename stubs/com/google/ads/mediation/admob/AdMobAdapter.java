// Stand-in for the AdMob mediation adapter, which is not rebuilt here.
// It is only used as a class key for a request's extras bundle.
package com.google.ads.mediation.admob;

/**
 * An empty class here, unlike the real adapter.
 */
public final class AdMobAdapter {
}
