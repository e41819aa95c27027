package app.launch

import kotlinx.coroutines.CoroutineScope
import com.zenvorix.zenrazo.presentation.LaunchViewModel

class InitAdCollector(
    private val viewModel: LaunchViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Calls revokeConsentUseCase once with Unit and discards any result.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.revokeConsentUseCase(Unit)
    }
}
