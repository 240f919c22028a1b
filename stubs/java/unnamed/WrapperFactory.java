// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class WrapperFactory implements ValueProvider{
public WrapperFactory(ValueProvider a){}
public Object get(){return null;}
}
