/*
 * Inflates a layout for a child of this group with attachToRoot false: the group shapes its layout
 * params, but the view is not added to it.
 */
package app.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflateItemView(@LayoutRes layoutResId: Int): View {
    return LayoutInflater.from(context).inflate(layoutResId, this, false)
}
