package app.state

import app.theme.AppTheme
import kotlinx.coroutines.flow.Flow
import result.OperationResult

/**
 * load takes a theme and a completion argument; states() yields results wrapped in
 * OperationResult.
 */
interface StateProvider {

    suspend fun load(appTheme: AppTheme)

    fun states(): Flow<OperationResult<AppTheme>>
}
