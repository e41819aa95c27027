package app.launch

import com.zenvorix.zenrazo.presentation.LaunchViewModel

class InitAdCollector(
    private val viewModel: LaunchViewModel,
) {

    /**
     * Calls sensorRepository once with Unit and discards any result.
     */
    suspend operator fun invoke() {
        viewModel.sensorRepository(Unit)
    }
}
