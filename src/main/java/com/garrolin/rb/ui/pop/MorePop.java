/*
 * Builds both menu entries in its constructor and forwards each tap to the shelf fragment, which
 * does the switching and managing. The menu itself keeps no state.
 */
package com.garrolin.rb.ui.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garrolin.rb.R;
import com.garrolin.rb.ui.fragment.BookShelfFragment;

import razerdp.basepopup.BasePopupWindow;

/**
 * The shelf's "more" menu: switch between cover grid and list (typesetting 1 = grid, 2 = list), or
 * start managing the books.
 */
public class MorePop extends BasePopupWindow {

    public MorePop(Context context, BookShelfFragment fragment, int typesetting) {
        super(context);
        setContentView(createPopupById(R.layout.pop_bookshelf_more_layout));
        TextView typesettingView = findViewById(R.id.pBookShelfMore_Txt_Typesetting);
        // The label names the mode a tap switches to: typesetting 1 shows the list label, and any
        // other value shows the cover label.
        typesettingView.setText(typesetting == 1 ? "列表模式" : "封面模式");
        typesettingView.setOnClickListener(v -> fragment.SwitchTypesetting());
        TextView manage = findViewById(R.id.pBookShelfMore_Txt_Manage);
        manage.setText("书籍管理");
        // Passes -1 to BookManage. Neither handler dismisses the menu.
        manage.setOnClickListener(v -> fragment.BookManage(-1));
    }

    @Override
    public MorePop setPopupGravity(int popupGravity) {
        super.setPopupGravity(popupGravity);
        return this;
    }

    /** Shows the menu at the view of this id in the page. */
    public void showPopupWindow(int anchorViewResId) {
        // getContext is the popup's Activity, so the anchor id is looked up in that page.
        View anchor = getContext().findViewById(anchorViewResId);
        showPopupWindow(anchor);
    }
}
