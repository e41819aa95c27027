package app.launch

import com.google.ads.consent.ConsentStatus
import com.zenvorix.zenrazo.presentation.LaunchViewModel

class ConsentChangeCollector(
    private val viewModel: LaunchViewModel,
    private val status: ConsentStatus,
) {

    /**
     * Passes the status fixed at construction to saveConsentUseCase, discarding any result.
     */
    suspend operator fun invoke() {
        viewModel.saveConsentUseCase(status)
    }
}
