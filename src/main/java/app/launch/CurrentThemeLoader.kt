package app.launch

import app.state.OperationResult
import app.theme.AppTheme
import com.zenvorix.zenrazo.presentation.LaunchViewModel
import kotlinx.coroutines.flow.first

class CurrentThemeLoader(
    private val viewModel: LaunchViewModel,
) {

    /**
     * Reads only the first result; anything but Success yields AppTheme.SYSTEM.
     */
    suspend operator fun invoke(): AppTheme =
            when (val result = viewModel.preferences(Unit).first()) {
                is OperationResult.Success -> result.value as AppTheme
                else -> AppTheme.SYSTEM
            }
}
