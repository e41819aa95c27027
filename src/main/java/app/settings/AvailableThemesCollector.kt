package app.settings

import androidx.lifecycle.LiveDataScope
import app.theme.AppTheme
import app.util.OperationResult
import com.zenvorix.zenrazo.presentation.settings.SettingsViewModel

class AvailableThemesCollector(private val viewModel: SettingsViewModel) {
    suspend fun run(themes: LiveDataScope<List<AppTheme>>) {
        // A failed lookup still emits an empty list, so observers always receive a value.
        val list = viewModel.sensorRepository(Unit)
            .let { if (it is OperationResult.Success) it.value else emptyList() }
        themes.emit(list)
    }
}
