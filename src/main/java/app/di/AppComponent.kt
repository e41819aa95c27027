package app.di

import android.app.Activity
import android.app.Application
import android.content.Context
import android.hardware.SensorManager
import android.net.ConnectivityManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.z_2
import ads.AdsConsentSource
import ads.AdsDataSource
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
import app.theme.MainDispatcherUseCase
import app.theme.ThemePreferenceUseCase
import app.usecase.consent.ConsentStatusUseCase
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
import ads.zd1
import w8.s_2
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Objects

class AppComponent(
    val applicationModule: v7.a_2,
) : ApplicationComponentBase() {

    val self: AppComponent = this

    /**
     * Every call returns a new builder, while the app component passed in is shared by all of
     * them.
     */
    override fun newActivityRetainedBuilder(): t7.b_2 {
        return ActivityRetainedComponentBuilder(self)
    }

    override fun inject(app: App) {
    }

    class ActivityRetainedComponentBuilder(
        val appCompo: AppComponent
    ) : t7.b_2

    class ActivityRetainedComponent(
        val appCompo: AppComponent
    ) : ActivityRetainedComponentBase() {
        val self: ActivityRetainedComponent = this

        @Volatile
        var lifecycle: Any = x7.b_2()

        override fun activityRetainedLifecycle(): r7.a_2 {
            var local = lifecycle
            // The volatile field is read once without a lock. The lock is taken, and the field
            // read again, only while the field still holds its initial x7.b_2 instance, so two
            // threads racing here create one value.
            if (local is x7.b_2) {
                synchronized(local) {
                    local = lifecycle
                    if (local is x7.b_2) {
                        local = dagger.hilt.android.internal.managers.c_2.d_2()
                        x7.a_2.a(lifecycle, local)
                        lifecycle = local
                    }
                }
            }
            // Once the field has been replaced, later calls skip the lock.
            return local as r7.a_2
        }

        class ActivityComponentBuilder(
            val appCompo: AppComponent,
            val activityRetainedComponent: ActivityRetainedComponent
        ) : t7.a_2 {
            var activity: Activity? = null
        }

        override fun newActivityComponentBuilder(): t7.a_2 {
            return ActivityComponentBuilder(appCompo, self)
        }

        class ViewModelComponent(
            val appCompo: AppComponent,
            val activityRetainedComponent: ActivityRetainedComponent,
            savedStateHandle: SavedStateHandle
        ) : ViewModelComponentBase() {
            @Volatile
            var launchViewModelProvider: y7.a_2<LaunchViewModel>? = null

            @Volatile
            var zenraZoViewModelProvider: y7.a_2<ZenraZoViewModel>? = null

            @Volatile
            var settingsViewModelProvider: y7.a_2<SettingsViewModel>? = null

            val self: ViewModelComponent = this

            @Volatile
            var sensorManager: Any = x7.b_2()

            @Volatile
            var measureDataSource: Any = x7.b_2()

            @Volatile
            var measureRepository: Any = x7.b_2()

            @Suppress("UNCHECKED_CAST")
            override fun getViewModelProviders(): Map<String, y7.a_2<ViewModel>> {
                val mapBuilder = z_2(3)
                // Once written, the cached provider is reused by later calls on this component
                // instead of being rebuilt.
                var launchProvider = launchViewModelProvider
                if (launchProvider == null) {
                    // The ids 0, 1 and 2 passed here select the branches in SwitchingProvider.get.
                    // A new view model needs both a new id here and a matching branch there.
                    launchProvider = SwitchingProvider(appCompo, activityRetainedComponent, self, 0)
                    launchViewModelProvider = launchProvider
                }
                (mapBuilder.a as MutableMap<String, Any?>)["com.zenvorix.zenrazo.presentation.LaunchViewModel"] =
                    launchProvider
                var zenraZoProvider = zenraZoViewModelProvider
                if (zenraZoProvider == null) {
                    zenraZoProvider = SwitchingProvider(appCompo, activityRetainedComponent, self, 1)
                    zenraZoViewModelProvider = zenraZoProvider
                }
                (mapBuilder.a as MutableMap<String, Any?>)["com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoViewModel"] =
                    zenraZoProvider
                var settingsProvider = settingsViewModelProvider
                if (settingsProvider == null) {
                    settingsProvider = SwitchingProvider(appCompo, activityRetainedComponent, self, 2)
                    settingsViewModelProvider = settingsProvider
                }
                (mapBuilder.a as MutableMap<String, Any?>)["com.zenvorix.zenrazo.presentation.settings.SettingsViewModel"] =
                    settingsProvider
                // The returned map is read-only in either branch, so callers cannot add or replace
                // providers.
                return if (mapBuilder.a.isEmpty()) Collections.emptyMap()
                else Collections.unmodifiableMap(mapBuilder.a as Map<String, y7.a_2<ViewModel>>)
            }

            fun provideMeasureDataSource(): MeasureDataSource {
                var local = measureDataSource
                if (local is x7.b_2) {
                    synchronized(local) {
                        local = measureDataSource
                        if (local is x7.b_2) {
                            val created = SensorMeasureDataSource(provideSensorManager())
                            x7.a_2.a(measureDataSource, created)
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
                if (local is x7.b_2) {
                    synchronized(local) {
                        local = measureRepository
                        if (local is x7.b_2) {
                            // Creating the repository pulls in the data source, which pulls in the
                            // sensor manager. Each takes its own lock, always in that
                            // outer-to-inner order.
                            val created = MeasureRepositoryImpl(provideMeasureDataSource())
                            x7.a_2.a(measureRepository, created)
                            measureRepository = created
                            local = created
                        }
                    }
                }
                return local as MeasureRepository
            }

            fun provideSensorManager(): SensorManager {
                var local = sensorManager
                if (local is x7.b_2) {
                    synchronized(local) {
                        local = sensorManager
                        if (local is x7.b_2) {
                            // Going through applicationContext keeps the cached sensor manager
                            // from holding on to an activity.
                            local = d7.c_2.a(appCompo.applicationModule).applicationContext
                                .getSystemService(Context.SENSOR_SERVICE) as SensorManager
                            x7.a_2.a(sensorManager, local)
                            sensorManager = local
                        }
                    }
                }
                return local as SensorManager
            }

            class SwitchingProvider<T>(
                appCompo: AppComponent,
                activityRetainedComponent: ActivityRetainedComponent,
                val viewModelComponent: ViewModelComponent,
                val id: Int
            ) : y7.a_2<T> {

                // The id picks which view model this provider builds
                @Suppress("UNCHECKED_CAST")
                override fun get(): T {
                    val component = viewModelComponent
                    // Any id other than 0, 1 or 2 falls to the else branch and throws
                    // AssertionError carrying that id.
                    return when (id) {
                        // Arguments are positional and must follow LaunchViewModel's constructor
                        // order. ResetConsentUseCase is built with two constructor shapes: one
                        // over preference storage, and one over the ads data source with a
                        // trailing int.
                        0 -> LaunchViewModel(
                            ResetConsentUseCase(
                                component.appCompo.preferenceStorageProvider,
                                IoDispatcherModule.provideDispatcher()
                            ),
                            LoadConsentUseCase(
                                component.appCompo.provideAdsDataSource(),
                                IoDispatcherModule.provideDispatcher()
                            ),
                            UpdateConsentUseCase(
                                component.appCompo.provideAdsDataSource(),
                                IoDispatcherModule.provideDispatcher()
                            ),
                            SaveConsentUseCase(
                                component.appCompo.provideAdsDataSource(),
                                IoDispatcherModule.provideDispatcher()
                            ),
                            ResetConsentUseCase(
                                component.appCompo.provideAdsDataSource(),
                                IoDispatcherModule.provideDispatcher(),
                                0
                            ),
                            RevokeConsentUseCase(
                                component.appCompo.provideAdsDataSource(),
                                IoDispatcherModule.provideDispatcher()
                            )
                        ) as T
                        // The three IsoUseCase instances differ only by their trailing int (1, 0
                        // and 2), so their positions in this argument list are not
                        // interchangeable.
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
                            SetMeasurementUnitUseCase(
                                component.provideMeasureRepository(),
                                DefaultDispatcherModule.provideDispatcher()
                            ),
                            GetMeasurementUnitUseCase(
                                component.provideMeasureRepository(),
                                DefaultDispatcherModule.provideDispatcher()
                            ),
                            ClearMeasurementUnitUseCase(
                                component.provideMeasureRepository(),
                                DefaultDispatcherModule.provideDispatcher()
                            ),
                            LoadMeasurementUnitUseCase(
                                component.provideMeasureRepository(),
                                DefaultDispatcherModule.provideDispatcher()
                            ),
                            ObserveMeasurementUnitUseCase(
                                component.provideMeasureRepository(),
                                DefaultDispatcherModule.provideDispatcher()
                            ),
                            IsoUseCase(
                                component.provideMeasureRepository(),
                                DefaultDispatcherModule.provideDispatcher(),
                                2
                            ),
                            ResetConsentUseCase(
                                component.appCompo.provideAdsDataSource(),
                                IoDispatcherModule.provideDispatcher(),
                                1
                            )
                        ) as T
                        2 -> {
                            val themePreferenceUseCase = ThemePreferenceUseCase(
                                component.appCompo.preferenceStorageProvider,
                                IoDispatcherModule.provideDispatcher()
                            )
                            // A null result throws NullPointerException with the message below,
                            // before SettingsViewModel is constructed.
                            val mainDispatcher = s_2.a.K()
                            Objects.requireNonNull(
                                mainDispatcher,
                                "Cannot return null from a non-@Nullable @Provides method"
                            )
                            SettingsViewModel(
                                themePreferenceUseCase,
                                MainDispatcherUseCase(mainDispatcher),
                                ResetConsentUseCase(
                                    component.appCompo.preferenceStorageProvider,
                                    IoDispatcherModule.provideDispatcher()
                                ),
                                HasConsentUseCase(
                                    component.appCompo.provideAdsDataSource(),
                                    IoDispatcherModule.provideDispatcher()
                                ),
                                ConsentStatusUseCase(
                                    component.appCompo.provideAdsDataSource(),
                                    IoDispatcherModule.provideDispatcher()
                                ),
                                ResetConsentUseCase(
                                    component.appCompo.provideAdsDataSource(),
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

        class ViewModelComponentBuilder(
            val appCompo: AppComponent,
            val activityRetainedComponent: ActivityRetainedComponent
        ) : t7.d_2 {
            var savedStateHandle: SavedStateHandle? = null
        }

        class ActivityComponent(
            val appCompo: AppComponent,
            val activityRetainedComponent: ActivityRetainedComponent,
            activity: Activity
        ) : ActivityComponentBase() {
            val self: ActivityComponent = this

            override fun injectActivity(activity: AppActivity) {
            }

            override fun newFragmentComponentBuilder(): t7.c_2 {
                return FragmentComponentBuilder(
                    appCompo,
                    activityRetainedComponent,
                    self
                )
            }

            override fun createViewModelFactory(): u7.a_2.c_2 {

                // A context that is not an Application makes this cast throw ClassCastException. A
                // null context passes the cast and then fails in requireNonNull with the message
                // below.
                val applicationContext = appCompo.applicationModule.a.applicationContext as Application?
                Objects.requireNonNull(
                    applicationContext,
                    "Cannot return null from a non-@Nullable @Provides method"
                )

                // These three keys must match, string for string, the keys put into the provider
                // map in getViewModelProviders. A view model listed in one place but not the other
                // cannot be built through this factory.
                val keys = ArrayList<String>(3)
                keys.add("com.zenvorix.zenrazo.presentation.LaunchViewModel")
                keys.add("com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoViewModel")
                keys.add("com.zenvorix.zenrazo.presentation.settings.SettingsViewModel")
                // Copying into a HashSet drops duplicate keys and any ordering. The set handed out
                // is read-only.
                val keySet: Set<String> = if (keys.isEmpty()) Collections.emptySet()
                else if (keys.size == 1) Collections.singleton(keys[0])
                else Collections.unmodifiableSet(HashSet(keys))

                // Every call builds a fresh factory and a fresh ViewModelComponentBuilder; none of
                // this is cached.
                return u7.a_2.c_2(
                    applicationContext,
                    keySet,
                    ViewModelComponentBuilder(appCompo, activityRetainedComponent)
                )
            }

            class FragmentComponentBuilder(
                val appCompo: AppComponent,
                val activityRetainedComponent: ActivityRetainedComponent,
                val activityComponent: ActivityComponent
            ) : t7.c_2 {
                var fragment: Fragment? = null
            }

            class FragmentComponent(
                appCompo: AppComponent,
                activityRetainedComponent: ActivityRetainedComponent,
                val activityComponent: ActivityComponent,
                fragment: Fragment
            ) : FragmentComponentBase() {

                override fun injectZenraZoFragment(
                    fragment: ZenraZoFragment
                ) {}

                override fun injectSettingsFragment(fragment: SettingsFragment) {}
                override fun injectBaseFragment(fragment: ThemePickerDialogFragment) {}
                override fun createViewModelFactory(): u7.a_2.c_2 {
                    // Fragments delegate to the activity's factory, so fragment and activity see
                    // the same key set and the same kind of view-model component builder.
                    return activityComponent.createViewModelFactory()
                }
            }
        }
    }

    // Each lazily created binding starts as a sentinel and is replaced once under its lock
    @Volatile
    var dataStore: Any = x7.b_2()
    /**
     * Each lock is the field's own initial instance. Every binding therefore locks separately, and
     * the first use of one binding does not wait on an unrelated one.
     */
    val dataStoreProvider: p0.i_2<s0.d_2>
        get() {
            var local = dataStore
            if (local is x7.b_2) {
                synchronized(local) {
                    local = dataStore
                    if (local is x7.b_2) {
                        local = DataStoreModule.provideDataStore(
                            d7.c_2.a(applicationModule)
                        )
                        x7.a_2.a(dataStore, local)
                        dataStore = local
                    }
                }
            }
            @Suppress("UNCHECKED_CAST")
            return local as p0.i_2<s0.d_2>
        }

    @Volatile
    var preferenceStorageDataSource: Any = x7.b_2()
    val preferenceStorageDataSourceProvider: ActionProvider
        get() {
            var local = preferenceStorageDataSource
            if (local is x7.b_2) {
                synchronized(local) {
                    local = preferenceStorageDataSource
                    if (local is x7.b_2) {
                        val created = DataStorePreferenceSource(dataStoreProvider)
                        x7.a_2.a(preferenceStorageDataSource, created)
                        preferenceStorageDataSource = created
                        local = created
                    }
                }
            }
            return local as ActionProvider
        }

    @Volatile
    var preferenceStorage: Any = x7.b_2()
    val preferenceStorageProvider: StateProvider
        get() {
            var local = preferenceStorage
            if (local is x7.b_2) {
                synchronized(local) {
                    local = preferenceStorage
                    if (local is x7.b_2) {
                        // Building preference storage first builds the preference source, which
                        // builds the data store. A first call can hold up to three locks, always
                        // taken from outer to inner.
                        val created = PreferenceStorageImpl(preferenceStorageDataSourceProvider)
                        x7.a_2.a(preferenceStorage, created)
                        preferenceStorage = created
                        local = created
                    }
                }
            }
            return local as StateProvider
        }

    @Volatile
    var consentInformation: Any = x7.b_2()
    val consentInformationProvider: ConsentInformation
        get() {
            var local = consentInformation
            if (local is x7.b_2) {
                synchronized(local) {
                    local = consentInformation
                    if (local is x7.b_2) {
                        val context = d7.c_2.a(applicationModule)
                        local = ConsentInformation.getInstance(context)
                        x7.a_2.a(consentInformation, local)
                        consentInformation = local
                    }
                }
            }
            return local as ConsentInformation
        }

    @Volatile
    var adsDataSource: Any = x7.b_2()
    fun provideAdsDataSource(): AdsDataSource {
        var local = adsDataSource
        if (local is x7.b_2) {
            synchronized(local) {
                local = adsDataSource
                if (local is x7.b_2) {
                    // Consent information is resolved and cached before the ads source is built.
                    // Both live on the app component, so every view model shares one
                    // AdsConsentSource.
                    val information = consentInformationProvider
                    val context =
                        d7.c_2.a(applicationModule)
                    // As with the sensor service, a null ConnectivityManager makes this cast
                    // throw.
                    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val created = AdsConsentSource(
                        information, arrayOf("pub-0000000000000000"),
                        manager
                    )
                    x7.a_2.a(adsDataSource, created)
                    adsDataSource = created
                    local = created
                }
            }
        }
        return local as AdsDataSource
    }

    class Builder {
        var applicationModule: v7.a_2? = null
        fun setApplicationModule(applicationModule: v7.a_2) = apply {
            this.applicationModule = applicationModule
        }

        fun build(): ApplicationComponentBase {
            zd1.a(
                applicationModule,
                v7.a_2::class.java
            )
            // If setApplicationModule was never called, the !! here throws NullPointerException.
            return AppComponent(applicationModule!!)
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
