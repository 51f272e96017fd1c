/*
 * Loads one interstitial ad from the channel requester and shows it in a dialog. loadAdObject
 * requests the ad. On success readyInterstitial fires onAdReceive, inflates the layout into an
 * AdDialog and creates the image loader and click reporter, before success is reported to the
 * adapter. showAdObject preloads the picture and fires onAdReady once it is cached.
 * showInterstitial then opens the dialog, starts the optional auto-close timer, binds the click
 * handlers and loads the picture, which reports an expose or a failure. The isClosed flag is
 * shared by showInterstitial, which resets it, and closeAd, which sets it, so each showing closes
 * only once.
 */
package com.solvaza.top.channel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.solvaza.top.AdPlatforms;
import com.solvaza.top.ad.adapter.AdapterAdLoaderCallback;
import com.solvaza.top.ad.adapter.InterstitialAdAdapter;
import com.solvaza.top.ad.bean.InterstitialAdInfo;
import com.solvaza.top.api.bean.PosInfoBean;
import com.solvaza.top.channel.bean.ChannelAdPosResult;
import com.solvaza.top.exception.AdError;
import com.solvaza.top.h5.H5Launcher;
import com.solvaza.top.image.ImageLoader;
import com.solvaza.top.image.ImageLoaderCallback;
import com.solvaza.top.view.AdDialog;
import com.rc.base.LogUtils;

public class ChannelInterstitialAdLoader extends InterstitialAdAdapter implements InterstitialAdInfo
        , View.OnClickListener {

    /**
     * Set after the dialog is first shown and reported through hasShown.
     */
    private boolean isShowed;
    private ChannelAdPosResult adObject;
    private AdDialog adDialog;
    private ImageView picIv;
    private ImageView closeIv;
    private ImageLoader imageLoaderImp;
    /**
     * Guards closeAd against running twice, for example when a close tap and the auto-close timer
     * both fire.
     */
    private boolean isClosed;
    private boolean isReleased;
    private ChannelReport channelReport;
    private boolean hasStrategy;


    /**
     * Schedules the timeout on the ad's handler. A delay of zero or less means the dialog stays
     * open until the user closes it.
     */
    private void autoClose() {
        if (mInterstitialAd != null && mInterstitialAd.getAutoCloseDelay() > 0) {
            mInterstitialAd.getHandler().postDelayed(() -> onAutoCloseTimeout(), mInterstitialAd.getAutoCloseDelay());
        }
    }

    /**
     * Clears every pending callback on the handler, including the auto-close, then dismisses the
     * dialog only if it is still showing, and notifies onAdClose once.
     */
    private void closeAd() {
        try {
            if (isClosed) return;
            isClosed = true;
            if (mInterstitialAd != null) {
                mInterstitialAd.getHandler().removeCallbacksAndMessages(null);
            }
            if (adDialog != null) {
                if (adDialog.isShowing()) {
                    adDialog.dismiss();
                }
            }
            if (mInterstitialAd != null && mInterstitialAd.getListener() != null) {
                mInterstitialAd.getListener().onAdClose(ChannelInterstitialAdLoader.this);
            }
        } catch (Exception e) {

        }
    }

    private void onAutoCloseTimeout() {
        closeAd();
    }

    /**
     * Needs both the ad data and a context. onAdReceive fires before the dialog is built, and
     * picIv and closeIv keep references into the dialog content for showInterstitial.
     */
    private void readyInterstitial() {
        if (adObject == null) return;
        if (mInterstitialAd == null || mInterstitialAd.getContext() == null) return;
        if (mInterstitialAd != null && mInterstitialAd.getListener() != null) {
            mInterstitialAd.getListener().onAdReceive(ChannelInterstitialAdLoader.this);
        }
        View contentView = View.inflate(mInterstitialAd.getContext(), R.layout.layout_channel_insert, null);
        picIv = contentView.findViewById(R.id.channel_insert_pic_iv);
        closeIv = contentView.findViewById(R.id.channel_insert_close_iv);
        adDialog = new AdDialog(mInterstitialAd.getContext());
        adDialog.setContentView(contentView);
        imageLoaderImp = new ImageLoader(mInterstitialAd.getContext(), TAG);
        channelReport = new ChannelReport(adObject);
    }

    /**
     * When isShow is true, the window alpha is set to 1 and the decor view is made interactive;
     * otherwise the alpha is 0.7 and the decor view is disabled. FLAG_DIM_BEHIND is added in both
     * cases. A context that is not an Activity fails the cast, and the exception is printed.
     */
    private static void setBackgroundAlpha(boolean isShow, Context activity) {
        try {
            Window window = ((Activity) activity).getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            if (isShow) {
                lp.alpha = 1f;
                window.getDecorView().setFocusable(true);
                window.getDecorView().setClickable(true);
                window.getDecorView().setEnabled(true);
            } else {
                lp.alpha = 0.7f;
                window.getDecorView().setFocusable(false);
                window.getDecorView().setClickable(false);
                window.getDecorView().setEnabled(false);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getPlatform() {
        return AdPlatforms.channel.name();
    }

    @Override
    public String getPlatformPosId() {
        // Uses the local position id, not the third-party id that is logged in loadAdObject.
        return mPosInfo.getPosId();
    }

    @Override
    public int getPlatformIcon() {
        return 0;
    }

    @Override
    public boolean isReleased() {
        return isReleased;
    }

    @Override
    public void loadAdObject(PosInfoBean posInfoBean, AdapterAdLoaderCallback adCallback) {
        super.loadAdObject(posInfoBean, adCallback);
        LogUtils.debug(TAG, "thirdPosId:" + posInfoBean.getThirdPosId());
        // Requests with the fixed type value 4 and the interstitial's request options. Success
        // stores the ad and builds the dialog before reporting true; failure logs the error and
        // reports false.
        ChannelAdRequester.getInstance().requestAd(posInfoBean, 4, mInterstitialAd.getRequestOptions(),new ChannelAdPosCallback() {
            @Override
            void onSuccess(ChannelAdPosResult result) {
                ChannelInterstitialAdLoader.this.adObject = result;
                readyInterstitial();
                handleAdLoaderCallback(true);
            }

            @Override
            void onFailed(AdError adError) {
                if (adError != null) {
                    adError.log();
                }
                handleAdLoaderCallback(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.channel_insert_pic_iv) {
            if (mInterstitialAd != null && mInterstitialAd.getListener() != null) {
                mInterstitialAd.getListener().onAdClick(ChannelInterstitialAdLoader.this);
                if (adObject != null) {
                    String connectTo = null;
                    if (!TextUtils.isEmpty(adObject.getJumpPage())
                            && adObject.getJumpPage().startsWith("msx://")) {
                        connectTo = adObject.getJumpPage();
                    }
                    mInterstitialAd.getListener().onAdClick(ChannelInterstitialAdLoader.this, connectTo);
                    H5Launcher.open(v.getContext(), adObject.getJumpPage());
                }
                if (channelReport != null) {
                    channelReport.reportClick();
                }
            }
        } else if (id == R.id.channel_insert_close_iv) {
            closeAd();
        }
    }

    @Override
    public boolean hasExpired() {
        // The ad counts as expired exactly when it has been released.
        return isReleased;
    }

    @Override
    public boolean hasShown() {
        return isShowed;
    }

    /**
     * Cancels pending handler work so that no auto-close fires after release. The dialog
     * references are dropped without being dismissed.
     */
    @Override
    public void release() {
        super.release();
        if (imageLoaderImp != null) {
            imageLoaderImp.release();
        }
        if (mInterstitialAd != null && mInterstitialAd.getHandler() != null) {
            mInterstitialAd.getHandler().removeCallbacksAndMessages(null);
        }
        if (adDialog != null) {
            adDialog = null;
            picIv = null;
            closeIv = null;
        }
        isReleased = true;
    }

    @Override
    public void showAdObject() {
        // 预加载数据（图片）
        hasStrategy = true;
        // Only preloads the picture; onAdReady fires once it is cached, and a preload error is
        // silent.
        if ((imageLoaderImp != null && adObject != null)) {
            imageLoaderImp.preLoadImage(adObject.getImgUrl(), new ImageLoaderCallback() {
                @Override
                public void onSuccess() {
                    if (mInterstitialAd != null && mInterstitialAd.getListener() != null) {
                        mInterstitialAd.getListener().onAdReady(ChannelInterstitialAdLoader.this);
                    }
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    @Override
    public void showInterstitial(Activity activity) {
        LogUtils.info(TAG, "showInterstitial");
        // Runs only when a dialog exists and is not already open. Resetting isClosed lets closeAd
        // run again for this showing.
        if (adDialog != null && !adDialog.isShowing()) {
            isClosed = false;
            // The auto-close timer is started before the dialog is shown.
            autoClose();
            adDialog.show();
            if (picIv != null) {
                picIv.setOnClickListener(this);
            }
            if (closeIv != null) {
                closeIv.setOnClickListener(this);
            }
            // An expose is reported when the picture loads; a failure reports error 301. isShowed
            // is set right after the load starts, whatever its outcome.
            imageLoaderImp.loadImage(adObject.getImgUrl(), picIv, new ImageLoaderCallback() {
                @Override
                public void onSuccess() {
                    if (mInterstitialAd != null && mInterstitialAd.getListener() != null) {
                        mInterstitialAd.getListener().onAdExpose(ChannelInterstitialAdLoader.this);
                    }
                }

                @Override
                public void onError() {
                    if (mInterstitialAd != null && mInterstitialAd.getListener() != null) {
                        AdError error = new AdError(301, "preload img failed");
                        mInterstitialAd.getListener().onAdFailed(error);
                    }
                }
            });
            isShowed = true;
        }
    }
}
