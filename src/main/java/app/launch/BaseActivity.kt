/*
 * Gives AppActivity its Hilt activity component, one-time injection and Hilt's view model factory.
 */
package app.launch

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityComponentBase
import com.zenvorix.zenrazo.presentation.AppActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of AppActivity: builds its activity component on first use, injects it once its context
 * is available, and makes view models through the component's factory.
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    /**
     * Lazy, because ActivityComponentManager needs the activity itself, and the component is built
     * only when first asked for.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }
    /**
     * Guards the listener so that injection runs at most once per instance, even if the context
     * becomes available again.
     */
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as ActivityComponentBase).injectActivity(this as AppActivity)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt view models come from the component's factory; all others fall back to AppCompat's
     * default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
