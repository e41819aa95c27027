/*
 * Suspend block for a LiveData builder that fetches the available themes once and emits them, so
 * observers always get a list: any non-Success result is emitted as an empty list.
 */
package app.settings

import androidx.lifecycle.LiveDataScope
import app.theme.AppTheme
import result.OperationResult
import com.zenvorix.zenrazo.presentation.settings.SettingsViewModel

class AvailableThemesCollector(private val viewModel: SettingsViewModel) : suspend (LiveDataScope<@JvmSuppressWildcards List<AppTheme>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<List<AppTheme>>) = run(scope)

    suspend fun run(themes: LiveDataScope<List<AppTheme>>) {
        val list = viewModel.availableThemesUseCase(Unit)
            .let { if (it is OperationResult.Success) it.value else emptyList() }
        themes.emit(list)
    }
}
