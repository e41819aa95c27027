/*
 * One flow use case serves three stored values, chosen by constructor.
 */
package app.usecase.consent

import app.ads.AdsDataSource
import app.state.StateProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import result.OperationResult
import usecase.FlowUseCase

/**
 * A flow of saved values: the theme from the preference storage, or from the ads source the ad
 * events (n = 0) or the personalised-ads flag (n = 1).
 */
class PreferenceUseCase<T> private constructor(
    coroutineContext: CoroutineDispatcher,
    private val source: () -> Flow<OperationResult<*>>,
) : FlowUseCase<Unit, T>(coroutineContext) {

    constructor(preferenceStorage: StateProvider, coroutineContext: CoroutineDispatcher) :
        this(coroutineContext, { preferenceStorage.theme() })

    /**
     * Any n other than 0, for example 2, selects the personalised-ads flag.
     */
    constructor(ads: AdsDataSource, coroutineContext: CoroutineDispatcher, n: Int) :
        this(coroutineContext, { if (n == 0) ads.events() else ads.personalizedAds() })

    /**
     * T must match the chosen source: AppTheme, AdEvent? or Boolean. A mismatch fails only where a
     * value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun execute(params: Unit): Flow<OperationResult<T>> =
        source() as Flow<OperationResult<T>>
}
