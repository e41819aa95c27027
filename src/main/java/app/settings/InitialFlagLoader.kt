package app.settings

import app.util.OperationResult
import com.zenvorix.zenrazo.presentation.settings.SettingsViewModel

class InitialFlagLoader(private val viewModel: SettingsViewModel) {
    suspend fun run() {
        // Any non-success result counts as not saved, so isSaved becomes false.
        viewModel.isSaved.value = viewModel.exposureUseCase(Unit)
            .let { if (it is OperationResult.Success) it.value else false }
    }
}
