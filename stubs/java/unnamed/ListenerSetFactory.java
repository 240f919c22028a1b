// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
import java.util.Set;
public class ListenerSetFactory{public static Set provide(ListenerSource s,TaskExecutor e){return null;}}
