/*
 * Sensor recording states, which IsoUseCase converts to MeasureState.
 */
package status

/**
 * Recording state of the sensor data source.
 */
sealed class MeasureStatus {
    object Idle : MeasureStatus()
    object Recording : MeasureStatus()
    object Stopped : MeasureStatus()
}
