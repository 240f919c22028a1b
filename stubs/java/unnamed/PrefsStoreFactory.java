// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class PrefsStoreFactory implements InstanceProvider{public PrefsStoreFactory(ViewConfig a){}public Object get(){return null;}}
