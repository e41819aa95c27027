package app.zenrazo.ui

import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until exposureUseCase returns; its result is discarded.
 */
internal suspend fun ZenraZoViewModel.onPause() {
    exposureUseCase(Unit)
}

class PauseObserver(private val viewModel: ZenraZoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onPause()
}
