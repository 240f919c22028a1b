/*
 * Callback that receives a map of headers whose keys and values are strings.
 */
package unnamed;

import java.util.Map;

public interface MapCallback
{
  void onHeaders(Map<String, String> headers);
}
