// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class SettingsDefaultsFactory implements InstanceProvider{public static final SettingsDefaultsFactory INSTANCE=new SettingsDefaultsFactory();public Object get(){return null;}}
