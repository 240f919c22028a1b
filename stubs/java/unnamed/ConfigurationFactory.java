// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ConfigurationFactory implements InstanceProvider{public ConfigurationFactory(ViewConfig a){}public Object get(){return null;}}
