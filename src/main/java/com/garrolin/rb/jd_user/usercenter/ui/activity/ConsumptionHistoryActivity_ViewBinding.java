/*
 * Binds the consumption-history screen's views to the activity's fields and routes taps on its
 * back button to the activity's back handler. The constructor resolves five views by id under a
 * source view, casting each to its field's type, and installs a debouncing click listener. unbind
 * reverses this by nulling the fields and detaching the listener, and throws if called again.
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

public class ConsumptionHistoryActivity_ViewBinding implements Unbinder
{
    /**
     * Activity receiving the views. It is null after unbind, which marks the bindings as cleared.
     */
    private ConsumptionHistoryActivity target;

    /**
     * Back button, held only so unbind can remove its listener.
     */
    private View view2131624523;

    @UiThread
    public ConsumptionHistoryActivity_ViewBinding( ConsumptionHistoryActivity target )
    {
        // Searches the activity's whole window, starting from its decor view.
        this( target, target.getWindow().getDecorView() );
    }

    @UiThread
    public ConsumptionHistoryActivity_ViewBinding( final ConsumptionHistoryActivity target, View source )
    {
        this.target = target;

        View view;
        // The quoted text names the field in the error raised when the id is missing under source
        // or the view is of a different class.
        target.aConsumptionHistory_Layout_NoHave = Utils.findRequiredViewAsType( source, R.id.aConsumptionHistory_Layout_NoHave, "field 'aConsumptionHistory_Layout_NoHave'", RelativeLayout.class );
        target.aConsumptionHistory_Layout_ConsumptionHistoryList = Utils.findRequiredViewAsType( source, R.id.aConsumptionHistory_Layout_ConsumptionHistoryList, "field 'aConsumptionHistory_Layout_ConsumptionHistoryList'", RelativeLayout.class );
        target.aConsumptionHistoryRefresh = Utils.findRequiredViewAsType( source, R.id.aConsumptionHistoryRefresh, "field 'aConsumptionHistoryRefresh'", SmartRefreshLayout.class );
        target.aConsumptionHistoryMaterialHeader = Utils.findRequiredViewAsType( source, R.id.aConsumptionHistoryMaterialHeader, "field 'aConsumptionHistoryMaterialHeader'", MaterialHeader.class );
        target.aConsumptionHistory_Recycler = Utils.findRequiredViewAsType( source, R.id.aConsumptionHistory_Recycler, "field 'aConsumptionHistory_Recycler'", RecyclerView.class );
        view = Utils.findRequiredView( source, R.id.aConsumptionHistory_Img_Back, "method 'aConsumptionHistory_Img_Back'" );
        view2131624523 = view;
        // The listener captures target, so it keeps the activity reachable until unbind removes
        // it.
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View p0 )
            {
                // Calls the activity's back handler, which finishes the screen.
                target.aConsumptionHistory_Img_Back();
            }
        } );
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ConsumptionHistoryActivity target = this.target;
        if ( target == null )
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        // Clearing target before the fields means a second call stops at the null check above.
        this.target = null;

        target.aConsumptionHistory_Layout_NoHave = null;
        target.aConsumptionHistory_Layout_ConsumptionHistoryList = null;
        target.aConsumptionHistoryRefresh = null;
        target.aConsumptionHistoryMaterialHeader = null;
        target.aConsumptionHistory_Recycler = null;

        // Removing the listener releases the activity reference held by the anonymous class.
        view2131624523.setOnClickListener( null );
        view2131624523 = null;
    }
}
