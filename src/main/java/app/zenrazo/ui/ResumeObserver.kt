package app.zenrazo.ui

import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoViewModel

/**
 * Suspends until measureUseCase returns; its result is discarded.
 */
internal suspend fun ZenraZoViewModel.onResume() {
    measureUseCase(Unit)
}
