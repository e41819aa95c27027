/*
 * Function object called with Unit for each Error event; it shows a long toast with the consent
 * error string.
 */
package app.launch

import android.widget.Toast
import com.zenvorix.zenrazo.R
import com.zenvorix.zenrazo.presentation.AppActivity

/**
 * Tells the user that the consent check failed.
 */
class ErrorStateHandler(private val activity: AppActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        Toast.makeText(activity, R.string.consent_error, Toast.LENGTH_LONG).show()
    }
}
