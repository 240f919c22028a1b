// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class AppLoggerFactory implements ValueProvider{
public AppLoggerFactory(ValueProvider a,ValueProvider b,ValueProvider c){}
public Object get(){return null;}
}
