/*
 * Wraps onResume, which calls startListeningUseCase, as a suspend (CoroutineScope) -> Unit so it
 * can be passed as a block; the scope argument is never used.
 */
package app.zenrazo.ui

import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until startListeningUseCase returns; its result is discarded.
 */
internal suspend fun ZenraZoViewModel.onResume() {
    startListeningUseCase(Unit)
}

class ResumeObserver(private val viewModel: ZenraZoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onResume()
}
