package app.listeners;

import callback.Dispatchable;

/**
 * Pairs a value with an integer type tag, both fixed at construction.
 */
public final class ObjectHolder implements Dispatchable {
    public final int type;
    public final Object value;

    public ObjectHolder(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }
}
