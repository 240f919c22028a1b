// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class StorageDispatcherFactory implements InstanceProvider{public StorageDispatcherFactory(InstanceProvider a){}public Object get(){return null;}}
