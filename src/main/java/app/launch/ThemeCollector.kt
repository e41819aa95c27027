package app.launch

import androidx.lifecycle.LiveDataScope
import app.state.OperationResult
import app.theme.AppTheme
import com.zenvorix.zenrazo.presentation.LaunchViewModel
import kotlinx.coroutines.flow.FlowCollector

class ThemeCollector(
    private val viewModel: LaunchViewModel,
) {

    /**
     * Keeps collecting, so every later preference change reaches the LiveData, not just the first.
     */
    suspend operator fun invoke(collector: LiveDataScope<AppTheme>) =
            viewModel.preferences(Unit)
                    .collect(ThemeCollectorSink(collector))

    private class ThemeCollectorSink(
        private val collector: LiveDataScope<AppTheme>,
    ) : FlowCollector<OperationResult> {

        override suspend fun emit(value: OperationResult) {
            // Non-Success results emit nothing, so the last emitted theme stays.
            if (value is OperationResult.Success)
                collector.emit(value.valueOr(AppTheme.SYSTEM))
        }
    }
}
