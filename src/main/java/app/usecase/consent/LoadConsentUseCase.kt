/*
 * Takes no input and returns nothing: both execute and loadConsent simply ask the ads data source
 * to load consent.
 */
package app.usecase.consent

import app.ads.AdsDataSource
import kotlinx.coroutines.CoroutineDispatcher
import usecase.CoroutineUseCase

class LoadConsentUseCase(
        private val repository: AdsDataSource,
        coroutineContext: CoroutineDispatcher
) : CoroutineUseCase<Unit, Unit>(coroutineContext) {

    override suspend fun execute(params: Unit) = loadConsent()

    suspend fun loadConsent() {
        repository.load()
    }

}
