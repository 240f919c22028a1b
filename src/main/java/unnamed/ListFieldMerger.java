/*
 * Merges and freezes list fields of messages, reached by memory offset through UnsafeAccess.
 * mergeList first makes the target list writable: a new list if it is empty, or a copy if it is
 * unmodifiable or a read-only lazy list. It then appends the other message's list and stores the
 * result. makeImmutable swaps the field for an unmodifiable view unless it already holds one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldMerger extends ListFieldAccess {
    /**
     * Runtime class of JDK unmodifiable lists, used to spot target lists that cannot be appended
     * to.
     */
    public static final Class<?> unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();

    @Override
    public final <E> void mergeList(Object msg, Object otherMsg, long offset) {
        List otherList = (List) UnsafeAccess.getObject(otherMsg, offset);
        int otherListSize = otherList.size();
        List list = (List) UnsafeAccess.getObject(msg, offset);
        // An empty target is replaced by a fresh list of the same lazy or plain kind, sized for
        // otherList.
        if (list.isEmpty()) {
            list = list instanceof LazyStringCollection ? new LazyStringArray(otherListSize) : new ArrayList(otherListSize);
            UnsafeAccess.putObject(msg, offset, list);
        } else if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
            ArrayList<E> arrayList = new ArrayList<>(list.size() + otherListSize);
            arrayList.addAll(list);
            UnsafeAccess.putObject(msg, offset, arrayList);
            list = arrayList;
        } else if (list instanceof ReadOnlyLazyStringList) {
            LazyStringArray lazyListClone = new LazyStringArray(list.size() + otherListSize);
            // The new list is empty, so its size() is 0 and the read-only elements are inserted at
            // the start.
            lazyListClone.addAll(lazyListClone.size(), (ReadOnlyLazyStringList) list);
            UnsafeAccess.putObject(msg, offset, lazyListClone);
            list = lazyListClone;
        }
        // The size is read after the swap. An empty target is still empty here, so addAll is
        // skipped and the field ends up holding otherList itself. E.g. target [] with other [a,b]
        // stores otherList; target [x] with other [a] gives [x,a]; other [] keeps the target.
        int msgListSize = list.size();
        int otherListSize2 = otherList.size();
        if (msgListSize > 0 && otherListSize2 > 0) {
            list.addAll(otherList);
        }
        UnsafeAccess.putObject(msg, offset, msgListSize > 0 ? list : otherList);
    }

    @Override
    public final void makeImmutable(Object msg, long offset) {
        List list = (List) UnsafeAccess.getObject(msg, offset);
        if (list instanceof LazyStringCollection) {
            list = ((LazyStringCollection) list).unmodifiableView();
        } else if (!unmodifiableListClass.isAssignableFrom(list.getClass())) {
            list = Collections.unmodifiableList(list);
        } else {
            // Already an unmodifiable JDK list, so nothing is stored.
            return;
        }
        UnsafeAccess.putObject(msg, offset, list);
    }

    public ListFieldMerger(ListFieldToken token) {
        super(null);
    }
}
