/*
 * Shows a centered pop-up with one image taken from a PopAd and closes on a tap on the image, the
 * close icon or the surrounding content area. Those taps reach onClick through
 * AdDialog_ViewBinding, which also fills the view fields. A tap on the image may first pass the
 * ad's connection type, jump parameter and URL to ConnectionJumper, and every tap records a pop
 * event under the ad's name.
 */
package com.garrolin.libservice.component.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import analytics.UmengEvents;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.helper.manager.ConnectionJumper;
import com.garrolin.libservice.server.entity.common.PopAd;

/**
 * @Description 弹窗
 */
public class AdDialog extends BaseCenterDialog {

    @BindView(R2.id.iv_ad)
    ImageView ivAd;
    @BindView(R2.id.iv_close)
    ImageView ivClose;

    /**
     * May be null; every use below checks it first, so a null ad gives an empty dialog that still
     * closes on tap.
     */
    private PopAd popAd;
    private Bitmap bitmap;

    public AdDialog(@NonNull Context context, PopAd popAd) {
        super(context);
        this.popAd = popAd;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ad;
    }

    @Override
    public void initView() {
        if (popAd != null) {
            ImageLoaderFactory.with(getContext())
                    .load(popAd.getImgUrl(), 23)
                    .into(ivAd);
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @OnClick({R2.id.iv_ad, R2.id.iv_close, R2.id.rl_content})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_ad) {
            if (popAd != null) {
                // Navigation happens only when the ad permits it, but the pop event below is
                // tracked either way.
                if (popAd.canJump()) {
                    ConnectionJumper.getInstance().handleConnection(popAd.getConnType(), popAd.getJumpParam(), popAd.getConnUrl(),
                            "", popAd.getPopName());
                }
                UmengEvents.trackActionPop(popAd.getPopName(), "");
            }
            dismiss();
        } else {
            // Close icon and content area: no navigation, only tracking and dismissal.
            if (popAd != null) {
                UmengEvents.trackActionPop(popAd.getPopName(), "");
            }
            dismiss();

        }
    }
}
