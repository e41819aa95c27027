/*
 * Maps each successful measureStateUseCase result onto two view model flags: whether the measure
 * group is visible and whether recording is on. Failed results change neither flag.
 * ZenraZoStateObserver runs the collection as a suspend (CoroutineScope) -> Unit that ignores its
 * scope.
 */
package app.zenrazo.ui

import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import measure.MeasureState
import result.OperationResult

/**
 * Suspends until the measureStateUseCase flow completes or the calling coroutine is cancelled.
 */
internal suspend fun ZenraZoViewModel.observeZenraZoState() {
    measureStateUseCase(Unit).collect(StateCollector(this))
}

private class StateCollector(val vm: ZenraZoViewModel) : FlowCollector<OperationResult<MeasureState>> {
    override suspend fun emit(value: OperationResult<MeasureState>) {

        if (value is OperationResult.Success)
            // Manual is matched by type, while Auto and Stopped are matched by equality.
            when (value.value) {
                is MeasureState.Manual -> {
                    vm.isMeasureGroupVisible.value = true
                    vm.isRecording.value = false
                }
                // Only Auto sets isRecording to true, which makes onMakeNewMeasurementClicked call
                // stopMeasurementUseCase instead of newMeasurementUseCase.
                MeasureState.Auto -> {
                    vm.isMeasureGroupVisible.value = true
                    vm.isRecording.value = true
                }
                MeasureState.Stopped -> {
                    vm.isMeasureGroupVisible.value = false
                    vm.isRecording.value = false
                }
            }
    }

}

class ZenraZoStateObserver(private val viewModel: ZenraZoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.observeZenraZoState()
}
