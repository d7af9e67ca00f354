package app.collections;

import java.util.ArrayList;
import java.util.List;

/**
 * A view of the backing list in reverse order: index 0 is the backing list's last element, and
 * every write goes straight through to the backing list.
 */
public final class ReversedList extends ListBase {
    public final List list;

    public @Override int size() {
        return list.size();
    }

    public @Override void add(int index, Object element) {
        d4.d range = new d4.f_2(0, this.size());
        // Insert positions run from 0 through size inclusive, because inserting at size is allowed
        // and places the element first in the backing list.
        if ((index >= 0 && index <= range.b ? 1 : 0) == 0) {
            throw new IndexOutOfBoundsException(android.support.v4.media.d.m("Position index ", index, " must be in range [").append(new d4.f_2(0, this.size())).append("].").toString());
        } else {
            // Positions are counted from the end of the backing list
            int reversedIndex = this.size() - index;
            // With 3 elements, index 0 becomes backing index 3 (appended at the end), and index 3
            // becomes backing index 0.
            list.add(reversedIndex, element);
        }
    }

    public @Override Object removeAt(int index) {
        return list.remove(ReversedLists.reverseIndex(index, this));
    }

    public @Override void clear() {
        list.clear();
    }

    public @Override Object get(int index) {
        return list.get(ReversedLists.reverseIndex(index, this));
    }

    public @Override Object set(int index, Object element) {
        return list.set(ReversedLists.reverseIndex(index, this), element);
    }

    public ReversedList(ArrayList delegate) {
        super();
        this.list = delegate;
    }
}
