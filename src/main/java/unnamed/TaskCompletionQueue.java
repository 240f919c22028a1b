package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

/** Manages a thread-safe queue of {@link TaskCompletionListener}'s. */
public final class TaskCompletionQueue<TResult> {

  @GuardedBy("mLock")
  public Queue<TaskCompletionListener<TResult>> pendingListeners;

  @GuardedBy("mLock")
  public boolean isDispatching;

  public final Object lock = new Object();

  /**
   * Dispatches a result to the listeners.
   *
   * @param task The associated task.
   */
  public final void dispatchResult(Task<TResult> task) {
    TaskCompletionListener<TResult> nearestPendingListener;
    synchronized (lock) {
      // Only one thread drains the queue at a time; a call made during dispatch returns at once,
      // and the active loop delivers its listeners.
      if (pendingListeners == null || isDispatching) {
        return;
      }
      isDispatching = true;
    }

    while (true) {
      synchronized (lock) {
        nearestPendingListener = pendingListeners.poll();
        if (nearestPendingListener == null) {
          // The flag is cleared under the lock at the moment the queue is empty, so a listener
          // added later is left for the next dispatch.
          isDispatching = false;
          return;
        }
      }
      // Listeners are called outside the lock, so they may add listeners without deadlock.
      nearestPendingListener.onComplete(task);
    }
  }

  /**
   * Adds a listener to this queue.
   *
   * <p>The listener will be notified when {@link #dispatchResult(Task)} is called.
   */
  public final void addListener(TaskCompletionListener<TResult> listener) {
    synchronized (lock) {
      if (pendingListeners == null) {
        pendingListeners = new ArrayDeque<>();
      }
      pendingListeners.add(listener);
    }
  }
}
