// Stand-in for an ad SDK component (library fragment support; not the real SDK).
package unnamed;
import android.content.Context;
import java.util.concurrent.Executor;
public class AdRootComponent{public InstanceProvider<Context> contextSource;public InstanceProvider<VersionInfo> versionInfo;public InstanceProvider<Executor> executor;public InstanceProvider transport;public InstanceProvider timeSource;public InstanceProvider storageRoot;public VersionModule versionModule;}
