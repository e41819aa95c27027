/*
 * Turns a suspending operation into an OperationResult: invoke runs execute on the given
 * dispatcher and returns Success with its value, or Failure carrying any Exception thrown.
 */
package usecase

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import result.OperationResult

public abstract class CoroutineUseCase<P, R>(
    private val coroutineContext: CoroutineDispatcher,
) {

    public abstract suspend fun execute(params: P): R
    public suspend operator fun invoke(params: P): OperationResult<R> = try {
        withContext(coroutineContext) { OperationResult.Success(execute(params)) }
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (exception: Exception) {
        OperationResult.Failure(exception)
    }
}
