/*
 * Suspend block for a LiveData builder that reads the view model's theme flow and emits exactly
 * one AppTheme; firstOrNull stops collecting at the first Success.
 */
package app.settings

import androidx.lifecycle.LiveDataScope
import app.theme.AppTheme
import result.OperationResult
import com.zenvorix.zenrazo.presentation.settings.SettingsViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

class CurrentThemeCollector(private val viewModel: SettingsViewModel) : suspend (LiveDataScope<AppTheme>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<AppTheme>) = run(scope)

    suspend fun run(themeFlow: LiveDataScope<AppTheme>) {
        val flow: Flow<*> = viewModel.themeUseCase(Unit)
        // Waits for the first successful result, falling back to the system theme otherwise
        val result = flow
            .firstOrNull { it is OperationResult.Success<*> }
        // Both as? casts yield null instead of throwing, so a flow ending without Success, or a
        // Success whose value is not an AppTheme, emits SYSTEM.
        val theme = (result as? OperationResult.Success<*>)?.value as? AppTheme ?: AppTheme.SYSTEM
        themeFlow.emit(theme)
    }
}
