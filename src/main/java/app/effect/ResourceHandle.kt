/*
 * Registers its context in ObjectRegistry on first request and caches the id, with zero meaning
 * none yet; resolveObject peeks at an entry by id, while lookupObject removes it.
 */
package app.effect

class ResourceHandle(private val context: Any) {

    private var id: Int = 0

    val handleId: Int get() = id

    fun getOrCreateId(): Int {
        if (id != 0) return id
        id = ObjectRegistry.register(context)
        return id
    }

    fun release() {
        if (id != 0) {
            ObjectRegistry.remove(id)
        }
    }

    companion object {
        fun <E> resolveObject(id: Int): E? {
            return ObjectRegistry.peek(id)
        }

        fun lookupObject(id: Int): Any? {
            return ObjectRegistry.remove(id)
        }
    }
}
