/*
 * Screen states that IsoUseCase derives from MeasureStatus; each is a singleton compared by
 * identity.
 */
package measure

/**
 * What the light meter screen shows: Auto while recording, Manual once a measurement has stopped,
 * Stopped before any measurement.
 */
sealed class MeasureState {
    object Manual : MeasureState()
    object Auto : MeasureState()
    object Stopped : MeasureState()
}
