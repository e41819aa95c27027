package app.usecase.measure

import app.measure.MeasureRepository
import kotlinx.coroutines.CoroutineDispatcher
import usecase.CoroutineUseCase

class LoadMeasurementUnitUseCase(private val repository: MeasureRepository, coroutineContext: CoroutineDispatcher) :
        CoroutineUseCase<Unit, Unit>(coroutineContext) {

    /**
     * Both execute and reset run the same single repository call and return Unit.
     */
    override suspend fun execute(params: Unit) = reset()

    suspend fun reset() {
        repository.reset()
    }
}
