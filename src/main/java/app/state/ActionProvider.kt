package app.state

import app.theme.AppTheme
import kotlinx.coroutines.flow.Flow

/**
 * Unlike StateProvider, actions() yields bare AppTheme values with no OperationResult wrapper.
 */
interface ActionProvider {

    suspend fun load(appTheme: AppTheme)

    fun actions(): Flow<AppTheme>
}
