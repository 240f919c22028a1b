// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class IdentitySettingsFactory implements ValueProvider{
public IdentitySettingsFactory(IdentityModule a,ValueProvider b){}
public Object get(){return null;}
}
