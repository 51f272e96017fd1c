package app.loadmore

import android.view.View
import android.view.ViewGroup
import app.item.inflateItemView
import com.chad.library.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The project's base of load-more views over BRVAH 3's BaseLoadMoreView. Its subclasses name the
 * load-complete view getLoadCompleteView or getRootView(holder), and the created view getItemView,
 * createLoadMoreView or getRootView(parent): each name leads to the library's one.
 */
abstract class LoadMoreViewBase : BaseLoadMoreView() {

    open fun getLoadCompleteView(holder: BaseViewHolder): View = getRootView(holder)

    open fun getRootView(holder: BaseViewHolder): View = holder.itemView

    open fun getItemView(parent: ViewGroup): View = createLoadMoreView(parent)

    open fun createLoadMoreView(parent: ViewGroup): View = parent.inflateItemView(R.layout.brvah_quick_view_load_more)

    override fun getRootView(parent: ViewGroup): View = getItemView(parent)

    override fun getLoadComplete(holder: BaseViewHolder): View = getLoadCompleteView(holder)
}
