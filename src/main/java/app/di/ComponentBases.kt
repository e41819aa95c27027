/*
 * Declares abstract bases for the app's Hilt components, one per scope from the application down
 * to the fragment. Each adds abstract factory and inject functions that a concrete component
 * supplies. Each also overrides the entry point methods the Hilt runtime calls, so that they
 * forward to those functions.
 */
package app.di

import androidx.lifecycle.ViewModel
import app.settings.SettingsFragmentInjector
import app.settings.ThemeDialogInjector
import app.zenrazo.ui.FragmentInjector
import com.zenvorix.zenrazo.App
import com.zenvorix.zenrazo.presentation.AppActivity
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

// The entry points through which the Hilt runtime reaches the hand-written components.

abstract class ApplicationComponentBase : SingletonComponent, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

    /**
     * Source of the retained-component builder that activities reach through
     * retainedComponentBuilder.
     */
    abstract fun newActivityRetainedBuilder(): ActivityRetainedComponentBuilder

    /**
     * Called once from BaseApplication.onCreate to fill the App's injected fields.
     */
    abstract fun inject(app: App)

    override fun retainedComponentBuilder() = newActivityRetainedBuilder()
}

/**
 * Scope that survives configuration changes; it hands out activity component builders and its own
 * lifecycle to the Hilt managers.
 */
abstract class ActivityRetainedComponentBase : ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    abstract fun activityRetainedLifecycle(): ActivityRetainedLifecycle

    abstract fun newActivityComponentBuilder(): ActivityComponentBuilder

    override fun activityComponentBuilder() = newActivityComponentBuilder()

    override fun getActivityRetainedLifecycle() = activityRetainedLifecycle()
}

/**
 * Supplies the view model providers by key; HiltViewModelFactory looks a view model up in this map
 * when one is requested.
 */
abstract class ViewModelComponentBase : ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    abstract fun getViewModelProviders(): Map<String, Provider<ViewModel>>

    override fun getHiltViewModelMap() = getViewModelProviders()
}

/**
 * Per-activity scope: injects AppActivity, builds fragment components and gives the activity its
 * view model factory.
 */
abstract class ActivityComponentBase : ActivityComponent, GeneratedComponent,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint {

    /**
     * Called from BaseActivity's context-available listener, at most once per activity instance.
     */
    abstract fun injectActivity(activity: AppActivity)

    abstract fun newFragmentComponentBuilder(): FragmentComponentBuilder

    abstract fun createViewModelFactory(): DefaultViewModelFactories.InternalFactoryFactory

    override fun fragmentComponentBuilder() = newFragmentComponentBuilder()

    override fun getHiltInternalFactoryFactory() = createViewModelFactory()
}

/**
 * Per-fragment scope; besides the view model factory it implements the screens' injector
 * interfaces, so one component serves the light meter, settings and theme dialog.
 */
abstract class FragmentComponentBase : FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint, FragmentInjector, SettingsFragmentInjector,
    ThemeDialogInjector {

    abstract fun createViewModelFactory(): DefaultViewModelFactories.InternalFactoryFactory

    override fun getHiltInternalFactoryFactory() = createViewModelFactory()
}
