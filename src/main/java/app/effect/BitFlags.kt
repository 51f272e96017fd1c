/*
 * Stores a boolean as 1 or 0 in a BitCell; reads treat any nonzero value as true.
 */
package app.effect

class BitFlags(initialValue: Boolean) {
    private fun toBit(b: Boolean): Int = if (b) 1 else 0

    fun set(b: Boolean) = BitCells.set(bits, toBit(b))
    fun isSet(): Boolean = BitCells.get(bits) != 0
    fun compare(expect: Boolean, update: Boolean) = bits.compare(toBit(expect), toBit(update))

    private val bits = BitCell(toBit(initialValue))

}
