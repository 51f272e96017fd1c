/*
 * Displays one ranked user's avatar, gender, VIP mark, reader level, fans-level badge, nickname
 * and fans value, or a placeholder state when no user is given. The fields are filled in by the
 * matching binding class. setUser switches between the two states through visibility and text. A
 * subclass keeps this layout unless it overrides getLayoutId.
 */
package com.garrolin.appread.component.rank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.component.FansRankView;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.component.user.SmallGender;
import com.garrolin.libservice.component.user.SmallLevel;
import com.garrolin.libservice.component.user.SmallVip;
import com.garrolin.libservice.server.entity.community.UserFans;

public abstract class BaseRankUserView extends BaseView {
    @BindView(R2.id.iv_head)
    HeaderView ivHead;
    @BindView(R2.id.viewGender)
    SmallGender viewGender;
    @BindView(R2.id.viewVip)
    SmallVip viewVip;
    @BindView(R2.id.viewLevel)
    SmallLevel viewLevel;
    @BindView(R2.id.view_rank)
    FansRankView viewRank;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.ll_info)
    LinearLayout llInfo;
    @BindView(R2.id.tv_fans)
    TextView tvFans;
    @BindView(R2.id.tv_value)
    TextView tvValue;
    @BindView(R2.id.tv_empty_name)
    TextView tvEmptyName;

    public BaseRankUserView(@NonNull Context context) {
        this(context, null);
    }

    public BaseRankUserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRankUserView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
    }

    /**
     * Null selects the empty state. Avatar, rank badge and info row become INVISIBLE, so they keep
     * their space and the row doesn't change height. The name gets a dash placeholder, the fans
     * label is cleared, the value shows a placeholder phrase and the empty-name view appears.
     */
    public void setUser(UserFans user) {
        if (user == null) {
            ivHead.setVisibility(View.INVISIBLE);
            viewRank.setVisibility(View.INVISIBLE);
            tvName.setText("- - -");
            llInfo.setVisibility(View.INVISIBLE);
            tvFans.setText("");
            tvValue.setText("虚位以待");
            tvEmptyName.setVisibility(View.VISIBLE);
        } else {
            ivHead.setVisibility(View.VISIBLE);
            viewRank.setVisibility(View.VISIBLE);
            tvName.setText(user.getNickName());
            llInfo.setVisibility(View.VISIBLE);
            tvFans.setText("粉丝值");
            tvEmptyName.setVisibility(View.GONE);
            tvValue.setText(String.valueOf(user.getFansValue()));
            ivHead.setData(user.getImgUrl(), user.getFrame(), String.valueOf(user.getCmUserId()), true);
            viewGender.setGender(user.getSex());
            viewVip.setVipNoText(user.getVipLevelCode());
            viewLevel.setLevel(user.getReaderLevelCode());
            viewRank.applyLevel(user.getFansLevelName(), user.getFansLevelCode());
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.read_rank_user_one;
    }
}
