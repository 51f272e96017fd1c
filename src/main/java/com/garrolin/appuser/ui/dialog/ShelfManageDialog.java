/*
 * Shows one shelf book's menu and turns taps into listener calls. initView fills the cover, title,
 * author and pin row from the Shelf given to the constructor, and onClick maps each view id to one
 * listener method. The two auto-subscribe switches keep the menu open and report their new
 * selected state. Every other choice closes the menu first and then calls the listener, and with
 * no listener any tap only closes it. The view fields are not looked up in this class, so they
 * must be bound before initView runs.
 */
package com.garrolin.appuser.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.util.image.ImageLoaderFactory;

/**
 * The menu of one shelf book: its cover, title and author (tapping them opens the book or its
 * author), pin, auto-subscribe to the next and to the latest chapter, its circle, share, move to a
 * group, download, remove from the shelf. Each choice goes to the listener and closes the menu,
 * except the two auto-subscribe switches, which flip in place.
 */
public class ShelfManageDialog extends BaseBottomDialog {
    ImageView ivPoster;
    TextView tvTitle;
    TextView tvAuthor;
    ImageView ivDetail;
    ImageView ivTop;
    ImageView ivTopCancel;
    TextView tvTop;
    LinearLayout llTop;
    TextView tvAuto;
    TextView tvNew;
    TextView tvCircle;
    TextView tvShare;
    TextView tvRemove;
    TextView tvDownload;
    TextView tvDelete;
    TextView tvCancel;

    /**
     * Read in initView and again when the pin row is tapped, so it must not be null.
     */
    private final Shelf shelf;
    private final OnShelfManageListener listener;

    public ShelfManageDialog(@NonNull Context context, Shelf shelf, OnShelfManageListener listener) {
        super(context);
        this.shelf = shelf;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_dialog_shelf_manage;
    }

    @Override
    public void initView() {
        tvTitle.setText(shelf.getBookName());
        tvAuthor.setText(shelf.getAuthorName());
        if (!TextUtils.isEmpty(shelf.getImgUrl())) {
            ImageLoaderFactory.with(getContext()).load(shelf.getImgUrl(), 4).into(ivPoster);
        }
        // Exactly one of the two pin icons shows, chosen by the book's current pin state.
        ivTop.setVisibility(shelf.isTop() ? View.GONE : View.VISIBLE);
        ivTopCancel.setVisibility(shelf.isTop() ? View.VISIBLE : View.GONE);
        tvTop.setText(shelf.isTop() ? "取消置顶" : "置顶");
        // The circle entry is hidden for manga.
        tvCircle.setVisibility(shelf.isManga() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    public void onClick(View view) {
        int id = view.getId();
        if (listener == null || id == R.id.tv_cancel) {
            dismiss();
            return;
        }
        if (id == R.id.tv_auto || id == R.id.tv_new) {
            // The switch state lives only in the view, and initView sets none, so the value sent
            // is the view's state after this flip.
            view.setSelected(!view.isSelected());
            if (id == R.id.tv_auto) listener.onAuto(view.isSelected());
            else listener.onNew(view.isSelected());
            return;
        }
        dismiss();
        // The cover, the title and the detail arrow all lead to the book.
        if (id == R.id.iv_poster || id == R.id.tv_title || id == R.id.iv_detail) {
            listener.onDetail();
        } else if (id == R.id.tv_author) {
            listener.onAuthor();
        } else if (id == R.id.ll_top) {
            // Sends the state wanted after the tap, the opposite of the book's current pin state;
            // the Shelf object itself is not changed here.
            listener.onTop(!shelf.isTop());
        } else if (id == R.id.tv_circle) {
            listener.onCircle();
        } else if (id == R.id.tv_share) {
            listener.onShare();
        } else if (id == R.id.tv_remove) {
            listener.onRemove();
        } else if (id == R.id.tv_download) {
            listener.onDownload();
        } else if (id == R.id.tv_delete) {
            listener.onDelete();
        }
    }

    public interface OnShelfManageListener {
        void onDetail();

        void onAuthor();

        void onTop(boolean top);

        void onAuto(boolean auto);

        void onNew(boolean newBook);

        void onCircle();

        void onShare();

        void onRemove();

        void onDownload();

        void onDelete();
    }
}
