/*
 * Presents a backing list in reverse order as a mutable list. Each read, write, insert and removal
 * maps the view index to the mirrored backing index. Changes therefore go straight into the list
 * passed to the constructor, and size is always the backing list's size.
 */
package app.collections;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.AbstractMutableList;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class ReversedList extends AbstractMutableList {
    public final List list;

    public @Override int getSize() {
        return list.size();
    }

    public @Override void add(int index, Object element) {
        IntProgression range = new IntRange(0, this.size());
        // Insert positions run from 0 to size inclusive, one past the last element index, because
        // inserting at the end is allowed; the 1/0 expression is only this bounds test.
        if ((index >= 0 && index <= range.getLast() ? 1 : 0) == 0) {
            throw new IndexOutOfBoundsException(new StringBuilder("Position index ").append(index).append(" must be in range [").append(new IntRange(0, this.size())).append("].").toString());
        } else {
            // Positions are counted from the end of the backing list
            int reversedIndex = this.size() - index;
            // For size 3, view index 0 gives backing index 3, which appends so the element appears
            // first in the view; view index 3 gives backing index 0, the front.
            list.add(reversedIndex, element);
        }
    }

    public @Override Object removeAt(int index) {
        return list.remove(reverseIndex(index, this));
    }

    public @Override void clear() {
        list.clear();
    }

    public @Override Object get(int index) {
        return list.get(reverseIndex(index, this));
    }

    public @Override Object set(int index, Object element) {
        return list.set(reverseIndex(index, this), element);
    }

    public ReversedList(ArrayList delegate) {
        super();
        this.list = delegate;
    }

    // Maps an element index of the view to the backing list's index; index must be in 0..size-1.
    private static int reverseIndex(int index, ReversedList reversed) {
        int lastIndex = reversed.size() - 1;
        if (index < 0 || index > lastIndex) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [" + new IntRange(0, lastIndex) + "].");
        }
        // For size 4, lastIndex is 3 and view index 1 maps to 3 - 1 = 2; an empty list has
        // lastIndex -1, so every index throws.
        return lastIndex - index;
    }
}
