/*
 * Serves one channel feed ad whose title, description, icon and image the host draws itself.
 * loadAdObject saves the third-party position id and asks ChannelAdRequester for content. On
 * success it stores the result, signals the loader callback and then creates the click reporter.
 * showAdObject passes this object to the host through onAdReceive. bindAdToView then attaches one
 * shared click handler and schedules a single exposure check. release clears the result, so the
 * getters return null and binding and clicks do nothing.
 */
package com.solvaza.top.channel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.solvaza.top.AdPlatforms;
import com.solvaza.top.UnifiedADContainer;
import com.solvaza.top.UnifiedAdListener;
import com.solvaza.top.ad.adapter.AdapterAdLoaderCallback;
import com.solvaza.top.ad.adapter.BaseAdLoader;
import com.solvaza.top.ad.bean.UnifiedAdInfo;
import com.solvaza.top.ad.bean.UnifiedAdPatternType;
import com.solvaza.top.api.bean.PosInfoBean;
import com.solvaza.top.channel.bean.ChannelAdPosResult;
import com.solvaza.top.exception.AdError;
import com.solvaza.top.h5.H5Launcher;
import com.rc.base.LogUtil;

import java.util.List;

/**
 * 渠道信息流广告
 */
public class ChannelUnifiedAdLoader extends BaseAdLoader implements UnifiedAdInfo {
    private ChannelAdPosResult adObject;
    private boolean hasStrategy;
    private boolean released;
    /**
     * Stays at 0 until the first click is reported; after that no more clicks are reported for
     * this ad.
     */
    private int clickReportFlag = 0;
    private ChannelReport channelReport;

    /**
     * Third-party position id saved in loadAdObject and returned by getPlatformPosId.
     */
    private String posId;

    /**
     * Called after handleAdLoaderCallback(true), so the reporter is still null while that callback
     * runs, and a click in that window skips reporting.
     */
    private void readyUnified() {
        channelReport = new ChannelReport(adObject);
    }

    @Override
    public void bindAdToView(Context context, UnifiedADContainer container, List<View> clickViewList) {
        bindAdToView(context, container, clickViewList, null);
    }

    @Override
    public void bindAdToView(Context context, UnifiedADContainer container, List<View> clickViewList, List<View> logoClickViewList) {
        if (released) return;
        if (adObject == null) return;
        if (container == null) return;
        if (clickViewList != null && clickViewList.size() > 0) {
            for (View v : clickViewList) {
                if (v != null) {
                    v.setOnClickListener(vClickListener);
                }
            }
        }
        if (logoClickViewList != null && logoClickViewList.size() > 0) {
            for (View v : logoClickViewList) {
                if (v != null) {
                    v.setOnClickListener(vClickListener);
                }
            }
        }
        container.setOnClickListener(vClickListener);
        // A single check after 400 ms sends onAdExpose if the container has changed or its rect is
        // visible. If neither holds at that moment, exposure is not checked again.
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (container.getChangeCount() > 0 || container.isRectVisible()) {
                    if (adObject == null) return;
                    if (mUnifiedAD == null) return;
                    if (mUnifiedAD.getListener() == null) return;
                    ((UnifiedAdListener) mUnifiedAD.getListener()).onAdExpose(ChannelUnifiedAdLoader.this);
                }
            }
        }, 400);
    }

    @Override
    public UnifiedAdPatternType getAdPatternType() {
        // Any loaded channel result is reported as one image with two texts; null before loading
        // or after release.
        if (adObject != null)
            return UnifiedAdPatternType.NATIVE_1IMAGE_2TEXT;
        return null;
    }

    @Override
    public String getDesc() {
        if (adObject != null) {
            return adObject.getDesc();
        }
        return null;
    }

    @Override
    public String getIconUrl() {
        if (adObject != null) {
            return adObject.getIconUrl();
        }
        return null;
    }

    @Override
    public List<String> getImgList() {
        if (adObject != null) {
            return null;
        }
        return null;
    }

    @Override
    public String getImgUrl() {
        if (adObject != null) {
            return adObject.getImgUrl();
        }
        return null;
    }

    @Override
    public String getPlatform() {
        return AdPlatforms.channel.name();
    }

    @Override
    public int getPlatformIcon() {
        return 0;
    }

    @Override
    public String getPlatformPosId() {
        return posId;
    }

    @Override
    public String getTitle() {
        if (adObject != null) {
            return adObject.getTitle();
        }
        return null;
    }

    @Override
    public boolean isReleased() {
        return released;
    }

    @Override
    public void loadAdObject(PosInfoBean posInfo, AdapterAdLoaderCallback callback) {
        super.loadAdObject(posInfo, callback);
        LogUtil.i(TAG, "thirdPosId:" + posInfo.getThirdPosId());
        posId = posInfo.getThirdPosId();

        // No failure logging here, unlike the native loader; an error only reaches the callback as
        // false.
        ChannelAdRequester.getInstance().request(posInfo, 2, mUnifiedAD.getRequestExtra(), new ChannelAdPosCallback() {
            @Override
            void onSuccess(ChannelAdPosResult response) {
                adObject = response;
                handleAdLoaderCallback(true);

                readyUnified();
            }

            @Override
            void onFailure(AdError ex) {
                handleAdLoaderCallback(false);
            }
        });
    }

    @Override
    public void release() {
        super.release();
        adObject = null;
        channelReport = null;
        released = true;
    }

    @Override
    public void showAdObject() {
        hasStrategy = true;
        if (mUnifiedAD != null && mUnifiedAD.getListener() != null) {
            mUnifiedAD.getListener().onAdReceive(this);
        }
    }

    private View.OnClickListener vClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (released) return;
            if (adObject == null) return;
            if (mUnifiedAD == null) return;
            if (mUnifiedAD.getListener() == null) return;
            ((UnifiedAdListener) mUnifiedAD.getListener()).onAdClick(ChannelUnifiedAdLoader.this);
            String cpllink = null;
            if (!TextUtils.isEmpty(adObject.getJumpPage()) && adObject.getJumpPage().startsWith("msx://")) {
                cpllink = adObject.getJumpPage();
            }
            ((UnifiedAdListener) mUnifiedAD.getListener()).onJump(ChannelUnifiedAdLoader.this, cpllink);

            // 只上报第一次点击
            if (clickReportFlag == 0 && channelReport != null) {
                channelReport.reportClick();
                clickReportFlag++;
            }

            // The jump page is opened on every click, though only the first click is reported.
            H5Launcher.launch(v.getContext(), adObject.getJumpPage());
        }
    };
}
