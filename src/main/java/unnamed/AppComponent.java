/*
 * Builds the object graph for one server response in a fixed order inside the constructor. Most
 * providers are wrapped in CachedProvider.of, and each listener family is gathered by a
 * SetProvider that merges single listener pairs with whole listener collections. Many of these
 * collections come from the parent RequestComponent. Emitters, monitors and the load coordinator
 * are then built over those merged sets and earlier providers. The overridden methods only read
 * from the finished providers, and createSessionController also pulls values straight from
 * responseModule and viewModule. Each factory receives provider references when it is constructed,
 * so every field a factory needs must be assigned on an earlier line.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class AppComponent extends ComponentBase
{
  /**
   * Source of the shared providers merged into this graph, such as context, app context, device
   * info, session tracker and the parent-level listener sets. Its root field supplies the
   * executors, time source, event logger and config store.
   */
  public final RequestComponent parent;
  
  public final ListenerModule listenerModule = new ListenerModule();
  public final LoadModule loadModule = new LoadModule();
  public final ResponseModule responseModule;
  public final ViewModule viewModule;
  public final MonitorModule monitorModule;
  public final MediaModule mediaModule;
  public InstanceProvider<ConfigProvider> configProvider;
  public InstanceProvider<ResponseConfig> responseConfig;
  public InstanceProvider<JSONObject> responseJson;
  public InstanceProvider<ResponseParser> responseParser;
  public InstanceProvider<ResponseLoader> responseLoader;
  public InstanceProvider<ConfigValidator> configValidator;
  public InstanceProvider<ResponseProcessor> responseProcessor;
  /**
   * Only the listeners derived from the response processor; sessionListeners below is the full
   * merged set that SessionState is built over.
   */
  public InstanceProvider<Set<ListenerPair<SessionStateListener>>> sessionListenerSet;
  public InstanceProvider<HostView> hostView;
  public InstanceProvider<HostListener> hostListener;
  public InstanceProvider<ListenerPair<SessionStateListener>> hostListenerPair;
  /**
   * Merged set of three parent and local collections plus the host listener pair.
   */
  public InstanceProvider<Set<ListenerPair<SessionStateListener>>> sessionListeners;
  public InstanceProvider<SessionState> sessionState;
  public InstanceProvider<ServerResponse> serverResponse;
  public InstanceProvider<View> contentView;
  public InstanceProvider<EventReporter> eventReporter;
  public InstanceProvider<ListenerPair<ClickListener>> reporterClickListener;
  public InstanceProvider<ListenerPair<StateHolderListener>> reporterStateListener;
  /**
   * Listeners derived from the response processor alone; stateListeners is the merged set that
   * feeds the StateHolder.
   */
  public InstanceProvider<Set<ListenerPair<StateHolderListener>>> processorStateListeners;
  public InstanceProvider<Set<ListenerPair<StateHolderListener>>> stateListeners;
  public InstanceProvider<StateHolder> stateHolder;
  public InstanceProvider<StateObserver> stateObserver;
  public InstanceProvider<Set<ListenerPair<ClickListener>>> observerClickListeners;
  public InstanceProvider<ContentLoader> contentLoader;
  public InstanceProvider<View> containerView;
  public InstanceProvider<ContentRenderer> contentRenderer;
  public InstanceProvider<ListenerPair<ClickListener>> rendererClickListener;
  public InstanceProvider<Set<ListenerPair<ClickListener>>> clickListeners;
  public InstanceProvider<ClickEmitter> clickEmitter;
  public InstanceProvider<ListenerPair<ImpressionListener>> reporterImpressionListener;
  public InstanceProvider<Set<ListenerPair<ImpressionListener>>> impressionListeners;
  public InstanceProvider<ImpressionEmitter> impressionEmitter;
  public InstanceProvider<MetadataCollector> metadataCollector;
  public InstanceProvider<ListenerPair<MetadataListener>> metadataListener;
  public InstanceProvider<Set<ListenerPair<MetadataListener>>> metadataListeners;
  public InstanceProvider<MetadataEmitter> metadataEmitter;
  public InstanceProvider<ListenerPair<LifecycleListener>> reporterLifecycleListener;
  public InstanceProvider<ViewActivityMonitor> viewActivityMonitor;
  public InstanceProvider<ListenerPair<LifecycleListener>> monitorLifecycleListener;
  public InstanceProvider<ListenerPair<LifecycleListener>> deviceLifecycleListener;
  public InstanceProvider<Set<ListenerPair<LifecycleListener>>> lifecycleListeners;
  public InstanceProvider<LifecycleEmitter> lifecycleEmitter;
  public InstanceProvider<ClickReporter> clickReporter;
  public InstanceProvider<ListenerPair<LoadListener>> clickLoadListener;
  /**
   * Load listeners derived from the response processor, one of the two collections merged into
   * loadListeners.
   */
  public InstanceProvider<Set<ListenerPair<LoadListener>>> processorLoadListeners;
  public InstanceProvider<ListenerPair<LoadListener>> monitorLoadListener;
  public InstanceProvider<Set<ListenerPair<LoadListener>>> loadListeners;
  public InstanceProvider<LoadEmitter> loadEmitter;
  public InstanceProvider<Set<ListenerPair<RewardTracker.Listener>>> rewardListeners;
  public InstanceProvider<RewardEmitter> rewardEmitter;
  public InstanceProvider<SessionObserver> sessionObserver;
  /**
   * Visibility listeners derived from the session observer, the only collection merged into
   * visibilityListeners.
   */
  public InstanceProvider<Set<ListenerPair<VisibilityListener>>> sessionVisibilityListeners;
  public InstanceProvider<Set<ListenerPair<VisibilityListener>>> visibilityListeners;
  public InstanceProvider<VisibilityEmitter> visibilityEmitter;
  public InstanceProvider<LoadVisibilityBridge> loadVisibilityBridge;
  /**
   * Active-view listeners derived from the response processor, merged with the parent's collection
   * into activeViewListeners.
   */
  public InstanceProvider<Set<ListenerPair<ActiveViewListener>>> processorActiveViewListeners;
  public InstanceProvider<Set<ListenerPair<ActiveViewListener>>> activeViewListeners;
  public InstanceProvider<ActiveViewMonitor> activeViewMonitor;
  public InstanceProvider<MediaManager> mediaManager;
  public InstanceProvider<ViewabilityMonitor> viewabilityMonitor;
  public InstanceProvider<ListenerPair<PlaybackListener>> playbackListener;
  public InstanceProvider<Set<ListenerPair<PlaybackListener>>> playbackListeners;
  public InstanceProvider<PlaybackEmitter> playbackEmitter;
  public InstanceProvider<LoadCoordinator> loadCoordinator;
  
  @Override
  public final SessionState getSessionState()
  {
    return sessionState.get();
  }
  
  @Override
  public final StateHolder getStateHolder()
  {
    return stateHolder.get();
  }
  
  /**
   * Gathers seven values, six from this component and the app event emitter from the parent, in
   * the order the EmitterSnapshot constructor takes them.
   */
  @Override
  public final EmitterSnapshot buildSnapshot()
  {
    return new EmitterSnapshot(impressionEmitter.get(), stateHolder.get(), clickEmitter.get(), lifecycleEmitter.get(), parent.appEventEmitter.get(), loadEmitter.get(), rewardEmitter.get());
  }
  
  /**
   * Assembles a RenderRequest from the response, config, session state, lifecycle emitter, version
   * info and an identifier, then adds the context, host view, renderer registry, view tracker,
   * click reporter and signal collector.
   */
  @Override
  public final SessionController createSessionController()
  {
    // Reads the response and config through the factories' static provide on responseModule rather
    // than through the serverResponse and responseConfig provider fields.
    ServerResponse response = ServerResponseFactory.provide(this.responseModule);
    ResponseConfig config = ResponseConfigFactory.provide(this.responseModule);
    SessionState state = sessionState.get();
    LifecycleEmitter lifecycle = lifecycleEmitter.get();
    VersionInfo versionInfo = this.parent.environment.versionInfo;
    // The identifier pairs a separately provided config with the response id from the same module.
    ResponseConfig identifierConfig = ResponseConfigFactory.provide(this.responseModule);
    String responseId = ResponseIdFactory.provide(this.responseModule);
    ResponseIdentifier identifier = new ResponseIdentifier(identifierConfig, responseId);
    RenderRequest request = new RenderRequest(response, config, state, lifecycle, versionInfo, identifier);
    Context context = this.parent.appContext.get();
    // Host view and view tracker are read directly from the module's fields, not through the
    // hostView provider.
    HostView host = viewModule.hostView;
    ContentRenderer renderer = contentRenderer.get();
    TaskExecutor executor = ExecutorPool.defaultExecutor;
    // The content renderer is the only listener, paired with the shared default executor, so the
    // registry built from this one-element set holds exactly one entry.
    ListenerPair pair = new ListenerPair<>(renderer, executor);
    Utils.checkNotNull(pair, "Cannot return null from a non-@Nullable @Provides method");
    FixedSet listeners = FixedSet.of(pair);
    ListenerRegistry registry = new ListenerRegistry(listeners);
    ViewTracker tracker = viewModule.viewTracker;
    Utils.checkNotNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
    ClickReporter reporter = clickReporter.get();
    SignalCollector signals = this.parent.root.signalCollector.get();
    return new SessionController(request, context, host, registry, tracker, reporter, signals);
  }
  
  /**
   * Every provider field is assigned here, and the order is a dependency order: for example
   * responseParser must exist before configValidator, which must exist before responseProcessor.
   * Moving a line above a provider it reads would hand a factory a null reference.
   */
  public AppComponent(RequestComponent parent, ResponseModule responseModule, ViewModule viewModule, ComponentBuilder builder)
  {
    this.parent = parent;
    this.responseModule = responseModule;
    this.viewModule = viewModule;
    monitorModule = new MonitorModule();
    mediaModule = new MediaModule();
    RootComponent root = this.parent.root;
    configProvider = CachedProvider.of(new ConfigProviderFactory(root.configStore));
    // The assignment is cast back to the concrete factory so the same object can be passed to
    // ResponseJsonFactory, which takes a ResponseConfigFactory.
    ResponseConfigFactory configFactory = (ResponseConfigFactory) (responseConfig = new ResponseConfigFactory(responseModule));
    InstanceProvider json = responseJson = CachedProvider.of(new ResponseJsonFactory(configFactory));
    InstanceProvider parser = responseParser = CachedProvider.of(new ResponseParserFactory(responseConfig, root.timeSource, json, ParseSettingsFactory.INSTANCE));
    responseLoader = CachedProvider.of(new ResponseLoaderFactory(this.parent.context, parser));
    InstanceProvider validator = configValidator = CachedProvider.of(new ConfigValidatorFactory(responseParser, configProvider, (InstanceProvider) SchedulerFactory.INSTANCE));
    // The processor combines config, loader and validator with the background and scheduled
    // executors from root. Four listener collections (session, state, load, active view) are later
    // derived from it.
    InstanceProvider processor = responseProcessor = CachedProvider.of(ResponseProcessorFactory.create(configProvider, responseLoader, root.backgroundExecutor, validator, root.scheduledExecutor));
    // Derives listeners from the processor using the direct executor and the response JSON, the
    // same pattern used at the state, load and active-view steps.
    sessionListenerSet = CachedProvider.of(new SessionListenersFactory(processor, (InstanceProvider) DirectExecutorFactory.INSTANCE, responseJson));
    HostViewFactory hostViewFactory = (HostViewFactory) (hostView = new HostViewFactory(viewModule));
    HostListenerFactory hostListenerFactory = (HostListenerFactory) (hostListener = new HostListenerFactory(hostViewFactory));
    hostListenerPair = new HostListenerPairFactory(listenerModule, hostListenerFactory);
    // builder(individual provider count, collection provider count)
    SetProviderBuilder sessionBuilder = SetProvider.builder(1, 3);
    // Counts match builder(1, 3): the parent's two collections and the local one are added as
    // collections, and the host pair is the single individual provider.
    sessionBuilder.collectionProviders.add(this.parent.sessionListeners);
    sessionBuilder.collectionProviders.add(this.parent.moduleSessionListeners);
    sessionBuilder.collectionProviders.add(sessionListenerSet);
    sessionBuilder.individualProviders.add(hostListenerPair);
    SetProvider sessionSet = (SetProvider) (sessionListeners = sessionBuilder.build());
    // Session state is built over the merged set, not over sessionListenerSet alone.
    sessionState = CachedProvider.of(new SessionStateFactory(sessionSet));
    serverResponse = new ServerResponseFactory(responseModule);
    ContentViewFactory contentViewFactory = (ContentViewFactory) (contentView = new ContentViewFactory(viewModule));
    // One event reporter backs four listener pairs: click, state, impression and lifecycle, each
    // paired with the direct executor.
    InstanceProvider reporter = eventReporter = CachedProvider.of(EventReporterFactory.create(this.parent.context, serverResponse, responseConfig, this.parent.sessionTracker, contentViewFactory, root.eventLogger));
    // The local reporter and the eventReporter field refer to the same provider, so both pairs
    // share one reporter.
    reporterClickListener = new ReporterClickPairFactory(reporter, (InstanceProvider) DirectExecutorFactory.INSTANCE);
    reporterStateListener = new ReporterStatePairFactory(eventReporter, (InstanceProvider) DirectExecutorFactory.INSTANCE);
    processorStateListeners = CachedProvider.of(new StateListenersFactory(responseProcessor, (InstanceProvider) DirectExecutorFactory.INSTANCE, responseJson));
    // Three individual pairs (two from the parent plus reporterStateListener) and three
    // collections (two from the parent plus processorStateListeners) match builder(3, 3).
    SetProviderBuilder stateBuilder = SetProvider.builder(3, 3);
    stateBuilder.individualProviders.add(this.parent.stateListener);
    stateBuilder.individualProviders.add(this.parent.secondaryStateListener);
    stateBuilder.collectionProviders.add(this.parent.stateListeners);
    stateBuilder.collectionProviders.add(this.parent.moduleStateListeners);
    stateBuilder.individualProviders.add(reporterStateListener);
    stateBuilder.collectionProviders.add(processorStateListeners);
    SetProvider stateSet = (SetProvider) (stateListeners = stateBuilder.build());
    // The state observer depends on this holder, so the holder must be built first.
    InstanceProvider holder = stateHolder = CachedProvider.of(new StateHolderFactory(stateSet));
    InstanceProvider observer = stateObserver = CachedProvider.of(new StateObserverFactory(holder, responseConfig));
    // The observer's click listeners join the click set below, routing click events to the state
    // observer.
    observerClickListeners = new ObserverClickListenersFactory(viewModule, observer);
    contentLoader = new ContentLoaderFactory(viewModule, this.parent.context, this.parent.deviceInfo);
    ContainerViewFactory containerViewFactory = (ContainerViewFactory) (containerView = new ContainerViewFactory(viewModule));
    // The renderer combines the content loader, the root renderer pool, the container view and the
    // UI executor; the same renderer becomes a click listener and also the sole registry entry in
    // createSessionController.
    InstanceProvider renderer = contentRenderer = CachedProvider.of(new ContentRendererFactory(contentLoader, this.parent.context, root.rendererPool, containerViewFactory, UiExecutorFactory.INSTANCE));
    rendererClickListener = new RendererClickPairFactory(viewModule, renderer, (InstanceProvider) DirectExecutorFactory.INSTANCE);
    // Four individual pairs (parent click, parent secondary click, reporter, renderer) and three
    // collections (two parent collections, observer listeners) match builder(4, 3).
    SetProviderBuilder clickBuilder = SetProvider.builder(4, 3);
    clickBuilder.individualProviders.add(this.parent.clickListener);
    clickBuilder.collectionProviders.add(this.parent.clickListeners);
    clickBuilder.collectionProviders.add(this.parent.moduleClickListeners);
    clickBuilder.individualProviders.add(this.parent.secondaryClickListener);
    clickBuilder.individualProviders.add(reporterClickListener);
    clickBuilder.collectionProviders.add(observerClickListeners);
    clickBuilder.individualProviders.add(rendererClickListener);
    SetProvider clickSet = (SetProvider) (clickListeners = clickBuilder.build());
    clickEmitter = CachedProvider.of(new ClickEmitterFactory(clickSet));
    reporterImpressionListener = new ReporterImpressionPairFactory(eventReporter, (InstanceProvider) DirectExecutorFactory.INSTANCE);
    // The parent's two impression pairs and the reporter pair make three individuals; the parent's
    // two collections make two.
    SetProviderBuilder impressionBuilder = SetProvider.builder(3, 2);
    impressionBuilder.individualProviders.add(this.parent.impressionListener);
    impressionBuilder.individualProviders.add(this.parent.secondaryImpressionListener);
    impressionBuilder.collectionProviders.add(this.parent.impressionListeners);
    impressionBuilder.collectionProviders.add(this.parent.moduleImpressionListeners);
    impressionBuilder.individualProviders.add(reporterImpressionListener);
    SetProvider impressionSet = (SetProvider) (impressionListeners = impressionBuilder.build());
    impressionEmitter = CachedProvider.of(new ImpressionEmitterFactory(impressionSet));
    // The metadata collector reads the response config and session tracker, and its pair is the
    // only local entry in the metadata set.
    InstanceProvider collector = metadataCollector = CachedProvider.of(new MetadataCollectorFactory(responseConfig, this.parent.sessionTracker));
    metadataListener = new MetadataPairFactory(collector, (InstanceProvider) DirectExecutorFactory.INSTANCE);
    // One collection from the parent plus the collector's pair match builder(1, 1).
    SetProviderBuilder metadataBuilder = SetProvider.builder(1, 1);
    metadataBuilder.collectionProviders.add(this.parent.metadataListeners);
    metadataBuilder.individualProviders.add(metadataListener);
    SetProvider metadataSet = (SetProvider) (metadataListeners = metadataBuilder.build());
    metadataEmitter = CachedProvider.of(new MetadataEmitterFactory(metadataSet));
    reporterLifecycleListener = new ReporterLifecyclePairFactory(eventReporter, (InstanceProvider) DirectExecutorFactory.INSTANCE);
    // The view activity monitor is shared by two listener families: its lifecycle pair and its
    // load pair.
    InstanceProvider activityMonitor = viewActivityMonitor = CachedProvider.of(new ViewActivityMonitorFactory(this.parent.context, hostView, responseConfig, root.timeSource, UiExecutorFactory.INSTANCE));
    monitorLifecycleListener = new MonitorLifecyclePairFactory(viewModule, activityMonitor);
    deviceLifecycleListener = new DeviceLifecyclePairFactory(viewModule, this.parent.appContext, root.timeSource, responseConfig, this.parent.deviceInfo);
    // Seven individuals (three parent lifecycle pairs, the parent reporter pair, the local
    // reporter pair, the monitor pair and the device pair) and three parent collections match
    // builder(7, 3).
    SetProviderBuilder lifecycleBuilder = SetProvider.builder(7, 3);
    lifecycleBuilder.individualProviders.add(this.parent.lifecycleListener);
    lifecycleBuilder.individualProviders.add(this.parent.secondaryLifecycleListener);
    lifecycleBuilder.individualProviders.add(this.parent.tertiaryLifecycleListener);
    lifecycleBuilder.collectionProviders.add(this.parent.lifecycleListeners);
    lifecycleBuilder.collectionProviders.add(this.parent.moduleLifecycleListeners);
    lifecycleBuilder.collectionProviders.add(this.parent.extraLifecycleListeners);
    // Both the parent's reporter lifecycle pair and this component's own reporter pair are added
    // as separate entries.
    lifecycleBuilder.individualProviders.add(this.parent.reporterLifecycleListener);
    lifecycleBuilder.individualProviders.add(reporterLifecycleListener);
    lifecycleBuilder.individualProviders.add(monitorLifecycleListener);
    lifecycleBuilder.individualProviders.add(deviceLifecycleListener);
    SetProvider lifecycleSet = (SetProvider) (lifecycleListeners = lifecycleBuilder.build());
    lifecycleEmitter = CachedProvider.of(new LifecycleEmitterFactory(lifecycleSet));
    // The click reporter wraps the click emitter, so clickEmitter must be assigned before this
    // line.
    InstanceProvider reporterProvider = clickReporter = CachedProvider.of(new ClickReporterFactory(clickEmitter));
    // This pair puts the click reporter into the load set, so load events reach it.
    clickLoadListener = new ClickLoadPairFactory(loadModule, reporterProvider);
    processorLoadListeners = CachedProvider.of(new LoadListenersFactory(responseProcessor, (InstanceProvider) DirectExecutorFactory.INSTANCE, responseJson));
    monitorLoadListener = new MonitorLoadPairFactory(viewModule, viewActivityMonitor);
    // Two parent and processor collections plus the click and monitor pairs match builder(2, 2).
    SetProviderBuilder loadBuilder = SetProvider.builder(2, 2);
    loadBuilder.collectionProviders.add(this.parent.loadListeners);
    loadBuilder.individualProviders.add(clickLoadListener);
    loadBuilder.collectionProviders.add(processorLoadListeners);
    loadBuilder.individualProviders.add(monitorLoadListener);
    SetProvider loadSet = (SetProvider) (loadListeners = loadBuilder.build());
    loadEmitter = CachedProvider.of(new LoadEmitterFactory(loadSet));
    // The reward set holds only the parent's collection, so with no parent reward listeners the
    // emitter has none.
    SetProviderBuilder rewardBuilder = SetProvider.builder(0, 1);
    rewardBuilder.collectionProviders.add(this.parent.rewardListeners);
    SetProvider rewardSet = (SetProvider) (rewardListeners = rewardBuilder.build());
    rewardEmitter = CachedProvider.of(new RewardEmitterFactory(rewardSet));
    // The session observer is built from session state and supplies the only visibility listener
    // collection.
    InstanceProvider observerProvider = sessionObserver = CachedProvider.of(new SessionObserverFactory(sessionState));
    sessionVisibilityListeners = new SessionVisibilityListenersFactory(observerProvider);
    SetProviderBuilder visibilityBuilder = SetProvider.builder(0, 1);
    visibilityBuilder.collectionProviders.add(sessionVisibilityListeners);
    SetProvider visibilitySet = (SetProvider) (visibilityListeners = visibilityBuilder.build());
    InstanceProvider visibility = visibilityEmitter = CachedProvider.of(new VisibilityEmitterFactory(visibilitySet));
    // Links the load emitter to the visibility emitter, so both must already exist.
    loadVisibilityBridge = CachedProvider.of(new LoadVisibilityBridgeFactory(loadEmitter, visibility));
    processorActiveViewListeners = CachedProvider.of(new ActiveViewListenersFactory(responseProcessor, (InstanceProvider) DirectExecutorFactory.INSTANCE, responseJson));
    SetProviderBuilder activeViewBuilder = SetProvider.builder(0, 2);
    activeViewBuilder.collectionProviders.add(this.parent.activeViewListeners);
    activeViewBuilder.collectionProviders.add(processorActiveViewListeners);
    SetProvider activeViewSet = (SetProvider) (activeViewListeners = activeViewBuilder.build());
    activeViewMonitor = CachedProvider.of(new ActiveViewMonitorFactory(this.parent.appContext, activeViewSet, responseConfig));
    // The viewability monitor below takes this media manager, so the manager is built first.
    InstanceProvider media = mediaManager = CachedProvider.of(MediaManagerFactory.create(mediaModule, this.parent.appContext, root.timeSource, responseConfig, root.mediaConfig));
    viewabilityMonitor = CachedProvider.of(new ViewabilityMonitorFactory(monitorModule, this.parent.appContext, media));
    InstanceProvider<Executor> executor = root.backgroundExecutor;
    // Unlike the direct-executor pairs above, the playback pair is given the root background
    // executor.
    playbackListener = new PlaybackPairFactory(viewModule, executor);
    SetProviderBuilder playbackBuilder = SetProvider.builder(1, 1);
    playbackBuilder.collectionProviders.add(this.parent.playbackListeners);
    playbackBuilder.individualProviders.add(playbackListener);
    SetProvider playbackSet = (SetProvider) (playbackListeners = playbackBuilder.build());
    InstanceProvider playback = playbackEmitter = CachedProvider.of(new PlaybackEmitterFactory(playbackSet));
    // Assigned last because it consumes providers built throughout the constructor: the emitters,
    // both monitors, the processor, session state, the media manager and the playback emitter.
    loadCoordinator = CachedProvider.of(LoadCoordinatorFactory.create(impressionEmitter, clickEmitter, this.parent.requestEmitter, loadEmitter, this.parent.appEventEmitter, root.backgroundExecutor, activeViewMonitor, responseProcessor, viewabilityMonitor, sessionState, mediaManager, root.eventLogger, playback));
  }
}
