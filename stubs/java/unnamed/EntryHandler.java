// Stand-in for an ad response entry handler (library fragment support; not the real SDK).
package unnamed;
public interface EntryHandler {
void handle(Object value);
}
