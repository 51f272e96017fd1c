/*
 * Binds the coupon-list screen's views to the activity's fields and wires its back button, then
 * undoes both in unbind. The constructor looks up five views by id under a source view, casting
 * each to its field's type, and attaches a debouncing click listener that calls the activity's
 * back handler. unbind releases every reference the constructor set and can succeed only once per
 * instance.
 */
package com.garrolin.rb.jd_user.usercenter.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrolin.rb.jd_user.R;

public class BookCouponListActivity_ViewBinding implements Unbinder
{
    /**
     * Activity whose fields are filled. unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private BookCouponListActivity target;

    /**
     * Back button, kept so unbind can detach the listener set on it.
     */
    private View view2131624534;

    @UiThread
    public BookCouponListActivity_ViewBinding( BookCouponListActivity target )
    {
        // Uses the window's decor view as the lookup root, so the whole activity layout is
        // searched.
        this( target, target.getWindow().getDecorView() );
    }

    @UiThread
    public BookCouponListActivity_ViewBinding( final BookCouponListActivity target, View source )
    {
        this.target = target;

        View view;
        // The quoted text names the field in the error raised when the id is not found under
        // source or the view is not of the given class.
        target.aBookCouponList_Layout_NoHave = Utils.findRequiredViewAsType( source, R.id.aBookCouponList_Layout_NoHave, "field 'aBookCouponList_Layout_NoHave'", RelativeLayout.class );
        target.aBookCouponList_Layout_CouponList = Utils.findRequiredViewAsType( source, R.id.aBookCouponList_Layout_CouponList, "field 'aBookCouponList_Layout_CouponList'", RelativeLayout.class );
        target.aBookCouponListRefresh = Utils.findRequiredViewAsType( source, R.id.aBookCouponListRefresh, "field 'aBookCouponListRefresh'", SmartRefreshLayout.class );
        target.aBookCouponListMaterialHeader = Utils.findRequiredViewAsType( source, R.id.aBookCouponListMaterialHeader, "field 'aBookCouponListMaterialHeader'", MaterialHeader.class );
        target.aBookCouponList_Recycler = Utils.findRequiredViewAsType( source, R.id.aBookCouponList_Recycler, "field 'aBookCouponList_Recycler'", RecyclerView.class );
        view = Utils.findRequiredView( source, R.id.aBookCouponList_Img_Back, "method 'aBookCouponList_Img_Back'" );
        view2131624534 = view;
        // The anonymous listener captures target, so unbind has to remove it for the button to
        // stop referring to the activity.
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View p0 )
            {
                target.aBookCouponList_Img_Back();
            }
        } );
    }

    @Override
    @CallSuper
    public void unbind()
    {
        BookCouponListActivity target = this.target;
        if ( target == null )
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        // Target is cleared before the fields, so a repeat call fails at the null check above
        // instead of nulling fields twice.
        this.target = null;

        target.aBookCouponList_Layout_NoHave = null;
        target.aBookCouponList_Layout_CouponList = null;
        target.aBookCouponListRefresh = null;
        target.aBookCouponListMaterialHeader = null;
        target.aBookCouponList_Recycler = null;

        // Detaching the listener drops the listener's captured reference to the activity.
        view2131624534.setOnClickListener( null );
        view2131624534 = null;
    }
}
