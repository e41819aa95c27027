package app.launch

import app.ads.AdEvent
import app.state.OperationResult
import app.util.Event
import com.zenvorix.zenrazo.presentation.LaunchViewModel
import kotlinx.coroutines.flow.FlowCollector

class LaunchStartupCollector(
    private val viewModel: LaunchViewModel,
) {

    /**
     * Collects until the flow completes, so this suspends for its whole lifetime.
     */
    suspend operator fun invoke() =
            viewModel.settingsRepository(Unit)
                    .collect(LaunchStateSink(viewModel))

    private class LaunchStateSink(
        private val viewModel: LaunchViewModel,
    ) : FlowCollector<OperationResult> {

        override suspend fun emit(value: OperationResult) {
            if (value is OperationResult.Success) {
                // A null or other event changes no state, and a value that is not an AdEvent
                // throws ClassCastException.
                val event: AdEvent? = value.value as AdEvent?
                when (event) {
                    is AdEvent.Error -> viewModel.errorState.value = Event(Unit)
                    is AdEvent.Message -> viewModel.messageState.value = Event(Unit)
                }
            }
        }
    }
}
