/*
 * Binds paragraph comments to list rows. convert fills each row's avatar, nickname, text,
 * formatted time and like state from its bean. A tap on the like icon goes out through the base
 * adapter's item-child click listener. A long press is handled here and needs the signed-in user
 * info and the ReadCommendDialog given to the five-argument constructor. It compares the comment's
 * oid with the user's to pick the dialog's delete or other popup, and with no user info it opens
 * the login route instead.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.jd_core.http.token.RBUserInfoBean;
import com.garrolin.rb.service.bean.ParagraphCommListBean;
import com.garrolin.rb.ui.pop.ReadCommendDialog;
import com.garrolin.rb.util.DataTimeUtils;

import java.util.List;

/**
 * @Description 段评区-详情适配器
 */
public class PReadCOmmendAdapter extends BaseQuickAdapter<ParagraphCommListBean.DataBean.ListBean, BaseViewHolder> {
    {
        // Registers the like icon so taps on it reach the listener set with
        // setOnItemChildClickListener; that listener, not this adapter, handles the like.
        addChildClickViewIds(R.id.iPReadCommend_Layout_CommentLikeIcon);
    }
    private Context mContext;
    /**
     * Both fields are read only by the long-press handler; a null rbUserInfoBean sends the press
     * to login instead of to the dialog.
     */
    ReadCommendDialog dialog;
    RBUserInfoBean rbUserInfoBean;

    /**
     * Leaves mContext, dialog and rbUserInfoBean unset. convert takes mContext from the row view
     * when it is unset, and the long press reads the other two.
     */
    public PReadCOmmendAdapter(int layoutResId, List<ParagraphCommListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    public PReadCOmmendAdapter(int layoutResId, List<ParagraphCommListBean.DataBean.ListBean> data, Context mContext, ReadCommendDialog dialog, RBUserInfoBean rbUserInfoBean) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.dialog = dialog;
        this.rbUserInfoBean = rbUserInfoBean;
    }


    @Override
    protected void convert(BaseViewHolder helper, ParagraphCommListBean.DataBean.ListBean bean) {
        // Captured when the row is bound and handed to the dialog on long press, so the dialog
        // gets the row index as it stood at the last bind.
        int position = helper.getLayoutPosition();
        //控件
        RelativeLayout layoutAll = helper.getView(R.id.iPReadCommend_Layout_All);
        ImageView imgUserHead = helper.getView(R.id.iPReadCommend_Img_UserHead);
        TextView txtUserName = helper.getView(R.id.iPReadCommend_Txt_UserName);
        TextView txtCommentContext = helper.getView(R.id.iPReadCommend_Txt_CommentContext);
        TextView txtCommentTime = helper.getView(R.id.iPReadCommend_Txt_CommentTime);
        ImageView imgLikeIcon = helper.getView(R.id.iPReadCommend_Img_CommentLikeIcon);
        TextView txtLikeNum = helper.getView(R.id.iPReadCommend_Txt_CommentLikeNum);

        //数据填充
        if (mContext == null) {
            // Falls back to the row view's context when the short constructor left mContext unset;
            // once filled it is kept for every later row.
            mContext = helper.itemView.getContext();
        }
        // Avatar gets 5px rounded corners, and the placeholder mipmap shows when loading fails.
        Glide.with(mContext).load(bean.getUserImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5))
                        .error(R.mipmap.font_zhanwei))
                .into(imgUserHead);
        // String.valueOf shows a null field as the text "null" instead of throwing.
        txtUserName.setText(String.valueOf(bean.getNickName()));
        txtCommentContext.setText(String.valueOf(bean.getCommentContent()));
        txtCommentTime.setText(String.valueOf(DataTimeUtils.getChangeTimeFormat(bean.getCreateTime())));

        // An isThumb of "1" marks a comment the user has liked and gives the highlighted icon and
        // count colour; any other value gives the grey state. Both branches set icon and colour,
        // so a recycled row never keeps the previous item's like state.
        if (bean.getIsThumb().equals("1")){
            imgLikeIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.preadcomment_like_light));
            txtLikeNum.setTextColor(mContext.getResources().getColor(R.color.color_F85068));
        }else {
            imgLikeIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.preadcomment_like));
            txtLikeNum.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }
        txtLikeNum.setText(String.valueOf(bean.getThumbNum()));

        //点击事件

        //长按事件
        layoutAll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (rbUserInfoBean != null){
                    // The comment's oid is compared as a string with the signed-in user's oid. A
                    // match means the user wrote it and opens the delete dialog for this position;
                    // otherwise the dialog's other popup opens.
                    if (String.valueOf(bean.getOid()).equals(rbUserInfoBean.getData().getCmUser().getOid())) {
                        //自己的段评
                        dialog.creatDeleteDialog(position);
                    } else {
                        dialog.creatBookHistoryDelete_Pop(position);
                    }
                }else {

                    // No user info: opens the login route with intent_ReadDetailTag set to "1" on
                    // the intent.
                    ARouter.getInstance().build("/user/rblogin").withString("intent_ReadDetailTag", "1").navigation();
                }
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            }
        });

    }
}
