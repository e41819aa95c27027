package app.zenrazo.ui

import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoViewModel

internal suspend fun ZenraZoViewModel.onMakeNewMeasurementClicked() {
    // A null isAutoMode counts as not auto, so apertureStore runs.
    if (isAutoMode.value == true)
        isoStore(Unit)
    else
        apertureStore(Unit)
}
