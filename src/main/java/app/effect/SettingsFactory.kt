/*
 * Builds a named Settings store that needs an Android Context.
 */
package app.effect

import android.content.Context
import com.bytedance.speech.SettingsStore

object SettingsFactory {
    fun create(name: String, any: Any? = null): SettingsStore {
        // Any argument that is not a Context, null included, throws IllegalArgumentException.
        val context = if (any is Context) {
            any
        } else {
            throw IllegalArgumentException("must parse context arguement in Settings!")
        }

        return Settings(context, name)
    }
}
