// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ExecutorFactory implements InstanceProvider{public static final ExecutorFactory INSTANCE=new ExecutorFactory();public static TaskExecutor provide(){return null;}public Object get(){return null;}}
