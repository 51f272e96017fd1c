/*
 * Implements MutableList by forwarding every member to a private delegate chosen once at
 * construction. When threadSafe is true, the delegate is a Collections.synchronizedList around an
 * ArrayList. Otherwise, which is also the default, it is a plain ArrayList.
 */
package app.effect

import java.util.Collections

/**
 * A generic MutableList implementation that optionally wraps an ArrayList with
 * a synchronized wrapper for thread-safe access.
 */
class ThreadSafeList<V>(threadSafe: Boolean = false) :
    MutableList<V> {

    /**
     * Set once in init. Whether it is the synchronized wrapper depends only on threadSafe and
     * never changes afterwards.
     */
    private val delegate: MutableList<V>

    init {
        delegate = if (threadSafe) Collections.synchronizedList(ArrayList()) else ArrayList()
    }

    /**
     * Each single call such as size, add or get goes through the delegate, so with threadSafe true
     * it runs under the synchronized wrapper's lock.
     */
    override val size: Int get() = delegate.size
    override fun removeAt(index: Int): V = delegate.removeAt(index)
    override fun add(index: Int, element: V) { delegate.add(index, element) }
    override fun add(element: V): Boolean = delegate.add(element)
    override fun addAll(index: Int, elements: Collection<V>): Boolean = delegate.addAll(index, elements)
    override fun addAll(elements: Collection<V>): Boolean = delegate.addAll(elements)
    override fun clear() { delegate.clear() }
    override fun contains(element: V): Boolean = delegate.contains(element)
    override fun containsAll(elements: Collection<V>): Boolean = delegate.containsAll(elements)
    override fun get(index: Int): V = delegate[index]
    override fun indexOf(element: V): Int = delegate.indexOf(element)
    override fun isEmpty(): Boolean = delegate.isEmpty()
    /**
     * The iterators and subList return the delegate's own views, so changes made through them also
     * change this list.
     */
    override fun iterator(): MutableIterator<V> = delegate.iterator()
    override fun lastIndexOf(element: V): Int = delegate.lastIndexOf(element)
    override fun listIterator(): MutableListIterator<V> = delegate.listIterator()
    override fun listIterator(index: Int): MutableListIterator<V> = delegate.listIterator(index)
    override fun remove(element: V): Boolean = delegate.remove(element)
    override fun removeAll(elements: Collection<V>): Boolean = delegate.removeAll(elements)
    override fun retainAll(elements: Collection<V>): Boolean = delegate.retainAll(elements)
    override fun set(index: Int, element: V): V = delegate.set(index, element)
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<V> = delegate.subList(fromIndex, toIndex)
}
