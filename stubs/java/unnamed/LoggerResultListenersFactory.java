// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class LoggerResultListenersFactory implements InstanceProvider{public LoggerResultListenersFactory(ViewConfig a,InstanceProvider b){}public Object get(){return null;}}
