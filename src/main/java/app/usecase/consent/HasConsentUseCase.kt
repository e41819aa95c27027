package app.usecase.consent

import app.ads.AdsDataSource
import app.result.OperationResult
import r8.c0_2
import usecase.CoroutineUseCase

class HasConsentUseCase(
        private val repository: AdsDataSource,
        coroutineContext: c0_2
) : CoroutineUseCase<Unit, Boolean>(coroutineContext) {

    override suspend fun execute(p: Unit): Boolean = hasConsent()

    // Unwraps the repository result: success yields the flag, an error is rethrown
    suspend fun hasConsent(): Boolean {
        val result = repository.hasConsent()
        if (result is OperationResult.Success) {
            // The cast throws ClassCastException if the success data is not a Boolean.
            return result.data as Boolean
        }
        if (result is OperationResult.Error) {
            throw result.exception
        }
        // Reached only when the result is neither Success nor Error. The exception carries no
        // message.
        throw IllegalStateException()
    }
}
