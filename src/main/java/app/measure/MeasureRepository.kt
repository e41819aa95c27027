/*
 * Light-meter operations for the measure use cases. IsoUseCase reads the status, label and
 * readings, each a StateFlow, so a new collector gets the current value first. The readings are
 * the minimum, average and maximum texts.
 */
package app.measure

import kotlinx.coroutines.flow.StateFlow
import result.OperationResult
import status.MeasureStatus

/**
 * Suspend-style counterpart of MeasureDataSource. Even the flow getters take a continuation, so
 * callers reach them as suspend calls.
 */
interface MeasureRepository {

    suspend fun clear()

    suspend fun getLabel(): StateFlow<OperationResult<String>>

    suspend fun getReadings(): StateFlow<OperationResult<Triple<String, String, String>>>

    suspend fun getStatus(): StateFlow<OperationResult<MeasureStatus>>

    suspend fun reset()

    suspend fun setMetric(metric: Boolean)

    suspend fun startMeasuring()

    suspend fun stopMeasuring()

}
