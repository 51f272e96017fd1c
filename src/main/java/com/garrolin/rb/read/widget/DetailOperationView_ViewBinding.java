/*
 * Wires a DetailOperationView to the child views found under a source view, following
 * ButterKnife's Unbinder contract. The constructor looks up each view by id, casts it to the
 * declared type and stores it in the matching target field. Two text views, skTxtUp and skTxtDown,
 * also get debounced click listeners that call the target methods of the same name. Those two
 * views are kept in private fields so unbind() can detach their listeners later. unbind() may run
 * only once: it nulls every target field and listener, and a second call throws
 * IllegalStateException.
 */
package com.garrolin.rb.read.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.ui.widget.IndicatorSeekBar;

public class DetailOperationView_ViewBinding implements Unbinder {
  /**
   * Held until unbind() and set to null there, which is how a repeated unbind is detected.
   */
  private DetailOperationView target;

  /**
   * Keeps the skTxtUp view so unbind() can still reach it to remove its click listener after the
   * target field has been nulled.
   */
  private View view7f080712;

  /**
   * Keeps the skTxtDown view for the same reason, so its listener can be removed in unbind().
   */
  private View view7f080711;

  /**
   * Uses the target itself as the root to search, so its child views must already be inflated into
   * it before this runs.
   */
  public DetailOperationView_ViewBinding(DetailOperationView target) {
    this(target, target);
  }

  /**
   * Every lookup is required, so ButterKnife throws if an id is missing from source or the found
   * view has a different type. The layout must therefore contain all listed ids. The quoted
   * description strings are only used in those error messages.
   */
  public DetailOperationView_ViewBinding(final DetailOperationView target, View source) {
    this.target = target;

    // Scratch variable for the two views that need both a field and a click listener.
    View view;
    target.llWgDpMenu = Utils.findRequiredViewAsType(source, R.id.llWgDpMenu, "field 'llWgDpMenu'", LinearLayout.class);
    target.ivWgDpMenu = Utils.findRequiredViewAsType(source, R.id.ivWgDpMenu, "field 'ivWgDpMenu'", ImageView.class);
    target.tvWgDpMenu = Utils.findRequiredViewAsType(source, R.id.tvWgDpMenu, "field 'tvWgDpMenu'", TextView.class);
    target.llWgDpProcessContent = Utils.findRequiredViewAsType(source, R.id.llWgDpProcessContent, "field 'llWgDpProcessContent'", LinearLayout.class);
    target.tvWgDpProcessTitle = Utils.findRequiredViewAsType(source, R.id.tvWgDpProcessTitle, "field 'tvWgDpProcessTitle'", TextView.class);
    target.skWgDpProcess = Utils.findRequiredViewAsType(source, R.id.skWgDpProcess, "field 'skWgDpProcess'", SeekBar.class);
    target.llWgDpProcess = Utils.findRequiredViewAsType(source, R.id.llWgDpProcess, "field 'llWgDpProcess'", LinearLayout.class);
    target.ivWgDpProcess = Utils.findRequiredViewAsType(source, R.id.ivWgDpProcess, "field 'ivWgDpProcess'", ImageView.class);
    target.tvWgDpProcess = Utils.findRequiredViewAsType(source, R.id.tvWgDpProcess, "field 'tvWgDpProcess'", TextView.class);
    // Found as a plain View first, so the same instance can be cast into the field, kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.skTxtUp, "field 'skTxtUp' and method 'skTxtUp'");
    target.skTxtUp = Utils.castView(view, R.id.skTxtUp, "field 'skTxtUp'", TextView.class);
    view7f080712 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable has been posted
    // back on the main thread, so a double tap within one frame calls skTxtUp() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skTxtUp();
      }
    });
    // Same pattern as skTxtUp, wired to skTxtDown() and kept in the second listener field.
    view = Utils.findRequiredView(source, R.id.skTxtDown, "field 'skTxtDown' and method 'skTxtDown'");
    target.skTxtDown = Utils.castView(view, R.id.skTxtDown, "field 'skTxtDown'", TextView.class);
    view7f080711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skTxtDown();
      }
    });
    target.openLive_Layout_Open = Utils.findRequiredViewAsType(source, R.id.openLive_Layout_Open, "field 'openLive_Layout_Open'", RelativeLayout.class);
    target.openLive_CB_Open = Utils.findRequiredViewAsType(source, R.id.openLive_CB_Open, "field 'openLive_CB_Open'", CheckBox.class);
    target.llWgDpLightContent = Utils.findRequiredViewAsType(source, R.id.llWgDpLightContent, "field 'llWgDpLightContent'", LinearLayout.class);
    target.skWgDpLight = Utils.findRequiredViewAsType(source, R.id.skWgDpLight, "field 'skWgDpLight'", SeekBar.class);
    // lvWgDpLight1 to lvWgDpLight5 are LightView instances; this binding only stores them and does
    // not touch their inner views.
    target.lvWgDpLight1 = Utils.findRequiredViewAsType(source, R.id.lvWgDpLight1, "field 'lvWgDpLight1'", LightView.class);
    target.lvWgDpLight2 = Utils.findRequiredViewAsType(source, R.id.lvWgDpLight2, "field 'lvWgDpLight2'", LightView.class);
    target.lvWgDpLight3 = Utils.findRequiredViewAsType(source, R.id.lvWgDpLight3, "field 'lvWgDpLight3'", LightView.class);
    target.lvWgDpLight4 = Utils.findRequiredViewAsType(source, R.id.lvWgDpLight4, "field 'lvWgDpLight4'", LightView.class);
    target.lvWgDpLight5 = Utils.findRequiredViewAsType(source, R.id.lvWgDpLight5, "field 'lvWgDpLight5'", LightView.class);
    target.llWgDpLight = Utils.findRequiredViewAsType(source, R.id.llWgDpLight, "field 'llWgDpLight'", LinearLayout.class);
    target.ivWgDpLight = Utils.findRequiredViewAsType(source, R.id.ivWgDpLight, "field 'ivWgDpLight'", ImageView.class);
    target.tvWgDpLight = Utils.findRequiredViewAsType(source, R.id.tvWgDpLight, "field 'tvWgDpLight'", TextView.class);
    target.llWgDpFrontContent = Utils.findRequiredViewAsType(source, R.id.llWgDpFrontContent, "field 'llWgDpFrontContent'", LinearLayout.class);
    // Bound as IndicatorSeekBar rather than a plain SeekBar, so the view at this id must be that
    // type or the cast fails.
    target.skWgDpFront = Utils.findRequiredViewAsType(source, R.id.skWgDpFront, "field 'skWgDpFront'", IndicatorSeekBar.class);
    target.tvWgDpAnim1 = Utils.findRequiredViewAsType(source, R.id.tvWgDpAnim1, "field 'tvWgDpAnim1'", TextView.class);
    target.tvWgDpAnim2 = Utils.findRequiredViewAsType(source, R.id.tvWgDpAnim2, "field 'tvWgDpAnim2'", TextView.class);
    target.tvWgDpAnim3 = Utils.findRequiredViewAsType(source, R.id.tvWgDpAnim3, "field 'tvWgDpAnim3'", TextView.class);
    target.tvWgDpAnim4 = Utils.findRequiredViewAsType(source, R.id.tvWgDpAnim4, "field 'tvWgDpAnim4'", TextView.class);
    target.llWgDpFront = Utils.findRequiredViewAsType(source, R.id.llWgDpFront, "field 'llWgDpFront'", LinearLayout.class);
    target.ivWgDpFront = Utils.findRequiredViewAsType(source, R.id.ivWgDpFront, "field 'ivWgDpFront'", ImageView.class);
    target.tvWgDpFront = Utils.findRequiredViewAsType(source, R.id.tvWgDpFront, "field 'tvWgDpFront'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any nulling, so a second
    // call hits the null check and throws.
    DetailOperationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the target keeps no references to views from the source.
    target.llWgDpMenu = null;
    target.ivWgDpMenu = null;
    target.tvWgDpMenu = null;
    target.llWgDpProcessContent = null;
    target.tvWgDpProcessTitle = null;
    target.skWgDpProcess = null;
    target.llWgDpProcess = null;
    target.ivWgDpProcess = null;
    target.tvWgDpProcess = null;
    target.skTxtUp = null;
    target.skTxtDown = null;
    target.openLive_Layout_Open = null;
    target.openLive_CB_Open = null;
    target.llWgDpLightContent = null;
    target.skWgDpLight = null;
    target.lvWgDpLight1 = null;
    target.lvWgDpLight2 = null;
    target.lvWgDpLight3 = null;
    target.lvWgDpLight4 = null;
    target.lvWgDpLight5 = null;
    target.llWgDpLight = null;
    target.ivWgDpLight = null;
    target.tvWgDpLight = null;
    target.llWgDpFrontContent = null;
    target.skWgDpFront = null;
    target.tvWgDpAnim1 = null;
    target.tvWgDpAnim2 = null;
    target.tvWgDpAnim3 = null;
    target.tvWgDpAnim4 = null;
    target.llWgDpFront = null;
    target.ivWgDpFront = null;
    target.tvWgDpFront = null;

    // Listeners are removed through the kept views, because the target fields pointing to them
    // were just nulled.
    view7f080712.setOnClickListener(null);
    view7f080712 = null;
    view7f080711.setOnClickListener(null);
    view7f080711 = null;
  }
}
