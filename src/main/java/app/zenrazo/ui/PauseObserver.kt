package app.zenrazo.ui

import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoViewModel

/**
 * Suspends until exposureUseCase returns; its result is discarded.
 */
internal suspend fun ZenraZoViewModel.onPause() {
    exposureUseCase(Unit)
}
