// Stand-in for an ad SDK JS messenger (library fragment support; not the real SDK).
package unnamed;
import java.util.Map;
public class JsMessenger {
public void sendMessage(String name, Map<String, String> data) {}
}
