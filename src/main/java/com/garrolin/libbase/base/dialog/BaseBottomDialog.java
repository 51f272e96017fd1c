/*
 * Base for bottom-sheet popups built on XPopup's BottomPopupView, where a subclass supplies the
 * layout through getLayoutId and fills three init hooks. ButterKnife binding happens in
 * addInnerContent, right after the superclass step, and initPopupContent then calls initView,
 * initData and initListener in that order. The nested listener interfaces and protected listener
 * fields are held for subclasses to assign and call.
 */
package com.garrolin.libbase.base.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;

public abstract class BaseBottomDialog extends BottomPopupView {
    protected OnCommonListener commonListener;
    protected OnInputListener inputListener;
    protected OnSimpleInputListener simpleInputListener;
    protected OnCommonClickListener commonClickListener;
    /**
     * Set to 1 in the constructor; subclasses may change it.
     */
    protected int dialogType;
    public BaseBottomDialog(@NonNull Context context) {
        super(context);
        dialogType = 1;
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        // Bound after the superclass has added the content, so annotated views can be found when
        // the init hooks run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        initView();
        initData();
        initListener();
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    @Override
    protected int getImplLayoutId() {
        return getLayoutId();
    }

    public abstract int getLayoutId();

    public interface OnCommonListener {
        void onCancel();

        void onConfirm();
    }
    public interface OnCommonClickListener {

        void onClick(int position);
    }
    public interface OnSimpleInputListener {
        void onComment(String content);
    }
    public interface OnInputListener {
        void onComment(String content, int replyId, String replyNick, String browserNick);
    }

    public interface OnDialogListListener {
        void onItemClick(int position, int type);
        void onItemLongClick(int position, int type, int pUserId, String collectName, String catalogName);
        void onItemChildClick(int parentPosition, int childPosition, int chapterId, int type);
        void onLoadMore(int totalCount, int type, String cid);
    }
}
