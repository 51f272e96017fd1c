/*
 * Adapts the GDT unified banner SDK to the ad slot framework. loadAdObject creates and loads a
 * UnifiedBannerView for the slot's third-party position, and the SDK then calls back into this
 * object. Those callbacks report request, success, display and click events through GdtReporter
 * and forward them to the slot's BannerAdListener. Load results reach the framework through
 * handleAdLoaderCallback, and showAdObject inserts the banner view into the slot container. A
 * failure is passed to the banner listener only after showAdObject has run, and once release has
 * destroyed a view, later loads fail at once with CODE_BWT_ERROR.
 */
package com.solvaza.top.gdt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solvaza.top.AdSlotContext;
import com.solvaza.top.BannerAdListener;
import com.solvaza.top.ad.AdListener;
import com.solvaza.top.ad.adapter.AdapterAdLoaderCallback;
import com.solvaza.top.ad.adapter.AdapterAdLoader2;
import com.solvaza.top.ad.bean.AdInfo;
import com.solvaza.top.api.bean.PosInfoBean;
import com.solvaza.top.exception.AdError;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.rc.base.LogUtil;

/**
 * 广点通banner广告 adapter2 实现类
 */
public class GdtBannerAdLoader extends AdapterAdLoader2 implements UnifiedBannerADListener, AdInfo {

    private UnifiedBannerView bannerView;
    private GdtReporter gdtReport;
    /**
     * Set only by release, and only when a banner view exists; loadAdObject checks it to refuse
     * another load.
     */
    private boolean isReleased = false;
    /**
     * Counts showAdObject calls; onNoAD forwards a failure to the banner listener only when this
     * is above zero, so a load that fails before showing reaches only the loader callback.
     */
    private int call_showAdObject_flag = 0;


    @Override
    public String getPlatform() {
        return mPosInfo != null ? mPosInfo.getPosPlatform() : null;
    }

    @Override
    public int getPlatformIcon() {
        return 0;
    }

    @Override
    public String getPlatformPosId() {
        return mPosInfo != null ? mPosInfo.getPosId() : null;
    }

    @Override
    public boolean isReleased() {
        return isReleased;
    }

    @Override
    public void loadAdObject(PosInfoBean adPosInfo, AdapterAdLoaderCallback mAdLoadListener) {
        // A released loader cannot load again: it reports error 501 to the listener, if one is
        // set, and returns before the base class or the SDK is touched.
        if (isReleased) {
            if (mBannerAd != null && mBannerAd.getListener() != null) {
                mBannerAd.getListener().onAdFailed(new AdError(AdError.CODE_BWT_ERROR, "ad object already called released()"));
            }
            return;
        }
        // mPosInfo and mBannerAd are inherited fields and are read right after this call.
        super.loadAdObject(adPosInfo, mAdLoadListener);

        String thirdPosId = mPosInfo.getThirdPosId();
        LogUtil.info(TAG, "thirdPosId:" + thirdPosId);
        // The slot context must be an Activity or this cast throws ClassCastException; this object
        // receives every SDK callback for the view.
        bannerView = new UnifiedBannerView(((Activity) mBannerAd.getContext()), thirdPosId, this);
        bannerView.setRefresh(mBannerAd.getRefreshInterval());
        bannerView.loadAD();
        gdtReport = new GdtReporter(adPosInfo);
        gdtReport.setReportParams(mBannerAd.getReportParams());
        if (gdtReport != null) {
            gdtReport.report("request");
        }
    }

    @Override
    public void onADClicked() {
        if (gdtReport != null) {
            gdtReport.report("click");
        }
        if (mBannerAd != null && mBannerAd.getListener() != null) {
            BannerAdListener mBannerAdListener = mBannerAd.getListener();
            if (mBannerAdListener != null) {
                // Both onAdClick overloads are called, the second with a null extra argument.
                mBannerAdListener.onAdClick(GdtBannerAdLoader.this);
                mBannerAdListener.onAdClick(GdtBannerAdLoader.this, null);
            }
        }
    }

    @Override
    public void onADClosed() {
        if (mBannerAd != null && mBannerAd.getListener() != null) {
            AdListener mBannerAdListener = mBannerAd.getListener();
            if (mBannerAdListener != null) {
                ((BannerAdListener)mBannerAdListener).onAdClose(GdtBannerAdLoader.this);
            }
        }
    }

    @Override
    public void onADExposure() {
        if (gdtReport != null) {
            gdtReport.report("display");
        }
        if (mBannerAd != null && mBannerAd.getListener() != null) {
            AdListener mBannerAdListener = mBannerAd.getListener();
            if (mBannerAdListener != null) {
                ((BannerAdListener)mBannerAdListener).onAdExpose(GdtBannerAdLoader.this);
            }
        }
    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADReceive() {

        // The loader callback is told first, before the success report and the listener notice.
        handleAdLoaderCallback(true);

        if (gdtReport != null) {
            gdtReport.report("request-success");
        }

        if (mBannerAd != null && mBannerAd.getListener() != null) {
            AdListener mBannerAdLoadListener = mBannerAd.getListener();
            if (mBannerAdLoadListener != null) {
                ((BannerAdListener)mBannerAdLoadListener).onAdReceive(GdtBannerAdLoader.this);
            }
        }
    }

    @Override
    public void onNoAD(com.qq.e.comm.util.AdError adError) {

        // The SDK's own code and message are copied unchanged, while the interstitial and native
        // loaders wrap them under CODE_GDT_ERROR instead.
        com.solvaza.top.exception.AdError error = new com.solvaza.top.exception.AdError(adError.getErrorCode(), adError.getErrorMsg());
        error.log();
        if (call_showAdObject_flag > 0) {
            if (mBannerAd != null && mBannerAd.getListener() != null) {
                AdListener mBannerAdLoadListener = mBannerAd.getListener();
                if (mBannerAdLoadListener != null) {
                    ((BannerAdListener)mBannerAdLoadListener).onAdFailed(error);
                }

            }
        }
        // Runs whether or not the listener was notified.
        handleAdLoaderCallback(false);
    }

    @Override
    public void release() {
        if (bannerView != null) {
            // The reporter is dropped in either case, so later SDK callbacks skip reporting.
            isReleased = true;
            bannerView.destroy();
        }
        gdtReport = null;
    }

    @Override
    public void showAdObject() {
        // Counted before any null check, so onNoAD treats the ad as shown even when no container
        // was available.
        call_showAdObject_flag++;
        AdSlotContext mBannerAdInfo = mBannerAd;
        if (mBannerAdInfo != null) {
            RelativeLayout mBannerContainer = mBannerAdInfo.getContainer();
            if (mBannerContainer != null) {
                mBannerContainer.addView(bannerView);
                ViewGroup mParent = (ViewGroup) mBannerContainer.getParent();
                if (mParent == null) {
                    return;
                }
                View view;
                // 移除父容器中除广告容器以外的其他子 View
                for (int i = 0; i < mParent.getChildCount(); i++) {
                    view = mParent.getChildAt(i);
                    if (view != mBannerContainer) {
                        // Removing at i shifts later children left, so i-- re-checks the same
                        // index; with children [A, container, B], A is removed, the container is
                        // kept, then B is removed, leaving only the container.
                        mParent.removeViewAt(i);
                        i--;
                    }
                }
                // The container is made visible once it holds the banner, in case it was hidden.
                if (mBannerContainer.getVisibility() != View.VISIBLE) {
                    mBannerContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
