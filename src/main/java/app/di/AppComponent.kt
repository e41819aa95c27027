/*
 * Builds and caches the app's object graph in nested scopes. The application level holds
 * singletons that are created lazily: the preferences data store, the preference source and
 * storage, the consent information and the ads data source. Nested classes build the
 * retained-activity, activity, fragment and view-model scopes, and each of them keeps references
 * to its parents, never to its children. Activities and fragments get a view-model factory whose
 * key set names three view models, and the view-model scope maps each key to a provider that
 * constructs that view model together with its use cases. Every cached binding is created on first
 * access under a double-checked lock on a sentinel. Builders must receive their activity, fragment
 * or saved state handle before build() is called.
 */
package app.di

import android.app.Activity
import android.app.Application
import android.content.Context
import android.hardware.SensorManager
import android.net.ConnectivityManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ads.AdsConsentSource
import app.ads.AdsDataSource
import app.measure.MeasureDataSource
import app.measure.MeasureRepository
import app.measure.MeasureRepositoryImpl
import app.measure.SensorMeasureDataSource
import app.modules.DataStoreModule
import app.modules.DefaultDispatcherModule
import app.modules.IoDispatcherModule
import app.settings.ThemePickerDialogFragment
import app.state.ActionProvider
import app.state.DataStorePreferenceSource
import app.state.PreferenceStorageImpl
import app.state.StateProvider
import app.theme.MeasureProviderModule
import app.theme.ThemePreferenceUseCase
import app.usecase.consent.PreferenceUseCase
import app.usecase.consent.HasConsentUseCase
import app.usecase.consent.LoadConsentUseCase
import app.usecase.consent.ResetConsentUseCase
import app.usecase.consent.RevokeConsentUseCase
import app.usecase.consent.SaveConsentUseCase
import app.usecase.consent.UpdateConsentUseCase
import app.usecase.measure.ClearMeasurementUnitUseCase
import app.usecase.measure.GetMeasurementUnitUseCase
import app.usecase.measure.IsoUseCase
import app.usecase.measure.LoadMeasurementUnitUseCase
import app.usecase.measure.ObserveMeasurementUnitUseCase
import app.usecase.measure.SetMeasurementUnitUseCase
import com.google.ads.consent.ConsentInformation
import com.zenvorix.zenrazo.App
import com.zenvorix.zenrazo.presentation.AppActivity
import com.zenvorix.zenrazo.presentation.LaunchViewModel
import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoFragment
import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoViewModel
import com.zenvorix.zenrazo.presentation.settings.SettingsFragment
import com.zenvorix.zenrazo.presentation.settings.SettingsViewModel
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import dagger.internal.DoubleCheck
import dagger.internal.MapBuilder
import dagger.internal.MemoizedSentinel
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Objects

/**
 * Root scope, built through Builder. Its ApplicationContextModule is the source of every Context
 * used in this class and its nested scopes.
 */
class AppComponent(
    val applicationModule: ApplicationContextModule,
) : ApplicationComponentBase() {

    /**
     * Passed to child builders so that they can reach the application-level caches.
     */
    val self: AppComponent = this

    /**
     * Returns a new builder on each call; no retained component is cached at this level.
     */
    override fun newActivityRetainedBuilder(): dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        return ActivityRetainedComponentBuilder(self)
    }

    override fun inject(app: App) {
    }

    class ActivityRetainedComponentBuilder(
        val appComponent: AppComponent
    ) : dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        /**
         * Each call creates a new retained component, and all of them share this same AppComponent
         * and its singletons.
         */
        override fun build() = ActivityRetainedComponent(appComponent)
    }

    /**
     * Scope that lives across activity recreation. It caches only its lifecycle object and hands
     * out builders for activity and view-model scopes.
     */
    class ActivityRetainedComponent(
        val appComponent: AppComponent
    ) : ActivityRetainedComponentBase() {
        val self: ActivityRetainedComponent = this

        /**
         * Starts as a sentinel and is swapped for the real lifecycle on the first call to
         * activityRetainedLifecycle().
         */
        @Volatile
        var lifecycle: Any = MemoizedSentinel()

        override fun activityRetainedLifecycle(): ActivityRetainedLifecycle {
            var local = lifecycle
            // The volatile field is read once without a lock. The lock is taken, and the field
            // read again, only while the field still holds its initial MemoizedSentinel instance, so two
            // threads racing here create one value.
            if (local is MemoizedSentinel) {
                synchronized(local) {
                    local = lifecycle
                    if (local is MemoizedSentinel) {
                        local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance()
                        // Dagger's reentrantCheck throws IllegalStateException if creating the
                        // value caused a nested call that already stored a different instance.
                        // This keeps two instances from both being handed out.
                        DoubleCheck.reentrantCheck(lifecycle, local)
                        lifecycle = local
                    }
                }
            }
            // After the block, local holds either the value stored earlier or the one just
            // created, never the sentinel, so the cast holds.
            return local as ActivityRetainedLifecycle
        }

        class ActivityComponentBuilder(
            val appComponent: AppComponent,
            val activityRetainedComponent: ActivityRetainedComponent
        ) : dagger.hilt.android.internal.builders.ActivityComponentBuilder {
            /**
             * Stays null until activity() is called; build() depends on it being set first.
             */
            var activity: Activity? = null

            override fun activity(activity: Activity) = apply { this.activity = activity }

            /**
             * The non-null assertion throws NullPointerException when activity() was not called
             * before build().
             */
            override fun build() = ActivityComponent(appComponent, activityRetainedComponent, activity!!)
        }

        /**
         * Each call returns a fresh builder tied to this retained component.
         */
        override fun newActivityComponentBuilder(): ActivityComponentBuilder {
            return ActivityComponentBuilder(appComponent, self)
        }

        /**
         * Scope built for view-model creation, with its own caches for the sensor manager,
         * measurement data source and repository. Each build() yields a fresh component, so these
         * caches are shared only among objects built through the same component.
         */
        class ViewModelComponent(
            val appComponent: AppComponent,
            val activityRetainedComponent: ActivityRetainedComponent,
            savedStateHandle: SavedStateHandle
        ) : ViewModelComponentBase() {
            /**
             * Filled on the first getViewModelProviders() call without a lock. Racing threads may
             * each create a SwitchingProvider, but each one holds only this component and an id,
             * so both copies build the same way.
             */
            @Volatile
            var launchViewModelProvider: Provider<LaunchViewModel>? = null

            @Volatile
            var zenraZoViewModelProvider: Provider<ZenraZoViewModel>? = null

            @Volatile
            var settingsViewModelProvider: Provider<SettingsViewModel>? = null

            val self: ViewModelComponent = this

            /**
             * Like the two fields below, it starts as its own sentinel instance, so each of the
             * three caches locks on a different object.
             */
            @Volatile
            var sensorManager: Any = MemoizedSentinel()

            @Volatile
            var measureDataSource: Any = MemoizedSentinel()

            @Volatile
            var measureRepository: Any = MemoizedSentinel()

            @Suppress("UNCHECKED_CAST")
            override fun getViewModelProviders(): Map<String, Provider<ViewModel>> {
                // Sized for the three view-model entries added below.
                val mapBuilder = MapBuilder.newMapBuilder<String, Provider<ViewModel>>(3)
                var launchProvider = launchViewModelProvider
                if (launchProvider == null) {
                    // Id 0 selects the LaunchViewModel branch in SwitchingProvider.get().
                    launchProvider = SwitchingProvider(appComponent, activityRetainedComponent, self, 0)
                    launchViewModelProvider = launchProvider
                }
                // The key is the fully qualified class name and must match the key added in
                // createViewModelFactory; a key present in only one place leaves that view model
                // unresolved.
                mapBuilder.put("com.zenvorix.zenrazo.presentation.LaunchViewModel", launchProvider as Provider<ViewModel>)
                var zenraZoProvider = zenraZoViewModelProvider
                if (zenraZoProvider == null) {
                    // Id 1 selects the ZenraZoViewModel branch.
                    zenraZoProvider = SwitchingProvider(appComponent, activityRetainedComponent, self, 1)
                    zenraZoViewModelProvider = zenraZoProvider
                }
                mapBuilder.put("com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoViewModel", zenraZoProvider as Provider<ViewModel>)
                var settingsProvider = settingsViewModelProvider
                if (settingsProvider == null) {
                    // Id 2 selects the SettingsViewModel branch.
                    settingsProvider = SwitchingProvider(appComponent, activityRetainedComponent, self, 2)
                    settingsViewModelProvider = settingsProvider
                }
                mapBuilder.put("com.zenvorix.zenrazo.presentation.settings.SettingsViewModel", settingsProvider as Provider<ViewModel>)
                return mapBuilder.build()
            }

            /**
             * On the first call, creates a SensorMeasureDataSource over the cached sensor manager;
             * every later call returns that same instance.
             */
            fun provideMeasureDataSource(): MeasureDataSource {
                var local = measureDataSource
                if (local is MemoizedSentinel) {
                    synchronized(local) {
                        local = measureDataSource
                        if (local is MemoizedSentinel) {
                            // provideSensorManager takes the sensor manager's own lock while this
                            // one is held. Creation always nests in the order repository, then
                            // data source, then sensor manager.
                            val created = SensorMeasureDataSource(provideSensorManager())
                            DoubleCheck.reentrantCheck(measureDataSource, created)
                            measureDataSource = created
                            local = created
                        }
                    }
                }
                return local as MeasureDataSource
            }

            /**
             * The repository is cached per ViewModelComponent. Every measurement use case built
             * for one ZenraZoViewModel therefore shares one repository, one data source and one
             * sensor manager.
             */
            fun provideMeasureRepository(): MeasureRepository {
                var local = measureRepository
                if (local is MemoizedSentinel) {
                    synchronized(local) {
                        local = measureRepository
                        if (local is MemoizedSentinel) {
                            // Creating the repository nests provideMeasureDataSource, so the first
                            // repository request also creates the data source and the sensor
                            // manager.
                            val created = MeasureRepositoryImpl(provideMeasureDataSource())
                            DoubleCheck.reentrantCheck(measureRepository, created)
                            measureRepository = created
                            local = created
                        }
                    }
                }
                return local as MeasureRepository
            }

            /**
             * Caches the system sensor service for this component, taken from the application
             * context.
             */
            fun provideSensorManager(): SensorManager {
                var local = sensorManager
                if (local is MemoizedSentinel) {
                    synchronized(local) {
                        local = sensorManager
                        if (local is MemoizedSentinel) {
                            // getSystemService returns null when the service is missing, and the
                            // cast to the non-null SensorManager type then throws instead of
                            // caching null.
                            local = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule).applicationContext
                                .getSystemService(Context.SENSOR_SERVICE) as SensorManager
                            DoubleCheck.reentrantCheck(sensorManager, local)
                            sensorManager = local
                        }
                    }
                }
                return local as SensorManager
            }

            /**
             * A single provider class serves all three view models. It builds a new view model on
             * every get(), using the id chosen in getViewModelProviders.
             */
            class SwitchingProvider<T>(
                appComponent: AppComponent,
                activityRetainedComponent: ActivityRetainedComponent,
                val viewModelComponent: ViewModelComponent,
                val id: Int
            ) : Provider<T> {

                // The id picks which view model this provider builds
                @Suppress("UNCHECKED_CAST")
                override fun get(): T {
                    // All cached dependencies are read through this component, so view models
                    // built by one provider share its repository and the application singletons.
                    val component = viewModelComponent
                    // For example, id 1 returns a new ZenraZoViewModel. Any id other than 0, 1 or
                    // 2 throws AssertionError carrying the id.
                    return when (id) {
                        // Arguments are positional and must follow LaunchViewModel's constructor
                        // order. PreferenceUseCase is built with two constructor shapes: one
                        // over preference storage, and one over the ads data source with a
                        // trailing int.
                        0 -> LaunchViewModel(
                            PreferenceUseCase(
                                component.appComponent.preferenceStorageProvider,
                                IoDispatcherModule.provideDispatcher()
                            ),
                            RevokeConsentUseCase(
                                component.appComponent.provideAdsDataSource(),
                                IoDispatcherModule.provideDispatcher()
                            ),
                            LoadConsentUseCase(
                                component.appComponent.provideAdsDataSource(),
                                IoDispatcherModule.provideDispatcher()
                            ),
                            SaveConsentUseCase(
                                component.appComponent.provideAdsDataSource(),
                                IoDispatcherModule.provideDispatcher()
                            ),
                            PreferenceUseCase(
                                component.appComponent.provideAdsDataSource(),
                                IoDispatcherModule.provideDispatcher(),
                                0
                            ),
                            UpdateConsentUseCase(
                                component.appComponent.provideAdsDataSource(),
                                IoDispatcherModule.provideDispatcher()
                            )
                        ) as T
                        // All eight measurement use cases call provideMeasureRepository, which
                        // returns one cached repository per component. IsoUseCase appears three
                        // times, with trailing ints 1, 0 and 2 in that order; the arguments are
                        // positional, so the order must follow the view model's constructor.
                        // Measurement work gets the default dispatcher, while the consent-backed
                        // PreferenceUseCase gets the IO dispatcher.
                        1 -> ZenraZoViewModel(
                            IsoUseCase(
                                component.provideMeasureRepository(),
                                DefaultDispatcherModule.provideDispatcher(),
                                1
                            ),
                            IsoUseCase(
                                component.provideMeasureRepository(),
                                DefaultDispatcherModule.provideDispatcher(),
                                0
                            ),
                            ClearMeasurementUnitUseCase(
                                component.provideMeasureRepository(),
                                DefaultDispatcherModule.provideDispatcher()
                            ),
                            ObserveMeasurementUnitUseCase(
                                component.provideMeasureRepository(),
                                DefaultDispatcherModule.provideDispatcher()
                            ),
                            SetMeasurementUnitUseCase(
                                component.provideMeasureRepository(),
                                DefaultDispatcherModule.provideDispatcher()
                            ),
                            GetMeasurementUnitUseCase(
                                component.provideMeasureRepository(),
                                DefaultDispatcherModule.provideDispatcher()
                            ),
                            LoadMeasurementUnitUseCase(
                                component.provideMeasureRepository(),
                                DefaultDispatcherModule.provideDispatcher()
                            ),
                            IsoUseCase(
                                component.provideMeasureRepository(),
                                DefaultDispatcherModule.provideDispatcher(),
                                2
                            ),
                            PreferenceUseCase(
                                component.appComponent.provideAdsDataSource(),
                                IoDispatcherModule.provideDispatcher(),
                                1
                            )
                        ) as T
                        // The block form lets the main dispatcher be checked before it is handed
                        // to MeasureProviderModule.
                        2 -> {
                            // Built over the app-wide preference storage, so theme reads and
                            // writes share one store with every other PreferenceUseCase built over
                            // storage.
                            val themePreferenceUseCase = ThemePreferenceUseCase(
                                component.appComponent.preferenceStorageProvider,
                                IoDispatcherModule.provideDispatcher()
                            )
                            // Main.immediate runs work at once when the caller is already on the
                            // main thread and otherwise dispatches to it.
                            val mainDispatcher = Dispatchers.Main.immediate
                            // requireNonNull throws NullPointerException with this message if the
                            // dispatcher is null.
                            Objects.requireNonNull(
                                mainDispatcher,
                                "Cannot return null from a non-@Nullable @Provides method"
                            )
                            // As with LaunchViewModel, PreferenceUseCase appears here in both of
                            // its constructor shapes, once over preference storage and once over
                            // the ads data source with trailing int 1.
                            SettingsViewModel(
                                themePreferenceUseCase,
                                MeasureProviderModule(mainDispatcher),
                                PreferenceUseCase(
                                    component.appComponent.preferenceStorageProvider,
                                    IoDispatcherModule.provideDispatcher()
                                ),
                                HasConsentUseCase(
                                    component.appComponent.provideAdsDataSource(),
                                    IoDispatcherModule.provideDispatcher()
                                ),
                                ResetConsentUseCase(
                                    component.appComponent.provideAdsDataSource(),
                                    IoDispatcherModule.provideDispatcher()
                                ),
                                PreferenceUseCase(
                                    component.appComponent.provideAdsDataSource(),
                                    IoDispatcherModule.provideDispatcher(),
                                    1
                                )
                            ) as T
                        }
                        else -> throw AssertionError(id)
                    }
                }
            }
        }

        /**
         * Builder that the view-model factory uses each time it needs a new ViewModelComponent.
         */
        class ViewModelComponentBuilder(
            val appComponent: AppComponent,
            val activityRetainedComponent: ActivityRetainedComponent
        ) : dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
            /**
             * Must be set through savedStateHandle() before build() is called.
             */
            var savedStateHandle: SavedStateHandle? = null

            override fun savedStateHandle(handle: SavedStateHandle) = apply { savedStateHandle = handle }

            /**
             * The non-null assertion throws NullPointerException when no handle was supplied.
             */
            override fun build() = ViewModelComponent(appComponent, activityRetainedComponent, savedStateHandle!!)
        }

        /**
         * Activity scope. It caches nothing of its own, hands out fragment builders and creates
         * the view-model factory.
         */
        class ActivityComponent(
            val appComponent: AppComponent,
            val activityRetainedComponent: ActivityRetainedComponent,
            activity: Activity
        ) : ActivityComponentBase() {
            val self: ActivityComponent = this

            override fun injectActivity(activity: AppActivity) {
            }

            /**
             * Each call returns a new builder linked to this activity component, so fragments
             * reach the same retained and application scopes.
             */
            override fun newFragmentComponentBuilder(): FragmentComponentBuilder {
                return FragmentComponentBuilder(
                    appComponent,
                    activityRetainedComponent,
                    self
                )
            }

            /**
             * Assembles the factory from the Application, the set of view-model keys and a new
             * ViewModelComponentBuilder. Every call builds a new factory.
             */
            override fun createViewModelFactory(): DefaultViewModelFactories.InternalFactoryFactory {

                // The cast throws ClassCastException if the application context is not an
                // Application; a null result reaches requireNonNull below and throws there.
                val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule).applicationContext as Application?
                Objects.requireNonNull(
                    applicationContext,
                    "Cannot return null from a non-@Nullable @Provides method"
                )

                // These keys must stay in step with the map keys in getViewModelProviders.
                val keys = ArrayList<String>(3)
                keys.add("com.zenvorix.zenrazo.presentation.LaunchViewModel")
                keys.add("com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoViewModel")
                keys.add("com.zenvorix.zenrazo.presentation.settings.SettingsViewModel")
                // With the three keys added above, the last branch runs and yields an unmodifiable
                // HashSet. The empty and single-key branches apply only to shorter lists.
                val keySet: Set<String> = if (keys.isEmpty()) Collections.emptySet()
                else if (keys.size == 1) Collections.singleton(keys[0])
                else Collections.unmodifiableSet(HashSet(keys))

                // The factory uses the key set to choose which view models it builds through the
                // ViewModelComponentBuilder passed here.
                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    applicationContext,
                    keySet,
                    ViewModelComponentBuilder(appComponent, activityRetainedComponent)
                )
            }

            /**
             * Builder for fragment scopes; fragment() must be called before build().
             */
            class FragmentComponentBuilder(
                val appComponent: AppComponent,
                val activityRetainedComponent: ActivityRetainedComponent,
                val activityComponent: ActivityComponent
            ) : dagger.hilt.android.internal.builders.FragmentComponentBuilder {
                /**
                 * Stays null until fragment() is called.
                 */
                var fragment: Fragment? = null

                override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }

                /**
                 * The non-null assertion throws NullPointerException when fragment() was not
                 * called first.
                 */
                override fun build() =
                    FragmentComponent(appComponent, activityRetainedComponent, activityComponent, fragment!!)
            }

            /**
             * Fragment scope, which keeps only its activity component so that it can reuse that
             * component's view-model factory.
             */
            class FragmentComponent(
                appComponent: AppComponent,
                activityRetainedComponent: ActivityRetainedComponent,
                val activityComponent: ActivityComponent,
                fragment: Fragment
            ) : FragmentComponentBase() {

                override fun injectFragment(
                    fragment: ZenraZoFragment
                ) {}

                override fun inject(fragment: SettingsFragment) {}
                override fun inject(fragment: ThemePickerDialogFragment) {}
                /**
                 * Delegates to the activity component, so a fragment and its activity get
                 * factories with the same keys and the same parent scopes.
                 */
                override fun createViewModelFactory(): DefaultViewModelFactories.InternalFactoryFactory {
                    return activityComponent.createViewModelFactory()
                }
            }
        }
    }

    // Each lazily created binding starts as a sentinel and is replaced once under its lock
    @Volatile
    var dataStore: Any = MemoizedSentinel()
    /**
     * App-wide preferences DataStore. DataStoreModule creates it once from the application
     * context, and the later layers below all read it.
     */
    val dataStoreProvider: DataStore<Preferences>
        get() {
            var local = dataStore
            if (local is MemoizedSentinel) {
                synchronized(local) {
                    local = dataStore
                    if (local is MemoizedSentinel) {
                        // Runs only while the field still holds its sentinel, and under the lock,
                        // so one DataStore is created for the file it manages.
                        local = DataStoreModule.provideDataStore(
                            ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule)
                        )
                        DoubleCheck.reentrantCheck(dataStore, local)
                        dataStore = local
                    }
                }
            }
            @Suppress("UNCHECKED_CAST")
            return local as DataStore<Preferences>
        }

    /**
     * Backing cache for the preference source below.
     */
    @Volatile
    var preferenceStorageDataSource: Any = MemoizedSentinel()
    /**
     * Wraps the cached DataStore in a DataStorePreferenceSource, created once.
     */
    val preferenceStorageDataSourceProvider: ActionProvider
        get() {
            var local = preferenceStorageDataSource
            if (local is MemoizedSentinel) {
                synchronized(local) {
                    local = preferenceStorageDataSource
                    if (local is MemoizedSentinel) {
                        // Reading dataStoreProvider may take the data store's lock while this one
                        // is held. Locks always nest from storage down to the data store.
                        val created = DataStorePreferenceSource(dataStoreProvider)
                        DoubleCheck.reentrantCheck(preferenceStorageDataSource, created)
                        preferenceStorageDataSource = created
                        local = created
                    }
                }
            }
            return local as ActionProvider
        }

    /**
     * Backing cache for the preference storage below.
     */
    @Volatile
    var preferenceStorage: Any = MemoizedSentinel()
    /**
     * Top of the preference chain. The first access can create the storage, the source and the
     * data store in a single call, and every later caller shares that one instance.
     */
    val preferenceStorageProvider: StateProvider
        get() {
            var local = preferenceStorage
            if (local is MemoizedSentinel) {
                synchronized(local) {
                    local = preferenceStorage
                    if (local is MemoizedSentinel) {
                        val created = PreferenceStorageImpl(preferenceStorageDataSourceProvider)
                        DoubleCheck.reentrantCheck(preferenceStorage, created)
                        preferenceStorage = created
                        local = created
                    }
                }
            }
            return local as StateProvider
        }

    /**
     * Backing cache for the consent information below.
     */
    @Volatile
    var consentInformation: Any = MemoizedSentinel()
    /**
     * Obtained from ConsentInformation.getInstance with the application context, then cached here.
     */
    val consentInformationProvider: ConsentInformation
        get() {
            var local = consentInformation
            if (local is MemoizedSentinel) {
                synchronized(local) {
                    local = consentInformation
                    if (local is MemoizedSentinel) {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule)
                        local = ConsentInformation.getInstance(context)
                        DoubleCheck.reentrantCheck(consentInformation, local)
                        consentInformation = local
                    }
                }
            }
            return local as ConsentInformation
        }

    /**
     * Backing cache for the ads data source below.
     */
    @Volatile
    var adsDataSource: Any = MemoizedSentinel()
    /**
     * Creates one AdsConsentSource that every consent use case in every view model shares. The
     * first call also creates the consent information if it does not exist yet.
     */
    fun provideAdsDataSource(): AdsDataSource {
        var local = adsDataSource
        if (local is MemoizedSentinel) {
            synchronized(local) {
                local = adsDataSource
                if (local is MemoizedSentinel) {
                    // May take the consent-information lock while this lock is held; those two
                    // locks are always nested in this order.
                    val information = consentInformationProvider
                    val context =
                        ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule)
                    // The cast throws if the connectivity service is unavailable, so a data source
                    // is never created without a manager.
                    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // The arguments are positional: consent information, then the string array,
                    // then the connectivity manager.
                    val created = AdsConsentSource(
                        information, arrayOf("pub-0000000000000000"),
                        manager
                    )
                    DoubleCheck.reentrantCheck(adsDataSource, created)
                    adsDataSource = created
                    local = created
                }
            }
        }
        return local as AdsDataSource
    }

    /**
     * Collects the one required module before the root component can be built.
     */
    class Builder {
        var applicationModule: ApplicationContextModule? = null
        fun setApplicationModule(applicationModule: ApplicationContextModule) = apply {
            this.applicationModule = applicationModule
        }

        /**
         * Dagger's checkBuilderRequirement throws IllegalStateException when the module was never
         * set, so the non-null assertion below cannot fail.
         */
        fun build(): ApplicationComponentBase {
            Preconditions.checkBuilderRequirement(
                applicationModule,
                ApplicationContextModule::class.java
            )
            return AppComponent(applicationModule!!)
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
