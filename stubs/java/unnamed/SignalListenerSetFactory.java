// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class SignalListenerSetFactory implements ValueProvider{
public SignalListenerSetFactory(ValueProvider a){}
public Object get(){return null;}
}
