// Stand-in for an ad SDK task executor (library fragment support; not the real SDK).
package unnamed;
public class TaskExecutor {}
