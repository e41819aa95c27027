/*
 * Holds the app-wide component and injects the App into it when the process starts.
 */
package app.di

import android.app.Application
import androidx.annotation.CallSuper
import com.zenvorix.zenrazo.App
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Creates the app's component under Hilt's component manager, where the Hilt runtime looks for it.
 */
abstract class BaseApplication : Application(), GeneratedComponentManager<Any> {

    /**
     * The builder lambda runs on the first generatedComponent call and binds this Application as
     * the context module.
     */
    private val componentManager = ApplicationComponentManager {
        AppComponent.builder().setApplicationModule(ApplicationContextModule(this)).build()
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    @CallSuper
    override fun onCreate() {
        (generatedComponent() as ApplicationComponentBase).inject(this as App)
        super.onCreate()
    }
}
