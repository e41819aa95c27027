/*
 * Builds a graph of ValueSource objects from four modules inside its constructor. Each source is
 * wired to sources created before it, and the finished graph is kept in final fields. The accessor
 * methods then call get() on those sources to assemble listener bundles, event hubs, a view
 * controller and event sinks. Named groups pass single-value sources and whole-collection sources
 * to SetProvider, and factories further down the graph consume the combined sets. One cycle runs
 * from the root sources through the router and back. It is closed at the end of the constructor by
 * filling a DelegateProvider that was created empty.
 */
package ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public final class AppComponent extends ComponentBase {
  public final ContextModule contextModule;

  public final AppModule appModule;

  /**
   * Shared by sessionFactory, presenterProvider and presenterAdapter. The constructor's separate
   * request pool reaches only requestFactory.
   */
  public final IndexedModule poolA;

  public final ActivityModule activityModule;

  public final DataModule dataModule;

  /**
   * Passed only to sessionStoreAdapter, while pendingMap below goes only to sessionStoreProvider.
   */
  public final StateModule pendingSet;

  public final modules.OptionsModule pendingMap;

  /**
   * Built straight from the data module and read by many later sources, so it is assigned before
   * any of them.
   */
  public final ValueSource stateHolder;

  public final ValueSource sessionProvider;

  public final ValueSource sessionFactory;

  public final ValueSource configProvider;

  public final ValueSource clockProvider;

  public final ValueSource tokenProvider;

  public final ValueSource authProvider;

  public final ValueSource keyProvider;

  public final ValueSource repositoryProvider;

  public final ValueSource interceptorProvider;

  public final ValueSource connectionHolder;

  public final ValueSource connectionFactory;

  public final ValueSource requestFactory;

  public final ValueSource requestMap;

  public final ValueSource requestProvider;

  public final ValueSource executorProvider;

  public final ValueSource schedulerProvider;

  public final ValueSource networkProvider;

  public final ValueSource retryProvider;

  public final ValueSource dispatchProvider;

  public final ValueSource serviceProvider;

  public final ValueSource clientProvider;

  public final ValueSource callProvider;

  public final ValueSource chainMap;

  public final ValueSource chainProvider;

  public final ValueSource cacheProvider;

  public final ValueSource storeProvider;

  public final ValueSource loaderProvider;

  public final ValueSource defaultsProvider;

  public final ValueSource batchProvider;

  public final ValueSource settingsChainMap;

  public final ValueSource settingsChainCache;

  public final ValueSource handlerProvider;

  public final ValueSource handlerAdapter;

  public final ValueSource loaderChainProvider;

  public final ValueSource wrapperProvider;

  public final ValueSource optionalProvider;

  public final ValueSource pageChainMap;

  public final ValueSource pageCacheProvider;

  public final ValueSource pageCacheAdapter;

  public final ValueSource clientAdapter;

  public final ValueSource pageStoreProvider;

  public final ValueSource uiChainMap;

  public final ValueSource uiChainProvider;

  public final ValueSource eventSourceProvider;

  public final ValueSource eventAdapter;

  public final ValueSource eventChainMap;

  public final ValueSource eventChainProvider;

  public final ValueSource secondaryDefaults;

  public final ValueSource secondaryChainMap;

  public final ValueSource secondaryChainProvider;

  public final ValueSource loggerOptional;

  public final ValueSource loggerAdapter;

  public final ValueSource loggerChainMap;

  public final ValueSource settingsProvider;

  public final ValueSource settingsChainProvider;

  public final ValueSource presenterProvider;

  public final ValueSource messageProvider;

  public final ValueSource presenterAdapter;

  public final ValueSource presenterKeyProvider;

  public final ValueSource presenterChainMap;

  public final ValueSource presenterChainProvider;

  public final ValueSource emptyChainMap;

  public final ValueSource loggerProvider;

  public final ValueSource loggerCacheProvider;

  public final ValueSource cacheChainMap;

  public final ValueSource cacheChainProvider;

  public final ValueSource trackerKeyProvider;

  public final ValueSource trackerAdapter;

  public final ValueSource trackerChainMap;

  public final ValueSource trackerSourceProvider;

  public final ValueSource trackerCacheProvider;

  public final ValueSource storeChainMap;

  public final ValueSource eventProviderTwo;

  public final ValueSource settingsAdapter;

  public final ValueSource handlerBinding;

  public final ValueSource contextBinding;

  public final ValueSource clientBinding;

  public final ValueSource viewChainMap;

  public final ValueSource viewHolderProvider;

  public final ValueSource screenProvider;

  public final ValueSource screenStateProvider;

  public final ValueSource stateChainMap;

  public final ValueSource stateChainProvider;

  public final ValueSource flowProvider;

  public final ValueSource stackProvider;

  public final ValueSource lifecycleProvider;

  /**
   * Starts with no delegate; the constructor sets one only after routerProvider exists.
   */
  public final ValueSource rootHolder;

  public final ValueSource rootBridge;

  public final ValueSource routerProvider;

  public final ValueSource resumeProvider;

  public final ValueSource navProvider;

  public final ValueSource navAdapter;

  public final ValueSource navBinding;

  public final ValueSource routeBuilder;

  public final ValueSource navChainMap;

  public final ValueSource navChainProvider;

  public final ValueSource sessionStoreProvider;

  public final ValueSource sessionStoreAdapter;

  public final ValueSource sessionAdapter;

  public final ValueSource sessionChainMap;

  public final ValueSource appChainProvider;

  public final ValueSource appProvider;

  /**
   * Assigns the fields in dependency order. A blank final field read by its simple name before
   * assignment is a compile error, so moving a line above a source it reads stops the class from
   * compiling.
   */
  public AppComponent(
      ContextModule contextModuleParam,
      AppModule appModuleParam,
      DataModule dataModuleParam,
      ActivityModule activityModuleParam) {
    this.contextModule = contextModuleParam;
    this.appModule = appModuleParam;
    this.poolA = new IndexedModule(3);
    // Local pool that reaches only requestFactory and is not kept in a field, unlike poolA.
    IndexedModule requestPool = new IndexedModule(4);
    this.activityModule = activityModuleParam;
    this.dataModule = dataModuleParam;
    this.pendingSet = new StateModule(4);
    this.pendingMap = new modules.OptionsModule(4);
    this.stateHolder = new DataStateFactory(dataModuleParam);
    this.sessionProvider =
        Providers.cached(
            new factories.TripleFactory(
                appModuleParam.contextProvider, stateHolder, contextModuleParam.sessionConfig, 18));
    this.sessionFactory = Providers.cached(new PooledFactory(poolA, sessionProvider, 1));
    this.configProvider =
        Providers.cached(new factories.SingleFactory(contextModuleParam.configSource, 13));
    this.clockProvider = Providers.cached(new factories.SingleFactory(stateHolder, 14));
    this.tokenProvider =
        Providers.cached(
            new factories.TripleFactory(
                contextModuleParam.environment, clockProvider, ClockFactories.DEFAULT, 5));
    // authProvider needs tokenProvider, which needs clockProvider, which needs stateHolder, and
    // that chain fixes the order of these assignments.
    this.authProvider =
        LinkedFactory.create(contextModuleParam.applicationProvider, tokenProvider, 0);
    this.keyProvider =
        Providers.cached(
            new factories.TripleFactory(tokenProvider, configProvider, KeyFactories.DEFAULT, 3));
    this.repositoryProvider =
        Providers.cached(
            new QuintFactory(
                configProvider,
                authProvider,
                contextModuleParam.executorProvider,
                keyProvider,
                contextModuleParam.repositoryConfig,
                0));
    // This one local is passed to every later factory call in the constructor that takes an
    // executor factory, and to no other.
    ExecutorFactory executorFactory = ExecutorFactories.DEFAULT;
    this.interceptorProvider =
        TripleLinkFactory.create(repositoryProvider, executorFactory, clockProvider, 6);
    // Feeds connectionFactory directly, and later clientProvider, handlerProvider and rootBridge.
    this.connectionHolder = new ActivityConnectionFactory(activityModuleParam);
    this.connectionFactory = new ConnectionWrapperFactory(connectionHolder);
    this.requestFactory = new PooledRequestFactory(requestPool, connectionFactory);

    // Each set takes single providers first, then providers of whole collections.
    List<ValueSource> requestItems = new ArrayList<>(2);
    List<ValueSource> requestCollections = new ArrayList<>(3);
    requestItems.add(sessionFactory);
    requestItems.add(requestFactory);
    requestCollections.add(appModuleParam.requestListenerSet);
    requestCollections.add(appModuleParam.requestExtraListenerSet);
    requestCollections.add(interceptorProvider);
    // For this set the items are sessionFactory and requestFactory, and the collections are the
    // two app listener sets plus interceptorProvider. That gives two and three entries, matching
    // the list capacities.
    this.requestMap = new SetProvider(requestItems, requestCollections);
    // The field is typed ValueSource, so it is cast back to SetProvider for
    // SetBackedFactory.create. The cast holds because the line above assigned a SetProvider.
    this.requestProvider = SetBackedFactory.create((SetProvider) requestMap, 21);
    // viewController casts this source's value to TaskQueue. It is also paired with the context
    // module's executorProvider in the scheduler, defaults, wrapper, optional, secondary, key and
    // logger sources.
    this.executorProvider = Providers.cached(TaskQueueFactory.INSTANCE);
    this.schedulerProvider =
        BoundFactory.create(executorProvider, contextModuleParam.executorProvider, 3);
    this.networkProvider = new NetworkFactory(dataModuleParam);
    this.retryProvider = new RetryFactory(dataModuleParam);
    this.dispatchProvider =
        Providers.cached(
            new QuintFactory(
                contextModuleParam.timeSource,
                contextModuleParam.eventConfig,
                stateHolder,
                retryProvider,
                appModuleParam.dispatchConfig,
                15));
    // Read by clientProvider and again by rootBridge.
    this.serviceProvider = new ActivityServiceFactory(activityModuleParam);
    // Feeds callProvider, batchProvider, clientAdapter, trackerAdapter and clientBinding, and
    // eventHub reads it directly as a ClientListener.
    this.clientProvider =
        Providers.cached(
            new ClientFactory(
                contextModuleParam.applicationProvider,
                executorFactory,
                contextModuleParam.executorProvider,
                contextModuleParam.networkConfig,
                networkProvider,
                stateHolder,
                appModuleParam.clientSettings,
                dispatchProvider,
                serviceProvider,
                connectionHolder,
                contextModuleParam.clientConfig,
                appModuleParam.clientOptions,
                contextModuleParam.clientExtras,
                appModuleParam.dispatchConfig,
                appModuleParam.clientFeatures));
    this.callProvider = new ExecutorBoundFactory(clientProvider, executorFactory, 5);

    // Three items, led by the app module's chainListener, and two collection sets. chainProvider,
    // built from this set, is read by messageProvider, appProvider and both listener accessors.
    List<ValueSource> chainItems = new ArrayList<>(3);
    List<ValueSource> chainCollections = new ArrayList<>(2);
    chainItems.add(appModuleParam.chainListener);
    chainItems.add(schedulerProvider);
    chainItems.add(callProvider);
    chainCollections.add(appModuleParam.chainListenerSet);
    chainCollections.add(appModuleParam.chainExtraListenerSet);
    this.chainMap = new SetProvider(chainItems, chainCollections);
    this.chainProvider = SetBackedFactory.create((SetProvider) chainMap, 22);
    this.cacheProvider =
        Providers.cached(
            new CacheFactory(
                contextModuleParam.applicationProvider,
                contextModuleParam.cacheConfig,
                contextModuleParam.storageConfig,
                networkProvider,
                stateHolder,
                contextModuleParam.timeSource,
                3));
    this.storeProvider =
        Providers.cached(
            new StoreFactory(
                contextModuleParam.applicationProvider,
                contextModuleParam.cacheConfig,
                networkProvider,
                stateHolder,
                contextModuleParam.timeSource,
                contextModuleParam.storeOptions,
                appModuleParam.storeConfig,
                3));
    // loaderProvider, loaderChainProvider, loggerCacheProvider and trackerCacheProvider are
    // created from cacheProvider, executorFactory and storeProvider and differ only in the
    // trailing integer. Cache and store must therefore exist before any of them.
    this.loaderProvider = TripleLinkFactory.create(cacheProvider, executorFactory, storeProvider, 15);
    this.defaultsProvider =
        LinkedFactory.create(executorProvider, contextModuleParam.executorProvider, 4);
    this.batchProvider = new ClientBindingFactory(clientProvider, executorFactory, 1);

    // Five items and two collections. settingsChainCache, built from this set, is the first
    // argument of appProvider and of both listener accessors.
    List<ValueSource> settingsItems = new ArrayList<>(5);
    List<ValueSource> settingsCollections = new ArrayList<>(2);
    settingsItems.add(appModuleParam.settingsListener);
    settingsItems.add(appModuleParam.settingsExtraListener);
    settingsItems.add(loaderProvider);
    settingsItems.add(defaultsProvider);
    settingsItems.add(batchProvider);
    settingsCollections.add(appModuleParam.settingsListenerSet);
    settingsCollections.add(appModuleParam.settingsExtraListenerSet);
    this.settingsChainMap = new SetProvider(settingsItems, settingsCollections);
    this.settingsChainCache = SetBackedFactory.create((SetProvider) settingsChainMap, 19);
    this.handlerProvider =
        Providers.cached(
            new QuadFactory(
                contextModuleParam.applicationProvider,
                connectionHolder,
                stateHolder,
                contextModuleParam.environment,
                4));
    // Wraps handlerProvider for the activity module. handlerProvider also reaches handlerBinding
    // and eventHub.
    this.handlerAdapter = new ActivityAdapterFactory(activityModuleParam, handlerProvider, 0);
    this.loaderChainProvider =
        TripleLinkFactory.create(cacheProvider, executorFactory, storeProvider, 16);
    this.wrapperProvider =
        LinkedFactory.create(executorProvider, contextModuleParam.executorProvider, 5);
    this.optionalProvider =
        BoundFactory.create(executorProvider, contextModuleParam.executorProvider, 5);

    // One item and one collection. This SetProvider goes straight into PairFactory, not through
    // SetBackedFactory.
    List<ValueSource> pageItems = new ArrayList<>(1);
    List<ValueSource> pageCollections = new ArrayList<>(1);
    pageItems.add(optionalProvider);
    pageCollections.add(appModuleParam.pageListenerSet);
    this.pageChainMap = new SetProvider(pageItems, pageCollections);
    // Shared by pageCacheAdapter and loggerAdapter, so both must come after it.
    this.pageCacheProvider = Providers.cached(new PairFactory(pageChainMap, stateHolder, 6));
    this.pageCacheAdapter = new ExecutorBoundFactory(pageCacheProvider, executorFactory, 3);
    this.clientAdapter = new ClientBindingFactory(clientProvider, executorFactory, 2);
    this.pageStoreProvider =
        TripleLinkFactory.create(repositoryProvider, executorFactory, clockProvider, 4);

    // Seven items and three collections, matching the capacities. pageStoreProvider is placed with
    // the collection sources, not with the single items.
    List<ValueSource> uiItems = new ArrayList<>(7);
    List<ValueSource> uiCollections = new ArrayList<>(3);
    uiItems.add(appModuleParam.uiListener);
    uiItems.add(appModuleParam.uiExtraListener);
    uiItems.add(handlerAdapter);
    uiItems.add(loaderChainProvider);
    uiItems.add(wrapperProvider);
    uiItems.add(pageCacheAdapter);
    uiItems.add(clientAdapter);
    uiCollections.add(appModuleParam.uiListenerSet);
    uiCollections.add(appModuleParam.uiExtraListenerSet);
    uiCollections.add(pageStoreProvider);
    this.uiChainMap = new SetProvider(uiItems, uiCollections);
    this.uiChainProvider = SetBackedFactory.create((SetProvider) uiChainMap, 20);
    this.eventSourceProvider =
        Providers.cached(new PairFactory(stateHolder, contextModuleParam.eventConfig, 7));
    // eventAdapter reads eventSourceProvider, which in turn reads stateHolder and the event
    // config.
    this.eventAdapter = new PairFactory(eventSourceProvider, executorFactory, 2);

    List<ValueSource> eventItems = new ArrayList<>(1);
    List<ValueSource> eventCollections = new ArrayList<>(1);
    eventItems.add(eventAdapter);
    eventCollections.add(appModuleParam.eventListenerSet);
    this.eventChainMap = new SetProvider(eventItems, eventCollections);
    // The event and secondary sets go through SetWrapperFactory, while the other combined sets use
    // SetBackedFactory.
    this.eventChainProvider = SetWrapperFactory.create((SetProvider) eventChainMap, 3);
    this.secondaryDefaults =
        ScopedFactory.create(executorProvider, contextModuleParam.executorProvider, 9);

    List<ValueSource> secondaryItems = new ArrayList<>(1);
    List<ValueSource> secondaryCollections = new ArrayList<>(1);
    secondaryItems.add(secondaryDefaults);
    secondaryCollections.add(appModuleParam.secondaryListenerSet);
    this.secondaryChainMap = new SetProvider(secondaryItems, secondaryCollections);
    this.secondaryChainProvider = SetWrapperFactory.create((SetProvider) secondaryChainMap, 2);
    this.loggerOptional =
        BoundFactory.create(executorProvider, contextModuleParam.executorProvider, 4);
    this.loggerAdapter = new PairFactory(pageCacheProvider, executorFactory, 1);

    List<ValueSource> loggerItems = new ArrayList<>(2);
    List<ValueSource> loggerCollections = new ArrayList<>(1);
    loggerItems.add(loggerOptional);
    loggerItems.add(loggerAdapter);
    loggerCollections.add(appModuleParam.loggerListenerSet);
    this.loggerChainMap = new SetProvider(loggerItems, loggerCollections);
    // settingsProvider is built from loggerChainMap. settingsChainProvider then combines it with
    // stateHolder and uiChainProvider, so the logger and UI sets must both be built first.
    this.settingsProvider = SetBackedFactory.create((SetProvider) loggerChainMap, 25);
    this.settingsChainProvider =
        Providers.cached(
            new factories.TripleFactory(stateHolder, uiChainProvider, settingsProvider, 11));
    // Shares poolA and sessionProvider with sessionFactory. The result is added to the view items
    // and read again in eventHub.
    this.presenterProvider = Providers.cached(new PresenterFactory(poolA, sessionProvider));
    this.messageProvider = Providers.cached(new factories.SingleFactory(chainProvider, 17));
    this.presenterAdapter = new PooledFactory(poolA, messageProvider, 0);
    this.presenterKeyProvider =
        ScopedFactory.create(executorProvider, contextModuleParam.executorProvider, 8);

    List<ValueSource> presenterItems = new ArrayList<>(2);
    List<ValueSource> presenterCollections = new ArrayList<>(1);
    presenterItems.add(presenterAdapter);
    presenterItems.add(presenterKeyProvider);
    presenterCollections.add(appModuleParam.presenterListenerSet);
    this.presenterChainMap = new SetProvider(presenterItems, presenterCollections);
    this.presenterChainProvider = SetBackedFactory.create((SetProvider) presenterChainMap, 26);

    // This set has no single items, so all of its content comes from loggerSourceListenerSet.
    // Nothing is added to the empty list, which Collections.emptyList() would reject.
    List<ValueSource> emptyItems = Collections.emptyList();
    List<ValueSource> loggerSourceCollections = new ArrayList<>(1);
    loggerSourceCollections.add(appModuleParam.loggerSourceListenerSet);
    this.emptyChainMap = new SetProvider(emptyItems, loggerSourceCollections);
    this.loggerProvider = Providers.cached(new LoggerFactory(emptyChainMap));
    this.loggerCacheProvider =
        TripleLinkFactory.create(cacheProvider, executorFactory, storeProvider, 14);

    List<ValueSource> cacheItems = new ArrayList<>(1);
    // The reverse of the logger source set: one item and an immutable empty list of collections.
    List<ValueSource> cacheCollections = Collections.emptyList();
    cacheItems.add(loggerCacheProvider);
    this.cacheChainMap = new SetProvider(cacheItems, cacheCollections);
    this.cacheChainProvider = SetBackedFactory.create((SetProvider) cacheChainMap, 28);
    this.trackerKeyProvider =
        ScopedFactory.create(executorProvider, contextModuleParam.executorProvider, 7);
    this.trackerAdapter = new PairFactory(clientProvider, executorFactory, 3);

    List<ValueSource> trackerItems = new ArrayList<>(2);
    List<ValueSource> trackerCollections = new ArrayList<>(1);
    trackerItems.add(trackerKeyProvider);
    trackerItems.add(trackerAdapter);
    trackerCollections.add(appModuleParam.trackerListenerSet);
    this.trackerChainMap = new SetProvider(trackerItems, trackerCollections);
    // Consumes trackerChainMap directly. The resulting source is then combined with storeChainMap
    // in eventProviderTwo.
    this.trackerSourceProvider = new TrackerSourceFactory(trackerChainMap);
    this.trackerCacheProvider =
        TripleLinkFactory.create(cacheProvider, executorFactory, storeProvider, 13);

    List<ValueSource> storeItems = new ArrayList<>(1);
    List<ValueSource> storeCollections = Collections.emptyList();
    storeItems.add(trackerCacheProvider);
    this.storeChainMap = new SetProvider(storeItems, storeCollections);
    // Becomes the TrackerEvents argument in both listener accessors.
    this.eventProviderTwo =
        Providers.cached(
            new QuadFactory(
                trackerSourceProvider,
                storeChainMap,
                executorFactory,
                contextModuleParam.networkConfig,
                5));
    // settingsAdapter and resumeProvider both wrap settingsChainProvider with the activity module
    // and differ only in the trailing integer.
    this.settingsAdapter =
        new ActivitySettingsFactory(activityModuleParam, settingsChainProvider, 0);
    this.handlerBinding = new ActivityHandlerFactory(activityModuleParam, handlerProvider, 1);
    this.contextBinding =
        new ContextBindingFactory(
            activityModuleParam,
            appModuleParam.contextProvider,
            contextModuleParam.environment,
            stateHolder,
            appModuleParam.hostConfig);
    this.clientBinding = new ExecutorBoundFactory(clientProvider, executorFactory, 6);

    // Eight items: the three view listeners, extraViewListener, handlerBinding, contextBinding,
    // presenterProvider and clientBinding. Four collections: the three view listener sets and
    // settingsAdapter. The adds to the two lists interleave, but only the order within each list
    // reaches SetProvider.
    List<ValueSource> viewItems = new ArrayList<>(8);
    List<ValueSource> viewCollections = new ArrayList<>(4);
    viewItems.add(appModuleParam.primaryViewListener);
    viewItems.add(appModuleParam.secondaryViewListener);
    viewItems.add(appModuleParam.tertiaryViewListener);
    viewCollections.add(appModuleParam.primaryViewListenerSet);
    viewCollections.add(appModuleParam.secondaryViewListenerSet);
    viewCollections.add(appModuleParam.tertiaryViewListenerSet);
    viewItems.add(appModuleParam.extraViewListener);
    viewCollections.add(settingsAdapter);
    viewItems.add(handlerBinding);
    viewItems.add(contextBinding);
    viewItems.add(presenterProvider);
    viewItems.add(clientBinding);
    this.viewChainMap = new SetProvider(viewItems, viewCollections);
    // Uses the same factory type as handlerBinding, here given the whole view set and 0 instead of
    // handlerProvider and 1.
    this.viewHolderProvider = new ActivityHandlerFactory(activityModuleParam, viewChainMap, 0);
    this.screenProvider = new ScreenFactory(dataModuleParam);
    this.screenStateProvider =
        new ScreenStateFactory(
            stateHolder,
            screenProvider,
            appModuleParam.metricsStoreProvider,
            retryProvider,
            appModuleParam.labelProvider);

    List<ValueSource> stateItems = new ArrayList<>(1);
    List<ValueSource> stateCollections = new ArrayList<>(1);
    stateCollections.add(appModuleParam.stateListenerSet);
    stateItems.add(appModuleParam.stateListener);
    this.stateChainMap = new SetProvider(stateItems, stateCollections);
    this.stateChainProvider = new StateChainFactory(stateChainMap);
    // Gathers the request, view holder, screen state and state chain sources, so it must follow
    // all of them.
    this.flowProvider =
        new FlowFactory(
            networkProvider,
            stateHolder,
            requestProvider,
            viewHolderProvider,
            appModuleParam.flowConfig,
            screenStateProvider,
            executorProvider,
            stateChainProvider);
    this.stackProvider = new ActivityStackFactory(activityModuleParam);
    this.lifecycleProvider = new ActivityLifecycleFactory(activityModuleParam);
    // The cycle runs rootBridge, then rootHolder, then the delegate set below, then
    // routerProvider, then back to rootBridge. Creating the holder empty lets rootBridge take it
    // before routerProvider exists.
    this.rootHolder = new DelegateProvider();
    this.rootBridge =
        new RootFactory(
            flowProvider,
            appModuleParam.contextProvider,
            stackProvider,
            serviceProvider,
            connectionHolder,
            lifecycleProvider,
            appModuleParam.rootConfig,
            eventChainProvider,
            rootHolder,
            contextModuleParam.executorProvider);
    this.routerProvider = new ActivityRouterFactory(activityModuleParam, rootBridge);
    // The root holder is created empty above and wired here, once its dependencies exist.
    DelegateProvider.setDelegate(
        rootHolder,
        new QuintFactory(
            appModuleParam.contextProvider,
            appModuleParam.routeConfig,
            appModuleParam.hostConfig,
            routerProvider,
            contextModuleParam.storageConfig,
            12));
    this.resumeProvider =
        new ActivitySettingsFactory(activityModuleParam, settingsChainProvider, 1);
    this.navProvider =
        new ActivityNavFactory(
            activityModuleParam,
            contextModuleParam.applicationProvider,
            appModuleParam.hostConfig);
    this.navAdapter = Providers.cached(new factories.SingleFactory(navProvider, 15));
    this.navBinding = new NavBindingFactory(activityModuleParam, navAdapter, executorFactory);
    this.routeBuilder =
        TripleLinkFactory.create(repositoryProvider, executorFactory, clockProvider, 7);

    // One item, navBinding, and three collection sources, added in the order navListenerSet,
    // resumeProvider, routeBuilder.
    List<ValueSource> navItems = new ArrayList<>(1);
    List<ValueSource> navCollections = new ArrayList<>(3);
    navCollections.add(appModuleParam.navListenerSet);
    navCollections.add(resumeProvider);
    navItems.add(navBinding);
    navCollections.add(routeBuilder);
    this.navChainMap = new SetProvider(navItems, navCollections);
    this.navChainProvider =
        Providers.cached(
            new factories.TripleFactory(
                appModuleParam.contextProvider, navChainMap, stateHolder, 19));
    // Same factory type as contextBinding, but given pendingMap where contextBinding got the
    // activity module, and the session store config where it got hostConfig.
    this.sessionStoreProvider =
        Providers.cached(
            new ContextBindingFactory(
                pendingMap,
                appModuleParam.contextProvider,
                contextModuleParam.environment,
                stateHolder,
                contextModuleParam.sessionStoreConfig));
    // Same factory type as navBinding, built from pendingSet, the context provider and
    // sessionStoreProvider, so it must follow sessionStoreProvider.
    this.sessionStoreAdapter =
        Providers.cached(
            new NavBindingFactory(
                pendingSet, appModuleParam.contextProvider, sessionStoreProvider));
    this.sessionAdapter =
        new ActivityAdapterFactory(activityModuleParam, appModuleParam.sessionConfig, 1);

    List<ValueSource> sessionItems = new ArrayList<>(1);
    List<ValueSource> sessionCollections = new ArrayList<>(1);
    sessionCollections.add(appModuleParam.sessionListenerSet);
    sessionItems.add(sessionAdapter);
    this.sessionChainMap = new SetProvider(sessionItems, sessionCollections);
    this.appChainProvider = SetBackedFactory.create((SetProvider) sessionChainMap, 27);
    // Assigned last because it reads sources from nearly every group above, including settings,
    // chain, presenter, nav, session and secondary.
    this.appProvider =
        Providers.cached(
            new AppFactory(
                settingsChainCache,
                chainProvider,
                appModuleParam.appConfig,
                presenterChainProvider,
                appModuleParam.appEventsProvider,
                contextModuleParam.executorProvider,
                navChainProvider,
                repositoryProvider,
                sessionStoreAdapter,
                sessionStoreProvider,
                contextModuleParam.clientConfig,
                appChainProvider,
                contextModuleParam.timeSource,
                contextModuleParam.eventConfig,
                contextModuleParam.storageConfig,
                contextModuleParam.storeOptions,
                secondaryChainProvider));
  }

  @Override
  public final ListenerBundle listenerBundle() {
    // Each call runs get() on these sources in argument order and builds a fresh hub through
    // eventHub(). A cast throws ClassCastException if a source yields another type.
    return new ListenerBundle(
        (SettingsEvents) settingsChainCache.get(),
        (SecondaryEvents) secondaryChainProvider.get(),
        (UiEvents) uiChainProvider.get(),
        (ChainEvents) chainProvider.get(),
        eventHub(),
        (AppEvents) appModule.appEventsProvider.get(),
        (PresenterEvents) presenterChainProvider.get(),
        (LoggerEvents) loggerProvider.get(),
        (CacheEvents) cacheChainProvider.get(),
        (TrackerEvents) eventProviderTwo.get());
  }

  /**
   * Reads the same ten values, in the same order, as listenerBundle; only the result type differs.
   */
  @Override
  public final ListenerGroup listenerGroup() {
    return new ListenerGroup(
        (SettingsEvents) settingsChainCache.get(),
        (SecondaryEvents) secondaryChainProvider.get(),
        (UiEvents) uiChainProvider.get(),
        (ChainEvents) chainProvider.get(),
        eventHub(),
        (AppEvents) appModule.appEventsProvider.get(),
        (PresenterEvents) presenterChainProvider.get(),
        (LoggerEvents) loggerProvider.get(),
        (CacheEvents) cacheChainProvider.get(),
        (TrackerEvents) eventProviderTwo.get());
  }

  @Override
  public final ViewController viewController() {
    // Each requireNonNull throws NullPointerException with this message when the value is null. A
    // missing config, request, view spec, view, reporting service or default executor therefore
    // fails before the controller is built.
    DataConfig config = (DataConfig) dataModule.config;
    Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
    DataRequest request = (DataRequest) dataModule.request;
    Objects.requireNonNull(request, "Cannot return null from a non-@Nullable @Provides method");
    RequestEvents requestEvents = (RequestEvents) requestProvider.get();
    EventHub hub = eventHub();
    SessionInfo session = appModule.base.session;
    // The request is read again for RequestContext and checked again, separately from the copy
    // passed to ControllerConfig.
    DataRequest contextRequest = (DataRequest) dataModule.request;
    Objects.requireNonNull(
        contextRequest, "Cannot return null from a non-@Nullable @Provides method");
    String tag = (String) dataModule.tag;
    MetricsStore metricsStore = (MetricsStore) appModule.metricsStoreProvider.get();
    DataState state = dataModule.state();
    String label = (String) appModule.labelProvider.get();
    RequestContext requestContext =
        new RequestContext(contextRequest, tag, metricsStore, state, label);
    TaskQueue taskQueue = (TaskQueue) executorProvider.get();
    // The listener set holds appModule.base.listeners plus one entry that pairs the tracker with
    // the default executor.
    SetBuilder builder = new SetBuilder(2);
    builder.addAll(appModule.base.listeners);
    Tracker tracker = (Tracker) appModule.trackerProvider.get();
    TaskExecutor defaultExecutor = SharedExecutors.defaultExecutor;
    Objects.requireNonNull(
        defaultExecutor, "Cannot return null from a non-@Nullable @Provides method");
    builder.add(new ListenerEntry(tracker, defaultExecutor));
    FrozenSet listeners = builder.build();
    ListenerSet listenerSet = new ListenerSet(listeners);
    controllers.ControllerConfig controllerConfig =
        new controllers.ControllerConfig(
            config,
            request,
            requestEvents,
            hub,
            session,
            requestContext,
            taskQueue,
            listenerSet);
    Context context = (Context) appModule.contextProvider.get();
    ViewSpec viewSpec = this.activityModule.viewSpec;
    Objects.requireNonNull(viewSpec, "Cannot return null from a non-@Nullable @Provides method");
    View view = this.activityModule.view;
    Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
    ActivityModule module = this.activityModule;
    LayoutHelper layoutHelper = module.layoutHelper;
    ActivityBinding binding = module.binding;
    ReportingService reportingService = (ReportingService) appModule.reporting.service;
    Objects.requireNonNull(
        reportingService, "Cannot return null from a non-@Nullable @Provides method");
    EventChain eventChain = (EventChain) eventChainProvider.get();
    // rootHolder is passed through Providers.lazy instead of being resolved with get() here; its
    // delegate was set at the end of the constructor.
    LazyValue root = Providers.lazy(rootHolder);
    Executor executor = (Executor) contextModule.executorProvider.get();
    return new DefaultViewController(
        controllerConfig,
        context,
        viewSpec,
        view,
        layoutHelper,
        binding,
        reportingService,
        eventChain,
        root,
        executor);
  }

  /**
   * Builds a new hub on each call. Entries are added in this order: the three view listeners, the
   * registry listeners bound to the default executor, the base extra listeners, the extra view
   * listener, then the settings, handler, context, presenter and client entries.
   */
  public final EventHub eventHub() {
    ActivityModule module = this.activityModule;
    SetBuilder builder = new SetBuilder(12);
    builder.add((ListenerEntry) appModule.primaryViewListener.get());
    builder.add((ListenerEntry) appModule.secondaryViewListener.get());
    builder.add((ListenerEntry) appModule.tertiaryViewListener.get());
    ListenerRegistry registry = (ListenerRegistry) appModule.registryProvider.get();
    TaskExecutor defaultExecutor = SharedExecutors.defaultExecutor;
    Objects.requireNonNull(
        defaultExecutor, "Cannot return null from a non-@Nullable @Provides method");
    Set registryListeners = listeners.ListenerSetModule.forRegistry(registry, defaultExecutor);
    Objects.requireNonNull(
        registryListeners, "Cannot return null from a non-@Nullable @Provides method");
    builder.addAll(registryListeners);
    builder.addAll(appModule.base.extraListeners);
    Set emptyListeners = Collections.emptySet();
    Objects.requireNonNull(
        emptyListeners, "Cannot return null from a non-@Nullable @Provides method");
    builder.addAll(emptyListeners);
    builder.add((ListenerEntry) appModule.extraViewListener.get());
    // The settings listener is paired with settingsExecutor and the handler with handlerExecutor,
    // while the client listener below uses defaultExecutor.
    SettingsListener settingsListener = (SettingsListener) settingsChainProvider.get();
    Set settingsListeners =
        Collections.singleton(
            new ListenerEntry(settingsListener, SharedExecutors.settingsExecutor));
    Objects.requireNonNull(
        settingsListeners, "Cannot return null from a non-@Nullable @Provides method");
    builder.addAll(settingsListeners);
    HandlerListener handlerListener = (HandlerListener) handlerProvider.get();
    builder.add(new ListenerEntry(handlerListener, SharedExecutors.handlerExecutor));
    Context context = (Context) appModule.contextProvider.get();
    // A null device or request throws NullPointerException before the context listener is created.
    DeviceInfo device = (DeviceInfo) contextModule.deviceModule.device;
    Objects.requireNonNull(device, "Cannot return null from a non-@Nullable @Provides method");
    DataRequest request = (DataRequest) dataModule.request;
    Objects.requireNonNull(request, "Cannot return null from a non-@Nullable @Provides method");
    builder.add(
        ActivityModule.createContextListener(
            context, device, request, ContextAdapters.adapt(appModule.appInfo)));
    builder.add((ListenerEntry) presenterProvider.get());
    ClientListener clientListener = (ClientListener) clientProvider.get();
    builder.add(new ListenerEntry(clientListener, defaultExecutor));
    // The activity module turns the built set into the hub, so listenerBundle, listenerGroup and
    // viewController each get their own hub.
    return module.createEventHub(builder.build());
  }

  @Override
  public final UiEvents uiEvents() {
    // Reads the same source that listenerBundle and listenerGroup cast to UiEvents.
    return (UiEvents) uiChainProvider.get();
  }

  @Override
  public final RequestEvents requestEvents() {
    // Reads the same source that viewController passes into ControllerConfig.
    return (RequestEvents) requestProvider.get();
  }
}
