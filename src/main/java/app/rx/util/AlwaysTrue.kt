/*
 * A stateless singleton predicate that returns true when called with no argument or with any
 * single argument, which it ignores.
 */
package app.rx.util

import androidx.annotation.RestrictTo
import androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP

/**
 * @hide
 */
@RestrictTo(LIBRARY_GROUP)
object AlwaysTrue : () -> Boolean, (Any) -> Boolean {
    override fun invoke(): Boolean = true
    override fun invoke(ignored: Any): Boolean = true
}
