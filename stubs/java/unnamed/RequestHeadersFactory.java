// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class RequestHeadersFactory implements ValueProvider{
public static RequestHeadersFactory create(ValueProvider a,ValueProvider b,ValueProvider c,ValueProvider d,ValueProvider e,ValueProvider f,ValueProvider g,ValueProvider h,ValueProvider i,ValueProvider j){return null;}
public Object get(){return null;}
}
