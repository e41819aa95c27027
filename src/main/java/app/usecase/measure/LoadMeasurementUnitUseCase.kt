package app.usecase.measure

import app.measure.MeasureRepository
import r8.c0_2
import usecase.CoroutineUseCase

class LoadMeasurementUnitUseCase(private val repository: MeasureRepository, coroutineContext: c0_2) :
        CoroutineUseCase<Unit, Unit>(coroutineContext) {

    /**
     * Both execute and loadUnit run the same single repository call and return Unit.
     */
    override suspend fun execute(p: Unit) = loadUnit()

    suspend fun loadUnit() {
        repository.reset()
    }
}
