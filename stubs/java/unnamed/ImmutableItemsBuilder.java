// Stand-in for an ad SDK injection helper (library fragment support; not the real SDK).
package unnamed;
public class ImmutableItemsBuilder{
public void add(Object o){}
public void addAll(Iterable i){}
public ImmutableItems build(){return null;}
}
