package app.usecase.consent

import app.ads.AdsDataSource
import r8.c0_2
import usecase.CoroutineUseCase

class LoadConsentUseCase(
        private val repository: AdsDataSource,
        coroutineContext: c0_2
) : CoroutineUseCase<Unit, Unit>(coroutineContext) {

    /**
     * Both execute and loadConsent reach the same load call and return Unit.
     */
    override suspend fun execute(p: Unit) = loadConsent()

    suspend fun loadConsent() {
        repository.load()
    }

}
