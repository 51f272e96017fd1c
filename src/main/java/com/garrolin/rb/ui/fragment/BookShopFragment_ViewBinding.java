/*
 * Wires BookShopFragment to its layout: the constructor looks up the required views by id, stores
 * them in the fragment's fields and attaches debounced click listeners for the retry panel and the
 * search layout. The two clicked views are kept so unbind can remove their listeners. unbind
 * clears all references and may run only once.
 */
package com.garrolin.rb.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.jd_core.ui.controlview.ViewPageNoScroll;

public class BookShopFragment_ViewBinding implements Unbinder {

    private BookShopFragment target;

    /**
     * Views that got click listeners, held only so unbind can detach them.
     */
    private View view7f08060b;
    private View view7f080309;

    public BookShopFragment_ViewBinding(final BookShopFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout; the message names the
        // field and method that needed it.
        view = Utils.findRequiredView(source, R.id.nohave, "field 'nohave' and method 'nohave'");
        target.nohave = Utils.castView(view, R.id.nohave, "field 'nohave'", LinearLayout.class);
        view7f08060b = view;
        // Debounced listener, so rapid repeated taps on the retry panel do not each send a
        // channel-list request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nohave();
            }
        });
        target.fBookShelf_Recycle_Tab = Utils.findRequiredViewAsType(source, R.id.fBookShelf_Recycle_Tab, "field 'fBookShelf_Recycle_Tab'", RecyclerView.class);
        target.fBookShop_Page = Utils.findRequiredViewAsType(source, R.id.fBookShop_Page, "field 'fBookShop_Page'", ViewPageNoScroll.class);
        target.fBookShop_Layout_TittleTop = Utils.findRequiredViewAsType(source, R.id.fBookShop_Layout_TittleTop, "field 'fBookShop_Layout_TittleTop'", RelativeLayout.class);
        target.fBookShop_View_SearchView = Utils.findRequiredView(source, R.id.fBookShop_View_SearchView, "field 'fBookShop_View_SearchView'");
        target.fBookShop_Txt_Search = Utils.findRequiredViewAsType(source, R.id.fBookShop_Txt_Search, "field 'fBookShop_Txt_Search'", TextView.class);
        target.fBookShop_Img_Search = Utils.findRequiredViewAsType(source, R.id.fBookShop_Img_Search, "field 'fBookShop_Img_Search'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fBookShop_Layout_Search, "method 'fBookShop_Layout_Search'");
        view7f080309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fBookShop_Layout_Search();
            }
        });
    }

    @Override
    public void unbind() {
        BookShopFragment target = this.target;
        // A second unbind throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nohave = null;
        target.fBookShelf_Recycle_Tab = null;
        target.fBookShop_Page = null;
        target.fBookShop_Layout_TittleTop = null;
        target.fBookShop_View_SearchView = null;
        target.fBookShop_Txt_Search = null;
        target.fBookShop_Img_Search = null;

        view7f08060b.setOnClickListener(null);
        view7f08060b = null;
        view7f080309.setOnClickListener(null);
        view7f080309 = null;
    }
}
