/*
 * Raw theme storage, implemented over DataStore and wrapped by PreferenceStorageImpl.
 */
package app.state

import app.theme.AppTheme
import kotlinx.coroutines.flow.Flow

/**
 * Unlike StateProvider, theme() yields bare AppTheme values with no OperationResult wrapper.
 */
interface ActionProvider {

    suspend fun save(appTheme: AppTheme)

    fun theme(): Flow<AppTheme>
}
