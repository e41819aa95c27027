// Stand-in for the Google Mobile Ads banner view, which is not rebuilt here.
// It shows a plain grey box with a centred "Ad" label instead of a real ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    private final TextView label;
    private String adUnitId;
    private AdSize adSize;
    private AdRequest lastRequest;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFDDDDDD);
        label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(0xFF212121);
        label.setGravity(Gravity.CENTER);
        addView(label, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public AdSize getAdSize() {
        return adSize;
    }

    /**
     * Requests nothing, unlike the library, which loads an ad over the network.
     */
    public void loadAd(AdRequest request) {
        lastRequest = request;
        label.setText("Ad");
    }

    public AdRequest getLastRequest() {
        return lastRequest;
    }

    /**
     * Does nothing, unlike the library's pause and resume.
     */
    public void pause() {
    }

    public void resume() {
    }

    /** A destroyed banner drops the ad it loaded. */
    public void destroy() {
        lastRequest = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightDp = adSize != null ? adSize.getHeight() : 50;
        int heightPx = Math.round(heightDp * getResources().getDisplayMetrics().density);
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(heightPx, MeasureSpec.EXACTLY));
    }
}
