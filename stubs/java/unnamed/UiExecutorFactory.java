// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class UiExecutorFactory implements InstanceProvider{
public static final UiExecutorFactory INSTANCE=new UiExecutorFactory();
public Object get(){return null;}
}
