package app.usecase.measure

import app.measure.MeasureRepository
import kotlinx.coroutines.CoroutineDispatcher
import usecase.CoroutineUseCase

class ClearMeasurementUnitUseCase(
        private val repository: MeasureRepository,
        coroutineContext: CoroutineDispatcher
) : CoroutineUseCase<Unit, Unit>(coroutineContext) {

    /**
     * Both execute and startMeasuring run the same single repository call and return Unit.
     */
    override suspend fun execute(params: Unit) = startMeasuring()

    suspend fun startMeasuring() {
        repository.startMeasuring()
    }
}
