/*
 * Adapts ActionProvider to StateProvider by wrapping each theme in Success. It never emits
 * Failure, so a source error reaches collectors as an exception.
 */
package app.state

import app.theme.AppTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import result.OperationResult

class PreferenceStorageImpl(private val source: ActionProvider) : StateProvider {

    override suspend fun save(appTheme: AppTheme) = source.save(appTheme)

    override fun theme(): Flow<OperationResult<AppTheme>> =
        source.theme().map { OperationResult.Success(it) }
}
