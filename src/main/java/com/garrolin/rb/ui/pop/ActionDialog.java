/*
 * Fragment dialog that shows a popup image loaded from a pop-list entry's image URL, with a close
 * button and a clickable image. Callers supply the entry and context through
 * setGetPopByPageTypeBean, and the two listeners through the chaining setters, before the view is
 * created. initView reads these fields only once, in onViewCreated, so later changes do not reach
 * the shown views.
 */
package com.garrolin.rb.ui.pop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garrolin.rb.R;
import com.garrolin.rb.jd_core.ui.pop.BaseFragmentDailog;
import com.garrolin.rb.service.bean.GetPopByPageTypeBean;

public class ActionDialog extends BaseFragmentDailog {
    public static final String TAG = ActionDialog.class.getSimpleName();
    GetPopByPageTypeBean.DataBean.PopListBean popListBean;
    Context mContext;
    ImageView dAction_Img_Icon, dAction_Img_Close;
    View.OnClickListener trueClickListener, dismissClickListener;

    public void setGetPopByPageTypeBean(GetPopByPageTypeBean.DataBean.PopListBean popListBean, Context mContext) {
        this.popListBean = popListBean;
        this.mContext = mContext;
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.dialog_actiion_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // By this point getView() returns the created view, and initView searches it for its
        // ImageViews.
        initView();
    }

    private void initView() {
        dAction_Img_Close = (ImageView) getView().findViewById(R.id.dAction_Img_Close);
        dAction_Img_Close.setOnClickListener(dismissClickListener);
        dAction_Img_Icon = (ImageView) getView().findViewById(R.id.dAction_Img_Icon);
        dAction_Img_Icon.setOnClickListener(trueClickListener);
        // Glide loads the image with corners rounded to a 1-pixel radius; if loading fails, the
        // font_zhanwei mipmap is shown instead.
        Glide.with(mContext)
                .load(popListBean.getImgUrl())
                .apply(RequestOptions
                        .bitmapTransform(new RoundedCorners(1))
                        .error(R.mipmap.font_zhanwei))
                .into(dAction_Img_Icon);
    }

    /**
     * Returns this so the setters can be chained.
     */
    public ActionDialog setTrueClickListener(View.OnClickListener trueClickListener) {
        this.trueClickListener = trueClickListener;
        return this;
    }

    public ActionDialog setDismissClickListener(View.OnClickListener dismissClickListener) {
        this.dismissClickListener = dismissClickListener;
        return this;
    }
}
