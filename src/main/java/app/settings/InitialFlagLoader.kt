/*
 * Suspend block that sets the view model's isAdsSettingsVisible flag once from hasConsentUseCase's
 * single result; the coroutine scope passed to invoke is unused.
 */
package app.settings

import result.OperationResult
import com.zenvorix.zenrazo.presentation.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

class InitialFlagLoader(private val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Any non-success result counts as no consent, so isAdsSettingsVisible becomes false.
        viewModel.isAdsSettingsVisible.value = viewModel.hasConsentUseCase(Unit)
            .let { if (it is OperationResult.Success) it.value else false }
    }
}
