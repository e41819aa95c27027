/*
 * Passes the caller's Boolean unchanged to the measure repository's setMetric call and returns
 * Unit, so callers get no value back.
 */
package app.usecase.measure

import app.measure.MeasureRepository
import kotlinx.coroutines.CoroutineDispatcher
import usecase.CoroutineUseCase

class SetMeasurementUnitUseCase(private val repository: MeasureRepository, coroutineContext: CoroutineDispatcher) :
        CoroutineUseCase<Boolean, Unit>(coroutineContext) {

    override suspend fun execute(params: Boolean) {
        repository.setMetric(params)
    }
}
