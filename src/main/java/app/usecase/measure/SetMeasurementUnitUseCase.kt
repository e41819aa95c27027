package app.usecase.measure

import app.measure.MeasureRepository
import r8.c0_2
import usecase.CoroutineUseCase

class SetMeasurementUnitUseCase(private val repository: MeasureRepository, coroutineContext: c0_2) :
        CoroutineUseCase<Boolean, Unit>(coroutineContext) {

    /**
     * The Boolean input is forwarded unchanged to setMetric. Nothing is returned.
     */
    override suspend fun execute(p: Boolean) {
        repository.setMetric(p)
    }
}
