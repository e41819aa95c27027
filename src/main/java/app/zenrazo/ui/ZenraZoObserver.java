/*
 * Observer shared by several view-model values, where kind picks how each value updates the
 * screen. Kinds 0 to 3 put a String into the result, minimum, average and maximum text views. Kind
 * 4 shows or hides the measurement group, and kind 5 relabels the measure button. Every other kind
 * loads a banner ad. The value is cast to the type its kind expects, so pairing a kind with the
 * wrong source throws a ClassCastException.
 */
package app.zenrazo.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.zenvorix.zenrazo.R;
import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoFragment;

public final class ZenraZoObserver implements Observer {
    /**
     * Set at construction, it picks one branch of onChanged for the observer's whole life.
     */
    public final int kind;
    public final ZenraZoFragment fragment;

    public ZenraZoObserver(ZenraZoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        switch (kind) {
            case 0:
                ((MaterialTextView) fragment.findCachedView(R.id.result_value_text)).setText((String) it);
                return;
            case 1:
                ((MaterialTextView) fragment.findCachedView(R.id.minimum_value_text)).setText((String) it);
                return;
            case 2:
                ((MaterialTextView) fragment.findCachedView(R.id.average_value_text)).setText((String) it);
                return;
            case 3:
                ((MaterialTextView) fragment.findCachedView(R.id.maximum_value_text)).setText((String) it);
                return;
            case 4: {
                Boolean isVisible = (Boolean) it;
                Group group = (Group) fragment.findCachedView(R.id.measure_group);
                // GONE rather than INVISIBLE, so the hidden group also gives up its layout space.
                group.setVisibility(isVisible.booleanValue() ? View.VISIBLE : View.GONE);
                return;
            }
            case 5: {
                Boolean isRecording = (Boolean) it;
                Button button;
                int textRes;
                // True while a measurement runs, so the button offers to stop it. False restores
                // the label that starts a new measurement.
                if (isRecording) {
                    button = (MaterialButton) fragment.findCachedView(R.id.make_a_new_measurement_button);
                    textRes = R.string.stop_measurement;
                } else {
                    button = (MaterialButton) fragment.findCachedView(R.id.make_a_new_measurement_button);
                    textRes = R.string.make_a_new_measurement;
                }
                button.setText(fragment.getString(textRes));
                return;
            }
            default: {
                // Every value, true or false, starts a new ad load; only the request extras
                // differ.
                boolean personalizedAds = (Boolean) it;
                AdRequest.Builder builder = new AdRequest.Builder();
                if (!personalizedAds) {
                    // Ask AdMob for non-personalized ads
                    Bundle extras = new Bundle();
                    extras.putString("npa", "1");
                    builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                }
                // Carries the extras bundle only when personalized ads are off; otherwise it is a
                // plain request.
                AdRequest request = new AdRequest(builder);
                AdView adView = fragment.adView;
                adView.loadAd(request);
                return;
            }
        }
    }
}
