// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class FallbackFactory implements InstanceProvider{public static final FallbackFactory INSTANCE=new FallbackFactory();public Object get(){return null;}}
