/*
 * Open use case whose execute ignores its Unit input and passes one reset call to the ads data
 * source.
 */
package app.usecase.consent

import app.ads.AdsDataSource
import kotlinx.coroutines.CoroutineDispatcher
import usecase.CoroutineUseCase

open class ResetConsentUseCase(
        private val repository: AdsDataSource,
        coroutineContext: CoroutineDispatcher
) : CoroutineUseCase<Unit, Unit>(coroutineContext) {

    override suspend fun execute(params: Unit) = resetConsent()

    suspend fun resetConsent() {
        repository.reset()
    }
}
