package app.settings

import app.theme.AppTheme
import com.zenvorix.zenrazo.presentation.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class SetThemeHandler(private val viewModel: SettingsViewModel, private val theme: AppTheme) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Each handler applies only the theme it was constructed with.
        // The dialog's view model is cleared as the dialog closes: the save must not end with it.
        withContext(NonCancellable) { viewModel.setThemeUseCase(theme) }
    }
}
