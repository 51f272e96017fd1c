/*
 * A mutable set kept as the keys of an OrderedMap, each mapped to true; the ordered flag is passed
 * to that map.
 */
package app.effect

class MapBackedSet<E>(ordered: Boolean = false) : AbstractMutableSet<E>() {

    private val backingMap = OrderedMap<E, Boolean>(ordered)

    override fun add(element: E): Boolean = backingMap.put(element, true) == null

    override fun clear() {
        backingMap.clear()
    }

    override fun contains(element: E): Boolean = element in backingMap.keys

    override fun isEmpty(): Boolean = backingMap.keys.isEmpty()

    override val size: Int
        get() = backingMap.keys.size

    override fun iterator(): MutableIterator<E> = backingMap.keys.iterator()

    /**
     * Returns true only if the removed value was true, which is what add stores.
     */
    override fun remove(element: E): Boolean = backingMap.remove(element) == true
}
