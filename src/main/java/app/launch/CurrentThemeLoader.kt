/*
 * Reads the theme once by taking the first result from themeUseCase, falling back to
 * AppTheme.SYSTEM for any result that is not a success.
 */
package app.launch

import result.OperationResult
import app.theme.AppTheme
import com.zenvorix.zenrazo.presentation.LaunchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class CurrentThemeLoader(
    private val viewModel: LaunchViewModel,
) : suspend (CoroutineScope) -> AppTheme {

    /**
     * The scope argument is unused; first() suspends until the flow emits once.
     */
    override suspend fun invoke(scope: CoroutineScope): AppTheme =
            when (val result = viewModel.themeUseCase(Unit).first()) {
                is OperationResult.Success -> result.value
                else -> AppTheme.SYSTEM
            }
}
