package app.zenrazo.ui

import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoViewModel

/**
 * Forwards the flag to settingsStore unchanged; no view state changes here.
 */
internal suspend fun ZenraZoViewModel.onNewMeasurementUnitClicked(measurementUnit: Boolean) {
    settingsStore(measurementUnit)
}
