/*
 * Connects MainRbActivity's @BindView fields and @OnClick methods to the views of a layout. The
 * constructor looks up every view by id, writes it into the target's fields and attaches debounced
 * click listeners. The remove layout calls fBookShelf_Layout_Remove(), and the four tab layouts
 * call onClick with the clicked view. The clickable views are also kept here so unbind can detach
 * their listeners after clearing the target's fields. unbind may run once, and a second call
 * throws.
 */
package com.garrolin.rb;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainRbActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private MainRbActivity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View removeLayoutView;
    private View bookShelfLayoutView;
    private View bookShopLayoutView;
    private View classificationLayoutView;
    private View meLayoutView;

    @UiThread
    public MainRbActivity_ViewBinding(MainRbActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainRbActivity_ViewBinding(final MainRbActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException naming this description when the id is
        // missing, so a layout lacking one of these views fails at bind time rather than later
        // with a null field. The lookup result is cast to RelativeLayout, kept for unbind and
        // given the click listener.
        View view = Utils.findRequiredView(source, R.id.fBookShelf_Layout_Remove, "field 'fBookShelf_Layout_Remove' and method 'fBookShelf_Layout_Remove'");
        target.fBookShelf_Layout_Remove = Utils.castView(view, R.id.fBookShelf_Layout_Remove, "field 'fBookShelf_Layout_Remove'", RelativeLayout.class);
        removeLayoutView = view;
        // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself,
        // so a fast double tap does not run the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.fBookShelf_Layout_Remove();
            }
        });
        target.fBookShelf_Img_Remove = Utils.findRequiredViewAsType(source, R.id.fBookShelf_Img_Remove, "field 'fBookShelf_Img_Remove'", ImageView.class);
        target.fBookShelf_Txt_Remove = Utils.findRequiredViewAsType(source, R.id.fBookShelf_Txt_Remove, "field 'fBookShelf_Txt_Remove'", TextView.class);

        view = Utils.findRequiredView(source, R.id.aMain_Layout_BookShelf, "field 'aMain_Layout_BookShelf' and method 'onClick'");
        target.aMain_Layout_BookShelf = Utils.castView(view, R.id.aMain_Layout_BookShelf, "field 'aMain_Layout_BookShelf'", RelativeLayout.class);
        bookShelfLayoutView = view;
        // All four tab listeners forward the clicked view p0, letting onClick switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.aMain_Layout_BookShop, "field 'aMain_Layout_BookShop' and method 'onClick'");
        target.aMain_Layout_BookShop = Utils.castView(view, R.id.aMain_Layout_BookShop, "field 'aMain_Layout_BookShop'", RelativeLayout.class);
        bookShopLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.aMain_Layout_Classification, "field 'aMain_Layout_Classification' and method 'onClick'");
        target.aMain_Layout_Classification = Utils.castView(view, R.id.aMain_Layout_Classification, "field 'aMain_Layout_Classification'", RelativeLayout.class);
        classificationLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.aMain_Layout_Me, "field 'aMain_Layout_Me' and method 'onClick'");
        target.aMain_Layout_Me = Utils.castView(view, R.id.aMain_Layout_Me, "field 'aMain_Layout_Me'", RelativeLayout.class);
        meLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Views without click handling are looked up and cast in one step.
        target.aMain_Img_BookShelf = Utils.findRequiredViewAsType(source, R.id.aMain_Img_BookShelf, "field 'aMain_Img_BookShelf'", ImageView.class);
        target.aMain_Txt_BookShelf = Utils.findRequiredViewAsType(source, R.id.aMain_Txt_BookShelf, "field 'aMain_Txt_BookShelf'", TextView.class);

        target.aMain_Img_BookShop = Utils.findRequiredViewAsType(source, R.id.aMain_Img_BookShop, "field 'aMain_Img_BookShop'", ImageView.class);
        target.aMain_Txt_BookShop = Utils.findRequiredViewAsType(source, R.id.aMain_Txt_BookShop, "field 'aMain_Txt_BookShop'", TextView.class);

        target.aMain_Img_Classification = Utils.findRequiredViewAsType(source, R.id.aMain_Img_Classification, "field 'aMain_Img_Classification'", ImageView.class);
        target.aMain_Txt_Classification = Utils.findRequiredViewAsType(source, R.id.aMain_Txt_Classification, "field 'aMain_Txt_Classification'", TextView.class);

        target.aMain_Img_Me = Utils.findRequiredViewAsType(source, R.id.aMain_Img_Me, "field 'aMain_Img_Me'", ImageView.class);
        target.aMain_Txt_Me = Utils.findRequiredViewAsType(source, R.id.aMain_Txt_Me, "field 'aMain_Txt_Me'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read into a local and null-checked so the bindings are cleared at most once.
        MainRbActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.fBookShelf_Layout_Remove = null;

        target.fBookShelf_Img_Remove = null;
        target.fBookShelf_Txt_Remove = null;
        target.aMain_Layout_BookShelf = null;
        target.aMain_Layout_BookShop = null;
        target.aMain_Layout_Classification = null;
        target.aMain_Layout_Me = null;

        target.aMain_Img_BookShelf = null;
        target.aMain_Txt_BookShelf = null;

        target.aMain_Img_BookShop = null;
        target.aMain_Txt_BookShop = null;

        target.aMain_Img_Classification = null;
        target.aMain_Txt_Classification = null;

        target.aMain_Img_Me = null;
        target.aMain_Txt_Me = null;

        // Removing each listener breaks the link from the view back to the target, which the
        // anonymous listener captures.
        removeLayoutView.setOnClickListener(null);
        removeLayoutView = null;
        bookShelfLayoutView.setOnClickListener(null);
        bookShelfLayoutView = null;
        bookShopLayoutView.setOnClickListener(null);
        bookShopLayoutView = null;
        classificationLayoutView.setOnClickListener(null);
        classificationLayoutView = null;
        meLayoutView.setOnClickListener(null);
        meLayoutView = null;
    }
}
