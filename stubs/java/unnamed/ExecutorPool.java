// Stand-in for an ad SDK injection helper (library fragment support; not the real SDK).
package unnamed;
public class ExecutorPool{
public static TaskExecutor defaultExecutor;
public static TaskExecutor SHARED;
public static TaskExecutor INLINE;
}
