// Stand-in for the Google consent SDK's update callback, which is not rebuilt here.
// Receives the stand-in's locally stored status or a failure reason.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
