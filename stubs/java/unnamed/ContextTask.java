// Stand-in for an ad SDK context task (library fragment support; not the real SDK).
package unnamed;
import android.content.Context;
public class ContextTask {
public ContextTask(TaskExecutor e, Context c) {}
}
