/*
 * Provides Dispatchers.IO, the pool for coroutines that block on files or the network.
 */
package app.modules

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object IoDispatcherModule {
    fun provideDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
