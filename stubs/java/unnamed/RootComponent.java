// Stand-in for an ad SDK injection component (library fragment support; not the real SDK).
package unnamed;
import java.util.concurrent.Executor;
public class RootComponent{
public InstanceProvider<ConfigStore> configStore;
public InstanceProvider<Executor> backgroundExecutor;
public InstanceProvider<SignalCollector> signalCollector;
public InstanceProvider timeSource,scheduledExecutor,eventLogger,rendererPool,mediaConfig;
}
