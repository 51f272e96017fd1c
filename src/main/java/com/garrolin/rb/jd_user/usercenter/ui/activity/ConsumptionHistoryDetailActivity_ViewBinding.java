/*
 * Binds the consumption-detail screen's views to the activity's fields and sends back-button taps
 * to the activity's back handler. The constructor resolves five views by id under a source view,
 * casting each to its field's type, and installs a debouncing click listener on the back button.
 * unbind reverses this: it nulls every bound field, detaches the listener, and throws if the
 * bindings were already cleared.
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

public class ConsumptionHistoryDetailActivity_ViewBinding implements Unbinder
{
    /**
     * Activity receiving the views. A null value means unbind has already run.
     */
    private ConsumptionHistoryDetailActivity target;

    /**
     * Back button, kept so unbind can take its listener off.
     */
    private View view2131624518;

    @UiThread
    public ConsumptionHistoryDetailActivity_ViewBinding( ConsumptionHistoryDetailActivity target )
    {
        // The decor view is the lookup root, so the activity's whole layout is searched.
        this( target, target.getWindow().getDecorView() );
    }

    @UiThread
    public ConsumptionHistoryDetailActivity_ViewBinding( final ConsumptionHistoryDetailActivity target, View source )
    {
        this.target = target;

        View view;
        // The quoted text names the field in the error raised when the id is absent under source
        // or the view is not of the expected class.
        target.aConsumptionHistoryDetail_Layout_NoHave = Utils.findRequiredViewAsType( source, R.id.aConsumptionHistoryDetail_Layout_NoHave, "field 'aConsumptionHistoryDetail_Layout_NoHave'", RelativeLayout.class );
        target.aConsumptionHistoryDetail_Layout_ConsumptionHistoryDetailList = Utils.findRequiredViewAsType( source, R.id.aConsumptionHistoryDetail_Layout_ConsumptionHistoryDetailList, "field 'aConsumptionHistoryDetail_Layout_ConsumptionHistoryDetailList'", RelativeLayout.class );
        target.aConsumptionHistoryDetailRefresh = Utils.findRequiredViewAsType( source, R.id.aConsumptionHistoryDetailRefresh, "field 'aConsumptionHistoryDetailRefresh'", SmartRefreshLayout.class );
        target.aConsumptionHistoryDetailMaterialHeader = Utils.findRequiredViewAsType( source, R.id.aConsumptionHistoryDetailMaterialHeader, "field 'aConsumptionHistoryDetailMaterialHeader'", MaterialHeader.class );
        target.aConsumptionHistoryDetail_Recycler = Utils.findRequiredViewAsType( source, R.id.aConsumptionHistoryDetail_Recycler, "field 'aConsumptionHistoryDetail_Recycler'", RecyclerView.class );
        view = Utils.findRequiredView( source, R.id.aConsumptionHistoryDetail_Img_Back, "method 'aConsumptionHistoryDetail_Img_Back'" );
        view2131624518 = view;
        // The listener captures target and keeps the activity reachable until unbind detaches it.
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View p0 )
            {
                // Calls the activity's back handler, which finishes the screen.
                target.aConsumptionHistoryDetail_Img_Back();
            }
        } );
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ConsumptionHistoryDetailActivity target = this.target;
        if ( target == null )
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        // Target is nulled before the fields, so a repeat unbind fails at the check above.
        this.target = null;

        target.aConsumptionHistoryDetail_Layout_NoHave = null;
        target.aConsumptionHistoryDetail_Layout_ConsumptionHistoryDetailList = null;
        target.aConsumptionHistoryDetailRefresh = null;
        target.aConsumptionHistoryDetailMaterialHeader = null;
        target.aConsumptionHistoryDetail_Recycler = null;

        // Taking the listener off drops the activity reference held by the anonymous class.
        view2131624518.setOnClickListener( null );
        view2131624518 = null;
    }
}
