// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class EmptyClickListenerFactory implements ValueProvider{
public EmptyClickListenerFactory(ValueProvider a){}
public Object get(){return null;}
}
