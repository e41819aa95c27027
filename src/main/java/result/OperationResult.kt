/*
 * Result wrapper: value mirrors data for Kotlin callers, and valueOr returns the fallback on
 * Failure, so Failure.valueOr(false) is false.
 */
package result

/**
 * Outcome of a use case or data source call: Success carries the value, Failure the exception.
 */
sealed class OperationResult<out R> {

    class Success<out T>(@JvmField val data: T) : OperationResult<T>() {
        val value: T get() = data
    }

    class Failure(@JvmField val exception: Exception) : OperationResult<Nothing>()

    fun valueOr(fallback: @UnsafeVariance R): R = if (this is Success) data else fallback
}
