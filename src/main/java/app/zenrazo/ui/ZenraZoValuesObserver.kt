/*
 * Copies each successful liveValueUseCase string into resultValueText as is, with no formatting or
 * default. ZenraZoValuesObserver starts this collection as a suspend (CoroutineScope) -> Unit that
 * ignores its scope.
 */
package app.zenrazo.ui

import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import result.OperationResult

/**
 * Suspends until the liveValueUseCase flow completes or the caller is cancelled.
 */
internal suspend fun ZenraZoViewModel.observeZenraZoValues() {
    liveValueUseCase(Unit).collect(ValueCollector(this))
}

private class ValueCollector(val vm: ZenraZoViewModel) : FlowCollector<OperationResult<String>> {
    override suspend fun emit(value: OperationResult<String>) {
        // Failed results leave resultValueText unchanged.
        if (value is OperationResult.Success) {

            // The string is non-null here, so no "0" fallback is applied, unlike the measure
            // texts.
            vm.resultValueText.value = value.value
        }
    }

}

class ZenraZoValuesObserver(private val viewModel: ZenraZoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.observeZenraZoValues()
}
