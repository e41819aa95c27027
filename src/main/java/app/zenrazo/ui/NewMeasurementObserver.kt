package app.zenrazo.ui

import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoViewModel

internal suspend fun ZenraZoViewModel.onMakeNewMeasurementClicked() {
    // A null isRecording counts as not recording, so newMeasurementUseCase runs.
    if (isRecording.value == true)
        stopMeasurementUseCase(Unit)
    else
        newMeasurementUseCase(Unit)
}
