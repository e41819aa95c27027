/*
 * Suspend function object for the unit buttons; when invoked in a scope, it forwards its fixed
 * choice to the view model's unit handler.
 */
package app.zenrazo.ui

import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Passes the chosen unit on: true for lux, false for foot-candles.
 */
class SelectUnitCoroutine(
    private val viewModel: ZenraZoViewModel,
    private val metric: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onNewMeasurementUnitClicked(metric)
}
