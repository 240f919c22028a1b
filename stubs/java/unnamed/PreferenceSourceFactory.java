// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class PreferenceSourceFactory implements InstanceProvider{public PreferenceSourceFactory(ViewConfig a){}public Object get(){return null;}}
