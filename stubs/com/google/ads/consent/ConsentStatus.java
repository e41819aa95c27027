// Stand-in for the Google consent SDK's status values, which are not rebuilt here.
// Plain enum of the three choices the app handles.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
