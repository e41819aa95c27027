package app.zenrazo.ui

import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import result.OperationResult

/**
 * Suspends until the personalizedAdsUseCase flow completes or the caller is cancelled.
 */
internal suspend fun ZenraZoViewModel.observePermissionToLoadAdState() {
    personalizedAdsUseCase(Unit).collect(AdStateCollector(this))
}

private class AdStateCollector(val vm: ZenraZoViewModel) : FlowCollector<OperationResult<Boolean>> {
    override suspend fun emit(value: OperationResult<Boolean>) {
        // Failed results leave isPersonalizedAdsAllowed at its previous value.
        if (value is OperationResult.Success) {
            vm.isPersonalizedAdsAllowed.value = value.value
        }
    }

}

class AdStateObserver(private val viewModel: ZenraZoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.observePermissionToLoadAdState()
}
