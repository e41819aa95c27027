package app.settings

import app.theme.AppTheme
import com.zenvorix.zenrazo.presentation.settings.SettingsViewModel

class SetThemeHandler(private val viewModel: SettingsViewModel, private val theme: AppTheme) {
    suspend fun run() {
        // Each handler applies only the theme it was constructed with.
        viewModel.settingsRepository(theme)
    }
}
