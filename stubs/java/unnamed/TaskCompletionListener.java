// Stand-in for a Play services task listener (library fragment support; not the real SDK).
package unnamed;
public interface TaskCompletionListener<T> {
void onComplete(Task<T> task);
}
