/*
 * Provides Dispatchers.Default, the shared pool for CPU-bound coroutine work.
 */
package app.modules

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DefaultDispatcherModule {
    fun provideDispatcher(): CoroutineDispatcher = Dispatchers.Default
}
