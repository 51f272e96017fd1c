/*
 * Centered dialog that shows one medal: its image, its name, either the time it was obtained or a
 * not-obtained label, and its remark, with a close icon that dismisses it.
 */
package com.garrolin.appcommunity.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.server.entity.MedalInfo;
import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libbase.util.image.GlideHelper;

public class MedalDialog extends BaseCenterDialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_medal)
    ImageView ivMedal;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    private MedalInfo medalInfo;

    public MedalDialog(@NonNull Context context, MedalInfo medalInfo) {
        super(context);
        this.medalInfo = medalInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.community_dialog_medal;
    }

    @Override
    public void initListener() {
        // medalInfo is used without a null check, so the constructor must receive a non-null
        // MedalInfo, and the bound views must already be set when this runs.
        GlideHelper.getManagerForContext(getContext()).load(medalInfo.getImgUrl()).into(ivMedal);
        tvTitle.setText(medalInfo.getMedalName());
        // When isGot is true, the obtain time is shown with a suffix appended; otherwise a fixed
        // label is shown in its place.
        tvTime.setText(medalInfo.isGot() ? medalInfo.getGetTime() + "获得" : "未获得");
        tvFrom.setText(medalInfo.getRemark());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_close})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        }
    }
}
