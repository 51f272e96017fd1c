/*
 * Wraps a libGDX Array so callers can iterate and query it, with no method that changes the
 * elements. Each query goes straight to the wrapped array. Iteration goes through a single
 * ArrayIterable that is built on the first iterator() call and kept for later calls.
 */
package app.collections;

import java.util.Iterator;

public class ArrayWrapper<T> implements Iterable<T> {

    /**
     * Stays null until the first iterator() call, then holds the one ArrayIterable used for every
     * later iterator().
     */
    private com.badlogic.gdx.utils.Array.ArrayIterable<T> iterableCache;
    private final com.badlogic.gdx.utils.Array<T> array;

    public ArrayWrapper(com.badlogic.gdx.utils.Array<T> array) {
        this.array = array;
    }

    @Override
    public Iterator<T> iterator() {
        if (iterableCache == null) {
            // The false argument turns off remove() on the returned iterators, so a loop over this
            // wrapper cannot shrink the wrapped array.
            iterableCache = new com.badlogic.gdx.utils.Array.ArrayIterable<>(array, false);
        }

        return iterableCache.iterator();
    }

    // region: array methods

    public boolean contains(T value, boolean identity) {
        return array.contains(value, identity);
    }

    public T first() {
       return array.first();
    }

    public T get(int index) {
        return array.get(index);
    }


    public int indexOf(T value, boolean identity) {
        return array.indexOf(value, identity);
    }

    public int lastIndexOf(T value, boolean identity) {
        return array.lastIndexOf(value, identity);
    }

    public T last() {
        // peek() returns the element at size - 1. In libGDX it throws IllegalStateException when
        // the array is empty.
        return array.peek();
    }

    public <V> V[] toArrayOf(Class<?> type) {
        // The cast to Class<V> is unchecked, so V is whatever the caller asks for. If it does not
        // match type, a ClassCastException shows up where the result is assigned, not here.
        return array.toArray((Class<V>) type);
    }

    public String joinToString(String separator) {
        return array.toString(separator);
    }

    // endregion

    // region: object methods

    @Override
    public boolean equals(Object obj) {
        return array.equals(obj);
    }

    @Override
    public int hashCode() {
        return array.hashCode();
    }

    public T peek() {
        return array.peek();
    }

    public int size() {
        return array.size;
    }

    public T[] toArray() {
        return array.toArray();
    }

    @Override
    public String toString() {
        return array.toString();
    }

    // endregion

}
