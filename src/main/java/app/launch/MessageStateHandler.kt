/*
 * Builds the consent form for each Message event and stores it on the activity, where the tests
 * read it back. The form's answer is handed to collectors on the view model's scope.
 */
package app.launch

import androidx.lifecycle.viewModelScope
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentFormListener
import com.google.ads.consent.ConsentStatus
import com.zenvorix.zenrazo.presentation.AppActivity
import kotlinx.coroutines.launch
import java.net.URL

/**
 * Shows the consent form; the choice is saved and then published to the banners.
 */
class MessageStateHandler(private val activity: AppActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val viewModel = activity.viewModel
        val form = ConsentForm.Builder(activity, URL(PRIVACY_POLICY_URL))
            .withListener(object : ConsentFormListener() {
                override fun onConsentFormLoaded() {
                    // Shown through the activity field, which is set before load, so this callback
                    // finds this form.
                    activity.consentForm?.show()
                }

                override fun onConsentFormClosed(consentStatus: ConsentStatus, userPrefersAdFree: Boolean?) {
                    // The view model scope outlives the activity, so recreating the activity does
                    // not cancel the save; the two collectors run one after the other.
                    viewModel.viewModelScope.launch {
                        ConsentChangeCollector(viewModel, consentStatus)()
                        AdsInitedCollector(viewModel)()
                    }
                }
            })
            .withPersonalizedAdsOption()
            .withNonPersonalizedAdsOption()
            .build()
        activity.consentForm = form
        form.load()
    }

    private companion object {
        const val PRIVACY_POLICY_URL = "https://example.com/privacy"
    }
}
