package app.settings

import com.zenvorix.zenrazo.presentation.settings.SettingsViewModel

class AdsSettingsClickHandler(private val viewModel: SettingsViewModel) {
    suspend fun run() {
        // The result is discarded; run returns once this suspend call finishes.
        viewModel.settingsStore(Unit)
    }
}
