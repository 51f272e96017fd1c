/*
 * Binds seven views from BookShopChildFragment's layout into its fields by id and releases them in
 * unbind. No click handlers are attached, so clearing the field references is all that unbinding
 * needs to do. Each lookup throws if its id is missing or the view found has the wrong type.
 */
package com.garrolin.rb.ui.fragment.child;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrolin.rb.R;
import com.garrolin.rb.jd_core.ui.controlview.MyScrollView;

public class BookShopChildFragment_ViewBinding implements Unbinder {
  private BookShopChildFragment target;

  public BookShopChildFragment_ViewBinding(BookShopChildFragment target, View source) {
    this.target = target;

    target.fBookShopRefresh = Utils.findRequiredViewAsType(source, R.id.fBookShopRefresh, "field 'fBookShopRefresh'", SmartRefreshLayout.class);
    target.fBookShopMaterialHeader = Utils.findRequiredViewAsType(source, R.id.fBookShopMaterialHeader, "field 'fBookShopMaterialHeader'", MaterialHeader.class);
    // The field name and the layout id differ here, and the quoted string names the id form; that
    // string is used only in error messages.
    target.fBookShop_ScrollView = Utils.findRequiredViewAsType(source, R.id.fBookShopChild_ScrollView, "field 'fBookShopChild_ScrollView'", MyScrollView.class);
    target.fBookShop_Img_Background = Utils.findRequiredViewAsType(source, R.id.fBookShop_Img_Background, "field 'fBookShop_Img_Background'", ImageView.class);
    target.fBookShop_Layout_Top = Utils.findRequiredViewAsType(source, R.id.fBookShop_Layout_Top, "field 'fBookShop_Layout_Top'", RelativeLayout.class);
    // The id nohave fills the field llNoHave, so searching the code by one name will not find the
    // other.
    target.llNoHave = Utils.findRequiredViewAsType(source, R.id.nohave, "field 'nohave'", LinearLayout.class);
    target.fBookShop_Layout_Parent = Utils.findRequiredViewAsType(source, R.id.fBookShop_Layout_Parent, "field 'fBookShop_Layout_Parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BookShopChildFragment target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment may outlive its view, and nulling these fields frees the old view tree for
    // collection.
    target.fBookShopRefresh = null;
    target.fBookShopMaterialHeader = null;
    target.fBookShop_ScrollView = null;
    target.fBookShop_Img_Background = null;
    target.fBookShop_Layout_Top = null;
    target.llNoHave = null;
    target.fBookShop_Layout_Parent = null;
  }
}
