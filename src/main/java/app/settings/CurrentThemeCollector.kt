package app.settings

import androidx.lifecycle.LiveDataScope
import app.theme.AppTheme
import result.OperationResult
import com.zenvorix.zenrazo.presentation.settings.SettingsViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class CurrentThemeCollector(private val viewModel: SettingsViewModel) : suspend (LiveDataScope<AppTheme>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<AppTheme>) = run(scope)

    suspend fun run(themeFlow: LiveDataScope<AppTheme>) {
        val flow: Flow<*> = viewModel.presetUseCase(Unit)
        // Waits for the first successful result, falling back to the system theme otherwise
        val result = flow
            .first { it is OperationResult.Success<*> }
        // first() has already suspended until a success arrived, so SYSTEM applies only when that
        // success holds no AppTheme.
        val theme = (result as? OperationResult.Success<*>)?.value as? AppTheme ?: AppTheme.SYSTEM
        themeFlow.emit(theme)
    }
}
