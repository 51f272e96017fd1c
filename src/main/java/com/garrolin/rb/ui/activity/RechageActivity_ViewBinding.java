/*
 * Wires RechageActivity's views and click handlers in the constructor and undoes that in unbind.
 * The constructor finds each id under the source view and writes the typed view into the
 * activity's field. For each clickable id it also keeps the view in a private field and attaches a
 * listener that calls the activity's method of the same name. unbind clears the activity's fields
 * and detaches those listeners. It must run once, after the constructor, because it nulls the
 * target and a second call throws.
 */
package com.garrolin.rb.ui.activity;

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

/** Binds RechageActivity's views and clicks, as ButterKnife generates it. */
public class RechageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, and that is how a repeat unbind is detected.
   */
  private RechageActivity target;
  /**
   * The six view_ fields keep the clickable views so unbind can remove their listeners. For
   * Img_Back, Layout_QQ and Layout_PayGo this is the only reference, because the activity has no
   * field for them.
   */
  private View view_aRechage_Img_Back;
  private View view_aRechage_Layout_Alipay;
  private View view_aRechage_Layout_Wecat;
  private View view_aRechage_Layout_QQ;
  private View view_aRechage_Layout_PayGo;
  private View view_aRechage_Layout_ActionNote2;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public RechageActivity_ViewBinding(RechageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechageActivity_ViewBinding(final RechageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // absent under source or the view is not of the given class. The layout and the field types
    // must therefore agree.
    target.aRechage_Img_CheckQQ = Utils.findRequiredViewAsType(source, R.id.aRechage_Img_CheckQQ, "field 'aRechage_Img_CheckQQ'", ImageView.class);
    target.aRechage_Txt_Wecat = Utils.findRequiredViewAsType(source, R.id.aRechage_Txt_Wecat, "field 'aRechage_Txt_Wecat'", TextView.class);
    target.aRechage_Txt_Alipay = Utils.findRequiredViewAsType(source, R.id.aRechage_Txt_Alipay, "field 'aRechage_Txt_Alipay'", TextView.class);
    target.aRechage_Txt_NowBookMoney = Utils.findRequiredViewAsType(source, R.id.aRechage_Txt_NowBookMoney, "field 'aRechage_Txt_NowBookMoney'", TextView.class);
    target.aRechage_Txt_NowTokenMoney = Utils.findRequiredViewAsType(source, R.id.aRechage_Txt_NowTokenMoney, "field 'aRechage_Txt_NowTokenMoney'", TextView.class);
    target.aRechage_Recycle_Rechage = Utils.findRequiredViewAsType(source, R.id.aRechage_Recycle_Rechage, "field 'aRechage_Recycle_Rechage'", RecyclerView.class);
    target.aRechage_Layout_Action = Utils.findRequiredViewAsType(source, R.id.aRechage_Layout_Action, "field 'aRechage_Layout_Action'", LinearLayout.class);
    target.aRechage_Layout_ActionNote1 = Utils.findRequiredViewAsType(source, R.id.aRechage_Layout_ActionNote1, "field 'aRechage_Layout_ActionNote1'", LinearLayout.class);
    target.aRechage_Layout_ActionNote3 = Utils.findRequiredViewAsType(source, R.id.aRechage_Layout_ActionNote3, "field 'aRechage_Layout_ActionNote3'", LinearLayout.class);
    target.aRechage_Txt_ActionNote1 = Utils.findRequiredViewAsType(source, R.id.aRechage_Txt_ActionNote1, "field 'aRechage_Txt_ActionNote1'", TextView.class);
    target.aRechage_Txt_ActionNote2 = Utils.findRequiredViewAsType(source, R.id.aRechage_Txt_ActionNote2, "field 'aRechage_Txt_ActionNote2'", TextView.class);
    target.aRechage_Txt_ActionNote4 = Utils.findRequiredViewAsType(source, R.id.aRechage_Txt_ActionNote4, "field 'aRechage_Txt_ActionNote4'", TextView.class);
    target.aRechage_Txt_ActionNote6 = Utils.findRequiredViewAsType(source, R.id.aRechage_Txt_ActionNote6, "field 'aRechage_Txt_ActionNote6'", TextView.class);
    target.aRechage_Txt_ActionNote8 = Utils.findRequiredViewAsType(source, R.id.aRechage_Txt_ActionNote8, "field 'aRechage_Txt_ActionNote8'", TextView.class);
    // The view is stored before its listener is set, so unbind clears the same reference it
    // registered.
    view = Utils.findRequiredView(source, R.id.aRechage_Img_Back, "method 'aRechage_Img_Back'");
    view_aRechage_Img_Back = view;
    // DebouncingOnClickListener passes a click on only while ButterKnife's shared enabled flag is
    // set. It clears the flag and sets it again on the next main-thread pass, so a quick double
    // tap on any bound view reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aRechage_Img_Back();
      }
    });
    // For an id that is both a field and a click, one lookup serves both. castView checks that the
    // view is a RelativeLayout before storing it, then the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.aRechage_Layout_Alipay, "field 'aRechage_Layout_Alipay' and method 'aRechage_Layout_Alipay'");
    target.aRechage_Layout_Alipay = Utils.castView(view, R.id.aRechage_Layout_Alipay, "field 'aRechage_Layout_Alipay'", RelativeLayout.class);
    view_aRechage_Layout_Alipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aRechage_Layout_Alipay();
      }
    });
    view = Utils.findRequiredView(source, R.id.aRechage_Layout_Wecat, "field 'aRechage_Layout_Wecat' and method 'aRechage_Layout_Wecat'");
    target.aRechage_Layout_Wecat = Utils.castView(view, R.id.aRechage_Layout_Wecat, "field 'aRechage_Layout_Wecat'", RelativeLayout.class);
    view_aRechage_Layout_Wecat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aRechage_Layout_Wecat();
      }
    });
    // No activity field is set for this id; the view reaches the activity only through its click.
    view = Utils.findRequiredView(source, R.id.aRechage_Layout_QQ, "method 'aRechage_Layout_QQ'");
    view_aRechage_Layout_QQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aRechage_Layout_QQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.aRechage_Layout_PayGo, "method 'aRechage_Layout_PayGo'");
    view_aRechage_Layout_PayGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aRechage_Layout_PayGo();
      }
    });
    // Bound like Alipay and Wecat, but the view must be a LinearLayout.
    view = Utils.findRequiredView(source, R.id.aRechage_Layout_ActionNote2, "field 'aRechage_Layout_ActionNote2' and method 'aRechage_Layout_ActionNote2'");
    target.aRechage_Layout_ActionNote2 = Utils.castView(view, R.id.aRechage_Layout_ActionNote2, "field 'aRechage_Layout_ActionNote2'", LinearLayout.class);
    view_aRechage_Layout_ActionNote2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aRechage_Layout_ActionNote2();
      }
    });
  }

  @Override
  public void unbind() {
    RechageActivity target = this.target;
    // Guards against a second unbind, which finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before any view is touched, so even if a later step throws,
    // the binding counts as unbound.
    this.target = null;

    // Nulls every view field the constructor wrote, so code in the activity that runs after unbind
    // sees null rather than a detached view.
    target.aRechage_Img_CheckQQ = null;
    target.aRechage_Txt_Wecat = null;
    target.aRechage_Txt_Alipay = null;
    target.aRechage_Txt_NowBookMoney = null;
    target.aRechage_Txt_NowTokenMoney = null;
    target.aRechage_Recycle_Rechage = null;
    target.aRechage_Layout_Action = null;
    target.aRechage_Layout_ActionNote1 = null;
    target.aRechage_Layout_ActionNote2 = null;
    target.aRechage_Layout_ActionNote3 = null;
    target.aRechage_Layout_Alipay = null;
    target.aRechage_Layout_Wecat = null;
    target.aRechage_Txt_ActionNote1 = null;
    target.aRechage_Txt_ActionNote2 = null;
    target.aRechage_Txt_ActionNote4 = null;
    target.aRechage_Txt_ActionNote6 = null;
    target.aRechage_Txt_ActionNote8 = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    view_aRechage_Img_Back.setOnClickListener(null);
    view_aRechage_Img_Back = null;
    view_aRechage_Layout_Alipay.setOnClickListener(null);
    view_aRechage_Layout_Alipay = null;
    view_aRechage_Layout_Wecat.setOnClickListener(null);
    view_aRechage_Layout_Wecat = null;
    view_aRechage_Layout_QQ.setOnClickListener(null);
    view_aRechage_Layout_QQ = null;
    view_aRechage_Layout_PayGo.setOnClickListener(null);
    view_aRechage_Layout_PayGo = null;
    view_aRechage_Layout_ActionNote2.setOnClickListener(null);
    view_aRechage_Layout_ActionNote2 = null;
  }
}
