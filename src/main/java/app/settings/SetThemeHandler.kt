package app.settings

import app.theme.AppTheme
import com.zenvorix.zenrazo.presentation.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

class SetThemeHandler(private val viewModel: SettingsViewModel, private val theme: AppTheme) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Each handler applies only the theme it was constructed with.
        viewModel.settingsRepository(theme)
    }
}
