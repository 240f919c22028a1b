// Stand-in for an ad SDK task runner (library fragment support; not the real SDK).
package unnamed;
public class TaskRunner {
public TaskRunner(TaskExecutor e) {}
}
