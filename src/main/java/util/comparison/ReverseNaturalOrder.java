/*
 * Orders Comparable values descending by swapping compareTo's operands; reversed() returns
 * NaturalOrder.INSTANCE, so the two shared instances reverse into each other.
 */
package util.comparison;

import java.util.Comparator;

/**
 * Compares values in the reverse of
 * {@linkplain Comparable natural order}.
 */
public final class ReverseNaturalOrder implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        Comparable ca = (Comparable) a, cb = (Comparable) b;

        BindingUtils.checkNotNullParameter(ca, "a");
        BindingUtils.checkNotNullParameter(cb, "b");

        // compare(1, 2) evaluates 2.compareTo(1), which is positive, so 2 sorts first.
        return cb.compareTo(ca);
    }

    @Override
    public final Comparator reversed() {
        return NaturalOrder.INSTANCE;
    }

    public static final ReverseNaturalOrder INSTANCE = new ReverseNaturalOrder();
}
