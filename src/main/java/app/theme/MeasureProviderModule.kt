/*
 * Use case that lists the themes to offer; its params is Unit. On API 29 it yields SYSTEM, LIGHT
 * and DARK; on API 28 it yields BATTERY_SAVER, LIGHT and DARK.
 */
package app.theme

import android.os.Build
import kotlinx.coroutines.CoroutineDispatcher
import usecase.CoroutineUseCase

/**
 * The themes offered on this SDK level: following the system from Android 10, the battery saver
 * before it.
 */
class MeasureProviderModule(coroutineContext: CoroutineDispatcher) :
    CoroutineUseCase<Unit, List<AppTheme>>(coroutineContext) {

    override suspend fun execute(params: Unit): List<AppTheme> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            listOf(AppTheme.SYSTEM, AppTheme.LIGHT, AppTheme.DARK)
        } else {
            listOf(AppTheme.BATTERY_SAVER, AppTheme.LIGHT, AppTheme.DARK)
        }
}
