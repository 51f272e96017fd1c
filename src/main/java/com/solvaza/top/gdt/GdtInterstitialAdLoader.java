/*
 * Adapts the GDT unified interstitial SDK to the ad slot framework. loadAdObject creates and loads
 * a UnifiedInterstitialAD and reports the request, and the SDK callbacks are reported through
 * GdtReporter and forwarded to the slot's InterstitialAdListener. showAdObject sets hasStrategy
 * and tells the listener the ad is ready; only after that do receive and failure events reach the
 * listener, while handleAdLoaderCallback is told in every case. The ad is shown from onADReceive
 * as soon as it arrives, not from showInterstitial, which only logs.
 */
package com.solvaza.top.gdt;

import android.app.Activity;
import android.content.Context;

import com.solvaza.top.AdPlatforms;
import com.solvaza.top.InterstitialAdListener;
import com.solvaza.top.ad.AdListener;
import com.solvaza.top.ad.adapter.AdapterAdLoaderCallback;
import com.solvaza.top.ad.adapter.InterstitialAdAdapter;
import com.solvaza.top.ad.bean.InterstitialAdInfo;
import com.solvaza.top.api.bean.PosInfoBean;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.rc.base.LogUtil;

/**
 * 广点通插屏广告实现类
 */
public class GdtInterstitialAdLoader extends InterstitialAdAdapter implements UnifiedInterstitialADListener, InterstitialAdInfo {

    private GdtReporter gdtReport;
    /**
     * Set by showAdObject; decides whether onADReceive and onNoAD notify the slot listener.
     */
    private boolean hasStrategy;
    private String thirdPosId;
    /**
     * Set when onADReceive calls show(); read by hasShown.
     */
    private boolean isShowed;
    private UnifiedInterstitialAD mInterstitialAD;
    private boolean isReleased;


    @Override
    public String getPlatform() {
        return AdPlatforms.gdt.name();
    }

    @Override
    public int getPlatformIcon() {
        return 0;
    }

    @Override
    public String getPlatformPosId() {
        return thirdPosId;
    }

    @Override
    public boolean hasExpired() {
        // Delegates to the SDK's isValid, so it needs the ad object created by loadAdObject and
        // not yet released.
        return !mInterstitialAD.isValid();
    }

    @Override
    public boolean hasShown() {
        return isShowed;
    }

    @Override
    public boolean isReleased() {
        return isReleased;
    }

    @Override
    public void loadAdObject(PosInfoBean adPosInfo, AdapterAdLoaderCallback mAdLoadListener) {
        super.loadAdObject(adPosInfo, mAdLoadListener);
        Context mContext = mInterstitialAd.getContext();
        thirdPosId = adPosInfo.getThirdPosId();
        LogUtil.info(TAG, "thirdPosId:" + thirdPosId);
        // The slot context must be an Activity or this cast throws ClassCastException; the request
        // report is sent only after loadAD has been started.
        mInterstitialAD = new UnifiedInterstitialAD(((Activity) mContext), thirdPosId, this);
        mInterstitialAD.loadAD();
        gdtReport = new GdtReporter(adPosInfo);
        gdtReport.setReportParams(mInterstitialAd.getReportParams());
        gdtReport.report("request");

    }

    /**
     * 渠道的插页被点击的时候回调
     */
    @Override
    public void onADClicked() {
        // The listener is notified twice, first through the interstitial-specific onAdClick and
        // then through the generic overload with a null extra argument, before the click is
        // reported.
        if (mInterstitialAd != null && mInterstitialAd.getListener() != null) {
            AdListener mInSertionAdLoadListener = mInterstitialAd.getListener();
            if (mInSertionAdLoadListener != null) {
                ((InterstitialAdListener) mInterstitialAd.getListener()).onAdClick(GdtInterstitialAdLoader.this);
            }
        }
        if (mInterstitialAd != null && mInterstitialAd.getListener() != null) {
            mInterstitialAd.getListener().onAdClick(GdtInterstitialAdLoader.this, null);
        }
        if (gdtReport != null) {
            gdtReport.report("click");
        }
    }

    /**
     * 渠道插页关闭的时候回调
     */
    @Override
    public void onADClosed() {
        if (mInterstitialAd != null && mInterstitialAd.getListener() != null) {
            AdListener mInSertionAdLoadListener = mInterstitialAd.getListener();
            if (mInSertionAdLoadListener != null) {
                ((InterstitialAdListener) mInterstitialAd.getListener()).onAdClose(GdtInterstitialAdLoader.this);
            }
        }
    }

    /**
     * 广告曝光回调
     */
    @Override
    public void onADExposure() {
        if (mInterstitialAd != null && mInterstitialAd.getListener() != null) {
            AdListener mInSertionAdLoadListener = mInterstitialAd.getListener();
            if (mInSertionAdLoadListener != null) {
                ((InterstitialAdListener) mInterstitialAd.getListener()).onAdExpose(GdtInterstitialAdLoader.this);
            }
        }
        if (gdtReport != null) {
            gdtReport.report("display");
        }
    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpened() {

    }

    @Override
    public void onADReceive() {
        LogUtil.debug(TAG, "onADReceive");

        // The loader callback hears of success even if showAdObject has not run; only the listener
        // notice waits on hasStrategy.
        handleAdLoaderCallback(true);
        if (hasStrategy) {
            if (mInterstitialAd != null && mInterstitialAd.getListener() != null) {
                AdListener mInSertionAdLoadListener = mInterstitialAd.getListener();
                if (mInSertionAdLoadListener != null) {
                    ((InterstitialAdListener) mInterstitialAd.getListener()).onAdReceive(GdtInterstitialAdLoader.this);
                }
            }
        }


        // Shows the ad straight from the SDK callback, whatever hasStrategy is, and marks it
        // shown; after release the object is null and nothing is shown.
        if (mInterstitialAD != null) {
            mInterstitialAD.show();
            isShowed = true;
        }
        if (gdtReport != null) {
            gdtReport.report("request-success");
        }

    }

    /**
     * 请求广点通失败回调
     *
     * @param adError 错误信息
     */
    @Override
    public void onNoAD(AdError adError) {
        // Message and code are joined as message,code, so "timeout" and 7 give "timeout,7", and
        // are later wrapped under CODE_GDT_ERROR (201).
        String error = adError.getErrorMsg() + "," + adError.getErrorCode();
        LogUtil.debug(TAG, "onNoAD:" + error);

        if (hasStrategy) {
            if (mInterstitialAd != null && mInterstitialAd.getListener() != null) {
                com.solvaza.top.exception.AdError mError = new com.solvaza.top.exception.AdError(com.solvaza.top.exception.AdError.CODE_GDT_ERROR, error);
                mInterstitialAd.getListener().onAdFailed(mError);
            }
        }
        // Always runs, after any listener notice.
        handleAdLoaderCallback(false);
    }

    /**
     * 渲染失败
     */
    @Override
    public void onRenderFail() {
        LogUtil.debug(TAG, "onRenderFail");
    }

    @Override
    public void onRenderSuccess() {
        LogUtil.debug(TAG, "onRenderSuccess");
    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void release() {
        // Marks the loader released before destroying the SDK object; nulling it lets onADReceive
        // skip show().
        super.release();
        isReleased = true;
        if (mInterstitialAD != null) {
            mInterstitialAD.destroy();
            mInterstitialAD = null;
        }
    }

    @Override
    public void showAdObject() {
        // Must run before the SDK result arrives for the listener to get onAdReceive or
        // onAdFailed; it reports onAdReady without checking whether an ad has arrived.
        hasStrategy = true;
        if (mInterstitialAd != null && mInterstitialAd.getListener() != null) {
            AdListener mInSertionAdLoadListener = mInterstitialAd.getListener();
            if (mInSertionAdLoadListener != null) {
                mInterstitialAd.getListener().onAdReady(this);
            }
        }
    }

    @Override
    public void showInterstitial(Activity activity) {
        LogUtil.debug(TAG, "showInterstitial");

    }

}
