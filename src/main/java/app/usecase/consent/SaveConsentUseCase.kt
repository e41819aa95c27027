/*
 * Open use case that passes the caller's ConsentStatus, from the Google consent library, straight
 * to the ads data source's save call and returns nothing.
 */
package app.usecase.consent

import app.ads.AdsDataSource
import com.google.ads.consent.ConsentStatus
import kotlinx.coroutines.CoroutineDispatcher
import usecase.CoroutineUseCase

open class SaveConsentUseCase(private val repository: AdsDataSource, coroutineContext: CoroutineDispatcher) :
        CoroutineUseCase<ConsentStatus, Unit>(coroutineContext) {

    override suspend fun execute(params: ConsentStatus) = saveConsent(params)

    suspend fun saveConsent(status: ConsentStatus) {
        repository.save(status)
    }

}
