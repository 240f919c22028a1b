/*
 * Builds the ad SDK's renderer-level object graph and hands out ad loaders and request-scoped
 * subcomponents. The constructor turns the parent AppComponent's providers and the passed modules
 * into a large set of ValueProvider fields. Each field is built only from providers assigned
 * before it, so assignment order is the dependency order. Many factories are wrapped in
 * CachedProviders.cached before being stored, and ProviderSet and ProviderMap builders gather
 * listeners, signal sources and renderers into sets and keyed maps. createLoader later calls get()
 * on these fields to assemble an AdLoader, and createSubcomponent passes this component to a new
 * RequestComponentImpl.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public final class DaggerComponent extends RendererComponent {
  /**
   * Parent component whose providers the constructor and createLoader both read, among them
   * contextProvider, versionInfoProvider, timeSourceProvider, sdkConfigProvider and
   * scheduledExecutorProvider, and whose module field createLoader reads too.
   */
  public final AppComponent component;

  /**
   * Kept after construction because createLoader passes it to SdkUtils.clientListener together
   * with the resolved Client.
   */
  public final ListenerModule listenerModule;

  public final ToolsModule toolsModule;

  /**
   * Clock module, used at construction by several factories and read again in createLoader, which
   * calls AppInfoFactory.provide(clock) three separate times.
   */
  public final ClockModule clock;

  public final IdentityModule identityModule;

  /**
   * Passed unchanged to SdkUtils.createAdLoader as the loader's config; no provider wraps it.
   */
  public final AdConfig adConfig;

  public final EventModule eventModule;

  /**
   * String derived from the clock module; identityProvider and preferenceProvider both depend on
   * it, so it is assigned first.
   */
  public ValueProvider<String> moduleStringProvider;

  /**
   * Root of the identity chain: identityHolder, settingsProvider and cookieHolder are all built
   * from this provider, and createLoader calls get() on it three times to derive a Context and two
   * CookieStores.
   */
  public ValueProvider<Identity> identityProvider;

  /**
   * Despite its name this provides the Context taken from the identity, and it is the Context most
   * signal factories, the bundle builders and the cookie manager receive.
   */
  public ValueProvider<Context> identityHolder;

  public ValueProvider<IdentitySettings> settingsProvider;

  public ValueProvider<Renderers> renderersProvider;

  public ValueProvider<Registration<AdLoadListener>> adRenderers;

  public ValueProvider<String> networkClient;

  public ValueProvider<String> configHolder;

  public ValueProvider<RequestConfig> configProvider;

  public ValueProvider<TimeoutConfig> timeoutProvider;

  public ValueProvider<AdsModule> adsProvider;

  public ValueProvider<Registration<AdLoadListener>> adsSetProvider;

  public ValueProvider<SignalsSource> signalsFactory;

  public ValueProvider<SessionsSource> sessionsProvider;

  public ValueProvider<Registration<AdLoadListener>> sessionsSetProvider;

  public ValueProvider<Tools> toolsProvider;

  public ValueProvider<Set<Registration<AdLoadListener>>> toolsSet;

  public ValueProvider<Set<Registration<AdLoadListener>>> toolsSetProvider;

  public ValueProvider<SignalCollector> signalProvider;

  public ValueProvider<SignalCollector> rendererProvider;

  public ValueProvider<Map<SignalType, SignalCollector>> rendererMap;

  public ValueProvider<SignalCollectorMap> rendererModule;

  public ValueProvider<Set<Registration<SignalListener>>> signalsSetProvider;

  /**
   * Set holding exactly one single member, DefaultSignalFactory.INSTANCE, fed to
   * SignalsBuilderFactory.
   */
  public ValueProvider defaultSignalSet;

  public ValueProvider<SignalsBuilder> signalsBuilder;

  public ValueProvider<Registration<SignalListener>> signalsListener;

  public ValueProvider<Set<Registration<SignalListener>>> bootstrapProvider;

  public ValueProvider<IdentityStore> identityProviderField;

  public ValueProvider<IdentitySupplier> identitySupplier;

  public ValueProvider<Registration<SignalListener>> identityFactory;

  public ValueProvider<Set<Registration<SignalListener>>> signalListenerSet;

  /**
   * Wraps signalListenerSet and is the third input of TaskRunnerFactory, so every TaskRunner built
   * here sees all four signal listener sources.
   */
  public ValueProvider idProvider;

  /**
   * TaskRunner shared by the bundle result, header providers, the RTB, third-party and custom
   * renderers, and the loader built in createLoader.
   */
  public ValueProvider<TaskRunner> threadProvider;

  public ValueProvider<AppInfo> appInfoProvider;

  public ValueProvider<AppLogger> loggerProvider;

  public ValueProvider<Client> clientProvider;

  public ValueProvider<String> nullSafeProvider;

  public ValueProvider<SdkSignal> sdkProvider;

  public ValueProvider<BridgeSignal> bridgeProvider;

  public ValueProvider<BridgeFactorySignal> bridgeFactory;

  public ValueProvider<Set<String>> bridgeSet;

  public ValueProvider<BridgeSetSignal> bridgeFactoryProvider;

  public ValueProvider<Context> contextProvider;

  public ValueProvider<ServiceSignal> serviceProvider;

  public ValueProvider bundleSetProvider;

  public ValueProvider<Bundle> bundleProvider;

  public ValueProvider<PackageInfoSignal> packageInfoFactory;

  public ValueProvider<PackageSignal> packageFactory;

  public ValueProvider<ApplicationInfo> applicationInfoProvider;

  public ValueProvider<PackageInfo> packageInfoProvider;

  public ValueProvider<SharedPrefsSignal> sharedPrefsProvider;

  public ValueProvider<PreferenceSignal> preferenceProvider;

  public ValueProvider<TrackingSignal> trackingProvider;

  public ValueProvider<AnalyticsSignal> analyticsProvider;

  public ValueProvider<ViewportSignal> viewportProvider;

  public ValueProvider<PendingResult<String>> eventProvider;

  public ValueProvider<CookieSignal> cookieProvider;

  public ValueProvider<CookieSettingSignal> cookieSettingProvider;

  public ValueProvider<FileSignal> fileProvider;

  public ValueProvider<FileFactorySignal> fileFactory;

  public ValueProvider<StorageSignal> storageProvider;

  public ValueProvider<StorageFactorySignal> storageFactory;

  public ValueProvider<CacheSignal> cacheProvider;

  public ValueProvider<CacheFactorySignal> cacheFactory;

  public ValueProvider<Wrapper> wrapperProvider;

  public ValueProvider<WrapperSignal> wrapperFactory;

  public ValueProvider<WrapperSetSignal> wrapperSetProvider;

  /**
   * The 25 signal sources whose data is merged into a Bundle by wrapperBuilder.
   */
  public ValueProvider<Set<SignalSource<? extends SignalData<Bundle>>>> wrapperSet;

  public ValueProvider<SignalAggregator<Bundle>> wrapperBuilder;

  /**
   * Cached Bundle result, read both by the bundle builder chain and by the request header factory,
   * so both see the same aggregated signal data.
   */
  public ValueProvider<PendingResult<Bundle>> bundleFactoryProvider;

  public ValueProvider<BundleSupplier> bundleSupplier;

  public ValueProvider<BundleHolder> bundleHolder;

  public ValueProvider<BundleBuilder> bundleFactoryHolder;

  public ValueProvider<RendererSource> rendererFactoryProvider;

  public ValueProvider<Registration<AdLoadListener>> rendererSetHolder;

  public ValueProvider<Set<Registration<AdLoadListener>>> sessionSet;

  public ValueProvider<SessionRegistry> sessionSetProvider;

  public ValueProvider<Registration<AdEventListener>> sessionProvider;

  public ValueProvider<CookieStore> cookieHolder;

  public ValueProvider<AdCookieManager> cookieManagerProvider;

  public ValueProvider<Registration<AdEventListener>> cookieLoaderProvider;

  public ValueProvider<Registration<AdEventListener>> settingLoaderProvider;

  public ValueProvider storageHolder;

  public ValueProvider<Registration<AdEventListener>> storageLoaderProvider;

  /**
   * Not wrapped in CachedProviders.cached; createLoader instead wraps it with CachedProviders.lazy
   * twice, once for the signal request and once for the Dispatcher.
   */
  public ValueProvider<DispatcherConfig> dispatcherProvider;

  public ValueProvider<PendingResult<String>> headerProvider;

  public ValueProvider<PendingResult<RequestHeaders>> headerSetProvider;

  public ValueProvider<CookieCheck> cookieCheckProvider;

  public ValueProvider<StringResource> stringProvider;

  public ValueProvider<ResourceHolder> resourceHolder;

  public ValueProvider<ResourceLoader> resourceProvider;

  /**
   * Provider that returns this component itself; see the note where it is assigned before anyone
   * reads it.
   */
  public ValueProvider<RendererComponent> rendererComponent;

  public ValueProvider<ContextModule> contextModuleProvider;

  public ValueProvider<EventRegistry> eventRegistryProvider;

  public ValueProvider<AdRenderer<Ad>> rendererRegistry;

  public ValueProvider<RendererHolder> rendererHolder;

  public ValueProvider<ThirdPartyRenderer<Ad, MediationAdapter, MediationCallback>> thirdPartyRenderer;

  public ValueProvider<RenderListener> clockHolder;

  public ValueProvider<ClockService> clockProvider;

  public ValueProvider<FirstPartyRenderer> firstPartyRenderer;

  public ValueProvider<TabsConfig> tabsHolder;

  public ValueProvider<TabsLauncher> tabsLauncher;

  public ValueProvider<CustomRenderer<Ad>> customRendererProvider;

  public ValueProvider<CustomTabsRenderer> customTabsProvider;

  public ValueProvider<ClockModule.Settings> settingsSource;

  public ValueProvider<CustomRendererModule> viewportHolder;

  public ValueProvider<EventModule> recursiveHolder;

  public ValueProvider<RecursiveRenderer> recursiveRenderer;

  /**
   * String-keyed map of six renderer providers; the key strings are the names under which
   * RendererFactoryMapFactory receives each renderer.
   */
  public ValueProvider<Map<String, AdRenderer<Ad>>> rendererMapHolder;

  public ValueProvider<RendererFactoryMap<Ad>> rendererFactoryMap;

  public ValueProvider<Registration<AdapterListener>> adapterProvider;

  public ValueProvider<Set<Registration<AdapterListener>>> adapterSet;

  public ValueProvider<AdapterRegistry> adapterSetProvider;

  public ValueProvider<Set<Registration<ImpressionListener>>> toolsImpressionListeners;

  public ValueProvider<Set<Registration<ImpressionListener>>> eventImpressionListeners;

  public ValueProvider<Registration<ClickListener>> clientClickListener;

  public ValueProvider<Set<Registration<ClickListener>>> toolsClickListeners;

  public ValueProvider<Set<Registration<ClickListener>>> eventClickListeners;

  public ValueProvider<EmptyListenerSource> nothingProvider;

  public ValueProvider<Registration<ClickListener>> nothingHolder;

  public ValueProvider<Registration<OpenListener>> sessionHelperProvider;

  public ValueProvider<Registration<OpenListener>> adsOpenListener;

  public ValueProvider<Set<Registration<OpenListener>>> toolsOpenListeners;

  public ValueProvider<Set<Registration<OpenListener>>> eventOpenListeners;

  public ValueProvider<Registration<AppEventListener>> clientAppEventListener;

  public ValueProvider<Registration<AppEventListener>> eventHelperProvider;

  public ValueProvider<Set<Registration<AppEventListener>>> toolsAppEventListeners;

  public ValueProvider<Set<Registration<AppEventListener>>> eventAppEventListeners;

  public ValueProvider<Set<Registration<VideoListener>>> eventSet;

  public ValueProvider<Registration<CloseListener>> loaderProvider;

  public ValueProvider<Registration<CloseListener>> eventFactory;

  public ValueProvider<Registration<CloseListener>> sessionsCloseListener;

  public ValueProvider<Set<Registration<CloseListener>>> eventSetProvider;

  public ValueProvider<Set<Registration<CloseListener>>> eventCloseListeners;

  public ValueProvider<Set<Registration<CloseListener>>> eventDismissListeners;

  public ValueProvider<Registration<CloseListener>> rendererCloseListener;

  public ValueProvider<Set<Registration<RewardListener>>> toolsRewardListeners;

  public ValueProvider<Set<Registration<RewardListener>>> eventRewardListeners;

  public ValueProvider<Set<Registration<RewardListener>>> rewardListeners;

  public ValueProvider<EventRegistryHolder> eventRegistryHolder;

  public ValueProvider<Set<Registration<AdManagerListener>>> eventAdManagerListeners;

  public ValueProvider<Set<Registration<PlaybackListeners.Callback>>> eventMetadataListeners;

  public ValueProvider<Set<Registration<PaidEventListener>>> eventPaidListeners;

  public ValueProvider<Set<Registration<PaidEventListener>>> paidListeners;

  public ValueProvider<CloseRegistry> closeRegistry;

  public ValueProvider<Set<Registration<PositionListener>>> eventPositionListeners;

  public ValueProvider<Set<Registration<ShowListener>>> eventShowListeners;

  /**
   * Only builds providers: it calls get() on none of them. AdRendererModule, CookieModule,
   * CustomRendererModule and TimeoutConfig are consumed here and not kept in fields. The statement
   * order must follow dependencies. A factory receives a field's value at the moment it is built,
   * so moving a line above the line that assigns one of its inputs would pass null into that
   * factory.
   */
  public DaggerComponent(AppComponent appComponent, ListenerModule listenerModule, AdRendererModule adRendererModule, CookieModule cookieModule, ToolsModule toolsModule, EventModule eventModule, ClockModule clock, IdentityModule identityModule, CustomRendererModule customRendererModule, AdConfig adConfig, TimeoutConfig timeoutConfig, ParentModule parentModule) {
    this.component = appComponent;
    this.listenerModule = listenerModule;
    this.toolsModule = toolsModule;
    this.clock = clock;
    this.identityModule = identityModule;
    this.adConfig = adConfig;
    this.eventModule = eventModule;
    this.moduleStringProvider = new ClockStringFactory(clock);
    // Cached identity built from the identity module, the parent's identity source and
    // moduleStringProvider; the three providers below it derive Context, settings and, later, the
    // cookie store from this one provider.
    this.identityProvider = CachedProviders.cached(new IdentityFactory(identityModule, this.component.identitySourceProvider, this.moduleStringProvider));
    this.identityHolder = new IdentityContextFactory(identityModule, this.identityProvider);
    this.settingsProvider = new IdentitySettingsFactory(identityModule, this.identityProvider);
    // Combines the identity Context with identity settings; both adRenderers and sdkProvider
    // depend on it.
    this.renderersProvider = CachedProviders.cached(new RenderersFactory(this.identityHolder, this.settingsProvider));
    this.adRenderers = new AdRendererListenerFactory(adRendererModule, this.renderersProvider);
    this.networkClient = new NetworkClientFactory(this.identityHolder);
    // configHolder is a cached singleton factory whose value is used twice: by the request config
    // here and by the request headers further down.
    this.configHolder = CachedProviders.cached(ConfigHolderFactory.INSTANCE);
    // Request config assembled from the parent Context, the network client string, version info,
    // defaults and configHolder; adsProvider, rendererModule and clockProvider all read it.
    this.configProvider = CachedProviders.cached(RequestConfigFactory.create(this.component.contextProvider, this.networkClient, this.component.versionInfoProvider, ConfigDefaultsFactory.INSTANCE, this.configHolder));
    // The only constructor argument wrapped with ofNullable, so timeoutConfig may be null;
    // adsProvider and trackingProvider receive this provider rather than the raw value.
    this.timeoutProvider = InstanceProviders.ofNullable(timeoutConfig);
    // Ads module built from the request config and timeout; the load, event, adapter, open,
    // app-event and close listener providers below all derive from it.
    this.adsProvider = CachedProviders.cached(new AdsModuleFactory(this.configProvider, this.timeoutProvider));
    this.adsSetProvider = CachedProviders.cached(new AdsLoadListenerFactory(this.adsProvider, (ValueProvider) BackgroundExecutorProvider.INSTANCE));
    // Signals and sessions sources both read the parent's session store; sessionsProvider also
    // takes signalsFactory, so the signals source must exist first.
    this.signalsFactory = CachedProviders.cached(new SignalsSourceFactory(this.component.sessionStoreProvider));
    this.sessionsProvider = CachedProviders.cached(new SessionsSourceFactory(this.signalsFactory, this.component.sessionStoreProvider));
    this.sessionsSetProvider = CachedProviders.cached(new SessionsLoadListenerFactory(this.sessionsProvider, (ValueProvider) BackgroundExecutorProvider.INSTANCE));
    // Tools instance shared by every Tools*ListenersFactory below; each of those also receives
    // toolsModule and the background executor.
    this.toolsProvider = CachedProviders.cached(new ToolsFactory(this.component.toolsConfigProvider, this.component.deviceInfoProvider));
    // toolsSet and toolsSetProvider each yield a whole set, which is why they are added as
    // collections, not singles, when sessionSet is built.
    this.toolsSet = new ToolsLoadListenersFactory(toolsModule, this.toolsProvider, (ValueProvider) BackgroundExecutorProvider.INSTANCE);
    this.toolsSetProvider = new EventLoadListenersFactory(eventModule);
    this.signalProvider = CachedProviders.cached(SignalCollectorFactory.INSTANCE);
    this.rendererProvider = CachedProviders.cached(RendererCollectorFactory.INSTANCE);
    // Map with two enum keys, SIGNALS and RENDERER, each pointing to its own cached
    // SignalCollector; SignalCollectorMapFactory below pairs this map with the request config.
    ProviderMapBuilder signalMapBuilder = ProviderMap.builder(2);
    MapEntries.putEnumKey(SignalType.SIGNALS, "key", this.signalProvider, "provider", signalMapBuilder.entries, SignalType.SIGNALS, this.signalProvider);
    // The RENDERER entry is written out as an explicit null check of key and provider followed by
    // a direct put into the builder's entries.
    SdkUtils.checkArgNotNull(SignalType.RENDERER, "key");
    SdkUtils.checkArgNotNull(this.rendererProvider, "provider");
    signalMapBuilder.entries.put(SignalType.RENDERER, this.rendererProvider);
    this.rendererMap = signalMapBuilder.build();
    this.rendererModule = new SignalCollectorMapFactory(this.configProvider, this.rendererMap);
    this.signalsSetProvider = CachedProviders.cached(new SignalListenersFactory((ValueProvider) BackgroundExecutorProvider.INSTANCE, this.rendererModule));
    // Builder arguments are (singles, collections); here one single and no collections.
    ProviderSetBuilder defaultSignalBuilder = ProviderSet.builder(1, 0);
    defaultSignalBuilder.singles.add(DefaultSignalFactory.INSTANCE);
    this.defaultSignalSet = defaultSignalBuilder.build();
    // Signals builder combining the signals source, the one-member default set and the parent time
    // source.
    this.signalsBuilder = CachedProviders.cached(new SignalsBuilderFactory(this.signalsFactory, this.defaultSignalSet, this.component.timeSourceProvider));
    this.signalsListener = CachedProviders.cached(new SignalsListenerFactory(this.signalsBuilder, (ValueProvider) BackgroundExecutorProvider.INSTANCE));
    this.bootstrapProvider = new ToolsSignalListenersFactory(toolsModule, this.toolsProvider, (ValueProvider) BackgroundExecutorProvider.INSTANCE);
    this.identityProviderField = CachedProviders.cached(IdentityStoreFactory.INSTANCE);
    this.identitySupplier = new IdentitySupplierFactory(this.identityProviderField);
    this.identityFactory = CachedProviders.cached(new IdentitySignalListenerFactory(this.identitySupplier, (ValueProvider) BackgroundExecutorProvider.INSTANCE));
    // Two singles and two collections, matching the four adds below. Singles and collections go
    // into separate lists, so the interleaved add order only fixes order within each list.
    ProviderSetBuilder signalListenerBuilder = ProviderSet.builder(2, 2);
    signalListenerBuilder.collections.add(this.signalsSetProvider);
    signalListenerBuilder.singles.add(this.signalsListener);
    signalListenerBuilder.collections.add(this.bootstrapProvider);
    signalListenerBuilder.singles.add(this.identityFactory);
    this.signalListenerSet = signalListenerBuilder.build();
    this.idProvider = new SignalListenerSetFactory(this.signalListenerSet);
    // TaskRunner combining the background executor, the parent's scheduled executor and the signal
    // listener set via idProvider.
    this.threadProvider = CachedProviders.cached(new TaskRunnerFactory(BackgroundExecutorProvider.INSTANCE, this.component.scheduledExecutorProvider, this.idProvider));
    this.appInfoProvider = new AppInfoFactory(clock);
    // Logger built from the time source, identity settings and app info; clientProvider wraps it,
    // and the client feeds listeners, signals and resources.
    this.loggerProvider = CachedProviders.cached(new AppLoggerFactory(this.component.timeSourceProvider, this.settingsProvider, this.appInfoProvider));
    this.clientProvider = CachedProviders.cached(new ClientFactory(this.component.timeSourceProvider, this.loggerProvider));
    // String derived from the clock module and the Client; sdkProvider and resourceProvider both
    // take it.
    this.nullSafeProvider = new ClientStringFactory(clock, this.clientProvider);
    this.sdkProvider = SdkSignalFactory.create(this.nullSafeProvider, this.component.signalStoreProvider, this.clientProvider, this.renderersProvider, this.appInfoProvider);
    this.bridgeProvider = new BridgeSignalFactory(this.component.signalSourceProvider, this.appInfoProvider, this.identityHolder, this.component.networkInfoProvider);
    this.bridgeFactory = new BridgeFactorySignalFactory(this.appInfoProvider);
    ProviderSetBuilder bridgeSetBuilder = ProviderSet.builder(1, 0);
    bridgeSetBuilder.singles.add(DefaultStringFactory.INSTANCE);
    this.bridgeSet = bridgeSetBuilder.build();
    // Signal built from the parent listening executor, the identity Context and bridgeSet, a set
    // whose only member is DefaultStringFactory.INSTANCE.
    this.bridgeFactoryProvider = new BridgeSetSignalFactory(this.component.listeningExecutorProvider, this.identityHolder, this.bridgeSet);
    // Cached Context derived from the clock module and identity Context; the package, service,
    // wrapper, header, resource and renderer factories all use this one rather than the parent's
    // contextProvider.
    this.contextProvider = CachedProviders.cached(new ClockContextFactory(clock, this.identityHolder));
    this.serviceProvider = new ServiceSignalFactory(this.contextProvider, BackgroundExecutorProvider.INSTANCE);
    this.bundleSetProvider = new BundleSetSignalFactory(this.bridgeSet);
    this.bundleProvider = new ClockBundleFactory(clock);
    this.packageInfoFactory = new PackageInfoSignalFactory(BackgroundExecutorProvider.INSTANCE, this.bundleProvider);
    this.packageFactory = new PackageSignalFactory(this.identityHolder, BackgroundExecutorProvider.INSTANCE);
    this.applicationInfoProvider = new ApplicationInfoFactory(this.contextProvider);
    // PackageInfo is cached and built from the same ApplicationInfo provider that
    // sharedPrefsProvider and headerSetProvider also receive.
    this.packageInfoProvider = CachedProviders.cached(new PackageInfoFactory(this.contextProvider, this.applicationInfoProvider));
    this.sharedPrefsProvider = new SharedPrefsSignalFactory(this.applicationInfoProvider, this.packageInfoProvider);
    this.preferenceProvider = new PreferenceSignalFactory(this.component.contextProvider, this.moduleStringProvider);
    this.trackingProvider = new TrackingSignalFactory(this.timeoutProvider);
    this.analyticsProvider = new AnalyticsSignalFactory(BackgroundExecutorProvider.INSTANCE, this.appInfoProvider);
    this.viewportProvider = new ViewportSignalFactory(BackgroundExecutorProvider.INSTANCE, this.identityHolder);
    // Cached pending string from the parent request client and identity Context; cookieProvider
    // consumes it as its source.
    this.eventProvider = CachedProviders.cached(new EventStringFactory(this.component.requestClientProvider, this.identityHolder, BackgroundExecutorProvider.INSTANCE));
    this.cookieProvider = new CookieSignalFactory(this.eventProvider, (ValueProvider) BackgroundExecutorProvider.INSTANCE);
    this.cookieSettingProvider = new CookieSettingSignalFactory(BackgroundExecutorProvider.INSTANCE, this.identityHolder, this.component.versionInfoProvider);
    this.fileProvider = new FileSignalFactory(BackgroundExecutorProvider.INSTANCE, this.identityHolder);
    this.fileFactory = new FileFactorySignalFactory(BackgroundExecutorProvider.INSTANCE);
    this.storageProvider = new StorageSignalFactory(this.component.storageClientProvider, BackgroundExecutorProvider.INSTANCE, this.identityHolder);
    this.storageFactory = new StorageFactorySignalFactory(BackgroundExecutorProvider.INSTANCE);
    this.cacheProvider = new CacheSignalFactory(BackgroundExecutorProvider.INSTANCE, this.component.sdkConfigProvider);
    this.cacheFactory = new CacheFactorySignalFactory((ValueProvider) BackgroundExecutorProvider.INSTANCE, this.component.networkInfoProvider);
    // Cached wrapper over the parent event tracker, shared by wrapperFactory and by
    // eventRegistryProvider for the RTB renderer.
    this.wrapperProvider = CachedProviders.cached(new WrapperFactory(this.component.eventTrackerProvider));
    this.wrapperFactory = WrapperSignalFactory.create(BackgroundExecutorProvider.INSTANCE, this.component.scheduledExecutorProvider, DefaultStringFactory.INSTANCE, this.component.wrapperConfigProvider, this.contextProvider, this.appInfoProvider, this.wrapperProvider);
    this.wrapperSetProvider = new WrapperSetSignalFactory(this.identityHolder, this.component.scheduledExecutorProvider, (ValueProvider) BackgroundExecutorProvider.INSTANCE);
    // Builder sized for 25 singles and no collections, matching the 25 adds below. Two members
    // come straight from the parent component (signalSourceProvider and
    // deviceSignalSourceProvider); the other 23 were built above.
    ProviderSetBuilder wrapperSetBuilder = ProviderSet.builder(25, 0);
    wrapperSetBuilder.singles.add(this.sdkProvider);
    wrapperSetBuilder.singles.add(this.bridgeProvider);
    wrapperSetBuilder.singles.add(this.bridgeFactory);
    wrapperSetBuilder.singles.add(this.bridgeFactoryProvider);
    wrapperSetBuilder.singles.add(this.serviceProvider);
    wrapperSetBuilder.singles.add(this.bundleSetProvider);
    wrapperSetBuilder.singles.add(this.packageInfoFactory);
    wrapperSetBuilder.singles.add(this.packageFactory);
    wrapperSetBuilder.singles.add(this.sharedPrefsProvider);
    wrapperSetBuilder.singles.add(this.preferenceProvider);
    wrapperSetBuilder.singles.add(this.trackingProvider);
    wrapperSetBuilder.singles.add(this.analyticsProvider);
    wrapperSetBuilder.singles.add(this.viewportProvider);
    wrapperSetBuilder.singles.add(this.cookieProvider);
    wrapperSetBuilder.singles.add(this.cookieSettingProvider);
    wrapperSetBuilder.singles.add(this.component.signalSourceProvider);
    wrapperSetBuilder.singles.add(this.fileProvider);
    wrapperSetBuilder.singles.add(this.component.deviceSignalSourceProvider);
    wrapperSetBuilder.singles.add(this.fileFactory);
    wrapperSetBuilder.singles.add(this.storageProvider);
    wrapperSetBuilder.singles.add(this.storageFactory);
    wrapperSetBuilder.singles.add(this.cacheProvider);
    wrapperSetBuilder.singles.add(this.cacheFactory);
    wrapperSetBuilder.singles.add(this.wrapperFactory);
    wrapperSetBuilder.singles.add(this.wrapperSetProvider);
    this.wrapperSet = wrapperSetBuilder.build();
    // Aggregator that merges every source in wrapperSet into one Bundle-valued signal on the
    // background executor.
    this.wrapperBuilder = new SignalAggregatorFactory<>((ValueProvider) BackgroundExecutorProvider.INSTANCE, this.wrapperSet);
    // Cached pending Bundle produced by running the aggregator through the shared TaskRunner.
    this.bundleFactoryProvider = CachedProviders.cached(new BundleResultFactory(this.threadProvider, this.wrapperBuilder));
    this.bundleSupplier = new BundleSupplierFactory(this.identityHolder);
    this.bundleHolder = new BundleHolderFactory(this.bundleSupplier, this.component.taskExecutorProvider);
    // Bundle builder combining the identity Context, the aggregated Bundle result, the identity
    // store and the bundle holder, which wraps the bundle supplier with the parent task executor.
    this.bundleFactoryHolder = new BundleBuilderFactory(this.identityHolder, this.bundleFactoryProvider, this.identityProviderField, this.bundleHolder);
    // Renderer source is cached because both the load listener at the next line and
    // rendererCloseListener further down depend on it.
    this.rendererFactoryProvider = CachedProviders.cached(new RendererSourceFactory(this.bundleFactoryHolder));
    this.rendererSetHolder = CachedProviders.cached(new RendererLoadListenerFactory(this.rendererFactoryProvider, (ValueProvider) BackgroundExecutorProvider.INSTANCE));
    // Four singles (ad renderers, ads, sessions, renderer load listeners) and two collections
    // (tools and event load listeners), matching builder(4, 2).
    ProviderSetBuilder sessionSetBuilder = ProviderSet.builder(4, 2);
    sessionSetBuilder.singles.add(this.adRenderers);
    sessionSetBuilder.singles.add(this.adsSetProvider);
    sessionSetBuilder.singles.add(this.sessionsSetProvider);
    sessionSetBuilder.collections.add(this.toolsSet);
    sessionSetBuilder.collections.add(this.toolsSetProvider);
    sessionSetBuilder.singles.add(this.rendererSetHolder);
    this.sessionSet = sessionSetBuilder.build();
    // Session registry over the six load-listener sources; createLoader passes its value into the
    // renderer pipeline.
    this.sessionSetProvider = CachedProviders.cached(new SessionRegistryFactory(eventModule, this.sessionSet));
    // First of the ad event listeners; createLoader adds this, the cookie, sessions and storage
    // listeners to the loader's listener list.
    this.sessionProvider = CachedProviders.cached(new AdsEventListenerFactory(this.adsProvider, (ValueProvider) BackgroundExecutorProvider.INSTANCE));
    this.cookieHolder = new CookieStoreFactory(identityModule, this.identityProvider);
    // Cookie manager built from identity Context, app info, version info, cookieHolder and the
    // parent cookie config, then wrapped for events with cookieModule.
    this.cookieManagerProvider = CachedProviders.cached(AdCookieManagerFactory.create(this.identityHolder, this.appInfoProvider, this.component.versionInfoProvider, this.cookieHolder, this.component.cookieConfigProvider));
    this.cookieLoaderProvider = CachedProviders.cached(new CookieEventListenerFactory(cookieModule, this.cookieManagerProvider));
    this.settingLoaderProvider = CachedProviders.cached(new SessionsEventListenerFactory(this.sessionsProvider, (ValueProvider) BackgroundExecutorProvider.INSTANCE));
    this.storageHolder = new StorageHolderFactory(this.identityHolder, this.component.storageClientProvider);
    this.storageLoaderProvider = CachedProviders.cached(new StorageEventListenerFactory(this.storageHolder, (ValueProvider) BackgroundExecutorProvider.INSTANCE));
    // Dispatcher config assembled from six parent providers and defaults.
    this.dispatcherProvider = DispatcherConfigFactory.create(this.component.contextProvider, this.component.executorProvider, DispatcherDefaultsFactory.INSTANCE, this.component.dispatchConfigProvider, this.component.dispatchQueueProvider, this.component.dispatchClockProvider);
    this.headerProvider = CachedProviders.cached(new HeaderStringFactory(this.threadProvider, this.contextProvider));
    // Request headers combine the TaskRunner, the aggregated Bundle result, version, application
    // and package info, network client, header string, cookie store and configHolder; createLoader
    // passes this provider, not its value.
    this.headerSetProvider = CachedProviders.cached(RequestHeadersFactory.create(this.threadProvider, this.bundleFactoryProvider, this.component.versionInfoProvider, this.applicationInfoProvider, this.networkClient, HeaderDefaultsFactory.INSTANCE, this.packageInfoProvider, this.headerProvider, this.cookieHolder, this.configHolder));
    // Cookie check over cookieHolder; createLoader registers its value as the
    // contentUrlOptedOutSetting handler.
    this.cookieCheckProvider = CachedProviders.cached(new CookieCheckFactory(this.cookieHolder));
    this.stringProvider = CachedProviders.cached(new StringResourceFactory(eventModule, this.component.timeSourceProvider));
    this.resourceHolder = new ResourceHolderFactory(clock);
    // Cached resource loader drawing on ten inputs, among them the renderer settings, string
    // resource, client string, signal store, Context and the request client.
    this.resourceProvider = CachedProviders.cached(ResourceLoaderFactory.create((ValueProvider) BackgroundExecutorProvider.INSTANCE, this.component.rendererSettingsProvider, this.stringProvider, this.component.versionInfoProvider, this.nullSafeProvider, this.component.signalStoreProvider, this.contextProvider, this.resourceHolder, this.component.timeSourceProvider, this.component.requestClientProvider));
    // The component passes itself as a provider to the renderer factories below while its own
    // constructor is still running. Nothing may call get() on rendererComponent, or on a factory
    // built from it, before the constructor returns, because every field assigned after this line
    // is still null until then.
    this.rendererComponent = InstanceProviders.of(this);
    this.contextModuleProvider = new ContextModuleFactory(this.contextProvider, this.rendererComponent);
    this.eventRegistryProvider = new EventRegistryFactory(this.wrapperProvider);
    // RTB renderer built from the TaskRunner, parent listening executor, a context module that
    // includes rendererComponent, and the event registry over the shared wrapper.
    this.rendererRegistry = new RtbRendererFactory(this.threadProvider, this.component.listeningExecutorProvider, this.contextModuleProvider, this.eventRegistryProvider);
    this.rendererHolder = new RendererHolderFactory(this.contextProvider, this.component.versionInfoProvider, this.rendererComponent, (ValueProvider) BackgroundExecutorProvider.INSTANCE);
    this.thirdPartyRenderer = new ThirdPartyRendererFactory<>(this.threadProvider, this.component.listeningExecutorProvider, this.component.adapterRegistryProvider, this.rendererHolder);
    this.clockHolder = new RenderListenerFactory(this.component.renderListenerProvider);
    // Cached clock service built from defaults, Context, app info, request client, version info,
    // the parent view factory, request config and a render listener from the parent.
    this.clockProvider = CachedProviders.cached(ClockServiceFactory.create(ClockDefaultsFactory.INSTANCE, this.contextProvider, this.appInfoProvider, this.component.requestClientProvider, this.component.versionInfoProvider, this.component.viewFactoryProvider, this.configProvider, this.clockHolder, ClockServiceDefaultsFactory.INSTANCE));
    this.firstPartyRenderer = new FirstPartyRendererFactory(this.contextProvider, this.component.versionInfoProvider, this.appInfoProvider, this.component.executorProvider, this.rendererComponent, this.clockProvider);
    this.tabsHolder = new TabsConfigFactory(customRendererModule);
    this.tabsLauncher = new TabsLauncherFactory(this.contextProvider, this.rendererComponent);
    this.customRendererProvider = new CustomRendererFactory<>(this.threadProvider, this.component.listeningExecutorProvider, this.tabsHolder, this.tabsLauncher);
    this.customTabsProvider = new CustomTabsRendererFactory(this.contextProvider, this.component.executorProvider, this.rendererComponent, this.component.sdkConfigProvider);
    this.settingsSource = new ClockSettingsFactory(clock);
    this.viewportHolder = new CustomRendererModuleFactory(customRendererModule);
    this.recursiveHolder = new EventModuleFactory(eventModule);
    // Recursive renderer combining parent device info with settings, custom renderer module and
    // event module providers.
    this.recursiveRenderer = new RecursiveRendererFactory(this.component.deviceInfoProvider, this.settingsSource, this.viewportHolder, this.recursiveHolder);
    // Six string-keyed entries follow; five go through MapEntries.putStringKey and the last,
    // RecursiveRenderer, is written out as null checks plus a direct put.
    ProviderMapBuilder rendererMapBuilder = ProviderMap.builder(6);
    MapEntries.putStringKey("RtbRendererInterstitial", "key", this.rendererRegistry, "provider", rendererMapBuilder.entries, "RtbRendererInterstitial", this.rendererRegistry);
    MapEntries.putStringKey("ThirdPartyRenderer", "key", this.thirdPartyRenderer, "provider", rendererMapBuilder.entries, "ThirdPartyRenderer", this.thirdPartyRenderer);
    MapEntries.putStringKey("FirstPartyRenderer", "key", this.firstPartyRenderer, "provider", rendererMapBuilder.entries, "FirstPartyRenderer", this.firstPartyRenderer);
    MapEntries.putStringKey("CustomRenderer", "key", this.customRendererProvider, "provider", rendererMapBuilder.entries, "CustomRenderer", this.customRendererProvider);
    MapEntries.putStringKey("CustomTabsRenderer", "key", this.customTabsProvider, "provider", rendererMapBuilder.entries, "CustomTabsRenderer", this.customTabsProvider);
    SdkUtils.checkArgNotNull("RecursiveRenderer", "key");
    SdkUtils.checkArgNotNull(this.recursiveRenderer, "provider");
    rendererMapBuilder.entries.put("RecursiveRenderer", this.recursiveRenderer);
    this.rendererMapHolder = rendererMapBuilder.build();
    // Cached map over the six renderer providers, read by createLoader for the renderer pipeline.
    this.rendererFactoryMap = CachedProviders.cached(new RendererFactoryMapFactory<>(this.rendererMapHolder));
    this.adapterProvider = CachedProviders.cached(new AdsAdapterListenerFactory(this.adsProvider, (ValueProvider) BackgroundExecutorProvider.INSTANCE));
    ProviderSetBuilder adapterSetBuilder = ProviderSet.builder(1, 0);
    adapterSetBuilder.singles.add(this.adapterProvider);
    this.adapterSet = adapterSetBuilder.build();
    // Adapter registry over a set whose only member is the ads adapter listener; createLoader
    // passes its value to the ad loader.
    this.adapterSetProvider = CachedProviders.cached(new AdapterRegistryFactory(this.adapterSet));
    this.toolsImpressionListeners = new ToolsImpressionListenersFactory(toolsModule, this.toolsProvider, (ValueProvider) BackgroundExecutorProvider.INSTANCE);
    this.eventImpressionListeners = new EventImpressionListenersFactory(eventModule);
    this.clientClickListener = new ClientClickListenerFactory(listenerModule, this.clientProvider);
    this.toolsClickListeners = new ToolsClickListenersFactory(toolsModule, this.toolsProvider, (ValueProvider) BackgroundExecutorProvider.INSTANCE);
    this.eventClickListeners = new EventClickListenersFactory(eventModule);
    this.nothingProvider = CachedProviders.cached(EmptyListenerSourceFactory.INSTANCE);
    this.nothingHolder = new EmptyClickListenerFactory(this.nothingProvider);
    this.sessionHelperProvider = new ClientOpenListenerFactory(listenerModule, this.clientProvider);
    this.adsOpenListener = CachedProviders.cached(new AdsOpenListenerFactory(this.adsProvider, (ValueProvider) BackgroundExecutorProvider.INSTANCE));
    this.toolsOpenListeners = new ToolsOpenListenersFactory(toolsModule, this.toolsProvider, (ValueProvider) BackgroundExecutorProvider.INSTANCE);
    this.eventOpenListeners = new EventOpenListenersFactory(eventModule);
    this.clientAppEventListener = new ClientAppEventListenerFactory(listenerModule, this.clientProvider);
    this.eventHelperProvider = CachedProviders.cached(new AdsAppEventListenerFactory(this.adsProvider, (ValueProvider) BackgroundExecutorProvider.INSTANCE));
    this.toolsAppEventListeners = new ToolsAppEventListenersFactory(toolsModule, this.toolsProvider, (ValueProvider) BackgroundExecutorProvider.INSTANCE);
    this.eventAppEventListeners = new EventAppEventListenersFactory(eventModule);
    this.eventSet = new EventVideoListenersFactory(eventModule);
    this.loaderProvider = CachedProviders.cached(new ClientCloseListenerFactory(listenerModule, this.clientProvider));
    this.eventFactory = CachedProviders.cached(new AdsCloseListenerFactory(this.adsProvider, (ValueProvider) BackgroundExecutorProvider.INSTANCE));
    this.sessionsCloseListener = CachedProviders.cached(new SessionsCloseListenerFactory(this.sessionsProvider, (ValueProvider) BackgroundExecutorProvider.INSTANCE));
    this.eventSetProvider = new ToolsCloseListenersFactory(toolsModule, this.toolsProvider, (ValueProvider) BackgroundExecutorProvider.INSTANCE);
    this.eventCloseListeners = new EventCloseListenersFactory(eventModule);
    this.eventDismissListeners = new EventDismissListenersFactory(eventModule);
    this.rendererCloseListener = CachedProviders.cached(new RendererCloseListenerFactory(this.rendererFactoryProvider, (ValueProvider) BackgroundExecutorProvider.INSTANCE));
    this.toolsRewardListeners = new ToolsRewardListenersFactory(toolsModule, this.toolsProvider, (ValueProvider) BackgroundExecutorProvider.INSTANCE);
    this.eventRewardListeners = new EventRewardListenersFactory(eventModule);
    // Reward listeners come only from two collections, the tools and event reward sets, so
    // builder(0, 2) has no singles.
    ProviderSetBuilder rewardSetBuilder = ProviderSet.builder(0, 2);
    rewardSetBuilder.collections.add(this.toolsRewardListeners);
    rewardSetBuilder.collections.add(this.eventRewardListeners);
    this.rewardListeners = rewardSetBuilder.build();
    this.eventRegistryHolder = CachedProviders.cached(new EventRegistryHolderFactory(this.rewardListeners));
    this.eventAdManagerListeners = new EventAdManagerListenersFactory(eventModule);
    this.eventMetadataListeners = new EventMetadataListenersFactory(eventModule);
    this.eventPaidListeners = new EventPaidListenersFactory(eventModule);
    // Paid listeners come only from the event module's paid set, giving builder(0, 1).
    ProviderSetBuilder paidSetBuilder = ProviderSet.builder(0, 1);
    paidSetBuilder.collections.add(this.eventPaidListeners);
    this.paidListeners = paidSetBuilder.build();
    // Close registry built from that one-collection paid listener set.
    this.closeRegistry = CachedProviders.cached(new CloseRegistryFactory(this.paidListeners));
    this.eventPositionListeners = new EventPositionListenersFactory(eventModule);
    this.eventShowListeners = new EventShowListenersFactory(eventModule);
  }

  @Override
  public final RequestComponent createSubcomponent(RequestModule requestModule, AdRequestModule adRequestModule) {
    // Each call creates a new RequestComponentImpl with this component as its parent plus the two
    // given modules, so request-scoped state is not shared between calls.
    return new RequestComponentImpl(this, requestModule, adRequestModule, null);
  }

  @Override
  public final AdLoader<Ad> createLoader() {
    // Five single listeners plus however many tools listeners addAll adds; the size hint of 6 does
    // not bound that count.
    ImmutableItemsBuilder listenersBuilder = ImmutableItems.builderWithSize(6);
    // The client listener is built directly from listenerModule and a resolved Client, not through
    // the clientClickListener-style providers.
    listenersBuilder.add(SdkUtils.clientListener(listenerModule, clientProvider.get()));
    listenersBuilder.add(sessionProvider.get());
    listenersBuilder.add(cookieLoaderProvider.get());
    listenersBuilder.add(settingLoaderProvider.get());
    // Tools listeners are built here from a resolved Tools and the background executor, not
    // through the toolsSet fields.
    listenersBuilder.addAll(SdkUtils.toolsListeners(toolsProvider.get(), BackgroundExecutorProvider.executor()));
    listenersBuilder.add(storageLoaderProvider.get());
    ImmutableItems listeners = listenersBuilder.build();
    // The listener list becomes the event listener set given to the request loader.
    EventListenerSet eventListeners = new EventListenerSet(listeners);
    AppInfo appInfo = AppInfoFactory.provide(clock);
    TaskExecutor secondaryExecutor = SecondaryExecutorProvider.executor();
    TaskExecutor backgroundExecutor = BackgroundExecutorProvider.executor();
    // Device properties come from the clock-derived Context, while the dispatcher config stays
    // behind a lazy wrapper rather than being resolved now.
    DeviceProperties deviceProperties = SdkUtils.createDeviceProperties(contextProvider.get());
    LazyValue dispatcherConfig = CachedProviders.lazy(dispatcherProvider);
    // Request loader joining the event listeners, app info, a signal request, the background and
    // parent scheduled executors, and the identity store.
    RequestLoader requestLoader = SdkUtils.createRequestLoader(eventListeners, appInfo, new SignalRequest(secondaryExecutor, backgroundExecutor, deviceProperties, dispatcherConfig), BackgroundExecutorProvider.executor(), this.component.scheduledExecutorProvider.get(), identityProviderField.get());
    // Request context uses the identity's Context and version info from the parent module; app
    // info is fetched again rather than reusing the first AppInfo.
    Context context = IdentityContextFactory.provide(identityProvider.get());
    VersionInfo versionInfo = VersionInfoFactory.provide(this.component.module);
    AppInfo requestAppInfo = AppInfoFactory.provide(clock);
    TaskExecutor requestExecutor = BackgroundExecutorProvider.executor();
    RequestContext requestContext = new RequestContext(context, versionInfo, requestAppInfo, requestExecutor);
    // The header provider itself is handed on, so the pending headers are only resolved when the
    // loader calls get().
    ValueProvider<PendingResult<RequestHeaders>> headers = headerSetProvider;
    AppInfo loaderAppInfo = AppInfoFactory.provide(clock);
    TaskRunner taskRunner = threadProvider.get();
    Context appContext = contextProvider.get();
    // Each setting handler is created for this loader; two of them take CookieStores derived from
    // separate identityProvider.get() calls.
    SetCookieHandler setCookie = new SetCookieHandler(appContext);
    SdkConfig sdkConfig = this.component.sdkConfigProvider.get();
    RenderInBrowserHandler renderInBrowser = new RenderInBrowserHandler(sdkConfig);
    CookieStore cookieStore = CookieStoreFactory.provide(identityProvider.get());
    StoreSettingHandler storeSetting = new StoreSettingHandler(cookieStore);
    SettingHandler contentUrlOptOut = cookieCheckProvider.get();
    CookieStore verticalCookieStore = CookieStoreFactory.provide(identityProvider.get());
    // Five handlers keyed by name; a setting is dispatched to a handler only under these exact key
    // strings.
    FixedMap handlers = FixedMap.of("setCookie", setCookie, "setRenderInBrowser", renderInBrowser, "storeSetting", storeSetting, "contentUrlOptedOutSetting", contentUrlOptOut,
        "contentVerticalOptedOutSetting", new VerticalOptOutHandler(verticalCookieStore));
    SettingHandlers settingHandlers = new SettingHandlers(handlers);
    // Renderer pipeline combining the TaskRunner, string resource, session registry, resource
    // loader, renderer factory map and both executors.
    RendererPipeline pipeline = SdkUtils.createRendererPipeline(threadProvider.get(), stringProvider.get(), sessionSetProvider.get(), resourceProvider.get(), rendererFactoryMap.get(), BackgroundExecutorProvider.executor(), this.component.scheduledExecutorProvider.get());
    AdapterRegistry adapterRegistry = adapterSetProvider.get();
    AdConfig config = this.adConfig;
    TaskExecutor dispatchExecutor = BackgroundExecutorProvider.executor();
    // The dispatcher client uses the Context from the parent module, and the Dispatcher gets its
    // own lazy wrapper over dispatcherProvider.
    Context dispatchContext = AppContextFactory.provide(this.component.module);
    DispatcherClient dispatcherClient = new DispatcherClient(dispatchContext);
    LazyValue lazyDispatcherConfig = CachedProviders.lazy(dispatcherProvider);
    // Final loader: everything resolved above plus the header provider, config and Dispatcher,
    // passed in the order createAdLoader expects.
    return SdkUtils.createAdLoader(requestLoader, requestContext, headers, loaderAppInfo, taskRunner, settingHandlers, pipeline, adapterRegistry, config, new Dispatcher(dispatchExecutor, dispatcherClient, lazyDispatcherConfig));
  }
}
