package app.launch

import kotlinx.coroutines.CoroutineScope
import com.zenvorix.zenrazo.presentation.LaunchViewModel

class RestartAdCollector(
    private val viewModel: LaunchViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Calls loadConsentUseCase once with Unit and discards any result.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadConsentUseCase(Unit)
    }
}
