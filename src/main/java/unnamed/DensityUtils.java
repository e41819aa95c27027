/*
 * Converts dp to pixels with the display density, so 16 dp at density 2.0 gives 32 px.
 */
package unnamed;

import android.content.res.Resources;

public final class DensityUtils {

    /**
     * Uses the system display metrics, so it works before any activity exists.
     */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
