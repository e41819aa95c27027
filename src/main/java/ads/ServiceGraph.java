/*
 * Builds one dependency graph of value providers from a parent graph plus several modules, and
 * exposes a primary and a secondary service from it. The constructor wires providers in dependency
 * order: leaf providers from module fields come first, then grouped map and set providers, then
 * composite factories that take earlier providers as inputs. A single time source, cache provider
 * and dispatcher are each reused by many consumers. The registry set feeds the resolver, the
 * resolver feeds the main router, and the router feeds the secondary provider, so most of the
 * graph sits on the path to getSecondaryProvider.
 */
package ads;

import app.ApplicationContextModule;
import bridge.BridgeModule;
import core.ActivityContextModule;
import core.GraphBase;
import core.LoaderFactory;
import core.ModuleFactory;
import core.TriSwitchFactory;
import core.WideFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Every provider is a public final field assigned once in the constructor, and later providers
 * hold references to earlier ones, so the field set is fixed after construction.
 */
public final class ServiceGraph extends GraphBase {
  /**
   * Parent graph whose fields (appContext, versionInfo, flagStore, requestConfig and others) are
   * the external inputs read throughout the constructor.
   */
  public final ParentGraph module;

  public final ValueProvider stateHolder;

  public final ValueProvider contextProvider;

  public final ValueProvider defaultProvider;

  public final ValueProvider executorProvider;

  public final ValueProvider signalsProvider;

  public final ValueProvider rendererProvider;

  public final ValueProvider providerMap;

  public final ValueProvider signalCollector;

  public final ValueProvider requestHandler;

  public final ValueProvider timeSource;

  public final ValueProvider scheduleProvider;

  public final ValueProvider loggerProvider;

  public final ValueProvider networkProvider;

  public final ValueProvider interceptorSet;

  public final ValueProvider queueProvider;

  public final ValueProvider listenerSet;

  public final ValueProvider adapterProvider;

  public final ValueProvider schedulerProvider;

  public final ValueProvider lifecycleProvider;

  public final ValueProvider configProvider;

  public final ValueProvider eventSink;

  public final ValueProvider metricsProvider;

  public final ValueProvider clockSource;

  public final ValueProvider timerProvider;

  public final ValueProvider storeProvider;

  public final ValueProvider tracker;

  public final ValueProvider pipelineProvider;

  public final ValueProvider componentSet;

  public final ValueProvider componentFactory;

  public final ValueProvider dispatcherProvider;

  public final ValueProvider sessionProvider;

  public final ValueProvider tokenProvider;

  public final ValueProvider bidderProvider;

  public final ValueProvider auctionProvider;

  public final ValueProvider loaderProvider;

  public final ValueProvider cacheProvider;

  public final ValueProvider cacheReader;

  public final ValueProvider cacheProviderWrapper;

  public final ValueProvider storageProvider;

  public final ValueProvider appInfoProvider;

  public final ValueProvider appInfoWrapper;

  public final ValueProvider keyProvider;

  public final ValueProvider keyedProvider;

  public final ValueProvider signerProvider;

  public final ValueProvider certProvider;

  public final ValueProvider requestBuilder;

  public final ValueProvider responseHandler;

  public final ValueProvider adProvider;

  public final ValueProvider adStorage;

  public final ValueProvider adLoader;

  public final ValueProvider adRenderer;

  public final ValueProvider bufferProvider;

  public final ValueProvider uuidProvider;

  public final ValueProvider clockAdapter;

  public final ValueProvider sdkVersionProvider;

  public final ValueProvider pingProvider;

  public final ValueProvider beaconProvider;

  public final ValueProvider nullableProvider;

  public final ValueProvider nullableWrapper;

  public final ValueProvider trackingProvider;

  public final ValueProvider eventProvider;

  public final ValueProvider consentProvider;

  public final ValueProvider consentWrapper;

  public final ValueProvider logProvider;

  public final ValueProvider configReader;

  public final ValueProvider localeProvider;

  public final ValueProvider reportProvider;

  public final ValueProvider reportWrapper;

  public final ValueProvider timeoutProvider;

  public final ValueProvider timeoutWrapper;

  public final ValueProvider deviceProvider;

  public final ValueProvider sessionFactory;

  public final ValueProvider tagProvider;

  public final ValueProvider optionalProvider;

  public final ValueProvider optionalWrapper;

  public final ValueProvider headerProvider;

  public final ValueProvider cookieProvider;

  public final ValueProvider bannerProvider;

  public final ValueProvider bannerBuilder;

  public final ValueProvider analyticsProvider;

  public final ValueProvider mediaProvider;

  public final ValueProvider videoProvider;

  public final ValueProvider imageProvider;

  public final ValueProvider fontProvider;

  public final ValueProvider iconProvider;

  public final ValueProvider registry;

  public final ValueProvider primaryProvider;

  public final ValueProvider resolver;

  public final ValueProvider mainRouter;

  public final ValueProvider secondaryProvider;

  /**
   * The raw LinkedHashMap and List locals are built without type arguments, and the suppression
   * covers the unchecked operations this causes.
   */
  @SuppressWarnings("unchecked")
  public ServiceGraph(ParentGraph module, ActivityContextModule activityContextModule,
      ApplicationContextModule applicationContextModule, BridgeModule bridgeModule,
      ClockModule clockModule, StartArgsModule startArgsModule, WorkArgsModule workArgsModule) {
    // Assigned first because nearly every later provider reads a field of module.
    this.module = module;
    this.stateHolder = new StateHolderFactory(module.appContext);
    // activityContextModule is wrapped three times, here and for loggerProvider and adStorage,
    // with integers 0, 1 and 2, giving three separate provider instances over one module.
    this.contextProvider = MemoizedProvider.of(new ModuleFactory(activityContextModule, 0));
    this.defaultProvider = MemoizedProvider.of(DefaultFactory.INSTANCE);
    // Depends on stateHolder, contextProvider and defaultProvider, so those must be assigned
    // above; a blank final read by simple name before assignment does not compile.
    this.executorProvider = MemoizedProvider.of(new QuintupleFactory(module.appContext, stateHolder, module.versionInfo, contextProvider, defaultProvider, 5));
    this.signalsProvider = MemoizedProvider.of(SignalsFactory.INSTANCE);
    this.rendererProvider = MemoizedProvider.of(RendererFactory.INSTANCE);
    int mapSizeHint = MapProvider.sizeHint;
    // Insertion order is kept, so the SIGNALS entry stays ahead of the RENDERER entry when the map
    // is iterated.
    LinkedHashMap map = new LinkedHashMap<>(MapSizing.capacity(2));
    // Fails fast with a NullPointerException carrying the message "provider" instead of storing a
    // null value under the key.
    Objects.requireNonNull(signalsProvider, "provider");
    map.put(com.google.android.gms.internal.ads.g2_2.SIGNALS, signalsProvider);
    Objects.requireNonNull(rendererProvider, "provider");
    map.put(com.google.android.gms.internal.ads.g2_2.RENDERER, rendererProvider);
    // Two keyed entries, signals and renderer, are combined into one provider that signalCollector
    // receives next to executorProvider.
    this.providerMap = new MapProvider(map);
    this.signalCollector = new SignalCollectorFactory(executorProvider, providerMap);
    // ExecutorSources.DEFAULT is a shared static source that many factories below use instead of a
    // module field.
    this.requestHandler = MemoizedProvider.of(new BiFactory(ExecutorSources.DEFAULT, signalCollector, 15));
    // Read by more than ten later factories, among them networkProvider, keyProvider,
    // requestBuilder, sessionFactory and fontProvider, so they all share this one instance.
    this.timeSource = new TimeSourceFactory(clockModule);
    this.scheduleProvider = MemoizedProvider.of(ScheduleFactory.INSTANCE);
    this.loggerProvider = MemoizedProvider.of(new ModuleFactory(activityContextModule, 1));
    this.networkProvider = MemoizedProvider.of(new QuintupleFactory(module.adConfig, module.flagStore, timeSource, scheduleProvider, loggerProvider, 6));
    int setSizeHint = SetProvider.sizeHint;
    // The primary list gets two fixed interceptor factories and the extra list stays empty, so
    // interceptorSet holds only these two.
    List interceptors = new ArrayList<>(2);
    List extraInterceptors = Collections.emptyList();
    interceptors.add(InterceptorFactory.INSTANCE);
    interceptors.add(FilterFactory.INSTANCE);
    this.interceptorSet = new SetProvider(interceptors, extraInterceptors);
    // Combines the network provider, the two-interceptor set and the parent's request config.
    this.queueProvider = MemoizedProvider.of(new TriSwitchFactory(networkProvider, interceptorSet, module.requestConfig, 29));
    List listeners = new ArrayList<>(1);
    List extraListeners = Collections.emptyList();
    listeners.add(ListenerFactory.INSTANCE);
    // A set with a single listener factory and no extras, used only by schedulerProvider.
    this.listenerSet = new SetProvider(listeners, extraListeners);
    this.adapterProvider = UnaryBuilder.create(defaultProvider, 18);
    this.schedulerProvider = MemoizedProvider.of(new BiFactory(listenerSet, adapterProvider, 21));
    // Groups the queue, default executor source and scheduler, so it transitively draws on
    // network, interceptors and listeners.
    this.lifecycleProvider = TernaryBuilder.create(queueProvider, ExecutorSources.DEFAULT, schedulerProvider, 28);
    this.configProvider = BinaryBuilder.create(module.settingsStore, module.signalSource, 17);
    this.eventSink = new EventSinkFactory(bridgeModule, configProvider, ExecutorSources.DEFAULT, 8);
    this.metricsProvider = MemoizedProvider.of(MetricsFactory.INSTANCE);
    // Chain clockSource → timerProvider → storeProvider → tracker; each step wraps the one before,
    // and tracker adds metricsProvider.
    this.clockSource = new ClockSourceFactory(module.appContext);
    this.timerProvider = new TimerFactory(clockSource, module.idGenerator);
    this.storeProvider = new StoreFactory(timerProvider, module.preferences);
    this.tracker = new TrackerFactory(metricsProvider, storeProvider);
    this.pipelineProvider = MemoizedProvider.of(new BiFactory(tracker, ExecutorSources.DEFAULT, 22));
    // Two lists are filled interleaved, which gives components [lifecycleProvider,
    // pipelineProvider] and extraComponents [requestHandler, eventSink]; moving an add to the
    // other list changes which group a provider lands in.
    List components = new ArrayList<>(2);
    List extraComponents = new ArrayList<>(2);
    extraComponents.add(requestHandler);
    components.add(lifecycleProvider);
    extraComponents.add(eventSink);
    components.add(pipelineProvider);
    this.componentSet = new SetProvider(components, extraComponents);
    // componentFactory sees the four components only through componentSet.
    this.componentFactory = new ComponentFactory(componentSet);
    // Reused by storageProvider, mainRouter and secondaryProvider, which gives all three this same
    // instance.
    this.dispatcherProvider = MemoizedProvider.of(new TriFactory(ExecutorSources.DEFAULT, module.backgroundExecutor, componentFactory, 16));
    this.sessionProvider = new SessionProviderFactory(module.appContext);
    this.tokenProvider = new TokenFactory(module.tokenSource);
    // Takes tokenProvider and several static defaults along with bid, auction and logging sources
    // from the parent.
    this.bidderProvider =
        new BidderFactory(
            module.appContext,
            ExecutorSources.DEFAULT,
            OptionSources.DEFAULT,
            module.bidSource,
            tokenProvider,
            module.auctionConfig,
            FlagSources.DEFAULT,
            module.loggingSource,
            1);
    // Builds on sessionProvider and bidderProvider, and is consumed only by loaderProvider, which
    // feeds secondaryProvider.
    this.auctionProvider = new AuctionFactory(module.backgroundExecutor, ExecutorSources.DEFAULT, AuctionSources.DEFAULT, sessionProvider, bidderProvider);
    this.loaderProvider = new LoaderFactory(ExecutorSources.DEFAULT, auctionProvider);
    // Shared cache instance; cacheReader, cacheProviderWrapper, storageProvider, bufferProvider,
    // sessionFactory and bannerBuilder all reference it.
    this.cacheProvider = MemoizedProvider.of(new CacheFactory(clockModule, module.appContext));
    this.cacheReader = new CacheReaderFactory(cacheProvider);
    // Holds both cacheProvider and cacheReader, which itself wraps cacheProvider, so the wrapper
    // reaches the cache by two routes.
    this.cacheProviderWrapper = MemoizedProvider.of(new BiFactory(cacheProvider, cacheReader, 20));
    this.storageProvider = PairBuilder.create(dispatcherProvider, cacheProvider, 14);
    this.appInfoProvider = new UnaryFactory(ExecutorSources.DEFAULT, 26);
    this.appInfoWrapper = new BiFactory(appInfoProvider, module.backgroundExecutor, 25);
    // keyProvider feeds keyedProvider, which feeds signerProvider; requestBuilder then takes both
    // keyedProvider and signerProvider, so keyedProvider reaches it twice.
    this.keyProvider = MemoizedProvider.of(new TriSwitchFactory(module.requestConfig, module.flagStore, timeSource, 12));
    this.keyedProvider = BinaryBuilder.create(module.requestConfig, keyProvider, 4);
    this.signerProvider = new SignerFactory(clockModule, keyedProvider);
    this.certProvider = PairBuilder.create(module.appContext, module.flagStore, 24);
    // Built from six inputs: signing, keys and certificate providers plus timeSource and
    // networkProvider.
    this.requestBuilder =
        new HexFactory(
            signerProvider,
            module.signingKeys,
            keyedProvider,
            certProvider,
            timeSource,
            networkProvider, 7);
    this.responseHandler = new QuadFactory(module.cacheConfig, timeSource, module.appContext, module.packageInfo, 17);
    this.adProvider = new PairFactory(module.requestConfig, timeSource, 17);
    this.adStorage = MemoizedProvider.of(new ModuleFactory(activityContextModule, 2));
    this.adLoader = new TriFactory(ExecutorSources.DEFAULT, module.appContext, adStorage, 10);
    this.adRenderer = new QuadFactory(ExecutorSources.DEFAULT, module.deviceInfo, module.displayInfo, module.localeInfo, 18);
    this.bufferProvider = new DuoFactory(cacheProvider, ExecutorSources.DEFAULT, 25);
    this.uuidProvider = new UnaryFactory(adStorage, 23);
    this.clockAdapter = new ClockAdapterFactory(clockModule);
    // Chain clockModule → clockAdapter → sdkVersionProvider; this module is also passed directly
    // to cacheProvider and signerProvider.
    this.sdkVersionProvider = new SingleFactory(clockAdapter, 1);
    this.pingProvider = new PairFactory(module.appContext, ExecutorSources.DEFAULT, 19);
    this.beaconProvider = new PairFactory(cacheReader, cacheProviderWrapper, 21);
    // Holds a null value; nullableWrapper takes this provider itself, not the null, as its
    // argument.
    this.nullableProvider = InstanceProvider.of(null);
    this.nullableWrapper = new SingleFactory(nullableProvider, 2);
    this.trackingProvider = new QuadFactory(ExecutorSources.DEFAULT, timeSource, module.versionInfo, module.flagStore, 19);
    this.eventProvider = new DuoFactory(ExecutorSources.DEFAULT, module.appContext, 23);
    this.consentProvider = MemoizedProvider.of(new TriFactory(module.consentStore, module.appContext, ExecutorSources.DEFAULT, 1));
    this.consentWrapper = new DuoFactory(consentProvider, ExecutorSources.DEFAULT, 22);
    this.logProvider =
        new QuadFactory(
            ExecutorSources.DEFAULT,
            module.appContext,
            module.versionInfo, module.reportStore, 25);
    this.configReader = new BiFactory(ExecutorSources.DEFAULT, module.appContext, 27);
    this.localeProvider = new UnaryFactory(ExecutorSources.DEFAULT, 29);
    this.reportProvider = new TriFactory(module.reportSink, ExecutorSources.DEFAULT,
        module.appContext, 11);
    this.reportWrapper = new UnaryFactory(ExecutorSources.DEFAULT, 28);
    this.timeoutProvider = new SingleFactory(module.timeoutConfig, 0);
    this.timeoutWrapper = new BiFactory(ExecutorSources.DEFAULT, module.packageInfo, 24);
    this.deviceProvider = UnaryBuilder.create(module.deviceInfo, 19);
    // Widest factory in the graph, taking ten arguments that include loggerProvider,
    // cacheProvider, timeSource and deviceProvider along with deviceInfo from the parent.
    this.sessionFactory =
        new WideFactory(
            ExecutorSources.DEFAULT,
            module.backgroundExecutor,
            loggerProvider,
            module.sessionStore,
            cacheProvider,
            timeSource,
            deviceProvider,
            module.deviceInfo,
            module.sdkConfig,
            4);
    this.tagProvider = new PairFactory(ExecutorSources.DEFAULT, module.appContext, 23);
    // A second, separate null-holding provider, used only by optionalWrapper.
    this.optionalProvider = InstanceProvider.of(null);
    this.optionalWrapper = new UnaryFactory(optionalProvider, 25);
    this.headerProvider = new PairFactory(defaultProvider, scheduleProvider, 22);
    this.cookieProvider = new QuadFactory(ExecutorSources.DEFAULT, module.cookieStore, timeSource, loggerProvider, 21);
    this.bannerProvider = new PairFactory(ExecutorSources.DEFAULT, module.bannerConfig, 20);
    this.bannerBuilder =
        new HexFactory(
            ExecutorSources.DEFAULT,
            module.backgroundExecutor,
            loggerProvider,
            cacheProvider,
            timeSource,
            module.signalSource, 8);
    this.analyticsProvider = new BiFactory(ExecutorSources.DEFAULT, timeSource, 26);
    this.mediaProvider = new QuadFactory(module.appContext, module.packageInfo, module.backgroundExecutor, ExecutorSources.DEFAULT, 20);
    this.videoProvider = new TriFactory(ExecutorSources.DEFAULT, timeSource, module.mediaConfig, 9);
    this.imageProvider = new UnaryFactory(module.appContext, 22);
    this.fontProvider = new QuadFactory(module.appContext, ExecutorSources.DEFAULT, timeSource, module.versionInfo, 24);
    this.iconProvider = new UnaryFactory(ExecutorSources.DEFAULT, 24);
    // The capacity of 36 matches the 36 adds below; two of them are parent fields (cacheConfig,
    // sharedComponent) rather than providers built here.
    List registered = new ArrayList<>(36);
    List extraRegistered = new ArrayList<>(1);
    // appInfoWrapper is the only entry in the extra list and is kept apart from the 36 primary
    // entries.
    extraRegistered.add(appInfoWrapper);
    registered.add(requestBuilder);
    registered.add(responseHandler);
    registered.add(adProvider);
    registered.add(adLoader);
    registered.add(adRenderer);
    registered.add(bufferProvider);
    registered.add(uuidProvider);
    registered.add(sdkVersionProvider);
    registered.add(pingProvider);
    registered.add(beaconProvider);
    registered.add(nullableWrapper);
    registered.add(trackingProvider);
    registered.add(eventProvider);
    registered.add(consentWrapper);
    registered.add(logProvider);
    registered.add(module.cacheConfig);
    registered.add(configReader);
    registered.add(module.sharedComponent);
    registered.add(localeProvider);
    registered.add(reportProvider);
    registered.add(reportWrapper);
    registered.add(timeoutProvider);
    registered.add(timeoutWrapper);
    registered.add(sessionFactory);
    registered.add(tagProvider);
    registered.add(optionalWrapper);
    registered.add(headerProvider);
    registered.add(cookieProvider);
    registered.add(bannerProvider);
    registered.add(bannerBuilder);
    registered.add(analyticsProvider);
    registered.add(mediaProvider);
    registered.add(videoProvider);
    registered.add(imageProvider);
    registered.add(fontProvider);
    registered.add(iconProvider);
    // The full registry is read only by the resolver below.
    this.registry = new SetProvider(registered, extraRegistered);
    // Built directly from the parent's logging source; none of the providers above are involved.
    this.primaryProvider = MemoizedProvider.of(new SingleFactory(module.loggingSource, 8));
    // Draws on the registry set and primaryProvider, so getSecondaryProvider reaches the registry
    // entries through mainRouter.
    this.resolver =
        new ResolverFactory(module.appContext, ExecutorSources.DEFAULT, registry, primaryProvider, module.resolverConfig);
    // Takes eleven inputs, mixing providers built here, static flag and executor sources, and
    // parent fields such as versionInfo and preferences.
    this.mainRouter =
        new RouterFactory(dispatcherProvider, module.versionInfo, cacheReader, stateHolder, RouterFlagSources.DEFAULT, cacheProviderWrapper, storageProvider, module.preferences, defaultProvider, resolver, timeSource);
    // Last step of the constructor, since it needs dispatcherProvider, loaderProvider and
    // mainRouter to be assigned already.
    this.secondaryProvider = MemoizedProvider.of(new TriSwitchFactory(dispatcherProvider, loaderProvider, mainRouter, 0));
  }

  /**
   * Each call goes through primaryProvider.get(); if that value is not a PrimaryService, the cast
   * throws ClassCastException.
   */
  @Override
  public final PrimaryService getPrimaryProvider() {
    return (PrimaryService) primaryProvider.get();
  }

  /**
   * Each call goes through secondaryProvider.get(); if that value is not a SecondaryService, the
   * cast throws ClassCastException.
   */
  @Override
  public final SecondaryService getSecondaryProvider() {
    return (SecondaryService) secondaryProvider.get();
  }
}
