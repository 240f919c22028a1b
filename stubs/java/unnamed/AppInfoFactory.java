// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class AppInfoFactory implements ValueProvider{
public AppInfoFactory(ClockModule a){}
public static AppInfo provide(ClockModule m){return null;}
public Object get(){return null;}
public AppInfoFactory(InstanceProvider a){}
}
