/*
 * Provides the load-more footer for a BaseLoadMoreView. getRootView inflates the footer layout
 * without attaching it. The four state getters then look up that layout's child views by id
 * through the holder. Every id passed to holder.getView must therefore exist in that layout.
 */
package app.loadmore

import android.view.View
import android.view.ViewGroup
import app.item.inflateItemView
import com.chad.library.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DefaultLoadMoreView : BaseLoadMoreView() {

    /**
     * The load-complete view, looked up from the holder.
     */
    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getRootView(parent: ViewGroup): View {
        // The view is returned unattached, so the adapter decides when and where it is added.
        return parent.inflateItemView(R.layout.brvah_quick_view_load_more)
    }

}
