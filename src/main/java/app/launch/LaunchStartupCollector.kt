/*
 * Collects ad events from adEventsUseCase and turns each successful Error or Message event into a
 * new Event(Unit) on the view model's errorState or messageState.
 */
package app.launch

import app.ads.AdEvent
import result.OperationResult
import event.Event
import com.zenvorix.zenrazo.presentation.LaunchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class LaunchStartupCollector(
    private val viewModel: LaunchViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the ad event flow completes; the scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) =
            viewModel.adEventsUseCase(Unit)
                    .collect(LaunchStateSink(viewModel))

    private class LaunchStateSink(
        private val viewModel: LaunchViewModel,
    ) : FlowCollector<OperationResult<AdEvent?>> {

        override suspend fun emit(value: OperationResult<AdEvent?>) {
            // Failed results and null or other events leave all state unchanged.
            if (value is OperationResult.Success) {
                val event: AdEvent? = value.value
                when (event) {
                    is AdEvent.Error -> viewModel.errorState.value = Event(Unit)
                    is AdEvent.Message -> viewModel.messageState.value = Event(Unit)
                    else -> {}
                }
            }
        }
    }
}
