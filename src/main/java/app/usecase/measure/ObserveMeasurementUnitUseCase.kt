package app.usecase.measure

import app.measure.MeasureRepository
import kotlinx.coroutines.CoroutineDispatcher
import usecase.CoroutineUseCase

class ObserveMeasurementUnitUseCase(
        private val repository: MeasureRepository,
        coroutineContext: CoroutineDispatcher
) : CoroutineUseCase<Unit, Unit>(coroutineContext) {

    /**
     * Both execute and observeUnit run one repository call and return Unit.
     */
    override suspend fun execute(p: Unit) = observeUnit()

    suspend fun observeUnit() {
        repository.stopMeasuring()
    }
}
