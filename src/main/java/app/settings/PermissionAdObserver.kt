package app.settings

import app.util.OperationResult
import com.zenvorix.zenrazo.presentation.settings.SettingsViewModel

class PermissionAdObserver(private val viewModel: SettingsViewModel) {
    suspend fun run() {
        viewModel.timeProvider(Unit).collect { result ->
            if (result is OperationResult.Success) {
                // Failed results are skipped and leave isLoading unchanged; a non-Boolean success
                // value throws here.
                viewModel.isLoading.value = result.value as Boolean
            }
        }
    }
}
