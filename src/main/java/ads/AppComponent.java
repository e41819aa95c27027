/*
 * Builds and holds the provider graph for one component, then hands out finished objects from it.
 * The constructor wires each provider from the parent component, the ad service component, three
 * modules and providers built earlier in it. Listener groups are collected into ProviderSet pairs
 * of single providers and set providers, and most are then turned into an events provider. One
 * ObjectPool, ArrayCache and BufferPool are created per instance and shared by the providers that
 * receive them. The accessor methods call get() on the finished providers to return event bundles,
 * a request setup, the renderer and the ad controller.
 */
package ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import b3.SingleProviderFactory;
import b3.TripleProviderFactory;
import t2.AdLoaderParams;
import u2.BufferPool;

public final class AppComponent extends ComponentBase {
    /**
     * Source of the app-wide providers read by the constructor and requestSetup: app context,
     * clock and time sources, executors, shared resources, and the measurement, metadata, session
     * and buffer sources.
     */
    public final ParentComponent parent;
    /**
     * Supplies the context provider and the contributed single listeners and listener sets merged
     * into each ProviderSet below, plus the core adapter registry and the event tracker used by
     * requestSetup.
     */
    public final AdServiceComponent adComponent;
    /**
     * Shared by adRequestProvider, pooledAdInfoProvider and pooledTrackingListener; it is created
     * once here, so all three receive the same instance.
     */
    public final ObjectPool pool;
    public final AppModule appModule;
    public final ContextModule contextModule;
    public final ConfigModule configModule;
    /**
     * Passed only to cachedLoaderProvider.
     */
    public final ArrayCache cache;
    /**
     * Passed only to bufferedLoaderProvider, which cachedLoaderProvider in turn receives.
     */
    public final BufferPool bufferPool;
    /**
     * Every Provider field is assigned exactly once in the constructor and is declared in the
     * order it is assigned, which is also the earliest point at which it can be passed to another
     * factory.
     */
    public final Provider lifecycleProvider;
    public final Provider adInfoProvider;
    public final Provider adRequestProvider;
    public final Provider clockProvider;
    public final Provider contextProvider;
    public final Provider deviceInfoProvider;
    public final Provider networkProvider;
    public final Provider locationProvider;
    public final Provider storageProvider;
    public final Provider storageDataProvider;
    public final Provider listenerMultibinding;
    public final Provider listeners;
    public final Provider schedulerProvider;
    public final Provider scheduledLoadListener;
    public final Provider appSettingsProvider;
    public final Provider appExtrasProvider;
    public final Provider adConfigProvider;
    public final Provider contextConfigProvider;
    public final Provider contextInfoProvider;
    public final Provider adSessionProvider;
    public final Provider sessionImpressionListener;
    public final Provider measurementProvider;
    public final Provider measurementReporterProvider;
    public final Provider measurementClickListener;
    public final Provider scheduledClickListener;
    public final Provider scheduledMetadataListener;
    public final Provider metadataMultibinding;
    public final Provider schedulerMultibinding;
    public final Provider metadataClickListener;
    public final Provider sessionClickListener;
    public final Provider adListenerProvider;
    public final Provider adEventProvider;
    public final Provider adStateProvider;
    public final Provider adPresenterProvider;
    public final Provider adViewProvider;
    public final Provider adViewHolderProvider;
    public final Provider adViewBinder;
    public final Provider adLoaderProvider;
    public final Provider adComponentProvider;
    public final Provider adRendererProvider;
    public final Provider eventProvider;
    public final Provider eventDispatcher;
    public final Provider trackingProvider;
    public final Provider trackingSetter;
    public final Provider trackingHolder;
    public final Provider trackingStore;
    public final Provider trackingDispatcher;
    public final Provider trackingClient;
    public final Provider trackingClientEvents;
    public final Provider appMetadataProvider;
    public final Provider appMetadataListener;
    public final Provider appEventMultibinding;
    public final Provider appEventEmitter;
    public final Provider scheduledMetadataChangeListener;
    public final Provider metadataChangeMultibinding;
    public final Provider metadataChangeEvents;
    public final Provider pooledAdInfoProvider;
    public final Provider sessionLifecycleListener;
    public final Provider adEventLifecycleListener;
    public final Provider contextLifecycleListener;
    public final Provider lifecycleMultibinding;
    public final Provider lifecycleEvents;
    public final Provider trackingObserver;
    public final Provider pooledTrackingListener;
    public final Provider scheduledRewardListener;
    public final Provider adEventRewardListener;
    public final Provider rewardMultibinding;
    public final Provider rewardEvents;
    public final Provider videoMultibinding;
    public final Provider videoEvents;
    public final Provider measurementReportingListener;
    public final Provider binderReportingListener;
    public final Provider reportingMultibinding;
    public final Provider reportingEvents;
    public final Provider scheduledRequestListener;
    public final Provider sessionRequestListener;
    public final Provider binderRequestListener;
    public final Provider environmentSignalProvider;
    public final Provider environmentRequestListener;
    public final Provider requestMultibinding;
    public final Provider requestEventSource;
    public final Provider measurementRequestListener;
    public final Provider requestFallbackMultibinding;
    public final Provider requestEvents;
    public final Provider storageAppEventListener;
    public final Provider binderAppEventListener;
    public final Provider appEventHandlerMultibinding;
    public final Provider appEventDispatcher;
    public final Provider bufferedLoaderProvider;
    public final Provider cachedLoaderProvider;
    public final Provider videoLifecycleListener;
    public final Provider videoLifecycleMultibinding;
    public final Provider videoLifecycleEvents;
    public final Provider adControllerProvider;
    public final Provider loadSignalProvider;
    public final Provider loadSignalListener;
    public final Provider environmentListener;
    public final Provider renderMultibinding;
    public final Provider renderEvents;
    public final Provider rendererProvider;

    public AppComponent(ParentComponent parent, AdServiceComponent adComponent, AppModule appModule,
            ContextModule contextModule, ConfigModule configModule) {
        this.parent = parent;
        this.adComponent = adComponent;
        // The pool, cache and buffer pool are made first because later factories take them as
        // arguments.
        this.pool = new ObjectPool(3);
        this.appModule = appModule;
        this.contextModule = contextModule;
        this.configModule = configModule;
        this.cache = new ArrayCache(4);
        this.bufferPool = new BufferPool(4);
        // Built first and left unwrapped, because many later factories take it and it must exist
        // before any of them.
        this.lifecycleProvider = new LifecycleProviderFactory(appModule);
        // adInfoProvider feeds both adRequestProvider and pooledAdInfoProvider, and each of those
        // is paired with the shared pool.
        this.adInfoProvider = CachedProvider.of(new TripleProviderFactory(adComponent.context, this.lifecycleProvider,
                parent.requestDefaults, 18));
        this.adRequestProvider = CachedProvider.of(new PooledProviderFactory(this.pool, this.adInfoProvider, 1));
        // clockProvider and contextProvider must come before deviceInfoProvider, locationProvider,
        // storageProvider and storageDataProvider, which take them.
        this.clockProvider = CachedProvider.of(new SingleProviderFactory(parent.clockSource, 13));
        this.contextProvider = CachedProvider.of(new SingleProviderFactory(this.lifecycleProvider, 14));
        this.deviceInfoProvider = CachedProvider.of(new TripleProviderFactory(parent.backgroundExecutor,
                this.contextProvider, DeviceInfoDefaults.factory, 5));
        // networkProvider and locationProvider both depend on deviceInfoProvider, and both are fed
        // into storageProvider next.
        this.networkProvider = ListenerPairFactory.create(parent.appContext, this.deviceInfoProvider, 0);
        this.locationProvider = CachedProvider.of(new TripleProviderFactory(this.deviceInfoProvider, this.clockProvider,
                LocationDefaults.factory, 3));
        // storageProvider combines five inputs and is reused by storageDataProvider,
        // adListenerProvider, storageAppEventListener and adControllerProvider.
        this.storageProvider = CachedProvider.of(new CompositeFactory(this.clockProvider, this.networkProvider,
                parent.timeSource, this.locationProvider, parent.storageSource, 0));
        // This single ExecutorFactory value from ExecutorDefaults is reused for every later
        // executor-factory argument in this constructor.
        ExecutorFactory executorFactory = ExecutorDefaults.factory;
        this.storageDataProvider = ExecutorPairFactory.create(this.storageProvider, executorFactory,
                this.contextProvider, 6);

        // Each listener group is built as two lists, single providers and set providers, which
        // ProviderSet combines. The initial capacities equal the number of entries added (1 and 3
        // here); ArrayList grows past that, so changing a group only needs its adds changed.
        List<Provider> listenerProviders = new ArrayList<>(1);
        List<Provider> listenerSetProviders = new ArrayList<>(3);
        listenerSetProviders.add(adComponent.loadListeners);
        listenerSetProviders.add(adComponent.extraLoadListeners);
        listenerProviders.add(this.adRequestProvider);
        listenerSetProviders.add(this.storageDataProvider);
        // The set entries are adComponent's two load-listener sets plus storageDataProvider, and
        // the single entry is adRequestProvider.
        this.listenerMultibinding = new ProviderSet(listenerProviders, listenerSetProviders);
        // The cast back to ProviderSet is needed because the field is typed Provider. It cannot
        // fail, since the line above assigns a ProviderSet, and the same holds for every
        // EventsFactory and DeferredEventsFactory call below.
        this.listeners = EventsFactory.create((ProviderSet) this.listenerMultibinding, 21);
        // Paired with parent.timeSource by seven listeners built below, and returned directly from
        // get() in requestSetup.
        this.schedulerProvider = CachedProvider.of(SchedulerFactory.instance);
        this.scheduledLoadListener = SignalPairFactory.create(this.schedulerProvider, parent.timeSource, 3);
        this.appSettingsProvider = new AppSettingsFactory(appModule);
        this.appExtrasProvider = new AppExtrasFactory(appModule);
        // Needs appExtrasProvider, so the two appModule-backed factories above must precede it; it
        // then feeds adSessionProvider.
        this.adConfigProvider = CachedProvider.of(new CompositeFactory(parent.measurementSource, parent.metadataSource,
                this.lifecycleProvider, this.appExtrasProvider, adComponent.adConfigSource, 15));
        this.contextConfigProvider = new ContextConfigFactory(contextModule);
        this.contextInfoProvider = new ContextInfoFactory(contextModule);
        // Takes fifteen inputs, so every provider it names, including adConfigProvider and the two
        // contextModule factories, must already be assigned. It is later shared by the session
        // listeners in the impression, click, tracking, lifecycle and request groups.
        this.adSessionProvider = CachedProvider.of(new AdSessionFactory(parent.appContext, executorFactory,
                parent.timeSource, parent.mainExecutor, this.appSettingsProvider, this.lifecycleProvider,
                adComponent.sessionConfig, this.adConfigProvider, this.contextConfigProvider, this.contextInfoProvider,
                parent.sessionSource, adComponent.sessionState, parent.versionSource, adComponent.adConfigSource,
                adComponent.sessionExtras));
        this.sessionImpressionListener = new ExecutorListenerFactory(this.adSessionProvider, executorFactory, 5);
        // measurementProvider and measurementReporterProvider are always passed together to
        // ExecutorPairFactory.create, and the four such calls, for the click, tracking, reporting
        // and request groups, differ only in their trailing int.
        this.measurementProvider = CachedProvider.of(new MeasurementFactory(parent.appContext, parent.trackingSource,
                parent.sharedResources, this.appSettingsProvider, this.lifecycleProvider, parent.measurementSource, 3));
        this.measurementReporterProvider = CachedProvider.of(new MeasurementReporterFactory(parent.appContext,
                parent.trackingSource, this.appSettingsProvider, this.lifecycleProvider, parent.measurementSource,
                parent.taskExecutor, adComponent.reporterConfig, 3));
        this.measurementClickListener = ExecutorPairFactory.create(this.measurementProvider, executorFactory,
                this.measurementReporterProvider, 16);
        this.scheduledClickListener = ListenerPairFactory.create(this.schedulerProvider, parent.timeSource, 5);
        this.scheduledMetadataListener = SignalPairFactory.create(this.schedulerProvider, parent.timeSource, 5);

        // Metadata group: one scheduled listener plus adComponent's set. The resulting ProviderSet
        // is not turned into events directly; it is wrapped by schedulerMultibinding together with
        // lifecycleProvider.
        List<Provider> metadataProviders = new ArrayList<>(1);
        List<Provider> metadataSetProviders = new ArrayList<>(1);
        metadataSetProviders.add(adComponent.metadataListeners);
        metadataProviders.add(this.scheduledMetadataListener);
        this.metadataMultibinding = new ProviderSet(metadataProviders, metadataSetProviders);
        this.schedulerMultibinding = CachedProvider.of(new BinderFactory(this.metadataMultibinding,
                this.lifecycleProvider, 6));
        // Carries the metadata group into the click group, so metadataMultibinding must be built
        // before the click lists.
        this.metadataClickListener = new ExecutorListenerFactory(this.schedulerMultibinding, executorFactory, 3);
        this.sessionClickListener = new SessionListenerFactory(this.adSessionProvider, executorFactory, 2);
        this.adListenerProvider = ExecutorPairFactory.create(this.storageProvider, executorFactory,
                this.contextProvider, 4);
        // The ClockFactory from ClockDefaults is shared by adEventProvider and eventProvider.
        ClockFactory clockFactory = ClockDefaults.factory;
        // adEventProvider feeds three groups: the click group through adStateProvider, the
        // lifecycle group through adEventLifecycleListener and the reward group through
        // adEventRewardListener.
        this.adEventProvider = CachedProvider.of(new CompositeFactory(parent.appContext, this.contextInfoProvider,
                this.lifecycleProvider, parent.backgroundExecutor, clockFactory, 2));
        this.adStateProvider = new ContextListenerFactory(contextModule, this.adEventProvider, 1);

        // Click group: seven single and three set providers. It mixes adComponent's contributed
        // click listeners with the measurement, scheduled, metadata, session, storage and
        // context-state listeners built above.
        List<Provider> clickProviders = new ArrayList<>(7);
        List<Provider> clickSetProviders = new ArrayList<>(3);
        clickProviders.add(adComponent.clickListener);
        clickProviders.add(adComponent.extraClickListener);
        clickSetProviders.add(adComponent.clickListeners);
        clickSetProviders.add(adComponent.extraClickListeners);
        clickProviders.add(this.measurementClickListener);
        clickProviders.add(this.scheduledClickListener);
        clickProviders.add(this.metadataClickListener);
        clickProviders.add(this.sessionClickListener);
        clickSetProviders.add(this.adListenerProvider);
        clickProviders.add(this.adStateProvider);
        this.adPresenterProvider = new ProviderSet(clickProviders, clickSetProviders);
        // Returned by adViewEvents() and exposed by both bundles as AdViewEvents; it also feeds
        // adViewBinder.
        this.adViewProvider = EventsFactory.create((ProviderSet) this.adPresenterProvider, 20);
        this.adViewHolderProvider = new AdViewHolderFactory(appModule);
        // adViewBinder is used by the impression group through adLoaderProvider, by the reporting,
        // request and app-event-handler groups, and by requestSetup to look up contextModule
        // listeners.
        this.adViewBinder = CachedProvider.of(new CompositeFactory(this.adViewProvider, this.lifecycleProvider,
                parent.mainExecutor, executorFactory, this.adViewHolderProvider, 1));
        this.adLoaderProvider = new ContextHandlerFactory(contextModule, this.adViewBinder, 2);
        // adComponentProvider and adRendererProvider read contextModule and feed eventProvider,
        // which eventDispatcher and requestSetup later use.
        this.adComponentProvider = new ContextEnvironmentFactory(contextModule, parent.appContext,
                adComponent.environment);
        this.adRendererProvider = new ContextOptionsFactory(contextModule);
        this.eventProvider = CachedProvider.of(new CompositeFactory(this.adComponentProvider, parent.appContext,
                parent.signalSource, this.adRendererProvider, clockFactory, 3));
        this.eventDispatcher = new ModulePairFactory(contextModule, this.eventProvider, executorFactory);

        // Impression group: four single and three set providers. trackingSetter is built from it
        // and is what both bundles expose as TrackingEvents.
        List<Provider> impressionProviders = new ArrayList<>(4);
        List<Provider> impressionSetProviders = new ArrayList<>(3);
        impressionProviders.add(adComponent.impressionListener);
        impressionSetProviders.add(adComponent.impressionListeners);
        impressionSetProviders.add(adComponent.extraImpressionListeners);
        impressionProviders.add(this.scheduledLoadListener);
        impressionProviders.add(this.sessionImpressionListener);
        impressionSetProviders.add(this.adLoaderProvider);
        impressionProviders.add(this.eventDispatcher);
        this.trackingProvider = new ProviderSet(impressionProviders, impressionSetProviders);
        this.trackingSetter = EventsFactory.create((ProviderSet) this.trackingProvider, 22);
        // trackingHolder, trackingStore and trackingDispatcher are built just before the tracking
        // lists that include them.
        this.trackingHolder = ExecutorPairFactory.create(this.measurementProvider, executorFactory,
                this.measurementReporterProvider, 15);
        this.trackingStore = ListenerPairFactory.create(this.schedulerProvider, parent.timeSource, 4);
        this.trackingDispatcher = new SessionListenerFactory(this.adSessionProvider, executorFactory, 1);

        List<Provider> trackingProviders = new ArrayList<>(5);
        List<Provider> trackingSetProviders = new ArrayList<>(2);
        trackingProviders.add(adComponent.trackingListener);
        trackingProviders.add(adComponent.extraTrackingListener);
        trackingSetProviders.add(adComponent.trackingListeners);
        trackingSetProviders.add(adComponent.extraTrackingListeners);
        trackingProviders.add(this.trackingHolder);
        trackingProviders.add(this.trackingStore);
        trackingProviders.add(this.trackingDispatcher);
        // Tracking-client group: adComponent's two single and two set tracking listeners plus the
        // three providers above. Its events provider goes to adControllerProvider and is exposed
        // as TrackingClientEvents.
        this.trackingClient = new ProviderSet(trackingProviders, trackingSetProviders);
        this.trackingClientEvents = EventsFactory.create((ProviderSet) this.trackingClient, 19);
        // Reached only through appMetadataListener, which is the single entry of the app-event
        // group.
        this.appMetadataProvider = CachedProvider.of(new BinderFactory(this.lifecycleProvider, parent.metadataSource, 7));
        this.appMetadataListener = new BinderFactory(this.appMetadataProvider, executorFactory, 2);

        List<Provider> appEventProviders = new ArrayList<>(1);
        List<Provider> appEventSetProviders = new ArrayList<>(1);
        appEventSetProviders.add(adComponent.appEventListeners);
        appEventProviders.add(this.appMetadataListener);
        this.appEventMultibinding = new ProviderSet(appEventProviders, appEventSetProviders);
        // Uses DeferredEventsFactory rather than EventsFactory, as metadataChangeEvents and
        // renderEvents also do.
        this.appEventEmitter = DeferredEventsFactory.create((ProviderSet) this.appEventMultibinding, 3);
        this.scheduledMetadataChangeListener = ForwardingPairFactory.create(this.schedulerProvider, parent.timeSource, 9);

        List<Provider> metadataChangeProviders = new ArrayList<>(1);
        List<Provider> metadataChangeSetProviders = new ArrayList<>(1);
        metadataChangeSetProviders.add(adComponent.metadataChangeListeners);
        metadataChangeProviders.add(this.scheduledMetadataChangeListener);
        this.metadataChangeMultibinding = new ProviderSet(metadataChangeProviders, metadataChangeSetProviders);
        // Shared by both bundles and by adControllerProvider.
        this.metadataChangeEvents = DeferredEventsFactory.create((ProviderSet) this.metadataChangeMultibinding, 2);
        // Reuses the shared pool and adInfoProvider, the same pair used by adRequestProvider, and
        // joins the lifecycle group.
        this.pooledAdInfoProvider = CachedProvider.of(new PooledAdInfoFactory(this.pool, this.adInfoProvider));
        this.sessionLifecycleListener = new ExecutorListenerFactory(this.adSessionProvider, executorFactory, 6);
        this.adEventLifecycleListener = new ContextHandlerFactory(contextModule, this.adEventProvider, 1);
        this.contextLifecycleListener = new ModuleQuadFactory(contextModule, adComponent.context,
                parent.backgroundExecutor, this.lifecycleProvider, adComponent.environment);

        // Lifecycle group: eight single and three set providers, the largest group.
        // lifecycleEvents, built from it, is read by both bundles and by requestSetup.
        List<Provider> lifecycleProviders = new ArrayList<>(8);
        List<Provider> lifecycleSetProviders = new ArrayList<>(3);
        lifecycleProviders.add(adComponent.lifecycleListener);
        lifecycleProviders.add(adComponent.startListener);
        lifecycleProviders.add(adComponent.stopListener);
        lifecycleSetProviders.add(adComponent.lifecycleListeners);
        lifecycleSetProviders.add(adComponent.startListeners);
        lifecycleSetProviders.add(adComponent.stopListeners);
        lifecycleProviders.add(adComponent.endListener);
        lifecycleProviders.add(this.pooledAdInfoProvider);
        lifecycleProviders.add(this.sessionLifecycleListener);
        lifecycleProviders.add(this.adEventLifecycleListener);
        lifecycleProviders.add(this.contextLifecycleListener);
        this.lifecycleMultibinding = new ProviderSet(lifecycleProviders, lifecycleSetProviders);
        this.lifecycleEvents = EventsFactory.create((ProviderSet) this.lifecycleMultibinding, 23);
        // Wraps trackingSetter, so through pooledTrackingListener the reward group depends on the
        // impression group.
        this.trackingObserver = CachedProvider.of(new SingleProviderFactory(this.trackingSetter, 17));
        this.pooledTrackingListener = new PooledProviderFactory(this.pool, this.trackingObserver, 0);
        this.scheduledRewardListener = ForwardingPairFactory.create(this.schedulerProvider, parent.timeSource, 8);
        this.adEventRewardListener = new ContextReportingFactory(contextModule, this.adEventProvider, 2);

        List<Provider> rewardProviders = new ArrayList<>(3);
        List<Provider> rewardSetProviders = new ArrayList<>(1);
        rewardSetProviders.add(adComponent.rewardListeners);
        rewardProviders.add(this.pooledTrackingListener);
        rewardProviders.add(this.scheduledRewardListener);
        rewardProviders.add(this.adEventRewardListener);
        this.rewardMultibinding = new ProviderSet(rewardProviders, rewardSetProviders);
        // Shared by adControllerProvider, rendererProvider and both bundles.
        this.rewardEvents = EventsFactory.create((ProviderSet) this.rewardMultibinding, 26);

        // The video group has no single providers, only adComponent's video listener set, so an
        // empty list is passed first.
        List<Provider> videoSetProviders = new ArrayList<>(1);
        videoSetProviders.add(adComponent.videoListeners);
        this.videoMultibinding = new ProviderSet(Collections.emptyList(), videoSetProviders);
        // Unlike most other groups, video events come from VideoEventsFactory wrapped in
        // CachedProvider.of rather than from EventsFactory.
        this.videoEvents = CachedProvider.of(new VideoEventsFactory(this.videoMultibinding));
        this.measurementReportingListener = ExecutorPairFactory.create(this.measurementProvider, executorFactory,
                this.measurementReporterProvider, 14);
        this.binderReportingListener = new ContextReportingFactory(contextModule, this.adViewBinder, 1);

        // Reporting group: measurementReportingListener is the single entry and
        // binderReportingListener is the set entry.
        List<Provider> reportingProviders = new ArrayList<>(1);
        List<Provider> reportingSetProviders = new ArrayList<>(1);
        reportingProviders.add(this.measurementReportingListener);
        reportingSetProviders.add(this.binderReportingListener);
        this.reportingMultibinding = new ProviderSet(reportingProviders, reportingSetProviders);
        this.reportingEvents = EventsFactory.create((ProviderSet) this.reportingMultibinding, 28);
        this.scheduledRequestListener = ForwardingPairFactory.create(this.schedulerProvider, parent.timeSource, 7);
        this.sessionRequestListener = new BinderFactory(this.adSessionProvider, executorFactory, 3);
        this.binderRequestListener = new ContextReportingFactory(contextModule, this.adViewBinder, 0);
        // Feeds environmentRequestListener, environmentListener in the render group, and
        // requestSetup.
        this.environmentSignalProvider = SignalPairFactory.create(parent.appContext, adComponent.adConfigSource, 27);
        this.environmentRequestListener = new ContextListenerFactory(contextModule, this.environmentSignalProvider, 0);

        // Request group: three single and two set providers. requestEventSource wraps the
        // resulting ProviderSet instead of an EventsFactory.
        List<Provider> requestProviders = new ArrayList<>(3);
        List<Provider> requestSetProviders = new ArrayList<>(2);
        requestSetProviders.add(adComponent.requestListeners);
        requestProviders.add(this.scheduledRequestListener);
        requestProviders.add(this.sessionRequestListener);
        requestSetProviders.add(this.binderRequestListener);
        requestProviders.add(this.environmentRequestListener);
        this.requestMultibinding = new ProviderSet(requestProviders, requestSetProviders);
        this.requestEventSource = new RequestEventSourceFactory(this.requestMultibinding);
        this.measurementRequestListener = ExecutorPairFactory.create(this.measurementProvider, executorFactory,
                this.measurementReporterProvider, 13);

        // The fallback group has one single provider and no set providers, the reverse of the
        // video and app-event-handler groups.
        List<Provider> fallbackProviders = new ArrayList<>(1);
        fallbackProviders.add(this.measurementRequestListener);
        this.requestFallbackMultibinding = new ProviderSet(fallbackProviders, Collections.emptyList());
        // Combines the request event source with the measurement fallback and both executors;
        // requestSetup and both bundles read the result.
        this.requestEvents = CachedProvider.of(new FallbackEventsFactory(this.requestEventSource,
                this.requestFallbackMultibinding, executorFactory, parent.mainExecutor, 5));
        this.storageAppEventListener = ExecutorPairFactory.create(this.storageProvider, executorFactory,
                this.contextProvider, 7);
        this.binderAppEventListener = new ContextReportingFactory(contextModule, this.adViewBinder, 3);

        // Only set providers here; the resulting ProviderSet goes to appEventDispatcher together
        // with adComponent.context and lifecycleProvider.
        List<Provider> appEventHandlerSetProviders = new ArrayList<>(3);
        appEventHandlerSetProviders.add(adComponent.appEventHandlers);
        appEventHandlerSetProviders.add(this.storageAppEventListener);
        appEventHandlerSetProviders.add(this.binderAppEventListener);
        this.appEventHandlerMultibinding = new ProviderSet(Collections.emptyList(), appEventHandlerSetProviders);
        this.appEventDispatcher = CachedProvider.of(new TripleProviderFactory(adComponent.context,
                this.appEventHandlerMultibinding, this.lifecycleProvider, 19));
        // Must precede cachedLoaderProvider, which takes it as an argument; adControllerProvider
        // receives both.
        this.bufferedLoaderProvider = CachedProvider.of(new ModuleQuadFactory(this.bufferPool, adComponent.context,
                parent.backgroundExecutor, this.lifecycleProvider, parent.bufferSource));
        this.cachedLoaderProvider = CachedProvider.of(new ModulePairFactory(this.cache, adComponent.context,
                this.bufferedLoaderProvider));
        // Built from contextModule and parent.timeSource. The events from this group are handed to
        // adControllerProvider as videoLifecycleEvents.
        this.videoLifecycleListener = new ContextListenerFactory(contextModule, parent.timeSource, 3);

        List<Provider> videoLifecycleProviders = new ArrayList<>(1);
        List<Provider> videoLifecycleSetProviders = new ArrayList<>(1);
        videoLifecycleSetProviders.add(adComponent.videoLifecycleListeners);
        videoLifecycleProviders.add(this.videoLifecycleListener);
        this.videoLifecycleMultibinding = new ProviderSet(videoLifecycleProviders, videoLifecycleSetProviders);
        this.videoLifecycleEvents = EventsFactory.create((ProviderSet) this.videoLifecycleMultibinding, 27);
        // Takes seventeen inputs spanning the tracking-client, impression, reward, app-event,
        // storage, loader, video-lifecycle and metadata-change providers, so it is created only
        // after all of them.
        this.adControllerProvider = CachedProvider.of(new AdControllerFactory(this.trackingClientEvents,
                this.trackingSetter, adComponent.controllerListeners, this.rewardEvents, adComponent.appEvents,
                parent.timeSource, this.appEventDispatcher, this.storageProvider, this.cachedLoaderProvider,
                this.bufferedLoaderProvider, parent.sessionSource, this.videoLifecycleEvents, parent.measurementSource,
                parent.metadataSource, parent.sharedResources, parent.taskExecutor, this.metadataChangeEvents));
        // Derived from listeners, the load-listener events built near the start, and reaches the
        // render group through loadSignalListener.
        this.loadSignalProvider = SignalSourceFactory.create(this.listeners, 7);
        this.loadSignalListener = new SignalListenerFactory(this.loadSignalProvider, 5);
        this.environmentListener = new ContextHandlerFactory(contextModule, this.environmentSignalProvider, 0);

        List<Provider> renderProviders = new ArrayList<>(1);
        List<Provider> renderSetProviders = new ArrayList<>(1);
        renderSetProviders.add(this.loadSignalListener);
        renderProviders.add(this.environmentListener);
        this.renderMultibinding = new ProviderSet(renderProviders, renderSetProviders);
        this.renderEvents = DeferredEventsFactory.create((ProviderSet) this.renderMultibinding, 1);
        // Built last because it needs both rewardEvents and renderEvents; renderer() returns its
        // get() result.
        this.rendererProvider = ListenerPairFactory.create(this.rewardEvents, this.renderEvents, 8);
    }

    /**
     * Calls get() on ten providers in a fixed order and passes the results to EventBundle. Each
     * cast throws ClassCastException if a provider yields another type, and appEvents comes
     * straight from adComponent rather than from a provider built here.
     */
    @Override
    public final EventBundle eventBundle() {
        return new EventBundle((TrackingClientEvents) this.trackingClientEvents.get(),
                (MetadataChangeEvents) this.metadataChangeEvents.get(), (AdViewEvents) this.adViewProvider.get(),
                (TrackingEvents) this.trackingSetter.get(), (LifecycleEvents) this.lifecycleEvents.get(),
                (AppEvents) this.adComponent.appEvents.get(), (RewardEvents) this.rewardEvents.get(),
                (VideoEvents) this.videoEvents.get(), (ReportingEvents) this.reportingEvents.get(),
                (RequestEvents) this.requestEvents.get());
    }

    /**
     * Passes exactly the same ten values in the same order as eventBundle but builds an
     * ExtendedEventBundle, so the two argument lists must be kept in step.
     */
    @Override
    public final ExtendedEventBundle extendedEventBundle() {
        return new ExtendedEventBundle((TrackingClientEvents) this.trackingClientEvents.get(),
                (MetadataChangeEvents) this.metadataChangeEvents.get(), (AdViewEvents) this.adViewProvider.get(),
                (TrackingEvents) this.trackingSetter.get(), (LifecycleEvents) this.lifecycleEvents.get(),
                (AppEvents) this.adComponent.appEvents.get(), (RewardEvents) this.rewardEvents.get(),
                (VideoEvents) this.videoEvents.get(), (ReportingEvents) this.reportingEvents.get(),
                (RequestEvents) this.requestEvents.get());
    }

    /**
     * Assembles a new AdRequestSetup on each call from module values and provider results. It
     * builds the AdLoaderParams first, then gathers the context, task runner, flags, a
     * ReferenceModule, request options, a listener collection and the request events.
     */
    @Override
    public final AdRequestSetup requestSetup() {
        // identity and requestConfig are read here and again below for RequestParameters and
        // ReferenceModule. Each read is null-checked, so a null module value fails with a
        // NullPointerException carrying the given message, and the first checks run before any
        // provider is queried.
        AppIdentity identity = (AppIdentity) this.appModule.identity;
        Objects.requireNonNull(identity, "Cannot return null from a non-@Nullable @Provides method");
        RequestConfig requestConfig = (RequestConfig) this.appModule.requestConfig;
        Objects.requireNonNull(requestConfig, "Cannot return null from a non-@Nullable @Provides method");
        ListenerEvents listenerEvents = (ListenerEvents) this.listeners.get();
        LifecycleEvents lifecycleEvents = (LifecycleEvents) this.lifecycleEvents.get();
        AdapterRegistry adapterRegistry = this.adComponent.core.adapterRegistry;
        RequestConfig parameterConfig = (RequestConfig) this.appModule.requestConfig;
        Objects.requireNonNull(parameterConfig, "Cannot return null from a non-@Nullable @Provides method");
        // Unlike identity and requestConfig, label is passed on without a null check.
        String label = (String) this.appModule.label;
        MeasurementSettings measurementSettings = (MeasurementSettings) this.adComponent.measurementSettings.get();
        SessionSettings sessionSettings = this.appModule.sessionSettings();
        String sessionId = (String) this.adComponent.sessionId.get();
        RequestParameters requestParameters = new RequestParameters(parameterConfig, label, measurementSettings,
                sessionSettings, sessionId);
        TaskScheduler scheduler = (TaskScheduler) this.schedulerProvider.get();
        // The loader's listener set is all of adComponent.core.baseListeners plus one
        // TrackerListener, which pairs the event tracker with the CallbackExecutors instance after
        // that instance is null-checked.
        FixedSetBuilder listenerBuilder = new FixedSetBuilder(2);
        listenerBuilder.addAll(this.adComponent.core.baseListeners);
        EventTracker eventTracker = (EventTracker) this.adComponent.eventTracker.get();
        CallbackExecutor callbackExecutor = CallbackExecutors.instance;
        Objects.requireNonNull(callbackExecutor, "Cannot return null from a non-@Nullable @Provides method");
        listenerBuilder.add(new TrackerListener(eventTracker, callbackExecutor));
        FixedSet listenerSet = listenerBuilder.build();
        ListenerGroup listenerGroup = new ListenerGroup(listenerSet);
        AdLoaderParams loaderParams = new AdLoaderParams(identity, requestConfig, listenerEvents, lifecycleEvents,
                adapterRegistry, requestParameters, scheduler, listenerGroup);
        Context context = (Context) this.adComponent.context.get();
        TaskRunner taskRunner = this.contextModule.taskRunner;
        int flags = this.configModule.flags();
        SharedResources sharedResources = (SharedResources) this.parent.sharedResources.get();
        AppIdentity referenceIdentity = (AppIdentity) this.appModule.identity;
        Objects.requireNonNull(referenceIdentity, "Cannot return null from a non-@Nullable @Provides method");
        TaskExecutor taskExecutor = (TaskExecutor) this.parent.taskExecutor.get();
        ReferenceModule referenceModule = new ReferenceModule(sharedResources, referenceIdentity, taskExecutor);
        RequestOptions requestOptions = this.contextModule.requestOptions;
        // The event listeners are the contextModule listeners for the current adViewBinder value
        // plus wrappers for the event source and the environment signal; a null set from
        // listenersFor fails the null check.
        FixedSetBuilder eventListenerBuilder = new FixedSetBuilder(3);
        Set set = this.contextModule.listenersFor((AdViewBinding) this.adViewBinder.get());
        Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
        eventListenerBuilder.addAll(set);
        eventListenerBuilder.add(ContextModule.fromEventSource((EventSource) this.eventProvider.get()));
        eventListenerBuilder.add(ContextModule.fromEnvironmentSignal(
                (EnvironmentSignal) this.environmentSignalProvider.get()));
        FixedSet eventListenerSet = eventListenerBuilder.build();
        ListenerCollection listenerCollection = new ListenerCollection(eventListenerSet);
        RequestEvents requestEvents = (RequestEvents) this.requestEvents.get();
        return new AdRequestSetup(loaderParams, context, taskRunner, flags, referenceModule, requestOptions,
                listenerCollection, requestEvents);
    }

    /**
     * Returns the events built from the click group (adPresenterProvider); both bundles expose the
     * same provider's result as AdViewEvents.
     */
    @Override
    public final AdViewEvents adViewEvents() {
        return (AdViewEvents) this.adViewProvider.get();
    }

    /**
     * Returns the events built from the load-listener group, the same provider that requestSetup
     * and loadSignalProvider use.
     */
    @Override
    public final ListenerEvents listenerEvents() {
        return (ListenerEvents) this.listeners.get();
    }

    /**
     * Delegates to rendererProvider, which pairs rewardEvents with renderEvents.
     */
    @Override
    public final AdRenderer renderer() {
        return (AdRenderer) this.rendererProvider.get();
    }

    /**
     * Delegates to adControllerProvider, which has the most inputs of any provider in this
     * component.
     */
    @Override
    public final AdController adController() {
        return (AdController) this.adControllerProvider.get();
    }
}
