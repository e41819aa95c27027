/*
 * Copies the minimum, average and maximum texts from each successful readingsUseCase result into
 * the view model. MeasureObserver starts this collection as a suspend (CoroutineScope) -> Unit
 * that ignores its scope, and it runs until the flow completes or the caller is cancelled.
 */
package app.zenrazo.ui

import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import result.OperationResult

internal suspend fun ZenraZoViewModel.observeMeasure() {
    readingsUseCase(Unit).collect(MeasureCollector(this))
}

private class MeasureCollector(val vm: ZenraZoViewModel) : FlowCollector<OperationResult<Triple<String?, String?, String?>>> {
    override suspend fun emit(value: OperationResult<Triple<String?, String?, String?>>) {
        // Failed results leave all three texts at their previous values.
        if (value is OperationResult.Success) {
            // Missing values are shown as "0"
            vm.minimumValueText.value = value.value.first ?: "0"
            vm.averageValueText.value = value.value.second ?: "0"
            vm.maximumValueText.value = value.value.third ?: "0"
        }
    }

}

class MeasureObserver(private val viewModel: ZenraZoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.observeMeasure()
}
