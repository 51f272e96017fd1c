/*
 * Binds each view field of FansListChildFragment to its view inside an inflated layout, and later
 * clears them. The constructor looks up each id under the given source view and writes the typed
 * result straight into the fragment's fields, so every field is set once construction returns.
 * unbind can succeed only once: it drops the fragment reference and nulls the same fields. The
 * fields cover a refresh wrapper, a scroll view, a layout named for the empty state, a list, a row
 * named My, and three blocks of identical shape labeled One, Two and Three.
 */
package com.garrolin.rb.ui.fragment.child;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrolin.rb.R;
import com.garrolin.rb.jd_core.ui.controlview.MyScrollView;

/**
 * Implements butterknife's Unbinder, whose single unbind method undoes what the constructor did.
 */
public class FansListChildFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills. It is non-null from construction until unbind,
   * which uses null to mark a binding that is already cleared.
   */
  private FansListChildFragment target;

  /**
   * Finds each view by id inside source and assigns it to the fragment.
   * Utils.findRequiredViewAsType throws IllegalStateException when an id is absent from source or
   * the view is not of the requested class, and names the field from its description string. A
   * layout that drops or retypes any of these ids therefore fails here, rather than later with a
   * null or a ClassCastException. These direct assignments from another class compile only because
   * the fragment's fields are not private and the class shares its package.
   */
  public FansListChildFragment_ViewBinding(FansListChildFragment target, View source) {
    // Kept so that unbind can reach the same fragment without being passed it.
    this.target = target;

    // Page-level containers: the refresh wrapper, the scroll view, the NoHave layout and the list.
    // The refresh field is the only one whose name starts with a rather than f. The field name,
    // the id and the description string must all keep the same spelling, including Chaild on the
    // next line, so renaming one means renaming all three.
    target.aFansListWeek_Refresh = Utils.findRequiredViewAsType(source, R.id.aFansListWeek_Refresh, "field 'aFansListWeek_Refresh'", SmartRefreshLayout.class);
    target.fFansListChaild_ScrollView = Utils.findRequiredViewAsType(source, R.id.fFansListChaild_ScrollView, "field 'fFansListChaild_ScrollView'", MyScrollView.class);
    target.fFansListWeek_Layout_NoHave = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Layout_NoHave, "field 'fFansListWeek_Layout_NoHave'", LinearLayout.class);
    target.fFansListWeek_Recycle_List = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Recycle_List, "field 'fFansListWeek_Recycle_List'", RecyclerView.class);
    // The row named My holds its container, a rank text, a head image, name text, sex, vip, level
    // and appellation icons, appellation text and a fans count.
    target.fFansListWeek_Layout_My = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Layout_My, "field 'fFansListWeek_Layout_My'", RelativeLayout.class);
    target.fFansListWeek_Txt_MyRank = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_MyRank, "field 'fFansListWeek_Txt_MyRank'", TextView.class);
    target.fFansListWeek_Img_Head = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_Head, "field 'fFansListWeek_Img_Head'", ImageView.class);
    target.fFansListWeek_Txt_Name = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_Name, "field 'fFansListWeek_Txt_Name'", TextView.class);
    target.fFansListWeek_Img_Sex = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_Sex, "field 'fFansListWeek_Img_Sex'", ImageView.class);
    target.fFansListWeek_Img_Vip = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_Vip, "field 'fFansListWeek_Img_Vip'", ImageView.class);
    target.fFansListWeek_Img_Level = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_Level, "field 'fFansListWeek_Img_Level'", ImageView.class);
    target.fFansListWeek_Img_Appellation = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_Appellation, "field 'fFansListWeek_Img_Appellation'", ImageView.class);
    target.fFansListWeek_Txt_Appellation = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_Appellation, "field 'fFansListWeek_Txt_Appellation'", TextView.class);
    target.fFansListWeek_Txt_FansNum = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_FansNum, "field 'fFansListWeek_Txt_FansNum'", TextView.class);
    // First of three blocks, each bound in the same order: container, head image and text,
    // appellation image and text, user name, vip, sex and level icons, then four texts. Keeping
    // One, Two and Three in the same field order lets a change to one block be mirrored line for
    // line in the other two and in unbind.
    target.fFansListWeek_Layout_One = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Layout_One, "field 'fFansListWeek_Layout_One'", RelativeLayout.class);
    target.fFansListWeek_Img_OneHead = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_OneHead, "field 'fFansListWeek_Img_OneHead'", ImageView.class);
    target.fFansListWeek_Txt_OneHead = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_OneHead, "field 'fFansListWeek_Txt_OneHead'", TextView.class);
    target.fFansListWeek_Img_OneAppellation = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_OneAppellation, "field 'fFansListWeek_Img_OneAppellation'", ImageView.class);
    target.fFansListWeek_Txt_OneAppellation = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_OneAppellation, "field 'fFansListWeek_Txt_OneAppellation'", TextView.class);
    target.fFansListWeek_Txt_OneUserName = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_OneUserName, "field 'fFansListWeek_Txt_OneUserName'", TextView.class);
    target.fFansListWeek_Img_OneVip = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_OneVip, "field 'fFansListWeek_Img_OneVip'", ImageView.class);
    target.fFansListWeek_Img_OneSex = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_OneSex, "field 'fFansListWeek_Img_OneSex'", ImageView.class);
    target.fFansListWeek_Img_OneLevel = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_OneLevel, "field 'fFansListWeek_Img_OneLevel'", ImageView.class);
    // Looked up as a TextView even though its name carries Layout_, so the fragment must declare
    // this field as TextView or a supertype for the assignment to compile.
    target.fFansListWeek_Layout_OneNameTxt = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Layout_OneNameTxt, "field 'fFansListWeek_Layout_OneNameTxt'", TextView.class);
    target.fFansListWeek_Txt_OneFansNumTxt = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_OneFansNumTxt, "field 'fFansListWeek_Txt_OneFansNumTxt'", TextView.class);
    target.fFansListWeek_Txt_OneFansNum = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_OneFansNum, "field 'fFansListWeek_Txt_OneFansNum'", TextView.class);
    target.fFansListWeek_Txt_OneFansNumTxts = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_OneFansNumTxts, "field 'fFansListWeek_Txt_OneFansNumTxts'", TextView.class);
    // Second block, with the same thirteen views in the same order as the first.
    target.fFansListWeek_Layout_Two = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Layout_Two, "field 'fFansListWeek_Layout_Two'", RelativeLayout.class);
    target.fFansListWeek_Img_TwoHead = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_TwoHead, "field 'fFansListWeek_Img_TwoHead'", ImageView.class);
    target.fFansListWeek_Txt_TwoHead = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_TwoHead, "field 'fFansListWeek_Txt_TwoHead'", TextView.class);
    target.fFansListWeek_Img_TwoAppellation = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_TwoAppellation, "field 'fFansListWeek_Img_TwoAppellation'", ImageView.class);
    target.fFansListWeek_Txt_TwoAppellation = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_TwoAppellation, "field 'fFansListWeek_Txt_TwoAppellation'", TextView.class);
    target.fFansListWeek_Txt_TwoUserName = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_TwoUserName, "field 'fFansListWeek_Txt_TwoUserName'", TextView.class);
    target.fFansListWeek_Img_TwoVip = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_TwoVip, "field 'fFansListWeek_Img_TwoVip'", ImageView.class);
    target.fFansListWeek_Img_TwoSex = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_TwoSex, "field 'fFansListWeek_Img_TwoSex'", ImageView.class);
    target.fFansListWeek_Img_TwoLevel = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_TwoLevel, "field 'fFansListWeek_Img_TwoLevel'", ImageView.class);
    target.fFansListWeek_Layout_TwoNameTxt = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Layout_TwoNameTxt, "field 'fFansListWeek_Layout_TwoNameTxt'", TextView.class);
    target.fFansListWeek_Txt_TwoFansNumTxt = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_TwoFansNumTxt, "field 'fFansListWeek_Txt_TwoFansNumTxt'", TextView.class);
    target.fFansListWeek_Txt_TwoFansNum = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_TwoFansNum, "field 'fFansListWeek_Txt_TwoFansNum'", TextView.class);
    target.fFansListWeek_Txt_TwoFansNumTxts = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_TwoFansNumTxts, "field 'fFansListWeek_Txt_TwoFansNumTxts'", TextView.class);
    // Third block, again thirteen views. It is the last group looked up, so a missing id here is
    // reported only after all earlier fields have already been assigned on the fragment.
    target.fFansListWeek_Layout_Three = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Layout_Three, "field 'fFansListWeek_Layout_Three'", RelativeLayout.class);
    target.fFansListWeek_Img_ThreeHead = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_ThreeHead, "field 'fFansListWeek_Img_ThreeHead'", ImageView.class);
    target.fFansListWeek_Txt_ThreeHead = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_ThreeHead, "field 'fFansListWeek_Txt_ThreeHead'", TextView.class);
    target.fFansListWeek_Img_ThreeAppellation = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_ThreeAppellation, "field 'fFansListWeek_Img_ThreeAppellation'", ImageView.class);
    target.fFansListWeek_Txt_ThreeAppellation = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_ThreeAppellation, "field 'fFansListWeek_Txt_ThreeAppellation'", TextView.class);
    target.fFansListWeek_Txt_ThreeUserName = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_ThreeUserName, "field 'fFansListWeek_Txt_ThreeUserName'", TextView.class);
    target.fFansListWeek_Img_ThreeVip = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_ThreeVip, "field 'fFansListWeek_Img_ThreeVip'", ImageView.class);
    target.fFansListWeek_Img_ThreeSex = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_ThreeSex, "field 'fFansListWeek_Img_ThreeSex'", ImageView.class);
    target.fFansListWeek_Img_ThreeLevel = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Img_ThreeLevel, "field 'fFansListWeek_Img_ThreeLevel'", ImageView.class);
    target.fFansListWeek_Layout_ThreeNameTxt = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Layout_ThreeNameTxt, "field 'fFansListWeek_Layout_ThreeNameTxt'", TextView.class);
    target.fFansListWeek_Txt_ThreeFansNumTxt = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_ThreeFansNumTxt, "field 'fFansListWeek_Txt_ThreeFansNumTxt'", TextView.class);
    target.fFansListWeek_Txt_ThreeFansNum = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_ThreeFansNum, "field 'fFansListWeek_Txt_ThreeFansNum'", TextView.class);
    target.fFansListWeek_Txt_ThreeFansNumTxts = Utils.findRequiredViewAsType(source, R.id.fFansListWeek_Txt_ThreeFansNumTxts, "field 'fFansListWeek_Txt_ThreeFansNumTxts'", TextView.class);
  }

  /**
   * Releases the view references. Only the first call succeeds.
   */
  @Override
  public void unbind() {
    // Copied to a local so that the instance field can be nulled first while the fragment stays
    // reachable for clearing its fields.
    FansListChildFragment target = this.target;
    // A second call finds target null and throws. For example, calling unbind and then unbind
    // again raises "Bindings already cleared." instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference here is what makes the check above trip on every later call.
    this.target = null;

    // Nulls each field that the constructor assigned, in the same order, so the fragment keeps no
    // references to views of a layout it no longer shows. Reading any of these fields afterwards
    // yields null.
    target.aFansListWeek_Refresh = null;
    target.fFansListChaild_ScrollView = null;
    target.fFansListWeek_Layout_NoHave = null;
    target.fFansListWeek_Recycle_List = null;
    target.fFansListWeek_Layout_My = null;
    target.fFansListWeek_Txt_MyRank = null;
    target.fFansListWeek_Img_Head = null;
    target.fFansListWeek_Txt_Name = null;
    target.fFansListWeek_Img_Sex = null;
    target.fFansListWeek_Img_Vip = null;
    target.fFansListWeek_Img_Level = null;
    target.fFansListWeek_Img_Appellation = null;
    target.fFansListWeek_Txt_Appellation = null;
    target.fFansListWeek_Txt_FansNum = null;
    // Blocks One, Two and Three are cleared with the same thirteen-field pattern as in the
    // constructor. A field added to a block there needs its matching null here.
    target.fFansListWeek_Layout_One = null;
    target.fFansListWeek_Img_OneHead = null;
    target.fFansListWeek_Txt_OneHead = null;
    target.fFansListWeek_Img_OneAppellation = null;
    target.fFansListWeek_Txt_OneAppellation = null;
    target.fFansListWeek_Txt_OneUserName = null;
    target.fFansListWeek_Img_OneVip = null;
    target.fFansListWeek_Img_OneSex = null;
    target.fFansListWeek_Img_OneLevel = null;
    target.fFansListWeek_Layout_OneNameTxt = null;
    target.fFansListWeek_Txt_OneFansNumTxt = null;
    target.fFansListWeek_Txt_OneFansNum = null;
    target.fFansListWeek_Txt_OneFansNumTxts = null;
    target.fFansListWeek_Layout_Two = null;
    target.fFansListWeek_Img_TwoHead = null;
    target.fFansListWeek_Txt_TwoHead = null;
    target.fFansListWeek_Img_TwoAppellation = null;
    target.fFansListWeek_Txt_TwoAppellation = null;
    target.fFansListWeek_Txt_TwoUserName = null;
    target.fFansListWeek_Img_TwoVip = null;
    target.fFansListWeek_Img_TwoSex = null;
    target.fFansListWeek_Img_TwoLevel = null;
    target.fFansListWeek_Layout_TwoNameTxt = null;
    target.fFansListWeek_Txt_TwoFansNumTxt = null;
    target.fFansListWeek_Txt_TwoFansNum = null;
    target.fFansListWeek_Txt_TwoFansNumTxts = null;
    target.fFansListWeek_Layout_Three = null;
    target.fFansListWeek_Img_ThreeHead = null;
    target.fFansListWeek_Txt_ThreeHead = null;
    target.fFansListWeek_Img_ThreeAppellation = null;
    target.fFansListWeek_Txt_ThreeAppellation = null;
    target.fFansListWeek_Txt_ThreeUserName = null;
    target.fFansListWeek_Img_ThreeVip = null;
    target.fFansListWeek_Img_ThreeSex = null;
    target.fFansListWeek_Img_ThreeLevel = null;
    target.fFansListWeek_Layout_ThreeNameTxt = null;
    target.fFansListWeek_Txt_ThreeFansNumTxt = null;
    target.fFansListWeek_Txt_ThreeFansNum = null;
    // Last field cleared, after which neither this binding nor the fragment holds any bound view.
    target.fFansListWeek_Txt_ThreeFansNumTxts = null;
  }
}
