package app.usecase.measure

import app.measure.MeasureRepository
import kotlinx.coroutines.CoroutineDispatcher
import usecase.CoroutineUseCase

class GetMeasurementUnitUseCase(
        private val repository: MeasureRepository,
        coroutineContext: CoroutineDispatcher
) : CoroutineUseCase<Unit, Unit>(coroutineContext) {

    /**
     * Both execute and getUnit run one repository call. No value reaches the caller.
     */
    override suspend fun execute(p: Unit) = getUnit()

    suspend fun getUnit() {
        repository.clear()
    }
}
