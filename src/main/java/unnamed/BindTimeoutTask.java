/*
 * Fails a BindingConnection with code 1 and a timeout message if, when this runs, the connection
 * is still in state 1.
 */
package unnamed;

public final class BindTimeoutTask
  implements Runnable
{
  public final BindingConnection connection;
  
  public BindTimeoutTask(BindingConnection connection)
  {
    this.connection = connection;
  }
  
  @Override
  public final void run()
  {
    BindingConnection current = connection;
    // Holding the connection's lock makes the state check and fail one step with respect to other
    // code that synchronizes on the same connection.
    synchronized (current)
    {
      // State 1: the bind has not completed yet
      if (current.state == 1)
      {
        current.fail(1, "Timed out while binding");
      }
    }
  }
}
