// Stand-in for an ad SDK value type (library fragment support; not the real SDK).
package unnamed;
public class SignalRequest{
public SignalRequest(TaskExecutor a,TaskExecutor b,DeviceProperties c,LazyValue d){}
}
