/*
 * Suspend function object for the measure button; it forwards each invocation to the view model's
 * new-measurement handler.
 */
package app.zenrazo.ui

import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Starts a new measurement, or stops the one being recorded.
 */
class ToggleMeasurementCoroutine(private val viewModel: ZenraZoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onMakeNewMeasurementClicked()
}
