package com.garrolin.appread.component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.manager.ReadSettings;
import app.text.StringUtils;
import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import app.state.ThemeManager;

public class NovelFrameView extends BaseView {

    @BindView(R2.id.iv_poster)
    ImageView ivPoster;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_author)
    TextView tvAuthor;
    @BindView(R2.id.tv_word)
    TextView tvWord;
    @BindView(R2.id.tv_word_num)
    TextView tvWordNum;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_fame)
    TextView tvFame;
    @BindView(R2.id.tv_copy)
    TextView tvCopy;

    private NovelDetail detail;

    public NovelFrameView(@NonNull Context context, NovelDetail detail) {
        super(context, null, 0);
        this.detail = detail;
    }

    @Override
    protected void initViews() {
        // The layout params must already be non-null here, or setting the height throws
        // NullPointerException.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenHeight();
        setLayoutParams(layoutParams);
        // With a null detail the page keeps the layout's default text and image.
        if (detail != null) {
            tvTitle.setText(detail.getBookName());
            tvAuthor.setText(detail.getAuthorName());
            ImageLoaderFactory.with(getContext())
                    .loadRounded(detail.getImgUrl(), 6)
                    .into(ivPoster);
            tvType.setText(detail.getFirstClassifyName());
            tvFame.setText(StringUtils.formatCount(detail.getPvCount()));
            // tvWord holds a unit suffix and, after a slash, the status; it sits next to the
            // formatted count in tvWordNum.
            tvWord.setText("万字" + "/" + detail.getStatus());
            tvWordNum.setText(StringUtils.formatCount(detail.getWordCount()));
            if (detail.isCopyRight()) {
                tvCopy.setText("本作品由示例出版社进行电子制作与发行\n版权所有 侵权必究");
            } else {
                tvCopy.setText("本作品授权示例出版社进行电子制作与发行\n版权所有 侵权必究");
            }
        }
    }


    @Override
    protected int getLayoutId() {
        // Night mode overrides any background style; styles not listed below, such as night, fall
        // back to the white layout.
        if (ThemeManager.getInstance().isNightMode())
            return R.layout.read_view_frame_night;
        switch (ReadSettings.getInstance().getBgStyle()) {
            case BG_WHITE:
                return R.layout.read_view_frame_white;
            case BG_YELLOW:
                return R.layout.read_view_frame_yellow;
            case BG_GREEN:
                return R.layout.read_view_frame_green;
            default:
                return R.layout.read_view_frame_white;
        }
    }
}
