/*
 * Theme storage as the use cases see it; PreferenceStorageImpl implements it over ActionProvider.
 */
package app.state

import app.theme.AppTheme
import kotlinx.coroutines.flow.Flow
import result.OperationResult

/**
 * save stores the chosen theme; theme() yields the saved theme wrapped in OperationResult.
 */
interface StateProvider {

    suspend fun save(appTheme: AppTheme)

    fun theme(): Flow<OperationResult<AppTheme>>
}
