package app.launch

import com.zenvorix.zenrazo.presentation.LaunchViewModel

class RestartAdCollector(
    private val viewModel: LaunchViewModel,
) {

    /**
     * Calls meterRepository once with Unit and discards any result.
     */
    suspend operator fun invoke() {
        viewModel.meterRepository(Unit)
    }
}
