// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ApplicationInfoFactory implements ValueProvider{
public ApplicationInfoFactory(ValueProvider a){}
public Object get(){return null;}
}
