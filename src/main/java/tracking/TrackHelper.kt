/*
 * Keeps the application context, not the activity, so no screen is held by it; context is null
 * until init runs.
 */
package tracking

import android.app.Activity
import android.content.Context

/**
 * Holds the application context for event tracking, set once the start has the user's consent.
 */
object TrackHelper {

    var context: Context? = null
        private set

    fun init(context: Context, activity: Activity) {
        this.context = context.applicationContext
    }
}
