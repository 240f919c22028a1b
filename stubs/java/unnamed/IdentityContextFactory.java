// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
import android.content.Context;
public class IdentityContextFactory implements ValueProvider{
public IdentityContextFactory(IdentityModule a,ValueProvider b){}
public static Context provide(Identity i){return null;}
public Object get(){return null;}
}
