/*
 * Orders Comparable values ascending by a.compareTo(b); INSTANCE is shared, and reversed() returns
 * ReverseNaturalOrder.INSTANCE.
 */
package util.comparison;

import java.util.Comparator;

/**
 * Compares values in {@linkplain Comparable natural order}.
 */
public final class NaturalOrder implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // A non-Comparable argument fails here with ClassCastException, before the null checks
        // run.
        Comparable ca = (Comparable) a, cb = (Comparable) b;

        BindingUtils.checkNotNullParameter(ca, "a");
        BindingUtils.checkNotNullParameter(cb, "b");

        return ca.compareTo(cb);
    }

    @Override
    public final Comparator reversed() {
        return ReverseNaturalOrder.INSTANCE;
    }

    public static final NaturalOrder INSTANCE = new NaturalOrder();
}
