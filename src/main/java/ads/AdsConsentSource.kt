/*
 * Turns the consent status held by ConsentInformation into two state flows: events asks the screen
 * to show the form or report a failure, and personalized tells the banners whether personalised
 * ads are allowed. personalized re-reads the status only in update, so every path that changes the
 * status calls update before it publishes an event.
 */
package ads

import android.net.ConnectivityManager
import app.ads.AdEvent
import app.ads.AdsDataSource
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import result.OperationResult

/**
 * Ad consent kept by the consent service's ConsentInformation.
 */
class AdsConsentSource(
    private val information: ConsentInformation,
    private val publisherIds: Array<String>,
    private val connectivityManager: ConnectivityManager,
) : AdsDataSource {

    /**
     * Every write wraps a new Success, and Success compares by identity, so the state flow emits
     * again even when the event repeats, for example Message after Message.
     */
    private val events = MutableStateFlow<OperationResult<AdEvent?>>(OperationResult.Success(null))
    private val personalized = MutableStateFlow<OperationResult<Boolean>>(OperationResult.Success(isPersonalized()))

    private fun isPersonalized() = information.consentStatus == ConsentStatus.PERSONALIZED

    /**
     * True only for a user in, or possibly in, the EEA who has not chosen yet; a saved
     * PERSONALIZED or NON_PERSONALIZED status makes it false.
     */
    private fun needsChoice() =
        information.isRequestLocationInEeaOrUnknown && information.consentStatus == ConsentStatus.UNKNOWN

    override suspend fun hasConsent(): OperationResult<Boolean> =
        OperationResult.Success(information.isRequestLocationInEeaOrUnknown)

    override suspend fun load() {
        if (needsChoice()) events.value = OperationResult.Success(AdEvent.Message)
    }

    override suspend fun reset() {
        information.consentStatus = ConsentStatus.UNKNOWN
        update()
        events.value = OperationResult.Success(AdEvent.Message)
    }

    @Suppress("DEPRECATION")
    override suspend fun revoke() {
        // A null network info counts as no connection: the service is not asked at all, and the
        // screen gets Error.
        if (connectivityManager.activeNetworkInfo?.isConnected != true) {
            events.value = OperationResult.Success(AdEvent.Error)
            return
        }
        // null when the service could not answer
        val status = suspendCoroutine { continuation ->
            information.requestConsentInfoUpdate(publisherIds, object : ConsentInfoUpdateListener {
                override fun onConsentInfoUpdated(consentStatus: ConsentStatus) =
                    continuation.resume(consentStatus)

                override fun onFailedToUpdateConsentInfo(reason: String) = continuation.resume(null)
            })
        }
        update()
        // A failed request wins over everything else; otherwise Message is sent only while no
        // choice is saved, and null when there is nothing to ask.
        events.value = OperationResult.Success(
            when {
                status == null -> AdEvent.Error
                needsChoice() -> AdEvent.Message
                else -> null
            }
        )
    }

    override suspend fun save(status: ConsentStatus) {
        // The choice is made: a later screen of this process has nothing to ask.
        events.value = OperationResult.Success(null)
        information.consentStatus = status
    }

    override suspend fun update() {
        personalized.value = OperationResult.Success(isPersonalized())
    }

    override fun events(): Flow<OperationResult<AdEvent?>> = events.asStateFlow()

    override fun personalizedAds(): Flow<OperationResult<Boolean>> = personalized.asStateFlow()
}
