/*
 * Lets the user choose between two ways of allocating a bag gift. A left and a right option toggle
 * one shared flag, and refreshSelection redraws both sides from it. Done passes the gift's type
 * and the chosen side code to OnBagOptionListener, and cancel or done closes the dialog. The
 * layout follows the app's night theme.
 */
package com.garrolin.appread.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.server.entity.ItemGift;
import com.garrolin.libbase.base.dialog.BaseCenterDialog;

import app.state.ThemeManager;

/**
 * 分配礼物弹窗
 *
 */
public class AllocateDialog extends BaseCenterDialog {
    @BindView(R2.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R2.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.iv_left_yes)
    ImageView ivLeftYes;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.iv_right_yes)
    ImageView ivRightYes;

    private ItemGift gift;
    private OnBagOptionListener listener;
    /**
     * Left is the default, so the dialog opens with the left option marked.
     */
    private boolean leftSelected = true;

    public AllocateDialog(@NonNull Context context, ItemGift gift, OnBagOptionListener listener) {
        super(context);
        this.gift = gift;
        this.listener = listener;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        refreshSelection();
    }

    @Override
    public int getLayoutId() {
        // The layout is chosen by the global night flag at creation time.
        return ThemeManager.getInstance().isNight() ? R.layout.read_dialog_allocate_night : R.layout.read_dialog_allocate;
    }

    @OnClick({R2.id.rl_left, R2.id.rl_right, R2.id.tv_cancel, R2.id.tv_done})
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_left) {
            leftSelected = true;
            refreshSelection();
        } else if (id == R.id.rl_right) {
            leftSelected = false;
            refreshSelection();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_done) {
            // Done sends "1" for left or "2" for right along with the gift type. The dialog then
            // dismisses whether or not a callback was made.
            if (gift != null&&listener!=null) {
                listener.onBagGift(gift.getGiftType(), leftSelected ? "1" : "2");
            }
            dismiss();
        }
    }

    /**
     * Keeps the two options exclusive. Each left view gets leftSelected and its right counterpart
     * the opposite, so exactly one check mark is visible.
     */
    private void refreshSelection(){
        rlLeft.setSelected(leftSelected);
        rlRight.setSelected(!leftSelected);
        ivLeft.setSelected(leftSelected);
        ivRight.setSelected(!leftSelected);
        ivLeftYes.setVisibility(leftSelected?View.VISIBLE:View.GONE);
        ivRightYes.setVisibility(leftSelected?View.GONE:View.VISIBLE);
    }

    public interface OnBagOptionListener {

        /**
         * The first argument receives the gift's type, and the second is the side code "1" or "2".
         */
        void onBagGift(String giftId, String type);
    }
}
