package app.launch

import com.zenvorix.zenrazo.presentation.LaunchViewModel

class AdsInitedCollector(
    private val viewModel: LaunchViewModel,
) {

    /**
     * Calls updateConsentUseCase once with Unit and discards any result.
     */
    suspend operator fun invoke() {
        viewModel.updateConsentUseCase(Unit)
    }
}
