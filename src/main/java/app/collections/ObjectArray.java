/*
 * A growable array of objects with a separate element count. add() grows the backing array by half
 * plus one when it is full. Both removal methods move the last element into the freed slot, so
 * element order is not kept. contains() and removeValue() compare with ==, not equals().
 */
package app.collections;

public class ObjectArray<E> {

    private E[] elements;
    private int size = 0;

    public ObjectArray() {
        this(64);
    }

    public ObjectArray(int initialSize) {
        // With initialSize 0, the first add() still works: the growth rule gives 0 * 3 / 2 + 1 = 1
        // slot. A negative size throws NegativeArraySizeException.
        elements = (E[]) new Object[initialSize];
    }

    // region: privates

    private void ensureCapacity() {
        // Worked example: the default capacity of 64 becomes 64 * 3 / 2 + 1 = 97, and a capacity
        // of 1 becomes 2.
        int newSize = elements.length * 3 / 2 + 1;
        resize(newSize);
    }

    private void resize(int newSize) {
        E[] oldItems = elements;
        elements = (E[]) new Object[newSize];
        // Copies every old slot, including the nulls past size, so the new array keeps the same
        // contents at the same indexes.
        System.arraycopy(oldItems, 0, elements, 0, oldItems.length);
    }

    // endregion

    // region: public methods

    public void add(E value) {
        if (size == elements.length) {
            ensureCapacity();
        }
        elements[size] = value;
        size++;
    }

    public void clear() {
        for (int i = 0; i < size; i++) {
            elements[i] = null;
        }
        size = 0;
    }

    public boolean contains(E value) {
        int i = 0;
        int n = this.size;
        while (n > i) {
            // Matching is by identity, so an equal but distinct object is not found. A null value
            // matches the first null slot below size.
            if (value == elements[i]) {
                return true;
            }
            i++;
        }

        return false;
    }

    public E get(int index) {
        return elements[index];
    }

    public int getCapacity() {
        return elements.length;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public boolean isValidIndex(int index) {
        // Compares only against capacity, so slots at or past size also count as valid.
        return  index < getCapacity();
    }

    public E removeIndex(int index) {
        E value = elements[index];
        // The precondition is index < size. The last element fills the hole, for example [a, b, c]
        // with removeIndex(0) becomes [c, b].
        size--;
        elements[index] = elements[size];
        // Clearing the old last slot drops the reference so the object can be collected.
        elements[size] = null;
        return value;
    }

    public boolean removeValue(E value) {
        for (int i = 0, n = size; i < n; i++) {
            if (value == elements[i]) {
                size--;
                elements[i] = elements[size];
                elements[size] = null;
                return true;
            }
        }
        return false;
    }

    public E pop() {
        if (size > 0) {
            size--;
            E item = elements[size];
            elements[size] = null;
            return item;
        }
        // An empty array returns null instead of throwing, so a stored null and an empty array
        // look the same to the caller.
        return null;
    }

    public void set(int index, E value) {
        // Grows to twice the index, and at least to index + 1. The size becomes index + 1 even
        // when that is smaller than before.
        if (index >= elements.length) {
            // Worked example: on a capacity of 64, set(100, v) grows to 200 slots and leaves size
            // at 101.
            resize(Math.max(index * 2, index + 1));
        }
        size = (index + 1);
        elements[index] = value;
    }

    public int getSize() {
        return size;
    }

    // endregion

}
