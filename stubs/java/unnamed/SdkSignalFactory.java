// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class SdkSignalFactory implements ValueProvider{
public static SdkSignalFactory create(ValueProvider a,ValueProvider b,ValueProvider c,ValueProvider d,ValueProvider e){return null;}
public Object get(){return null;}
}
