// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class WrapperSignalFactory implements ValueProvider{
public static WrapperSignalFactory create(ValueProvider a,ValueProvider b,ValueProvider c,ValueProvider d,ValueProvider e,ValueProvider f,ValueProvider g){return null;}
public Object get(){return null;}
}
