// Stand-in for an SDK pending future (library fragment support; not the real SDK).
package unnamed;
public class PendingResult<T> {}
