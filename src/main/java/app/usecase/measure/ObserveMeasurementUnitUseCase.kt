package app.usecase.measure

import app.measure.MeasureRepository
import kotlinx.coroutines.CoroutineDispatcher
import usecase.CoroutineUseCase

class ObserveMeasurementUnitUseCase(
        private val repository: MeasureRepository,
        coroutineContext: CoroutineDispatcher
) : CoroutineUseCase<Unit, Unit>(coroutineContext) {

    /**
     * Both execute and stopMeasuring run one repository call and return Unit.
     */
    override suspend fun execute(params: Unit) = stopMeasuring()

    suspend fun stopMeasuring() {
        repository.stopMeasuring()
    }
}
