/*
 * Turns the ads data source's consent query into a plain Boolean, so callers get either a value or
 * an exception rather than a wrapped result.
 */
package app.usecase.consent

import app.ads.AdsDataSource
import result.OperationResult
import kotlinx.coroutines.CoroutineDispatcher
import usecase.CoroutineUseCase

class HasConsentUseCase(
        private val repository: AdsDataSource,
        coroutineContext: CoroutineDispatcher
) : CoroutineUseCase<Unit, Boolean>(coroutineContext) {

    override suspend fun execute(params: Unit): Boolean = hasConsent()

    // Unwraps the repository result: success yields the flag, an error is rethrown
    suspend fun hasConsent(): Boolean {
        val result = repository.hasConsent()
        if (result is OperationResult.Success) {
            return result.data as Boolean
        }
        if (result is OperationResult.Failure) {
            throw result.exception
        }
        // Reached only when the result is neither Success nor Failure.
        throw IllegalStateException()
    }
}
