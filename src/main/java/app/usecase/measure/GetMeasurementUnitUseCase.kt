package app.usecase.measure

import app.measure.MeasureRepository
import kotlinx.coroutines.CoroutineDispatcher
import usecase.CoroutineUseCase

class GetMeasurementUnitUseCase(
        private val repository: MeasureRepository,
        coroutineContext: CoroutineDispatcher
) : CoroutineUseCase<Unit, Unit>(coroutineContext) {

    /**
     * Both execute and clear run one repository call. No value reaches the caller.
     */
    override suspend fun execute(params: Unit) = clear()

    suspend fun clear() {
        repository.clear()
    }
}
