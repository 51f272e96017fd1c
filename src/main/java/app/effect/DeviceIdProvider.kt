/*
 * Returns the next value of a single shared IdGenerator as a string.
 */
package app.effect

object DeviceIdProvider {
    private val generator = IdGenerator(0L)

    fun getId(): String = generator.nextId().toString()
}
