// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class SchedulerFactory implements InstanceProvider{
public static final SchedulerFactory INSTANCE=new SchedulerFactory();
public Object get(){return null;}
}
