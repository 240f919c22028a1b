// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class SecondaryExecutorProvider{
public static TaskExecutor executor(){return null;}
}
