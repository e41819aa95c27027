/*
 * Maps an AppTheme onto AppCompat's process-wide default night mode.
 */
package app.theme

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate

object ThemeApplier {

    /**
     * Sets the app's night mode for the theme; AppCompat recreates started activities whose mode
     * changes.
     */
    @JvmStatic
    fun apply(activity: Activity, theme: AppTheme) {
        // The when is exhaustive, so a new AppTheme constant needs a branch here before the code
        // compiles.
        AppCompatDelegate.setDefaultNightMode(
            when (theme) {
                AppTheme.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                AppTheme.BATTERY_SAVER -> AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
                AppTheme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                AppTheme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
            }
        )
    }
}
