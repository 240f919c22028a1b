// Stand-in for an ad server response (library fragment support; not the real SDK).
package unnamed;
import java.util.List;
public class ServerResponse {
public Body body;
public static class Body {
public List<ResponseEntry> entries;
}
}
