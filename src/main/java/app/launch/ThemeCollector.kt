/*
 * Streams theme updates into a LiveData builder: each successful result from themeUseCase is
 * emitted to the LiveDataScope, while other results are skipped.
 */
package app.launch

import androidx.lifecycle.LiveDataScope
import result.OperationResult
import app.theme.AppTheme
import com.zenvorix.zenrazo.presentation.LaunchViewModel
import kotlinx.coroutines.flow.FlowCollector

class ThemeCollector(
    private val viewModel: LaunchViewModel,
) : suspend (LiveDataScope<AppTheme>) -> Unit {

    /**
     * Suspends until the theme flow completes; the scope only receives emissions.
     */
    override suspend fun invoke(collector: LiveDataScope<AppTheme>) =
            viewModel.themeUseCase(Unit)
                    .collect(ThemeCollectorSink(collector))

    private class ThemeCollectorSink(
        private val collector: LiveDataScope<AppTheme>,
    ) : FlowCollector<OperationResult<AppTheme>> {

        override suspend fun emit(value: OperationResult<AppTheme>) {
            // Failures emit nothing, so the LiveData keeps its last theme.
            if (value is OperationResult.Success)
                collector.emit(value.valueOr(AppTheme.SYSTEM))
        }
    }
}
