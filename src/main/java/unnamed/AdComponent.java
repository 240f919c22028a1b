/*
 * Builds and wires the object graph for one ad component from a parent component, a network module
 * and a view configuration. The constructor creates each provider after the providers it depends
 * on. It merges listener and contributor sets supplied by the parent with this component's own
 * entries, and each merged set feeds a dispatcher, a state factory, the request body or the ad
 * cache. The override methods later resolve session state, user state, snapshots and view handles
 * from those providers. buildRequestBody assembles the request contributors inline from parent
 * modules.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * Providers are assigned in the constructor in dependency order. Each factory receives a field's
 * current value, so reading a field before its assignment would hand that factory null.
 */
public final class AdComponent extends AdComponentBase {
    /**
     * Source of shared dependencies: the root executor, version info, time source and transport,
     * plus the parent listener and contributor providers merged into this component's sets.
     */
    public final ParentComponent parent;
    /**
     * Created with the component and passed to TimeoutListenerFactory together with the timeout
     * settings.
     */
    public final GestureModule gestureDetector = new GestureModule();
    /**
     * Supplies the prefs store, view, display configuration and preference source used by
     * createView. It also turns the assembled contributor set into a RequestBody in
     * buildRequestBody.
     */
    public final ViewConfig viewConfig;
    /**
     * Given to the signals, session info and package name factories, and also read through static
     * provide calls in createView and buildRequestBody.
     */
    public final NetworkModule networkModule;
    /**
     * dataModule, sessionModule and stateModule are created fresh for each component and go to
     * SdkListenerFactory, AdapterBundleFactory and FileHandlerFactory respectively.
     */
    public final DataModule dataModule;
    public final SessionModule sessionModule;
    public final StateModule stateModule;
    /**
     * Set-typed fields hold a merge of parent-supplied entries with this component's own.
     * Single-entry fields hold one listener paired with an executor.
     */
    public InstanceProvider<ContextHolder> contextProvider;
    public InstanceProvider<Signals> signalsProvider;
    public InstanceProvider<JSONObject> appContext;
    public InstanceProvider<AdSettings> settingsProvider;
    public InstanceProvider<Renderers> renderersProvider;
    public InstanceProvider<AdRenderers> adRenderers;
    public InstanceProvider<NetworkClient> networkClient;
    public InstanceProvider<Set<ListenerEntry<ConfigListener>>> configHolder;
    public InstanceProvider<DisplayConfig> configProvider;
    public InstanceProvider<TimeoutSettings> timeoutProvider;
    public InstanceProvider<ListenerEntry<ConfigListener>> adsProvider;
    public InstanceProvider<Set<ListenerEntry<ConfigListener>>> adsSetProvider;
    /**
     * signalsFactory yields the SessionState returned by getSessionState, and identityProvider
     * yields the UserState returned by getUserState.
     */
    public InstanceProvider<SessionState> signalsFactory;
    public InstanceProvider<SessionInfo> sessionsProvider;
    public InstanceProvider<View> sessionsSetProvider;
    public InstanceProvider<Tools> toolsProvider;
    public InstanceProvider<ListenerEntry<ToolListener>> toolsSet;
    public InstanceProvider<Set<ListenerEntry<ToolListener>>> toolsSetProvider;
    public InstanceProvider<SignalSource> signalProvider;
    public InstanceProvider<ListenerEntry<RenderListener>> rendererProvider;
    public InstanceProvider<Set<ListenerEntry<RenderListener>>> rendererMap;
    public InstanceProvider<RendererDispatcher> rendererModule;
    public InstanceProvider<SignalCollector> signalsSetProvider;
    public InstanceProvider<ListenerEntry<UserStateListener>> signalsFactories;
    public InstanceProvider<ListenerEntry<UserStateListener>> signalsBuilder;
    public InstanceProvider<Set<ListenerEntry<UserStateListener>>> networkUserStateListeners;
    public InstanceProvider<Set<ListenerEntry<UserStateListener>>> bootstrapProvider;
    public InstanceProvider<UserState> identityProvider;
    public InstanceProvider<IdentityHolder> identityHolder;
    public InstanceProvider<ListenerEntry<IdentityListener>> identityFactory;
    public InstanceProvider<Set<ListenerEntry<IdentityListener>>> identitySet;
    public InstanceProvider<IdDispatcher> idProvider;
    public InstanceProvider<Set<ListenerEntry<ThreadListener>>> threadProvider;
    public InstanceProvider<AppInfo> appInfoProvider;
    public InstanceProvider<EventLogger> loggerProvider;
    public InstanceProvider<ClientBridge> clientProvider;
    public InstanceProvider<ListenerEntry<SdkListener>> nullSafeProvider;
    public InstanceProvider<Set<ListenerEntry<SdkListener>>> sdkProvider;
    public InstanceProvider<BridgeDispatcher> bridgeProvider;
    public InstanceProvider<Set<ListenerEntry<BridgeEvents.Listener>>> bridgeFactory;
    public InstanceProvider<BridgeRegistry> bridgeSet;
    public InstanceProvider<Set<ListenerEntry<RequestContributor>>> bridgeFactoryProvider;
    public InstanceProvider<ListenerEntry<RequestContributor>> signalContributorProvider;
    public InstanceProvider<ListenerEntry<RequestContributor>> bundleSetProvider;
    public InstanceProvider<ListenerEntry<RequestContributor>> bundleProvider;
    public InstanceProvider<Set<ListenerEntry<RequestContributor>>> requestContributorsProvider;
    public InstanceProvider<RequestBody> requestBodyProvider;
    public InstanceProvider<String> packageFactory;
    public InstanceProvider<AppDetails> applicationInfoProvider;
    public InstanceProvider<PackageDetails> packageInfoProvider;
    public InstanceProvider<PrefsStore> sharedPrefsProvider;
    public InstanceProvider<PreferenceSource> preferenceProvider;
    public InstanceProvider<Tracker> trackingProvider;
    /**
     * Raw-typed; it holds the DefaultViewHandleFactory that eventProvider builds view handles
     * from.
     */
    public InstanceProvider analyticsProvider;
    public InstanceProvider<ViewHandle> eventProvider;
    public InstanceProvider<Set<ListenerEntry<ResultListener>>> recursiveHolder;
    public InstanceProvider<FileStore> fileStoreProvider;
    public InstanceProvider<FileSettings> settingsFactory;
    public InstanceProvider<ListenerEntry<ResultListener>> fileProvider;
    public InstanceProvider<Set<ListenerEntry<ResultListener>>> rendererFactoryMap;
    public InstanceProvider<Set<ListenerEntry<ResultListener>>> storageProvider;
    public InstanceProvider<Adapters> adapterProvider;
    public InstanceProvider<FileHandler> fileFactory;
    public InstanceProvider<AdapterBundle> adapterSet;
    public InstanceProvider<ListenerEntry<StorageListener>> storageListenerProvider;
    public InstanceProvider<Set<ListenerEntry<StorageListener>>> adapterSetProvider;
    public InstanceProvider<StorageDispatcher> storageFactory;
    public InstanceProvider<AdCache> cacheProvider;

    /**
     * The constructor calls get on none of the providers; it only constructs factories and
     * wrappers, so a factory's inputs are captured rather than resolved here.
     */
    public AdComponent(final ParentComponent parent, final NetworkModule networkModule, final ViewConfig viewConfig, final ComponentArgs args) {
        this.parent = parent;
        this.viewConfig = viewConfig;
        this.networkModule = networkModule;
        this.dataModule = new DataModule();
        this.sessionModule = new SessionModule();
        this.stateModule = new StateModule();
        // The context holder wraps the root's context source and is shared by the ad renderers and
        // the network client.
        this.contextProvider = Providers.cached(new ContextHolderFactory(this.parent.root.contextSource));
        // Signals come straight from networkModule. The local keeps the unwrapped factory so
        // appContext builds its JSON from the same source, while signalsProvider itself is stored
        // without Providers.cached.
        final SignalsModuleFactory signalsProvide = new SignalsModuleFactory(networkModule);
        this.signalsProvider = signalsProvide;
        final SignalsJsonFactory appContext = new SignalsJsonFactory(signalsProvide);
        this.appContext = Providers.cached(appContext);
        // Ad settings combine signals, root version info, the JSON app context and the
        // SettingsDefaultsFactory defaults. Both renderer factories read these settings, so this
        // must come before them.
        final AdSettingsFactory settingsProvider = new AdSettingsFactory(this.signalsProvider, this.parent.root.versionInfo, this.appContext, SettingsDefaultsFactory.INSTANCE);
        this.settingsProvider = Providers.cached(settingsProvider);
        final RenderersFactory rendererProvider = new RenderersFactory(this.parent.applicationContextProvider, this.settingsProvider);
        this.renderersProvider = Providers.cached(rendererProvider);
        final AdRenderersFactory adProvider = new AdRenderersFactory(this.settingsProvider, this.contextProvider, (InstanceProvider) FallbackFactory.INSTANCE);
        this.adRenderers = Providers.cached(adProvider);
        // networkClient feeds configHolder, networkUserStateListeners, rendererFactoryMap and
        // cacheProvider, so it must exist before all of them.
        this.networkClient = Providers.cached(NetworkClientFactory.create(this.contextProvider, this.renderersProvider, this.parent.root.executor, this.adRenderers, this.parent.root.transport));
        // Config listeners derived from networkClient, paired with the ExecutorFactory executor
        // and the app context JSON; this is one of the three collections merged into
        // adsSetProvider.
        final ConfigListenersFactory configListenersFactory = new ConfigListenersFactory(this.networkClient, (InstanceProvider) ExecutorFactory.INSTANCE, this.appContext);
        this.configHolder = Providers.cached(configListenersFactory);
        // configProvider and timeoutProvider are stored without Providers.cached; the timeout
        // settings derive from the display configuration in viewConfig.
        final ConfigurationFactory configurationFactory = new ConfigurationFactory(viewConfig);
        this.configProvider = configurationFactory;
        final TimeoutSettingsFactory timeoutProvider = new TimeoutSettingsFactory(configurationFactory);
        this.timeoutProvider = timeoutProvider;
        final TimeoutListenerFactory adsProvider = new TimeoutListenerFactory(this.gestureDetector, timeoutProvider);
        this.adsProvider = adsProvider;
        // The two arguments equal the individual and collection providers added next: one
        // individual (adsProvider) and three collections. Every builder call below follows the
        // same counts, for example builder(7, 4) for request contributors.
        final ProviderSetBuilder adsSetBuilder = ProviderSetFactory.builder(1, 3);
        adsSetBuilder.collectionProviders.add(this.parent.configListeners);
        adsSetBuilder.collectionProviders.add(this.parent.extraConfigListeners);
        adsSetBuilder.collectionProviders.add(this.configHolder);
        adsSetBuilder.individualProviders.add(this.adsProvider);
        // The built set is stored in adsSetProvider and also kept as a ProviderSetFactory local
        // for SessionStateFactory. Each listener set below repeats this pattern, feeding its
        // merged set into one dispatcher or state factory.
        final ProviderSetFactory configListenerSet = (ProviderSetFactory) (this.adsSetProvider = adsSetBuilder.build());
        this.signalsFactory = Providers.cached(new SessionStateFactory(configListenerSet));
        final SessionInfoFactory sessionsProvider = new SessionInfoFactory(networkModule);
        this.sessionsProvider = sessionsProvider;
        final ViewFactory sessionsSetProvider = new ViewFactory(viewConfig);
        this.sessionsSetProvider = sessionsSetProvider;
        // Tools need the application context, session info, signals, the parent's request options,
        // the view factory and the root time source. toolsProvider then backs four entries:
        // toolsSet, rendererProvider, signalsBuilder and bundleProvider.
        this.toolsProvider = Providers.cached(ToolsFactory.create(this.parent.applicationContextProvider, this.sessionsProvider, this.signalsProvider, this.parent.requestOptions, sessionsSetProvider, this.parent.root.timeSource));
        this.toolsSet = new ToolListenerFactory(this.toolsProvider, (InstanceProvider) ExecutorFactory.INSTANCE);
        final ProviderSetBuilder toolsSetBuilder = ProviderSetFactory.builder(2, 2);
        toolsSetBuilder.individualProviders.add(this.parent.toolListener);
        toolsSetBuilder.collectionProviders.add(this.parent.toolListeners);
        toolsSetBuilder.collectionProviders.add(this.parent.extraToolListeners);
        toolsSetBuilder.individualProviders.add(this.toolsSet);
        final ProviderSetFactory toolListenerSet = (ProviderSetFactory) (this.toolsSetProvider = toolsSetBuilder.build());
        // SignalSource is built over the merged tool listeners and later feeds the client bridge
        // and the ad cache.
        this.signalProvider = Providers.cached(new SignalSourceFactory(toolListenerSet));
        this.rendererProvider = new RenderListenerFactory(this.toolsProvider, (InstanceProvider) ExecutorFactory.INSTANCE);
        final ProviderSetBuilder rendererMapBuilder = ProviderSetFactory.builder(3, 2);
        rendererMapBuilder.individualProviders.add(this.parent.renderListener);
        rendererMapBuilder.individualProviders.add(this.parent.secondRenderListener);
        rendererMapBuilder.collectionProviders.add(this.parent.renderListeners);
        rendererMapBuilder.collectionProviders.add(this.parent.extraRenderListeners);
        rendererMapBuilder.individualProviders.add(this.rendererProvider);
        final ProviderSetFactory renderListenerSet = (ProviderSetFactory) (this.rendererMap = rendererMapBuilder.build());
        // RendererDispatcher over two parent listeners, two parent collections and this
        // component's own render listener; the ad cache and createSnapshot both use it.
        this.rendererModule = Providers.cached(new RendererDispatcherFactory(renderListenerSet));
        // The signal collector backs two entries: the user state listener signalsFactories and the
        // request contributor signalContributorProvider.
        final SignalCollectorFactory signalsSetProvider = new SignalCollectorFactory(this.parent.applicationContextProvider, this.configProvider, this.signalsProvider, this.parent.root.versionInfo);
        this.signalsSetProvider = Providers.cached(signalsSetProvider);
        this.signalsFactories = new SignalCollectorListenerFactory(viewConfig, this.signalsSetProvider);
        this.signalsBuilder = new ToolsUserStateListenerFactory(this.toolsProvider, (InstanceProvider) ExecutorFactory.INSTANCE);
        final UserStateListenersFactory networkUserStateListeners = new UserStateListenersFactory(this.networkClient, (InstanceProvider) ExecutorFactory.INSTANCE, this.appContext);
        this.networkUserStateListeners = Providers.cached(networkUserStateListeners);
        // Four individuals (two from parent, signalsFactories, signalsBuilder) and three
        // collections, the last being this component's networkUserStateListeners.
        final ProviderSetBuilder bootstrapBuilder = ProviderSetFactory.builder(4, 3);
        bootstrapBuilder.individualProviders.add(this.parent.userStateListener);
        bootstrapBuilder.individualProviders.add(this.parent.secondUserStateListener);
        bootstrapBuilder.collectionProviders.add(this.parent.userStateListeners);
        bootstrapBuilder.collectionProviders.add(this.parent.extraUserStateListeners);
        bootstrapBuilder.individualProviders.add(this.signalsFactories);
        bootstrapBuilder.individualProviders.add(this.signalsBuilder);
        bootstrapBuilder.collectionProviders.add(this.networkUserStateListeners);
        final ProviderSetFactory userStateListenerSet = (ProviderSetFactory) (this.bootstrapProvider = bootstrapBuilder.build());
        // UserState is built over the merged user state listener set; it is returned by
        // getUserState and also passed to the event logger.
        this.identityProvider = Providers.cached(new UserStateFactory(userStateListenerSet));
        // Identity listener set: the parent's identityListeners plus one entry wrapping
        // identityHolder. The IdDispatcher built over it is later passed to view handles.
        this.identityHolder = Providers.cached(new IdentityHolderFactory(this.signalsProvider, this.parent.requestOptions));
        this.identityFactory = new IdentityListenerFactory(this.identityHolder, (InstanceProvider) ExecutorFactory.INSTANCE);
        final ProviderSetBuilder identitySetBuilder = ProviderSetFactory.builder(1, 1);
        identitySetBuilder.collectionProviders.add(this.parent.identityListeners);
        identitySetBuilder.individualProviders.add(this.identityFactory);
        final ProviderSetFactory identityListenerSet = (ProviderSetFactory) (this.identitySet = identitySetBuilder.build());
        this.idProvider = Providers.cached(new IdDispatcherFactory(identityListenerSet));
        // Thread listeners come only from the parent; AppInfo is built over them and feeds the
        // event logger.
        final ProviderSetBuilder threadSetBuilder = ProviderSetFactory.builder(0, 1);
        threadSetBuilder.collectionProviders.add(this.parent.threadListeners);
        final ProviderSetFactory threadListenerSet = (ProviderSetFactory) (this.threadProvider = threadSetBuilder.build());
        final AppInfoFactory appInfoProvider = new AppInfoFactory(threadListenerSet);
        this.appInfoProvider = Providers.cached(appInfoProvider);
        // The event logger combines signals, user state and app info. It is used both as a request
        // contributor collection (bridgeFactoryProvider) and as a result listener collection
        // (recursiveHolder).
        this.loggerProvider = Providers.cached(new EventLoggerFactory(this.signalsProvider, this.identityProvider, this.appInfoProvider));
        final ClientBridgeFactory clientBridgeFactory = new ClientBridgeFactory(this.signalProvider);
        this.clientProvider = Providers.cached(clientBridgeFactory);
        // The SDK listener wraps dataModule and the client bridge. Merged with the parent's SDK
        // listeners, it backs BridgeDispatcher, which createSnapshot and the ad cache both use.
        final SdkListenerFactory nullSafeProvider = new SdkListenerFactory(this.dataModule, this.clientProvider);
        this.nullSafeProvider = nullSafeProvider;
        final ProviderSetBuilder sdkSetBuilder = ProviderSetFactory.builder(1, 1);
        sdkSetBuilder.collectionProviders.add(this.parent.sdkListeners);
        sdkSetBuilder.individualProviders.add(this.nullSafeProvider);
        final ProviderSetFactory sdkListenerSet = (ProviderSetFactory) (this.sdkProvider = sdkSetBuilder.build());
        final BridgeDispatcherFactory bridgeProvider = new BridgeDispatcherFactory(sdkListenerSet);
        this.bridgeProvider = Providers.cached(bridgeProvider);
        // Bridge registry listeners come only from the parent; the resulting registry is read only
        // by createSnapshot.
        final ProviderSetBuilder bridgeSetBuilder = ProviderSetFactory.builder(0, 1);
        bridgeSetBuilder.collectionProviders.add(this.parent.bridgeListeners);
        final ProviderSetFactory bridgeListenerSet = (ProviderSetFactory) (this.bridgeFactory = bridgeSetBuilder.build());
        this.bridgeSet = Providers.cached(new BridgeRegistryFactory(bridgeListenerSet));
        this.bridgeFactoryProvider = new LoggerContributorsFactory(viewConfig, this.loggerProvider);
        this.signalContributorProvider = new SignalContributorFactory(viewConfig, this.signalsSetProvider);
        this.bundleSetProvider = new BundleContributorFactory(viewConfig, this.parent.uiContextProvider, this.parent.root.versionInfo, this.signalsProvider, this.parent.sdkConfig);
        this.bundleProvider = new ToolsContributorFactory(this.toolsProvider, (InstanceProvider) ExecutorFactory.INSTANCE);
        // Eleven contributor positions in a fixed order: three parent individuals, three parent
        // collections, the fourth parent individual, the logger collection, then the signal,
        // bundle and tools contributors. buildRequestBody fills the same positions in the same
        // order without using this set.
        final ProviderSetBuilder requestContributorsBuilder = ProviderSetFactory.builder(7, 4);
        requestContributorsBuilder.individualProviders.add(this.parent.firstRequestContributor);
        requestContributorsBuilder.individualProviders.add(this.parent.secondRequestContributor);
        requestContributorsBuilder.individualProviders.add(this.parent.thirdRequestContributor);
        requestContributorsBuilder.collectionProviders.add(this.parent.coreRequestContributors);
        requestContributorsBuilder.collectionProviders.add(this.parent.extraRequestContributors);
        requestContributorsBuilder.collectionProviders.add(this.parent.optionalRequestContributors);
        requestContributorsBuilder.individualProviders.add(this.parent.fourthRequestContributor);
        requestContributorsBuilder.collectionProviders.add(this.bridgeFactoryProvider);
        requestContributorsBuilder.individualProviders.add(this.signalContributorProvider);
        requestContributorsBuilder.individualProviders.add(this.bundleSetProvider);
        requestContributorsBuilder.individualProviders.add(this.bundleProvider);
        final ProviderSetFactory requestContributorSet = (ProviderSetFactory) (this.requestContributorsProvider = requestContributorsBuilder.build());
        // RequestBodyFactory combines viewConfig with the merged contributor set;
        // packageInfoProvider consumes the result.
        this.requestBodyProvider = new RequestBodyFactory(viewConfig, requestContributorSet);
        // packageFactory and applicationInfoProvider read networkModule and signals. They feed
        // PackageDetailsFactory along with session info, session state, the request body and the
        // parent's reporter.
        final PackageNameFactory packageFactory = new PackageNameFactory(networkModule);
        this.packageFactory = packageFactory;
        final AppDetailsFactory applicationInfoProvider = new AppDetailsFactory(this.signalsProvider, packageFactory);
        this.applicationInfoProvider = applicationInfoProvider;
        this.packageInfoProvider = PackageDetailsFactory.create(this.sessionsProvider, this.signalsProvider, this.signalsFactory, this.requestBodyProvider, this.parent.reporterProvider, applicationInfoProvider);
        this.sharedPrefsProvider = new PrefsStoreFactory(viewConfig);
        this.preferenceProvider = new PreferenceSourceFactory(viewConfig);
        // The tracker is bound late: the view handle factory below depends on it before it exists.
        final DelegatingProvider trackingDelegate = (DelegatingProvider) (this.trackingProvider = new DelegatingProvider<>());
        // Receives package details, UI context, prefs, view, display config, preferences, the
        // event sink, the id dispatcher, the tracker and the root executor. createView builds the
        // same kind of handle by hand from these sources.
        final DefaultViewHandleFactory analyticsProvider = new DefaultViewHandleFactory(this.packageInfoProvider, this.parent.uiContextProvider, this.sharedPrefsProvider, this.sessionsSetProvider, this.configProvider, this.preferenceProvider, this.parent.eventSink, this.idProvider, trackingDelegate, this.parent.root.executor);
        this.analyticsProvider = analyticsProvider;
        final ViewHandleModuleFactory eventProvider = new ViewHandleModuleFactory(viewConfig, analyticsProvider);
        this.eventProvider = eventProvider;
        // Closes the cycle: TrackerFactory needs eventProvider, which was built just above from
        // the factory holding trackingDelegate, so the delegate can only be set at this point.
        DelegatingProvider.setDelegate(this.trackingProvider, new TrackerFactory(this.parent.uiContextProvider, this.parent.actionHandler, this.parent.sdkConfig, eventProvider));
        // Result listener set: the parent's resultListeners, the logger collection, the file
        // result listener and the network client's result listeners. AdaptersFactory consumes it
        // together with the UI context and signals.
        this.recursiveHolder = new LoggerResultListenersFactory(viewConfig, this.loggerProvider);
        final FileStoreFactory fileStoreFactory = new FileStoreFactory(viewConfig, this.parent.applicationContextProvider, this.parent.sdkConfig);
        this.fileStoreProvider = fileStoreFactory;
        // File settings derive from the file store, which is stored without Providers.cached;
        // fileProvider pairs these settings with the ExecutorFactory executor.
        this.settingsFactory = Providers.cached(new FileSettingsFactory(fileStoreFactory));
        this.fileProvider = new FileResultListenerFactory(viewConfig, this.settingsFactory, (InstanceProvider) ExecutorFactory.INSTANCE);
        this.rendererFactoryMap = Providers.cached(new ResultListenersFactory(this.networkClient, (InstanceProvider) ExecutorFactory.INSTANCE, this.appContext));
        final ProviderSetBuilder storageSetBuilder = ProviderSetFactory.builder(1, 3);
        storageSetBuilder.collectionProviders.add(this.parent.resultListeners);
        storageSetBuilder.collectionProviders.add(this.recursiveHolder);
        storageSetBuilder.individualProviders.add(this.fileProvider);
        storageSetBuilder.collectionProviders.add(this.rendererFactoryMap);
        final ProviderSetFactory resultListenerSet = (ProviderSetFactory) (this.storageProvider = storageSetBuilder.build());
        this.adapterProvider = Providers.cached(new AdaptersFactory(this.parent.uiContextProvider, resultListenerSet, this.signalsProvider));
        // The file handler uses stateModule and the root storage root, and the adapter bundle
        // wraps it with sessionModule; both go to the ad cache.
        this.fileFactory = Providers.cached(FileHandlerFactory.create(this.stateModule, this.parent.uiContextProvider, this.parent.root.versionInfo, this.signalsProvider, this.parent.root.storageRoot));
        this.adapterSet = Providers.cached(new AdapterBundleFactory(this.sessionModule, this.parent.uiContextProvider, this.fileFactory));
        // Storage listener set: the parent's storageListeners plus one entry built from
        // parent.storageSource; StorageDispatcher is built over it.
        this.storageListenerProvider = new StorageListenerFactory(viewConfig, this.parent.storageSource);
        final ProviderSetBuilder adapterSetBuilder = ProviderSetFactory.builder(1, 1);
        adapterSetBuilder.collectionProviders.add(this.parent.storageListeners);
        adapterSetBuilder.individualProviders.add(this.storageListenerProvider);
        final ProviderSetFactory storageListenerSet = (ProviderSetFactory) (this.adapterSetProvider = adapterSetBuilder.build());
        this.storageFactory = Providers.cached(new StorageDispatcherFactory(storageListenerSet));
        // Built last because it takes thirteen inputs created above, among them the dispatchers,
        // adapters, network client, file handler, session state, root executor and time source.
        this.cacheProvider = Providers.cached(AdCacheFactory.create(this.rendererModule, this.signalProvider, this.parent.requestTracker, this.bridgeProvider, this.parent.loadMonitor, this.parent.root.executor, this.adapterProvider, this.networkClient, this.adapterSet, this.signalsFactory, this.fileFactory, this.parent.root.timeSource, this.storageFactory));
    }

    /**
     * Resolves signalsFactory, the Providers.cached session state built over the merged config
     * listener set.
     */
    @Override
    public final SessionState getSessionState() {
        return this.signalsFactory.get();
    }

    /**
     * Resolves identityProvider, the user state built over the merged user state listener set.
     */
    @Override
    public final UserState getUserState() {
        return this.identityProvider.get();
    }

    /**
     * Collects seven values into a snapshot. The request body comes from buildRequestBody, which
     * reassembles the contributor set on every call instead of reading requestBodyProvider. The
     * other values come from the component's providers and the parent's load monitor.
     */
    @Override
    public final AdSnapshot createSnapshot() {
        return new AdSnapshot(this.rendererModule.get(), this.identityProvider.get(), this.signalProvider.get(), this.buildRequestBody(), this.parent.loadMonitor.get(), this.bridgeProvider.get(), this.bridgeSet.get());
    }

    /**
     * Builds a DefaultViewHandle by hand from the same sources DefaultViewHandleFactory receives,
     * reading modules through static provide calls instead of the stored providers.
     */
    @Override
    public final ViewHandle createView() {
        // Package details are rebuilt on each call: session info, signals and package name come
        // from networkModule, session state from signalsFactory, and the request body from a fresh
        // buildRequestBody call.
        final PackageDetails packageDetails = new PackageDetails(SessionInfoFactory.provide(this.networkModule), SignalsModuleFactory.provide(this.networkModule), this.signalsFactory.get(), this.buildRequestBody(), this.parent.contributorModule.reporter,
                new AppDetails(SignalsModuleFactory.provide(this.networkModule), PackageNameFactory.provide(this.networkModule)));
        final Context context = this.parent.uiContextProvider.get();
        final PrefsStore prefsStore = this.viewConfig.prefsStore;
        // The prefs store, view and preference source are read from viewConfig, and each goes
        // through SdkUtils.checkNotNull before it reaches the handle.
        SdkUtils.checkNotNull(prefsStore, "Cannot return null from a non-@Nullable @Provides method");
        final View view = this.viewConfig.view;
        SdkUtils.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        final ViewConfig viewConfig = this.viewConfig;
        final DisplayConfig displayConfig = viewConfig.configuration;
        final PreferenceSource preferenceSource = viewConfig.preferenceSource;
        SdkUtils.checkNotNull(preferenceSource, "Cannot return null from a non-@Nullable @Provides method");
        final EventSink eventSink = EventSinkFactory.provide(this.parent.eventSinkModule);
        final IdDispatcher idDispatcher = this.idProvider.get();
        // The tracker goes in through Providers.lazy over trackingProvider rather than as a
        // resolved value, because TrackerFactory itself depends on eventProvider, which produces
        // view handles.
        final LazyValue tracker = Providers.lazy(this.trackingProvider);
        final Executor executor = this.parent.root.executor.get();
        final DefaultViewHandle handle = new DefaultViewHandle(packageDetails, context, prefsStore, view, displayConfig, preferenceSource, eventSink, idDispatcher, tracker, executor);
        SdkUtils.checkNotNull(handle, "Cannot return null from a non-@Nullable @Provides method");
        return handle;
    }

    /**
     * Fills eleven contributor positions that mirror requestContributorsProvider, but from parent
     * modules and newly built entries, then lets viewConfig turn the set into a RequestBody. Each
     * call creates new ListenerEntry and BundleContributor objects.
     */
    public final RequestBody buildRequestBody() {
        final ViewConfig viewConfig = this.viewConfig;
        // 11 equals the seven single add calls plus the four addAll calls below.
        final CompactSetBuilder builder = CompactSet.builderWithExpectedSize(11);
        builder.add(this.parent.firstRequestContributor.get());
        builder.add(this.parent.secondRequestContributor.get());
        builder.add(this.parent.thirdRequestContributor.get());
        // The collection positions take, in order, listeners built from the parent's listener
        // source with the ExecutorFactory executor, then the contributor module's
        // requestContributors, then an empty set.
        final Set listenerSet = ListenerSetFactory.provide((ListenerSource) this.parent.listenerSource.get(), ExecutorFactory.provide());
        SdkUtils.checkNotNull(listenerSet, "Cannot return null from a non-@Nullable @Provides method");
        builder.addAll(listenerSet);
        final Set<ListenerEntry<RequestContributor>> contributors = this.parent.contributorModule.requestContributors;
        SdkUtils.checkNotNull(contributors, "Cannot return null from a non-@Nullable @Provides method");
        builder.addAll(contributors);
        final ContributorModule contributorModule = this.parent.contributorModule;
        final Set emptySet = Collections.emptySet();
        SdkUtils.checkNotNull(emptySet, "Cannot return null from a non-@Nullable @Provides method");
        builder.addAll(emptySet);
        builder.add(this.parent.fourthRequestContributor.get());
        final EventLogger logger = this.loggerProvider.get();
        // The logger becomes a single-element set paired with ExecutorPool.SHARED, filling the
        // logger collection position.
        final Set loggerSet = Collections.singleton(new ListenerEntry<>(logger, ExecutorPool.SHARED));
        SdkUtils.checkNotNull(loggerSet, "Cannot return null from a non-@Nullable @Provides method");
        builder.addAll(loggerSet);
        final SignalCollector collector = this.signalsSetProvider.get();
        // The signal collector is paired with ExecutorPool.INLINE, unlike the logger and the
        // bundle contributor, which use ExecutorPool.SHARED.
        final ListenerEntry collectorEntry = new ListenerEntry<>(collector, ExecutorPool.INLINE);
        SdkUtils.checkNotNull(collectorEntry, "Cannot return null from a non-@Nullable @Provides method");
        builder.add(collectorEntry);
        final Context context = this.parent.uiContextProvider.get();
        final VersionInfo versionInfo = VersionInfoFactory.provide(this.parent.root.versionModule);
        final Signals signals = SignalsModuleFactory.provide(this.networkModule);
        final SdkConfig sdkConfig = SdkConfigFactory.provide(this.parent.sdkConfigModule);
        // A new BundleContributor is built on each call from the UI context, version info, signals
        // and SDK config, the same inputs BundleContributorFactory receives.
        final ListenerEntry bundleEntry = new ListenerEntry<>(new BundleContributor(context, versionInfo, signals, sdkConfig), ExecutorPool.SHARED);
        SdkUtils.checkNotNull(bundleEntry, "Cannot return null from a non-@Nullable @Provides method");
        builder.add(bundleEntry);
        // The tools entry gets a TaskExecutor from ExecutorFactory.provide, matching
        // ToolsContributorFactory, which receives ExecutorFactory.INSTANCE.
        final Tools tools = this.toolsProvider.get();
        final TaskExecutor taskExecutor = ExecutorFactory.provide();
        final ListenerEntry toolsEntry = new ListenerEntry<>(tools, taskExecutor);
        SdkUtils.checkNotNull(toolsEntry, "Cannot return null from a non-@Nullable @Provides method");
        builder.add(toolsEntry);
        // viewConfig converts the built set into the RequestBody, which is null-checked before it
        // is returned.
        final RequestBody requestBody = viewConfig.provideRequestBody(builder.build());
        SdkUtils.checkNotNull(requestBody, "Cannot return null from a non-@Nullable @Provides method");
        return requestBody;
    }
}
