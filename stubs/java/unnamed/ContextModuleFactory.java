// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ContextModuleFactory implements ValueProvider{
public ContextModuleFactory(ValueProvider a,ValueProvider b){}
public Object get(){return null;}
}
