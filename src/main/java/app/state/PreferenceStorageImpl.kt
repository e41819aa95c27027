package app.state

import app.theme.AppTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import result.OperationResult

class PreferenceStorageImpl(private val source: ActionProvider) : StateProvider {

    override suspend fun load(appTheme: AppTheme) = source.load(appTheme)

    override fun states(): Flow<OperationResult<AppTheme>> =
        source.actions().map { OperationResult.Success(it) }
}
