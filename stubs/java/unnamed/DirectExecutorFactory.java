// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class DirectExecutorFactory implements InstanceProvider{
public static final DirectExecutorFactory INSTANCE=new DirectExecutorFactory();
public Object get(){return null;}
}
