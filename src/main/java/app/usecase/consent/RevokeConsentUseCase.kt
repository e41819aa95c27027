/*
 * Takes no input and returns nothing: execute and revokeConsent both make one revoke call on the
 * ads data source.
 */
package app.usecase.consent

import app.ads.AdsDataSource
import kotlinx.coroutines.CoroutineDispatcher
import usecase.CoroutineUseCase

class RevokeConsentUseCase(
        private val repository: AdsDataSource,
        coroutineContext: CoroutineDispatcher
) : CoroutineUseCase<Unit, Unit>(coroutineContext) {

    override suspend fun execute(params: Unit) = revokeConsent()

    suspend fun revokeConsent() {
        repository.revoke()
    }

}
