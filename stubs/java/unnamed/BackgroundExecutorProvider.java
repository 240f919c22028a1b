// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class BackgroundExecutorProvider implements ValueProvider{
public static final BackgroundExecutorProvider INSTANCE=new BackgroundExecutorProvider();
public static TaskExecutor executor(){return null;}
public Object get(){return null;}
}
