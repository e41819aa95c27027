/*
 * Open use case whose execute ignores its Unit input and makes one update call on the ads data
 * source.
 */
package app.usecase.consent

import app.ads.AdsDataSource
import kotlinx.coroutines.CoroutineDispatcher
import usecase.CoroutineUseCase

open class UpdateConsentUseCase(
        private val repository: AdsDataSource,
        coroutineContext: CoroutineDispatcher
) : CoroutineUseCase<Unit, Unit>(coroutineContext) {

    override suspend fun execute(params: Unit) = updateConsent()

    suspend fun updateConsent() {
        repository.update()
    }

}
