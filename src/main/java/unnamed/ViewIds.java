/*
 * Exposes the ad and lux view ids as fields under ViewIds.Id.
 */
package unnamed;

import com.zenvorix.zenrazo.R;

public final class ViewIds {

    public static final class Id {
        public static final int mainAdView = R.id.mainAdView;
        public static final int luxValueView = R.id.luxValueView;
    }
}
