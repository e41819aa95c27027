/*
 * Exposes the flow from execute with upstream errors turned into a single Failure emission
 * wrapping a new Exception, after which the flow completes. flowOn moves the upstream collection
 * and the catch onto the given dispatcher.
 */
package usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import result.OperationResult

public abstract class FlowUseCase<P, R>(private val coroutineContext: CoroutineDispatcher) {

    public abstract suspend fun execute(params: P): Flow<OperationResult<R>>
    public suspend operator fun invoke(params: P): Flow<OperationResult<R>> = execute(params)
        .catch { emit(OperationResult.Failure(Exception(it))) }
        .flowOn(coroutineContext)
}
