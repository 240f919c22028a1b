// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class SignalsSourceFactory implements ValueProvider{
public SignalsSourceFactory(ValueProvider a){}
public Object get(){return null;}
}
