// Stand-in for an ad server response entry (library fragment support; not the real SDK).
package unnamed;
public class ResponseEntry {
public String key;
public Object value;
}
