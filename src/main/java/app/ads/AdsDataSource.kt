package app.ads

import com.google.ads.consent.ConsentStatus
import kotlinx.coroutines.flow.Flow
import result.OperationResult

/**
 * The user's ad consent, as the consent use cases reach it.
 */
interface AdsDataSource {

    /** Success(true) where consent applies to this user. */
    suspend fun hasConsent(): OperationResult<Boolean>

    /** Asks again for the form while consent is still needed, as on a recreated screen. */
    suspend fun load()

    /** Forgets the saved choice, so that the form asks again. */
    suspend fun reset()

    /** Asks the consent service for the user's status at launch. */
    suspend fun revoke()

    /** Saves the choice made on the form. */
    suspend fun save(status: ConsentStatus)

    /** Publishes the saved choice to the banners. */
    suspend fun update()

    /** Events for the screen: null while there is nothing to do. */
    fun events(): Flow<OperationResult<AdEvent?>>

    /** Whether the saved choice allows personalised ads. */
    fun personalizedAds(): Flow<OperationResult<Boolean>>
}
