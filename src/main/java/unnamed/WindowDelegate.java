/*
 * Abstract base for window delegates. Two static factories create a WindowDelegateImpl for an
 * Activity or a Dialog, and a static set of weak references records delegates under activeLock.
 * Subclasses implement the content, feature, title, theme, state and start, stop and destroy
 * methods.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatCallback;
import androidx.collection.ArraySet;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class WindowDelegate
{
  /**
   * Holds weak references so the set does not keep delegates alive; cleared entries are pruned by
   * removeFromActive, and access must hold activeLock.
   */
  public static final ArraySet<WeakReference<WindowDelegate>> activeDelegates;
  public static final Object activeLock;
  
  static
  {
    activeDelegates = new ArraySet<>(0);
    activeLock = new Object();
  }
  
  public static WindowDelegate create(Activity activity, AppCompatCallback callback)
  {
    // For an activity, the window argument is null and the activity is passed as both the context
    // and the last argument.
    WindowDelegateImpl delegate = new WindowDelegateImpl(activity, null, callback, activity);
    return delegate;
  }
  
  public static WindowDelegate create(Dialog dialog, AppCompatCallback callback)
  {
    // For a dialog, the context and window are taken from the dialog itself.
    WindowDelegateImpl delegate = new WindowDelegateImpl(dialog.getContext(), dialog.getWindow(), callback, dialog);
    return delegate;
  }
  
  /**
   * Scans the whole set under activeLock, so removals cannot interleave with other code locking on
   * the same object.
   */
  public static void removeFromActive(WindowDelegate delegate)
  {
    synchronized (activeLock)
    {
      Iterator<WeakReference<WindowDelegate>> iterator = activeDelegates.iterator();
      for (;;)
      {
        if (!iterator.hasNext()) {
          return;
        }
        WindowDelegate current = iterator.next().get();
        // Drop the given delegate and any whose reference was cleared
        if ((current == delegate) || (current == null)) {
          // Removing through the iterator avoids ConcurrentModificationException while the scan
          // continues.
          iterator.remove();
        }
      }
    }
  }
  
  public abstract void addContentView(View view, ViewGroup.LayoutParams params);
  
  public abstract void destroy();
  
  public abstract boolean requestFeature(int featureId);
  
  public abstract void saveInstanceState(Bundle state);
  
  public abstract void setContentView(View view);
  
  public abstract void setContentView(View view, ViewGroup.LayoutParams params);
  
  public abstract void setThemeResource(int themeId);
  
  public abstract void setTitle(CharSequence title);
  
  public abstract void start();
  
  public abstract void stop();
}
