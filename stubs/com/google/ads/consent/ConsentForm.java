// Stand-in for the Google consent SDK's consent form, which is not rebuilt here.
// It shows a plain dialog whose buttons report the person's choice to the listener.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;

public class ConsentForm {

    private final Context context;
    private final ConsentFormListener listener;
    private final boolean personalizedOption;
    private final boolean nonPersonalizedOption;
    private AlertDialog dialog;

    private ConsentForm(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
        this.personalizedOption = builder.personalizedOption;
        this.nonPersonalizedOption = builder.nonPersonalizedOption;
    }

    /**
     * Reports the form loaded at once without fetching anything. The consent SDK instead loads its
     * web form asynchronously and can call onConsentFormError.
     */
    public void load() {
        if (listener != null) {
            listener.onConsentFormLoaded();
        }
    }

    public void show() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context)
                .setTitle("Ads consent")
                .setMessage("May we show you ads personalised to your interests?")
                .setCancelable(false);
        if (personalizedOption) {
            dialogBuilder.setPositiveButton("Personalised ads",
                    (d, which) -> closeWith(ConsentStatus.PERSONALIZED));
        }
        if (nonPersonalizedOption) {
            dialogBuilder.setNegativeButton("Non-personalised ads",
                    (d, which) -> closeWith(ConsentStatus.NON_PERSONALIZED));
        }
        dialog = dialogBuilder.create();
        dialog.show();
        if (listener != null) {
            listener.onConsentFormOpened();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private void closeWith(ConsentStatus status) {
        dialog.dismiss();
        if (listener != null) {
            listener.onConsentFormClosed(status, Boolean.FALSE);
        }
    }

    public static class Builder {

        private final Context context;
        private ConsentFormListener listener;
        private boolean personalizedOption;
        private boolean nonPersonalizedOption;

        /**
         * The privacy URL is ignored here, while the SDK links it from its form.
         */
        public Builder(Context context, URL privacyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            this.personalizedOption = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            this.nonPersonalizedOption = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
