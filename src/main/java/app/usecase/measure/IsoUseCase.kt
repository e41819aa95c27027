/*
 * Flow use case over MeasureRepository whose value type depends on n; it converts the repository's
 * recording status into the screen's measure state.
 */
package app.usecase.measure

import app.measure.MeasureRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import measure.MeasureState
import result.OperationResult
import status.MeasureStatus
import usecase.FlowUseCase

/**
 * A flow of the light meter's state: the measure state (n = 0), the live value text (n = 1) or
 * the minimum, average and maximum texts (n = 2).
 */
class IsoUseCase<T>(
    private val repository: MeasureRepository,
    coroutineContext: CoroutineDispatcher,
    private val n: Int,
) : FlowUseCase<Unit, T>(coroutineContext) {

    /**
     * T must match n: MeasureState, String, or the Triple of texts. Any n above 1, for example 5,
     * gives the readings.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun execute(params: Unit): Flow<OperationResult<T>> = when (n) {
        // Only Success is converted; a Failure passes through unchanged.
        0 -> repository.getStatus().map { result ->
            if (result is OperationResult.Success) OperationResult.Success(result.data.toState()) else result
        }
        1 -> repository.getLabel()
        else -> repository.getReadings()
    } as Flow<OperationResult<T>>

    /**
     * The names do not line up: Idle shows as Stopped, and a stopped recording shows as Manual.
     */
    private fun MeasureStatus.toState(): MeasureState = when (this) {
        MeasureStatus.Idle -> MeasureState.Stopped
        MeasureStatus.Recording -> MeasureState.Auto
        MeasureStatus.Stopped -> MeasureState.Manual
    }
}
