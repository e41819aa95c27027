/*
 * Builds the ad service's object graph. The constructor creates provider objects in dependency
 * order, drawing on the parent component's providers, the modules passed in and shared singleton
 * instances, and keeps each one in a public final field. Some providers are gathered into
 * insertion-ordered maps keyed by strings or constants, and into sets split into individual and
 * collection-valued providers, which later factories take as single inputs. The overridden
 * accessors resolve the top of the graph, return the settings module's config, or build a request
 * component that receives this instance. Because later lines read earlier fields, statement order
 * is dependency order.
 */
package ads;

import core.FormatModule;
import events.ListenerModule;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import modules.SignalModule;
import shared.NineSourceFactory;
import shared.SettingFactory;
import shared.TripleSourceFactory;

/**
 * Concrete component whose final fields hold the providers assigned in the constructor; the
 * overridden methods at the end implement AdServiceComponentAbstract's accessors by reading those
 * fields or the kept modules.
 */
public final class AdServiceComponent extends AdServiceComponentAbstract {
    /**
     * Set by a field initializer, which Java runs before the constructor body, so selfProvider and
     * createRequestComponent always get a non-null reference even though the object is still being
     * built when selfProvider wraps it.
     */
    public final AdServiceComponent self = this;
    /**
     * Source of the shared inputs (context, executor source, request tracker, time source and many
     * more) that this component's factories combine; also handed unchanged to each request
     * component.
     */
    public final AdParentComponent parentComponent;
    /**
     * Kept because adContext() calls the static AdContextFactory.provideAdContext with it directly
     * instead of going through adContextProvider.
     */
    public final AdContextModule context;
    /**
     * Read directly by adConfig() and passed to every SettingsModuleFactory, to
     * SettingsSourceFactory, to SettingsValueFactory and to the listener-registry factory.
     */
    public final AdSettingsModule settings;
    /**
     * Built without CachingProvider.cache, yet among the most widely shared inputs: signals,
     * tracking, adapters, rendering and the ad loader all receive this same provider object.
     */
    public final InstanceProvider adContextProvider;
    /**
     * Yields the object returned by executor(). It comes from the parent's executor source and is
     * distinct from the local executor (DefaultExecutors.INSTANCE) that the constructor passes to
     * most factories.
     */
    public final InstanceProvider executorProvider;
    public final InstanceProvider backgroundExecutorProvider;
    public final InstanceProvider signalsProvider;
    public final InstanceProvider signalsAdapterProvider;
    public final InstanceProvider contextAdapterProvider;
    public final InstanceProvider signalsProcessorProvider;
    public final InstanceProvider signalsInitializerProvider;
    public final InstanceProvider signalsServiceProvider;
    public final InstanceProvider signalsFactoryProvider;
    public final InstanceProvider registryMapProvider;
    public final InstanceProvider signalsStorageProvider;
    public final InstanceProvider storedSignalsProvider;
    public final InstanceProvider interceptorSetProvider;
    public final InstanceProvider interceptedSignalsProvider;
    public final InstanceProvider requestHandlerSetProvider;
    public final InstanceProvider processorDerivedProvider;
    public final InstanceProvider requestHandlerProvider;
    public final InstanceProvider signalRequestProvider;
    public final InstanceProvider moduleInputProvider;
    public final InstanceProvider handlerModuleProvider;
    public final InstanceProvider clockProvider;
    public final InstanceProvider cookieStoreProvider;
    public final InstanceProvider cookieManagerProvider;
    public final InstanceProvider cookieJarProvider;
    public final InstanceProvider cookieConfigProvider;
    public final InstanceProvider cookieSettingsProvider;
    public final InstanceProvider handlerSetProvider;
    public final InstanceProvider handlerChainProvider;
    /**
     * Combines the local executor, the parent's task queue and the handler chain. The same
     * provider object goes to the ad request, the RTB, third-party and app-open renderers, the
     * render operation and coordinator, handlerStateProvider and the ad loader, so a change to its
     * inputs reaches all of them.
     */
    public final InstanceProvider handlerManagerProvider;
    public final InstanceProvider setAppMeasurementNpaProvider;
    public final InstanceProvider setInspectorServerDataProvider;
    public final InstanceProvider inspectorSettingsMapProvider;
    /**
     * A single provider object shared by the cookie setting, both context-state adapters,
     * handlerStateProvider, the state, device and version adapters, the render state, the
     * lifecycle binder, both first-party render inputs, the third-party state and the state
     * observer.
     */
    public final InstanceProvider contextStateProvider;
    public final InstanceProvider setCookieProvider;
    public final InstanceProvider setRenderInBrowserProvider;
    public final InstanceProvider contentUrlOptedOutSettingProvider;
    public final InstanceProvider contentVerticalOptedOutSettingProvider;
    public final InstanceProvider setAppMeasurementConsentConfigProvider;
    public final InstanceProvider setInspectorGestureProvider;
    public final InstanceProvider setTestModeProvider;
    public final InstanceProvider settingsMapProvider;
    public final InstanceProvider settingsRegistryProvider;
    public final InstanceProvider configResolverProvider;
    public final InstanceProvider tokenProvider;
    public final InstanceProvider sessionProvider;
    public final InstanceProvider linkedContextProvider;
    public final InstanceProvider listenerModuleProvider;
    public final InstanceProvider requestConfigurationProvider;
    public final InstanceProvider loaderFactoryProvider;
    public final InstanceProvider loaderCacheProvider;
    public final InstanceProvider signalsJoinProvider;
    public final InstanceProvider processorStateProvider;
    public final InstanceProvider signalsStateProvider;
    public final InstanceProvider adapterModuleProvider;
    public final InstanceProvider adapterSettingsProvider;
    public final InstanceProvider inspectorStateProvider;
    public final InstanceProvider inspectorAdapterProvider;
    public final InstanceProvider contextStateAdapterProvider;
    public final InstanceProvider contextStateCacheProvider;
    public final InstanceProvider handlerStateProvider;
    public final InstanceProvider executorAdapterProvider;
    public final InstanceProvider executorTaskProvider;
    public final InstanceProvider requestTrackingProvider;
    public final InstanceProvider requestTrackingStateProvider;
    public final InstanceProvider contextRequestProvider;
    public final InstanceProvider contextRequestAdapterProvider;
    public final InstanceProvider networkAdapterProvider;
    public final InstanceProvider trackingAdapterProvider;
    public final InstanceProvider staticValueSetProvider;
    public final InstanceProvider contextValueAdapterProvider;
    public final InstanceProvider userAdapterProvider;
    public final InstanceProvider stateAdapterProvider;
    public final InstanceProvider staticValueAdapterProvider;
    public final InstanceProvider contextInfoProvider;
    public final InstanceProvider contextInfoAdapterProvider;
    public final InstanceProvider contextExecutorAdapterProvider;
    public final InstanceProvider contextCacheAdapterProvider;
    public final InstanceProvider requestConfigurationAdapterProvider;
    public final InstanceProvider applicationAdapterProvider;
    public final InstanceProvider executorContextAdapterProvider;
    public final InstanceProvider windowStateCacheProvider;
    public final InstanceProvider windowStateAdapterProvider;
    public final InstanceProvider queryAdapterProvider;
    public final InstanceProvider contextExecutorProvider;
    public final InstanceProvider executorInputAdapterProvider;
    public final InstanceProvider scriptAdapterProvider;
    public final InstanceProvider executorOptionAdapterProvider;
    public final InstanceProvider browserAdapterProvider;
    public final InstanceProvider appStateAdapterProvider;
    public final InstanceProvider userDerivedProvider;
    public final InstanceProvider deviceAdapterProvider;
    public final InstanceProvider executorContextInputProvider;
    public final InstanceProvider requestParametersProvider;
    public final InstanceProvider requestParametersAdapterProvider;
    public final InstanceProvider processorExecutorProvider;
    public final InstanceProvider keyValueAdapterProvider;
    public final InstanceProvider inspectorExecutorAdapterProvider;
    public final InstanceProvider versionAdapterProvider;
    public final InstanceProvider adContextExecutorProvider;
    public final InstanceProvider appStateTaskAdapterProvider;
    public final InstanceProvider gestureAdapterProvider;
    public final InstanceProvider contextOnlyAdapterProvider;
    public final InstanceProvider applicationExecutorAdapterProvider;
    public final InstanceProvider executorSignalAdapterProvider;
    public final InstanceProvider adapterSetProvider;
    public final InstanceProvider adapterRegistryProvider;
    public final InstanceProvider adRequestProvider;
    public final InstanceProvider adInfoRequestProvider;
    public final InstanceProvider adInfoCacheProvider;
    public final InstanceProvider adInfoExecutorProvider;
    public final InstanceProvider listenerSetProvider;
    /**
     * Returned by listenerRegistry(). It is built from the settings module and the listener set of
     * five individual and two collection-valued providers, and the app-open renderer receives the
     * same provider.
     */
    public final InstanceProvider listenerRegistryProvider;
    public final InstanceProvider contextSourceProvider;
    public final InstanceProvider defaultStateProvider;
    public final InstanceProvider renderStateProvider;
    /**
     * Lets the renderers and the lifecycle binder receive this component as an ordinary provider
     * input.
     */
    public final InstanceProvider selfProvider;
    public final InstanceProvider lifecycleBinderProvider;
    public final InstanceProvider viewHolderProvider;
    public final InstanceProvider rtbRendererProvider;
    public final InstanceProvider renderDependenciesProvider;
    public final InstanceProvider eventLoggerAdapterProvider;
    public final InstanceProvider firstPartyRenderStateProvider;
    public final InstanceProvider firstPartyRendererProvider;
    public final InstanceProvider contextLoaderProvider;
    public final InstanceProvider settingsSourceProvider;
    public final InstanceProvider recursiveRendererProvider;
    public final InstanceProvider thirdPartyStateProvider;
    public final InstanceProvider thirdPartyRendererProvider;
    public final InstanceProvider rendererMapProvider;
    public final InstanceProvider rendererRegistryProvider;
    public final InstanceProvider appOpenRendererProvider;
    public final InstanceProvider formatConfigProvider;
    public final InstanceProvider loaderExecutorProvider;
    public final InstanceProvider formatSetProvider;
    public final InstanceProvider formatSetAdapterProvider;
    public final InstanceProvider nullValueProvider;
    public final InstanceProvider localResourceProvider;
    public final InstanceProvider cacheAccessProvider;
    public final InstanceProvider networkDependenciesProvider;
    public final InstanceProvider adPipelineProvider;
    public final InstanceProvider stateObserverProvider;
    public final InstanceProvider networkPipelineProvider;
    public final InstanceProvider networkProvider;
    public final InstanceProvider networkMapProvider;
    public final InstanceProvider formatOptionProvider;
    public final InstanceProvider loaderPairProvider;
    public final InstanceProvider contextDependenciesProvider;
    public final InstanceProvider signalModuleBindingProvider;
    public final InstanceProvider signalsJoinStateProvider;
    public final InstanceProvider networkModuleProvider;
    public final InstanceProvider networkSettingsProvider;
    public final InstanceProvider inspectorStateExecutorProvider;
    public final InstanceProvider scriptLoaderProvider;
    public final InstanceProvider scriptLoaderCacheProvider;
    public final InstanceProvider networkListenerSetProvider;
    public final InstanceProvider networkListenersProvider;
    public final InstanceProvider networkRendererProvider;
    public final InstanceProvider renderStateSourceProvider;
    public final InstanceProvider renderPipelineProvider;
    public final InstanceProvider renderOperationProvider;
    public final InstanceProvider renderTaskProvider;
    public final InstanceProvider renderTaskDependenciesProvider;
    public final InstanceProvider renderFlowProvider;
    public final InstanceProvider renderCoordinatorProvider;
    /**
     * Top of the load path. Its factory takes fourteen providers, and adLoader() casts whatever it
     * yields to AdLoader.
     */
    public final InstanceProvider adLoaderProvider;
    public final InstanceProvider signalModuleStateProvider;
    public final InstanceProvider settingsDefaultsProvider;
    public final InstanceProvider formatOptionDefaultsProvider;
    public final InstanceProvider signalModuleDefaultsProvider;
    public final InstanceProvider settingsOverridesProvider;
    public final InstanceProvider contextValueProvider;
    public final InstanceProvider formatConfigDefaultsProvider;
    public final InstanceProvider loaderStateProvider;
    public final InstanceProvider signalModuleOverridesProvider;
    public final InstanceProvider settingsFlagsProvider;
    public final InstanceProvider settingsOptionsProvider;
    public final InstanceProvider formatSettingDefaultsProvider;
    public final InstanceProvider loaderTaskProvider;
    public final InstanceProvider signalModuleFlagsProvider;
    public final InstanceProvider settingsStateProvider;
    public final InstanceProvider settingsValuesProvider;
    public final InstanceProvider settingsLimitsProvider;
    public final InstanceProvider formatSettingProvider;
    public final InstanceProvider loaderResultProvider;
    public final InstanceProvider signalsResultProvider;
    public final InstanceProvider signalModuleOptionsProvider;
    public final InstanceProvider settingsRulesProvider;
    public final InstanceProvider settingsBaseProvider;
    public final InstanceProvider adInfoResultProvider;
    public final InstanceProvider signalModuleValuesProvider;
    public final InstanceProvider settingsExtrasProvider;
    public final InstanceProvider extrasSetProvider;
    public final InstanceProvider extrasProvider;
    public final InstanceProvider settingsPolicyProvider;
    public final InstanceProvider settingsValueProvider;
    public final InstanceProvider settingsModeProvider;
    public final InstanceProvider settingsFiltersProvider;
    public final InstanceProvider filtersSetProvider;
    public final InstanceProvider filtersProvider;
    public final InstanceProvider settingsTargetingProvider;
    public final InstanceProvider settingsScopeProvider;

    /**
     * transactionModule reaches only the session factory, and listenerModule only
     * listenerModuleProvider. signalModule feeds only the cached signal-module binding in the
     * network listener set, while adapterSignalModule is the module handed to every
     * SignalModuleFactory, so swapping these two arguments changes which module each path uses.
     */
    public AdServiceComponent(AdParentComponent parentComponent, FormatModule formatModule, ListenerModule listenerModule, SignalModule signalModule, SignalModule adapterSignalModule, AdSettingsModule settings, AdContextModule context, TransactionModule transactionModule, ReportingModule reportingModule, RequestConfiguration requestConfiguration, RequestParameters requestParameters) {
        this.parentComponent = parentComponent;
        this.context = context;
        this.settings = settings;
        // From here on each field must be assigned before any later factory receives it; passing a
        // field that is not yet assigned would hand that factory null. For example,
        // signalsProvider must exist before signalsAdapterProvider takes it.
        this.adContextProvider = new AdContextFactory(context);
        // Needs only the parent's executor source, so it can be built first. The result backs
        // executor() and also feeds the adapter registry, renderers, the network provider and the
        // render coordinator.
        executorProvider = CachingProvider.cache(new SingleSourceFactory(parentComponent.executorSourceProvider, 9));
        this.backgroundExecutorProvider = CachingProvider.cache(BackgroundExecutorFactory.INSTANCE);
        // One shared instance, reused as an input by the signals provider, the signals adapter,
        // the static-value set and the device, key-value and version adapters.
        StaticValueFactory signalDefaults = SignalDefaults.INSTANCE;
        this.signalsProvider = CachingProvider.cache(new QuinaryFactory(parentComponent.signalCollectorProvider, parentComponent.timeSourceProvider, this.adContextProvider, this.backgroundExecutorProvider, signalDefaults, 6));
        // Most factories below receive this local executor instance as their executor input, not
        // executorProvider.
        ExecutorFactory executor = DefaultExecutors.INSTANCE;
        this.signalsAdapterProvider = new SignalsAdapterFactory(parentComponent.versionInfoProvider, parentComponent.contextProvider, parentComponent.applicationInfoProvider, this.adContextProvider, executor, signalDefaults, executorProvider, this.signalsProvider);
        this.contextAdapterProvider = new ContextAdapterFactory(parentComponent.contextProvider);
        signalsProcessorProvider = CachingProvider.cache(SignalsProcessorFactory.INSTANCE);
        signalsInitializerProvider = CachingProvider.cache(new QuinaryFactory(parentComponent.contextProvider, this.contextAdapterProvider, parentComponent.applicationInfoProvider, SignalsConstants.INSTANCE, signalsProcessorProvider, 5));
        signalsServiceProvider = CachingProvider.cache(SignalsTaskFactory.INSTANCE);
        this.signalsFactoryProvider = CachingProvider.cache(RendererTaskFactory.INSTANCE);
        int mapMarker = ProviderMap.defaultSize;
        int capacity;
        // The value computed from 2 is kept in capacity so that the other two-entry map, the
        // inspector settings, reuses it. LinkedHashMap keeps insertion order, so iteration yields
        // the SIGNALS entry before the RENDERER entry.
        LinkedHashMap map = new LinkedHashMap<>(capacity = MapSizing.capacity(2));
        com.google.android.gms.internal.ads.g2_2 signalsKey = com.google.android.gms.internal.ads.g2_2.SIGNALS;
        // Objects.requireNonNull throws NullPointerException with the message provider if
        // CachingProvider.cache returned null, failing the constructor here instead of at a later
        // lookup. In this constructor such checks appear only before cache-wrapped providers that
        // go into maps, and every such provider gets one.
        Objects.requireNonNull(signalsServiceProvider, "provider");
        map.put(signalsKey, signalsServiceProvider);
        com.google.android.gms.internal.ads.g2_2 rendererKey = com.google.android.gms.internal.ads.g2_2.RENDERER;
        Objects.requireNonNull(this.signalsFactoryProvider, "provider");
        map.put(rendererKey, this.signalsFactoryProvider);
        // Values are providers, not produced objects. LinkedHashMap keeps one entry per key, so
        // putting the same key twice would replace the earlier provider.
        this.registryMapProvider = new ProviderMap(map);
        // Receives the keyed map whole, so registering another key above changes what this factory
        // is given without touching this line.
        this.signalsStorageProvider = new SignalsStorageFactory(signalsInitializerProvider, this.registryMapProvider);
        this.storedSignalsProvider = CachingProvider.cache(new DualSourceFactory(executor, this.signalsStorageProvider, 15));
        int setMarker = ProviderSet.defaultSize;
        // Both entries are singleton INSTANCE factories and the collection list is empty, so this
        // set always holds exactly two individual providers, request interceptor first.
        ArrayList interceptors = new ArrayList<>(2);
        List noInterceptorCollections = Collections.emptyList();
        interceptors.add(RequestInterceptorFactory.INSTANCE);
        interceptors.add(ResponseInterceptorFactory.INSTANCE);
        this.interceptorSetProvider = new ProviderSet(interceptors, noInterceptorCollections);
        // Joins the shared signals provider, the two-interceptor set and the parent's request
        // tracker. It reads this.parentComponent, which was assigned at the top of the constructor
        // and is the same reference as the parameter used elsewhere.
        interceptedSignalsProvider = CachingProvider.cache(new TripleSourceFactory(this.signalsProvider, this.interceptorSetProvider, this.parentComponent.requestTrackerProvider, 29));
        ArrayList requestHandlers = new ArrayList<>(1);
        List noRequestHandlerCollections = Collections.emptyList();
        requestHandlers.add(RequestHandlerFactory.INSTANCE);
        this.requestHandlerSetProvider = new ProviderSet(requestHandlers, noRequestHandlerCollections);
        // The same derived provider object is reused by the request handler here and by
        // processorStateProvider, so both draw on one derivation of the signals processor.
        this.processorDerivedProvider = DerivedProviders.create(signalsProcessorProvider, 18);
        requestHandlerProvider = CachingProvider.cache(new DualSourceFactory(this.requestHandlerSetProvider, this.processorDerivedProvider, 21));
        // Built by a static create method from the intercepted signals, the local executor and the
        // request handler. It becomes the first individual entry of the handler set.
        this.signalRequestProvider = TripleProviders.create(interceptedSignalsProvider, executor, requestHandlerProvider, 28);
        this.moduleInputProvider = PairProviders.create(parentComponent.moduleStateProvider, parentComponent.versionInfoProvider, 17);
        // One of nine SignalModuleFactory providers that share the adapter signal module, the
        // module input pair and the executor and differ only in the trailing integer. Across the
        // constructor each value from 0 to 8 is used once; this one, with 8, is a
        // collection-valued member of the handler set.
        this.handlerModuleProvider = new SignalModuleFactory(adapterSignalModule, this.moduleInputProvider, executor, 8);
        this.clockProvider = CachingProvider.cache(ClockFactory.INSTANCE);
        // The cookie chain is strictly sequential: store from context, manager from store and the
        // parent's cookie policy, jar from manager and content settings, config from clock and
        // jar, then a cached pair of config and executor. cookieManagerProvider is reused later by
        // the ad info request.
        cookieStoreProvider = new CookieStoreFactory(parentComponent.contextProvider);
        cookieManagerProvider = new CookieManagerFactory(cookieStoreProvider, parentComponent.cookiePolicyProvider);
        cookieJarProvider = new CookieJarFactory(cookieManagerProvider, parentComponent.contentSettingsProvider);
        cookieConfigProvider = new CookieConfigFactory(this.clockProvider, cookieJarProvider);
        cookieSettingsProvider = CachingProvider.cache(new DualSourceFactory(cookieConfigProvider, executor, 22));
        // Individual and collection-valued entries are added interleaved, but each list keeps only
        // its own order. Individual: signalRequestProvider then cookieSettingsProvider.
        // Collection-valued: storedSignalsProvider then handlerModuleProvider.
        ArrayList handlers = new ArrayList<>(2);
        ArrayList handlerCollections = new ArrayList<>(2);
        handlerCollections.add(this.storedSignalsProvider);
        handlers.add(this.signalRequestProvider);
        handlerCollections.add(this.handlerModuleProvider);
        handlers.add(cookieSettingsProvider);
        handlerSetProvider = new ProviderSet(handlers, handlerCollections);
        // The handler chain sees the whole four-entry set through one provider. The cached manager
        // below wraps it with the executor and the parent's task queue.
        handlerChainProvider = new HandlerChainFactory(handlerSetProvider);
        handlerManagerProvider = CachingProvider.cache(new TernaryFactory(executor, parentComponent.taskQueueProvider, handlerChainProvider, 16));
        // Each SettingFactory pairs a parent provider with an integer, and the same parent
        // provider recurs with different integers. For example, the inspector provider appears
        // with 7 here and with 6 and 12 below, so the integer is the only difference between those
        // instances.
        setAppMeasurementNpaProvider = new SettingFactory(parentComponent.measurementNpaProvider, 10);
        setInspectorServerDataProvider = new SettingFactory(parentComponent.inspectorProvider, 7);
        // Keys are literal setting names. A misspelt key would create a separate entry rather than
        // an error, and a repeated key would replace the earlier provider.
        LinkedHashMap inspectorSettings = new LinkedHashMap<>(capacity);
        inspectorSettings.put("setAppMeasurementNPA", setAppMeasurementNpaProvider);
        inspectorSettings.put("setInspectorServerData", setInspectorServerDataProvider);
        inspectorSettingsMapProvider = new ProviderMap(inspectorSettings);
        // Must precede setCookieProvider, which wraps it, and every later state adapter and
        // renderer input that shares it.
        contextStateProvider = CachingProvider.cache(new ModuleBindingFactory(context, parentComponent.contextProvider));
        setCookieProvider = new SettingFactory(contextStateProvider, 11);
        setRenderInBrowserProvider = new SettingFactory(parentComponent.browserSettingsProvider, 9);
        // The only one of the seven general settings wrapped in CachingProvider.cache, and also
        // the only one null-checked before insertion. The contentUrl and contentVertical settings
        // share the parent's content settings provider and differ only by 4 and 5.
        contentUrlOptedOutSettingProvider = CachingProvider.cache(new SettingFactory(parentComponent.contentSettingsProvider, 4));
        contentVerticalOptedOutSettingProvider = new SettingFactory(parentComponent.contentSettingsProvider, 5);
        setAppMeasurementConsentConfigProvider = new SettingFactory(parentComponent.contextProvider, 8);
        setInspectorGestureProvider = new SettingFactory(parentComponent.inspectorProvider, 6);
        setTestModeProvider = new SettingFactory(parentComponent.inspectorProvider, 12);
        // Seven entries, matching the argument to MapSizing.capacity. Iteration follows the puts,
        // from setCookie through setTestMode.
        LinkedHashMap settingsMap = new LinkedHashMap<>(MapSizing.capacity(7));
        settingsMap.put("setCookie", setCookieProvider);
        settingsMap.put("setRenderInBrowser", setRenderInBrowserProvider);
        Objects.requireNonNull(contentUrlOptedOutSettingProvider, "provider");
        settingsMap.put("contentUrlOptedOutSetting", contentUrlOptedOutSettingProvider);
        settingsMap.put("contentVerticalOptedOutSetting", contentVerticalOptedOutSettingProvider);
        settingsMap.put("setAppMeasurementConsentConfig", setAppMeasurementConsentConfigProvider);
        settingsMap.put("setInspectorGesture", setInspectorGestureProvider);
        settingsMap.put("setTestMode", setTestModeProvider);
        settingsMapProvider = new ProviderMap(settingsMap);
        // Receives both named maps, the two inspector entries and the seven general settings, as
        // separate providers. A setting added to either map reaches it without changing this line.
        settingsRegistryProvider = new SettingsRegistryFactory(inspectorSettingsMapProvider, settingsMapProvider);
        // Takes only four parent configuration providers and nothing built in this component, so
        // its one ordering constraint is that it precedes sessionProvider.
        configResolverProvider = new ConfigResolverFactory(parentComponent.configSourceProvider, parentComponent.configOverridesProvider, parentComponent.configDefaultsProvider, parentComponent.configFlagsProvider);
        // Binds the context module to the background executor. The session, the recursive and
        // app-open renderers and the ad loader share this provider.
        tokenProvider = CachingProvider.cache(new ModuleLinkedFactory(context, this.backgroundExecutorProvider));
        // The session depends on the request tracker, the config resolver, the token and the
        // parent's session state, so all of them must exist first. The same session provider then
        // feeds the render state, the recursive renderer and the app-open renderer.
        sessionProvider = CachingProvider.cache(new SessionFactory(transactionModule, parentComponent.requestTrackerProvider, configResolverProvider, tokenProvider, parentComponent.sessionStateProvider));
        linkedContextProvider = LinkedPairProviders.create(parentComponent.contextProvider, parentComponent.timeSourceProvider, 24);
        listenerModuleProvider = new ModuleBindingFactory(listenerModule, linkedContextProvider);
        // The same method is later called with a literal null for nullValueProvider, so it has to
        // accept null for this constructor to finish; a null requestConfiguration is therefore
        // wrapped like any other value.
        this.requestConfigurationProvider = InstanceHolder.ofNullable(requestConfiguration);
        // Shared source for six cached wrappers, each paired with the local executor: the loader
        // cache, the loader executor, the loader pair, loaderStateProvider, loaderTaskProvider and
        // loaderResultProvider.
        this.loaderFactoryProvider = CachingProvider.cache(new BinaryFactory(signalsInitializerProvider, this.requestConfigurationProvider, 11));
        loaderCacheProvider = CachingProvider.cache(new BinaryFactory(this.loaderFactoryProvider, executor, 9));
        // Read by three TripleProviders.create calls that share the executor and processor state
        // and differ only in the integer: signalsState (26), signalsJoinState (25) and
        // signalsResult (27).
        signalsJoinProvider = JoinedPairProviders.create(this.signalsProvider, parentComponent.signalCollectorProvider, 15);
        processorStateProvider = CachingProvider.cache(new TernaryFactory(this.processorDerivedProvider, parentComponent.configFlagsProvider, parentComponent.timeSourceProvider, 2));
        signalsStateProvider = TripleProviders.create(signalsJoinProvider, executor, processorStateProvider, 26);
        // Together with adapterSettingsProvider, this one forms the two collection-valued members
        // of the listener set.
        this.adapterModuleProvider = new SignalModuleFactory(adapterSignalModule, this.moduleInputProvider, executor, 1);
        this.adapterSettingsProvider = new SettingsModuleFactory(settings, 5);
        // Cached triple of the parent's inspector, the ad context and the background executor. The
        // inspector adapter (listener set) and inspectorStateExecutorProvider (network listener
        // set) both reuse it.
        this.inspectorStateProvider = CachingProvider.cache(new TernaryFactory(parentComponent.inspectorProvider, this.adContextProvider, this.backgroundExecutorProvider, 0));
        inspectorAdapterProvider = new BinaryFactory(this.inspectorStateProvider, executor, 13);
        this.contextStateAdapterProvider = new ContextStateFactory(contextStateProvider);
        this.contextStateCacheProvider = CachingProvider.cache(new DualSourceFactory(contextStateProvider, this.contextStateAdapterProvider, 20));
        handlerStateProvider = LinkedPairProviders.create(handlerManagerProvider, contextStateProvider, 14);
        // executorTaskProvider, built from this adapter and the parent's task queue, is the only
        // collection-valued member of the adapter set.
        this.executorAdapterProvider = new SingleInputFactory(executor, 26);
        this.executorTaskProvider = new DualSourceFactory(this.executorAdapterProvider, parentComponent.taskQueueProvider, 25);
        // Cached here, then paired with the raw request tracker into requestTrackingStateProvider.
        // That pair feeds the context request, the contextual request adapter and all six format
        // option, config and setting factories.
        requestTrackingProvider = CachingProvider.cache(new TripleSourceFactory(parentComponent.requestTrackerProvider, parentComponent.timeSourceProvider, this.adContextProvider, 12));
        this.requestTrackingStateProvider = PairProviders.create(parentComponent.requestTrackerProvider, requestTrackingProvider, 4);
        this.contextRequestProvider = new ContextRequestFactory(context, this.requestTrackingStateProvider);
        this.contextRequestAdapterProvider = new SenaryFactory(this.contextRequestProvider, parentComponent.deviceInfoProvider, this.requestTrackingStateProvider, linkedContextProvider, this.adContextProvider, this.signalsProvider, 7);
        this.networkAdapterProvider = new QuaternaryFactory(parentComponent.networkStateProvider, this.adContextProvider, parentComponent.contextProvider, parentComponent.appStateProvider, 17);
        this.trackingAdapterProvider = new BinaryFactory(parentComponent.requestTrackerProvider, this.adContextProvider, 17);
        // A one-element set holding signalDefaults, shared by the context-value adapter and the
        // static-value adapter.
        ArrayList staticValues = new ArrayList<>(1);
        List noStaticValueCollections = Collections.emptyList();
        staticValues.add(signalDefaults);
        this.staticValueSetProvider = new ProviderSet(staticValues, noStaticValueCollections);
        this.contextValueAdapterProvider = new TernaryFactory(executor, parentComponent.contextProvider, this.staticValueSetProvider, 10);
        this.userAdapterProvider = new QuaternaryFactory(executor, parentComponent.userStateProvider, parentComponent.identityProvider, parentComponent.optionsProvider, 18);
        this.stateAdapterProvider = new PairedFactory(contextStateProvider, executor, 25);
        this.staticValueAdapterProvider = new SingleInputFactory(this.staticValueSetProvider, 23);
        contextInfoProvider = new ContextInfoFactory(context);
        contextInfoAdapterProvider = new SingleSourceFactory(contextInfoProvider, 1);
        contextExecutorAdapterProvider = new BinaryFactory(parentComponent.contextProvider, executor, 19);
        contextCacheAdapterProvider = new BinaryFactory(this.contextStateAdapterProvider, this.contextStateCacheProvider, 21);
        requestConfigurationAdapterProvider = new SingleSourceFactory(this.requestConfigurationProvider, 2);
        applicationAdapterProvider = new QuaternaryFactory(executor, this.adContextProvider, parentComponent.applicationInfoProvider, parentComponent.timeSourceProvider, 19);
        executorContextAdapterProvider = new PairedFactory(executor, parentComponent.contextProvider, 23);
        windowStateCacheProvider = CachingProvider.cache(new TernaryFactory(parentComponent.windowStateProvider, parentComponent.contextProvider, executor, 1));
        windowStateAdapterProvider = new PairedFactory(windowStateCacheProvider, executor, 22);
        queryAdapterProvider = new QuaternaryFactory(executor, parentComponent.contextProvider, parentComponent.applicationInfoProvider, parentComponent.queryInfoProvider, 25);
        contextExecutorProvider = new DualSourceFactory(executor, parentComponent.contextProvider, 27);
        executorInputAdapterProvider = new SingleInputFactory(executor, 29);
        scriptAdapterProvider = new TernaryFactory(parentComponent.scriptEngineProvider, executor, parentComponent.contextProvider, 11);
        executorOptionAdapterProvider = new SingleInputFactory(executor, 28);
        browserAdapterProvider = new SingleSourceFactory(parentComponent.browserSettingsProvider, 0);
        appStateAdapterProvider = new DualSourceFactory(executor, parentComponent.appStateProvider, 24);
        // Also read by the view holder used for the RTB renderer. The device adapter below
        // receives both this derived provider and the raw user state.
        userDerivedProvider = DerivedProviders.create(parentComponent.userStateProvider, 19);
        deviceAdapterProvider = new NineSourceFactory(executor, parentComponent.taskQueueProvider, signalDefaults, parentComponent.webStateProvider, contextStateProvider, this.adContextProvider, userDerivedProvider, parentComponent.userStateProvider, parentComponent.displayInfoProvider, 4);
        executorContextInputProvider = new BinaryFactory(executor, parentComponent.contextProvider, 23);
        // Handled like requestConfiguration: a parameter that may be null, wrapped in a holder and
        // read here only by the request-parameters adapter.
        requestParametersProvider = InstanceHolder.ofNullable(requestParameters);
        requestParametersAdapterProvider = new SingleInputFactory(requestParametersProvider, 25);
        processorExecutorProvider = new BinaryFactory(signalsProcessorProvider, this.backgroundExecutorProvider, 22);
        keyValueAdapterProvider = new QuaternaryFactory(executor, parentComponent.keyValueStoreProvider, this.adContextProvider, signalDefaults, 21);
        inspectorExecutorAdapterProvider = new BinaryFactory(executor, parentComponent.inspectorProvider, 20);
        versionAdapterProvider = new SenaryFactory(executor, parentComponent.taskQueueProvider, signalDefaults, contextStateProvider, this.adContextProvider, parentComponent.versionInfoProvider, 8);
        adContextExecutorProvider = new DualSourceFactory(executor, this.adContextProvider, 26);
        this.appStateTaskAdapterProvider = new QuaternaryFactory(parentComponent.contextProvider, parentComponent.appStateProvider, parentComponent.taskQueueProvider, executor, 20);
        this.gestureAdapterProvider = new TernaryFactory(executor, this.adContextProvider, parentComponent.gestureStateProvider, 9);
        this.contextOnlyAdapterProvider = new SingleInputFactory(parentComponent.contextProvider, 22);
        applicationExecutorAdapterProvider = new QuaternaryFactory(parentComponent.contextProvider, executor, this.adContextProvider, parentComponent.applicationInfoProvider, 24);
        this.executorSignalAdapterProvider = new SingleInputFactory(executor, 24);
        // Individual adapter providers, followed by the collection-valued ones.
        List adapters = new ArrayList<>(36);
        // Sized for the final counts: 36 individual entries and 1 collection. Two individual
        // entries, the network state and the consent state, are the parent component's own
        // providers, added without local wrapping.
        List adapterCollections = new ArrayList<>(1);
        adapterCollections.add(this.executorTaskProvider);
        adapters.add(this.contextRequestAdapterProvider);
        adapters.add(this.networkAdapterProvider);
        adapters.add(this.trackingAdapterProvider);
        adapters.add(this.contextValueAdapterProvider);
        adapters.add(this.userAdapterProvider);
        adapters.add(this.stateAdapterProvider);
        adapters.add(this.staticValueAdapterProvider);
        adapters.add(contextInfoAdapterProvider);
        adapters.add(contextExecutorAdapterProvider);
        adapters.add(contextCacheAdapterProvider);
        adapters.add(requestConfigurationAdapterProvider);
        adapters.add(applicationAdapterProvider);
        adapters.add(executorContextAdapterProvider);
        adapters.add(windowStateAdapterProvider);
        adapters.add(queryAdapterProvider);
        adapters.add(this.parentComponent.networkStateProvider);
        adapters.add(contextExecutorProvider);
        adapters.add(this.parentComponent.consentStateProvider);
        adapters.add(executorInputAdapterProvider);
        adapters.add(scriptAdapterProvider);
        adapters.add(executorOptionAdapterProvider);
        adapters.add(browserAdapterProvider);
        adapters.add(appStateAdapterProvider);
        adapters.add(deviceAdapterProvider);
        adapters.add(executorContextInputProvider);
        adapters.add(requestParametersAdapterProvider);
        adapters.add(processorExecutorProvider);
        adapters.add(keyValueAdapterProvider);
        adapters.add(inspectorExecutorAdapterProvider);
        adapters.add(versionAdapterProvider);
        adapters.add(adContextExecutorProvider);
        adapters.add(this.appStateTaskAdapterProvider);
        adapters.add(this.gestureAdapterProvider);
        adapters.add(this.contextOnlyAdapterProvider);
        adapters.add(applicationExecutorAdapterProvider);
        adapters.add(this.executorSignalAdapterProvider);
        adapterSetProvider = new ProviderSet(adapters, adapterCollections);
        // Receives the adapter set along with the context, both the local executor and
        // executorProvider as separate inputs, and the parent's config defaults.
        adapterRegistryProvider = new AdapterRegistryFactory(parentComponent.contextProvider, executor, adapterSetProvider, executorProvider, parentComponent.configDefaultsProvider);
        // Takes eleven providers, including the handler manager, both context-state providers,
        // handlerStateProvider, the signals processor and the adapter registry, so it can only be
        // built after all of them. In this constructor, only adInfoRequestProvider and
        // adLoaderProvider read it.
        this.adRequestProvider = new AdRequestFactory(handlerManagerProvider, parentComponent.applicationInfoProvider, this.contextStateAdapterProvider, this.contextAdapterProvider, RequestConstants.INSTANCE, this.contextStateCacheProvider, handlerStateProvider, parentComponent.contentSettingsProvider, signalsProcessorProvider, adapterRegistryProvider, this.adContextProvider);
        this.adInfoRequestProvider = new AdInfoRequestFactory(parentComponent.contextProvider, this.adRequestProvider, this.clockProvider, cookieManagerProvider, parentComponent.contentSettingsProvider);
        // Read twice: by adInfoExecutorProvider for the listener set and by adInfoResultProvider
        // near the end.
        adInfoCacheProvider = CachingProvider.cache(new BinaryFactory(this.adInfoRequestProvider, parentComponent.contentSettingsProvider, 16));
        adInfoExecutorProvider = CachingProvider.cache(new BinaryFactory(adInfoCacheProvider, executor, 15));
        // Sized for 5 individual and 2 collection entries. The interleaved adds leave the
        // individual list as listenerModule, loaderCache, signalsState, inspectorAdapter,
        // adInfoExecutor.
        List listeners = new ArrayList<>(5);
        List listenerCollections = new ArrayList<>(2);
        listeners.add(listenerModuleProvider);
        listeners.add(loaderCacheProvider);
        listeners.add(signalsStateProvider);
        listenerCollections.add(this.adapterModuleProvider);
        listenerCollections.add(this.adapterSettingsProvider);
        listeners.add(inspectorAdapterProvider);
        listeners.add(adInfoExecutorProvider);
        listenerSetProvider = new ProviderSet(listeners, listenerCollections);
        this.listenerRegistryProvider = CachingProvider.cache(new ModuleLinkedFactory(settings, listenerSetProvider));
        this.contextSourceProvider = new ContextSourceFactory(context);
        this.defaultStateProvider = CachingProvider.cache(DefaultStateFactory.INSTANCE);
        // Draws on nine sources: session, app info, context request, device, context state,
        // context source, default state, request tracker and window state. In this constructor
        // only the app-open renderer reads it.
        this.renderStateProvider = CachingProvider.cache(new NineSourceFactory(sessionProvider, parentComponent.applicationInfoProvider, this.contextRequestProvider, parentComponent.deviceInfoProvider, contextStateProvider, this.contextSourceProvider, this.defaultStateProvider, parentComponent.requestTrackerProvider, parentComponent.windowStateProvider, 5));
        // Resolving any provider built on selfProvider while this constructor is still running
        // would reach a component whose later fields are not yet assigned.
        this.selfProvider = InstanceHolder.of(self);
        this.lifecycleBinderProvider = new LifecycleBinderFactory(contextStateProvider, this.selfProvider);
        viewHolderProvider = new ViewHolderFactory(userDerivedProvider);
        // RTB renderer inputs: the shared handler manager, the parent's lifecycle, a binder of
        // context state to this component, and the view holder built from derived user state.
        this.rtbRendererProvider = new QuaternaryFactory(handlerManagerProvider, parentComponent.lifecycleProvider, this.lifecycleBinderProvider, viewHolderProvider, 1);
        this.renderDependenciesProvider = CachingProvider.cache(new QuaternaryFactory(parentComponent.contextProvider, parentComponent.taskQueueProvider, parentComponent.usageStatsProvider, executorProvider, 0));
        eventLoggerAdapterProvider = new SettingFactory(parentComponent.eventLoggerProvider, 18);
        // Its executor source is RendererExecutors.INSTANCE rather than the local executor. It
        // also pulls the signals initializer, the event-logger setting and the parent's bid
        // response, which the first-party renderer below receives again directly.
        this.firstPartyRenderStateProvider = CachingProvider.cache(new NineSourceFactory(RendererExecutors.INSTANCE, contextStateProvider, parentComponent.windowStateProvider, this.renderDependenciesProvider, parentComponent.applicationInfoProvider, parentComponent.experimentFlagsProvider, signalsInitializerProvider, eventLoggerAdapterProvider, parentComponent.bidResponseProvider, 2));
        firstPartyRendererProvider = new OctonaryFactory(this.selfProvider, contextStateProvider, parentComponent.preferenceProvider, this.firstPartyRenderStateProvider, this.adContextProvider, parentComponent.applicationInfoProvider, DefaultClockSources.INSTANCE, parentComponent.bidResponseProvider, 2);
        this.contextLoaderProvider = new ContextLoaderFactory(context);
        settingsSourceProvider = new SettingsSourceFactory(settings);
        recursiveRendererProvider = new QuinaryFactory(parentComponent.versionInfoProvider, this.contextLoaderProvider, settingsSourceProvider, sessionProvider, tokenProvider, 10);
        thirdPartyStateProvider = new TernaryFactory(contextStateProvider, this.selfProvider, executor, 3);
        thirdPartyRendererProvider = new ThirdPartyRendererFactory(handlerManagerProvider, parentComponent.lifecycleProvider, parentComponent.visibilityStateProvider, thirdPartyStateProvider);
        // Four renderer families keyed by literal names ending in AppOpenInterstitial. The
        // registry below wraps the whole map as one cached provider, so it sees exactly these four
        // entries in this order.
        LinkedHashMap renderers = new LinkedHashMap<>(MapSizing.capacity(4));
        renderers.put("RtbRendererAppOpenInterstitial", this.rtbRendererProvider);
        renderers.put("FirstPartyRendererAppOpenInterstitial", firstPartyRendererProvider);
        renderers.put("RecursiveRendererAppOpenInterstitial", recursiveRendererProvider);
        renderers.put("ThirdPartyRendererAppOpenInterstitial", thirdPartyRendererProvider);
        rendererMapProvider = new ProviderMap(renderers);
        rendererRegistryProvider = CachingProvider.cache(new SettingFactory(rendererMapProvider, 16));
        // Gathers the handler manager, session, listener registry, render state, renderer
        // registry, token and both executors. It is one of the ad loader's fourteen inputs.
        appOpenRendererProvider = new AppOpenRendererFactory(parentComponent.contextProvider, handlerManagerProvider, sessionProvider, this.listenerRegistryProvider, this.renderStateProvider, parentComponent.sessionStateProvider, rendererRegistryProvider, executor, parentComponent.taskQueueProvider, tokenProvider, executorProvider);
        formatConfigProvider = new FormatConfigFactory(formatModule, this.requestTrackingStateProvider, 1);
        loaderExecutorProvider = CachingProvider.cache(new DualSourceFactory(this.loaderFactoryProvider, executor, 14));
        // Two individual format providers and no collections. SetAdapters.create turns the set
        // into formatSetAdapterProvider, which only the ad loader reads.
        List formats = new ArrayList<>(2);
        List noFormatCollections = Collections.emptyList();
        formats.add(formatConfigProvider);
        formats.add(loaderExecutorProvider);
        formatSetProvider = new ProviderSet(formats, noFormatCollections);
        formatSetAdapterProvider = SetAdapters.create((ProviderSet) formatSetProvider, 0);
        // A holder around null that is passed to the ad loader in one fixed argument position.
        nullValueProvider = InstanceHolder.ofNullable(null);
        localResourceProvider = new LocalResourceFactory(parentComponent.contextProvider);
        cacheAccessProvider = new CacheAccessFactory(parentComponent.cacheStoreProvider);
        // Shared by the ad pipeline and the network pipeline. cacheAccessProvider, built from the
        // parent's cache store, is also reused by the render task dependencies.
        networkDependenciesProvider = new OctonaryFactory(parentComponent.contextProvider, executor, NetworkDefaults.INSTANCE, parentComponent.webViewFactoryProvider, cacheAccessProvider, parentComponent.auditLogProvider, NetworkConstants.INSTANCE, parentComponent.executorSourceProvider, 1);
        adPipelineProvider = new AdPipelineFactory(executor, localResourceProvider, networkDependenciesProvider, parentComponent.executorSourceProvider, parentComponent.contextProvider, parentComponent.applicationInfoProvider);
        stateObserverProvider = new StateObserverFactory(contextStateProvider);
        // One pipeline-defaults instance shared by the network pipeline, the render pipeline and
        // the render flow.
        PipelineFactory pipelineDefaults = DefaultPipelines.INSTANCE;
        networkPipelineProvider = new NetworkPipelineFactory(pipelineDefaults, executor, stateObserverProvider, networkDependenciesProvider);
        networkProvider = new SeptenaryFactory(parentComponent.contextProvider, this.adContextProvider, networkPipelineProvider, executor, parentComponent.taskQueueProvider, this.clockProvider, executorProvider, 1);
        LinkedHashMap networks = new LinkedHashMap<>(MapSizing.capacity(1));
        networks.put("Network", networkProvider);
        // The single network entry goes into a ProviderValueMap, unlike the ProviderMap used for
        // the other keyed maps, and the network renderer receives it.
        networkMapProvider = new ProviderValueMap(networks);
        formatOptionProvider = new FormatOptionFactory(formatModule, this.requestTrackingStateProvider, 1);
        loaderPairProvider = CachingProvider.cache(new PairedFactory(this.loaderFactoryProvider, executor, 14));
        contextDependenciesProvider = CachingProvider.cache(new SenaryFactory(parentComponent.contextProvider, this.adContextProvider, parentComponent.applicationInfoProvider, parentComponent.contentSettingsProvider, parentComponent.identityProvider, parentComponent.executorSourceProvider, 1));
        signalModuleBindingProvider = CachingProvider.cache(new ModuleBindingFactory(signalModule, contextDependenciesProvider));
        signalsJoinStateProvider = TripleProviders.create(signalsJoinProvider, executor, processorStateProvider, 25);
        networkModuleProvider = new SignalModuleFactory(adapterSignalModule, this.moduleInputProvider, executor, 4);
        networkSettingsProvider = new SettingsModuleFactory(settings, 14);
        this.inspectorStateExecutorProvider = new DualSourceFactory(this.inspectorStateProvider, executor, 18);
        scriptLoaderProvider = new ScriptLoaderFactory(parentComponent.contextProvider, parentComponent.scriptEngineProvider);
        this.scriptLoaderCacheProvider = CachingProvider.cache(new PairedFactory(scriptLoaderProvider, executor, 19));
        // Sized for 6 individual and 2 collection entries. The individual order is format option,
        // loader pair, signal module binding, signals join state, inspector state executor, script
        // loader cache.
        List networkListeners = new ArrayList<>(6);
        List networkListenerCollections = new ArrayList<>(2);
        networkListeners.add(formatOptionProvider);
        networkListeners.add(loaderPairProvider);
        networkListeners.add(signalModuleBindingProvider);
        networkListeners.add(signalsJoinStateProvider);
        networkListenerCollections.add(networkModuleProvider);
        networkListenerCollections.add(networkSettingsProvider);
        networkListeners.add(this.inspectorStateExecutorProvider);
        networkListeners.add(this.scriptLoaderCacheProvider);
        networkListenerSetProvider = new ProviderSet(networkListeners, networkListenerCollections);
        // The network renderer and the render coordinator both receive this one listener-set
        // provider.
        this.networkListenersProvider = new ListenerSetFactory(networkListenerSetProvider);
        networkRendererProvider = new NetworkRendererFactory(networkMapProvider, executor, this.networkListenersProvider);
        // The render operation chain runs state source, then pipeline, then operation, and the
        // operation also takes the handler manager. Separately, the render flow combines a render
        // task with its dependencies, and the coordinator joins that flow with the network
        // listeners.
        renderStateSourceProvider = new RenderStateFactory(parentComponent.contextProvider, parentComponent.taskQueueProvider);
        this.renderPipelineProvider = new RenderPipelineFactory(pipelineDefaults, executor, renderStateSourceProvider);
        this.renderOperationProvider = new RenderOperationFactory(executor, this.renderPipelineProvider, handlerManagerProvider);
        renderTaskProvider = new RenderTaskFactory(parentComponent.contextProvider, parentComponent.taskQueueProvider);
        renderTaskDependenciesProvider = new SeptenaryFactory(parentComponent.contextProvider, parentComponent.locationInfoProvider, parentComponent.analyticsProvider, NetworkConstants.INSTANCE, cacheAccessProvider, executor, NetworkDefaults.INSTANCE, 2);
        renderFlowProvider = new RenderFlowFactory(pipelineDefaults, executor, renderTaskProvider, renderTaskDependenciesProvider);
        renderCoordinatorProvider = new RenderCoordinatorFactory(this.networkListenersProvider, renderFlowProvider, handlerManagerProvider, this.adContextProvider, parentComponent.applicationInfoProvider, parentComponent.executorSourceProvider, executorProvider, parentComponent.contextProvider, executor);
        // Must follow every provider it names. The remaining lines only build further variants of
        // signal-module, settings, format, loader and signals providers.
        this.adLoaderProvider = CachingProvider.cache(new AdLoaderFactory(this.signalsAdapterProvider, this.adContextProvider, handlerManagerProvider, settingsRegistryProvider, appOpenRendererProvider, formatSetAdapterProvider, nullValueProvider, adPipelineProvider, this.adRequestProvider, executorProvider, networkRendererProvider, tokenProvider, this.renderOperationProvider, renderCoordinatorProvider));
        // From here to the end, the only local consumers are the extras and filters sets. The
        // other providers are reachable as public fields by anything holding this component,
        // including the object made in createRequestComponent.
        this.signalModuleStateProvider = new SignalModuleFactory(adapterSignalModule, this.moduleInputProvider, executor, 2);
        // All SettingsModuleFactory instances take the same settings module and differ only by the
        // integer. Across the constructor the integers used are 0 to 9, 11 and 13 to 18, each
        // exactly once.
        settingsDefaultsProvider = new SettingsModuleFactory(settings, 0);
        formatOptionDefaultsProvider = new FormatOptionFactory(formatModule, this.requestTrackingStateProvider, 0);
        this.signalModuleDefaultsProvider = new SignalModuleFactory(adapterSignalModule, this.moduleInputProvider, executor, 0);
        settingsOverridesProvider = new SettingsModuleFactory(settings, 8);
        contextValueProvider = new ContextValueFactory(context);
        formatConfigDefaultsProvider = new FormatConfigFactory(formatModule, this.requestTrackingStateProvider, 0);
        loaderStateProvider = CachingProvider.cache(new PairedFactory(this.loaderFactoryProvider, executor, 13));
        this.signalModuleOverridesProvider = new SignalModuleFactory(adapterSignalModule, this.moduleInputProvider, executor, 7);
        settingsFlagsProvider = new SettingsModuleFactory(settings, 7);
        settingsOptionsProvider = new SettingsModuleFactory(settings, 13);
        formatSettingDefaultsProvider = new FormatSettingFactory(formatModule, this.requestTrackingStateProvider, 0);
        loaderTaskProvider = CachingProvider.cache(new DualSourceFactory(this.loaderFactoryProvider, executor, 13));
        signalModuleFlagsProvider = new SignalModuleFactory(adapterSignalModule, this.moduleInputProvider, executor, 6);
        settingsStateProvider = new SettingsModuleFactory(settings, 4);
        settingsValuesProvider = new SettingsModuleFactory(settings, 18);
        settingsLimitsProvider = new SettingsModuleFactory(settings, 16);
        // Of the two FormatSettingFactory providers, only this one, with 1, is cached. Both
        // FormatOptionFactory and both FormatConfigFactory providers are left bare.
        formatSettingProvider = CachingProvider.cache(new FormatSettingFactory(formatModule, this.requestTrackingStateProvider, 1));
        loaderResultProvider = CachingProvider.cache(new BinaryFactory(this.loaderFactoryProvider, executor, 10));
        signalsResultProvider = TripleProviders.create(signalsJoinProvider, executor, processorStateProvider, 27);
        signalModuleOptionsProvider = new SignalModuleFactory(adapterSignalModule, this.moduleInputProvider, executor, 3);
        settingsRulesProvider = new SettingsModuleFactory(settings, 9);
        settingsBaseProvider = new SettingsModuleFactory(settings, 1);
        adInfoResultProvider = CachingProvider.cache(new PairedFactory(adInfoCacheProvider, executor, 21));
        signalModuleValuesProvider = new SignalModuleFactory(adapterSignalModule, this.moduleInputProvider, executor, 5);
        settingsExtrasProvider = new SettingsModuleFactory(settings, 15);
        // The extras set has no individual providers and two collection-valued ones,
        // signalModuleValues and settingsExtras. SetProviders.create then wraps it with 29.
        List noExtras = Collections.emptyList();
        List extrasCollections = new ArrayList<>(2);
        extrasCollections.add(signalModuleValuesProvider);
        extrasCollections.add(settingsExtrasProvider);
        extrasSetProvider = new ProviderSet(noExtras, extrasCollections);
        extrasProvider = SetProviders.create((ProviderSet) extrasSetProvider, 29);
        settingsPolicyProvider = new SettingsModuleFactory(settings, 2);
        settingsValueProvider = new SettingsValueFactory(settings);
        settingsModeProvider = new SettingsModuleFactory(settings, 6);
        settingsFiltersProvider = new SettingsModuleFactory(settings, 11);
        // Same shape as the extras set but with a single collection-valued member, wrapped by
        // SetProviders.create with 24.
        List noFilters = Collections.emptyList();
        List filterCollections = new ArrayList<>(1);
        filterCollections.add(settingsFiltersProvider);
        filtersSetProvider = new ProviderSet(noFilters, filterCollections);
        filtersProvider = SetProviders.create((ProviderSet) filtersSetProvider, 24);
        settingsTargetingProvider = new SettingsModuleFactory(settings, 17);
        settingsScopeProvider = new SettingsModuleFactory(settings, 3);
    }

    @Override
    public final AdConfig adConfig() {
        // Reads the field on the settings module directly, without going through any provider
        // built in the constructor.
        return settings.adConfig;
    }

    @Override
    public final AdRequestComponent createRequestComponent(RequestModule requestModule, AdFormatOptions formatOptions, ResponseModule responseModule) {
        // Each call constructs a new request component from the given modules, passing the parent
        // and this instance, so the new component can reach this component's public provider
        // fields.
        return new AdRequestComponentImpl(parentComponent, self, requestModule, formatOptions, responseModule);
    }

    @Override
    public final AdLoader adLoader() {
        // Casts whatever adLoaderProvider yields. A value of another type would raise
        // ClassCastException at this call.
        return (AdLoader) adLoaderProvider.get();
    }

    @Override
    public final ListenerRegistry listenerRegistry() {
        // Same pattern as adLoader(), resolving the registry built from the settings module and
        // the listener set.
        return (ListenerRegistry) listenerRegistryProvider.get();
    }

    @Override
    public final AdExecutor executor() {
        // Resolves executorProvider, built from the parent's executor source, not the
        // DefaultExecutors instance that most factories were given.
        return (AdExecutor) executorProvider.get();
    }

    @Override
    public final AdContext adContext() {
        // Calls the static factory method with the context module on every invocation, instead of
        // reading adContextProvider, which wraps the same module.
        return AdContextFactory.provideAdContext(context);
    }
}
