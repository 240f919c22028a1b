/*
 * Passes each entry of a ServerResponse body to the EntryHandler registered under the entry's key.
 * It then returns the same response wrapped in a completed result.
 */
package unnamed;

import java.util.Map;

public final class ResultDispatcher
  implements AsyncTransform
{
  public Map<String, EntryHandler> handlers;
  
  public ResultDispatcher(Map<String, EntryHandler> handlers)
  {
    this.handlers = handlers;
  }
  
  @Override
  public final PendingResult apply(Object input)
    throws Exception
  {
    // The input must be a ServerResponse, or the cast throws ClassCastException.
    ServerResponse response = (ServerResponse) input;
    for (ResponseEntry entry : response.body.entries)
    {
      // Pass each entry to the handler registered for its key
      if (handlers.containsKey(entry.key))
      {
        handlers.get(entry.key).handle(entry.value);
      }
    }
    return FutureUtils.immediate(response);
  }
}
