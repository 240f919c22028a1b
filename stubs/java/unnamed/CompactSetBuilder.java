// Stand-in for an ad SDK injection helper (library fragment support; not the real SDK).
package unnamed;
import java.util.Collection;
import java.util.Set;
public class CompactSetBuilder{public void add(Object o){}public void addAll(Collection c){}public Set build(){return null;}}
