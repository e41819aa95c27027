/*
 * Calls the view model's resetConsentUseCase with Unit when invoked; the coroutine scope passed to
 * invoke is ignored.
 */
package app.settings

import com.zenvorix.zenrazo.presentation.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

class AdsSettingsClickHandler(private val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.resetConsentUseCase(Unit)
    }
}
