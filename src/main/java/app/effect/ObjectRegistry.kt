/*
 * Maps integer handles from IdSource to objects for later lookup; peek leaves the entry in place,
 * pop removes it.
 */
package app.effect

object ObjectRegistry {
    private val objects : MutableMap<Int, Any> = mutableMapOf()
    fun register(obj: Any): Int {
        val id = IdSource.next()

        objects[id] = obj

        return id
    }

    /**
     * The cast is unchecked; a wrong T surfaces later, at the use site.
     */
    fun <T> peek(id: Int): T? {
        @Suppress("UNCHECKED_CAST")
        return lookup(id) as T?
    }

    fun <T> pop(id: Int): T? {
        @Suppress("UNCHECKED_CAST")
        return remove(id) as T?
    }

    private fun lookup(id: Int): Any? {
        return objects[id]
    }

    fun remove(id: Int): Any? {
        return objects.remove(id)
    }
}
