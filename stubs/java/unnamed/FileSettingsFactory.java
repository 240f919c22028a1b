// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class FileSettingsFactory implements InstanceProvider{public FileSettingsFactory(InstanceProvider a){}public Object get(){return null;}}
