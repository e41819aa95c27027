package app.settings

import result.OperationResult
import com.zenvorix.zenrazo.presentation.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

class PermissionAdObserver(private val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.personalizedAdsUseCase(Unit).collect { result ->
            if (result is OperationResult.Success) {
                // Failed results are skipped and leave isPersonalizedAdsAllowed unchanged; a
                // non-Boolean success value throws here.
                viewModel.isPersonalizedAdsAllowed.value = result.value as Boolean
            }
        }
    }
}
