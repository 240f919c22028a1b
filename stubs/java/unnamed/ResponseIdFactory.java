// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ResponseIdFactory{
public static String provide(ResponseModule m){return null;}
}
