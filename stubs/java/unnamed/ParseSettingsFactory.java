// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ParseSettingsFactory implements InstanceProvider{
public static final ParseSettingsFactory INSTANCE=new ParseSettingsFactory();
public Object get(){return null;}
}
