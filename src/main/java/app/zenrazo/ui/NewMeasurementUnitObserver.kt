package app.zenrazo.ui

import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoViewModel

/**
 * Forwards the flag to setMetricUseCase unchanged; no view state changes here.
 */
internal suspend fun ZenraZoViewModel.onNewMeasurementUnitClicked(measurementUnit: Boolean) {
    setMetricUseCase(measurementUnit)
}
