// Stand-in for a protobuf-lite list field schema helper (library fragment support; not the real library).
package unnamed;
public abstract class ListFieldAccess {
public ListFieldAccess(Object o) {}
public abstract <E> void mergeList(Object msg, Object otherMsg, long offset);
public abstract void makeImmutable(Object msg, long offset);
}
