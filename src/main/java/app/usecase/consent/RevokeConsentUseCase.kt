package app.usecase.consent

import app.ads.AdsDataSource
import r8.c0_2
import usecase.CoroutineUseCase

class RevokeConsentUseCase(
        private val repository: AdsDataSource,
        coroutineContext: c0_2
) : CoroutineUseCase<Unit, Unit>(coroutineContext) {

    /**
     * Both execute and revokeConsent reach the same revoke call and return Unit.
     */
    override suspend fun execute(p: Unit) = revokeConsent()

    suspend fun revokeConsent() {
        repository.revoke()
    }

}
