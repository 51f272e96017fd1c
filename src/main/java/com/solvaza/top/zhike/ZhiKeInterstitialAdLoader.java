/*
 * Turns one ad result from the ZhiKeAdManager singleton into an interstitial shown in an AdDialog.
 * loadAdObject requests the ad. On success it stores the result, and readyInterstitial builds the
 * dialog, image views, image loader and reporter before success goes to handleAdLoaderCallback.
 * showAdObject preloads the image and raises onAdReady. showInterstitial then opens the dialog,
 * arms the auto-close timer, loads the picture and reports exposure. Picture taps go to the
 * listener, the jump page and the click report. The close button and the timer both end in
 * closeAd, whose isClosed flag keeps the close path from running twice per showing.
 */
package com.solvaza.top.zhike;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.solvaza.top.AdPlatforms;
import com.solvaza.top.InterstitialAdListener;
import com.solvaza.top.ad.adapter.AdapterAdLoaderCallback;
import com.solvaza.top.ad.adapter.InterstitialAdAdapter;
import com.solvaza.top.ad.bean.InterstitialAdInfo;
import com.solvaza.top.api.bean.PosInfoBean;
import com.solvaza.top.exception.AdError;
import com.solvaza.top.h5.H5Launcher;
import com.solvaza.top.image.ImageLoader;
import com.solvaza.top.image.ImageLoaderCallback;
import com.solvaza.top.view.AdDialog;
import com.solvaza.top.zhike.bean.ZhiKeAdPosResult;
import com.rc.base.LogUtil;

public class ZhiKeInterstitialAdLoader extends InterstitialAdAdapter implements InterstitialAdInfo,
        View.OnClickListener {

    /**
     * Created in readyInterstitial, so it stays null until a load succeeds, and showAdObject does
     * nothing before that.
     */
    private ImageLoader imageLoaderImp;
    private ImageView picIv;
    private ImageView closeIv;

    private ZhiKeAdPosResult adObject;
    private AdDialog adDialog;
    private ZhiKeReport zhiKeReport;

    /**
     * Set only after the dialog has been shown, whether or not the picture later loads; hasShown
     * returns it.
     */
    private boolean isShowed;
    /**
     * Cleared at each showing and set by closeAd, so the close button and the timer together close
     * the ad only once.
     */
    private boolean isClosed;
    private boolean hasStrategy;
    /**
     * Set by release and returned by both hasExpired and isReleased.
     */
    private boolean isReleased;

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
        return mPosInfo.getPosId();
    }

    @Override
    public boolean hasExpired() {
        // Expiry follows release alone; there is no time-based check.
        return isReleased;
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
    public void loadAdObject(PosInfoBean posInfo, final AdapterAdLoaderCallback adapterAdLoaderCallback) {
        super.loadAdObject(posInfo, adapterAdLoaderCallback);
        LogUtil.i(TAG, "thirdPosId:" + posInfo.getThirdPosId());
        ZhiKeAdManager.getInstance().loadAd(posInfo, 4, mInterstitialAd.getRequestOption(), new ZhiKeAdPosCallback() {

            @Override
            void onFailed(AdError adError) {
                if (adError != null) {
                    adError.log();
                }
                // No views are built on failure, so later show calls find a null dialog and do
                // nothing.
                handleAdLoaderCallback(false);
            }

            @Override
            void onSuccess(ZhiKeAdPosResult adPosResult) {
                adObject = adPosResult;
                // The dialog and loader are built before success is reported, so code reacting to
                // the success callback finds them ready.
                readyInterstitial();
                handleAdLoaderCallback(true);
            }
        });
    }

    @Override
    public void onClick(View view) {

        int viewId = view.getId();
        if (viewId == R.id.channel_insert_pic_iv) {
            // Without a listener the whole click is dropped: no jump, no page launch and no click
            // report.
            if (mInterstitialAd == null || mInterstitialAd.getListener() == null) {
                return;
            }
            mInterstitialAd.getListener().onAdClick(ZhiKeInterstitialAdLoader.this);

            //msx或http
            if (adObject != null) {
                String jumpPage = null;
                if (!TextUtils.isEmpty(adObject.getJumpPage()) && adObject.getJumpPage().startsWith("msx://")) {
                    jumpPage = adObject.getJumpPage();
                }
                mInterstitialAd.getListener().onAdClick(ZhiKeInterstitialAdLoader.this, jumpPage);
                Context context = view.getContext();
                H5Launcher.open(context, adObject.getJumpPage());
            }

            if (zhiKeReport != null) {
                zhiKeReport.reportClick();
            }

        } else if (viewId == R.id.channel_insert_close_iv) {
            closeAd();
        }
    }

    @Override
    public void release() {
        super.release();
        if (imageLoaderImp != null) {
            imageLoaderImp.release();
        }

        // removeCallbacksAndMessages(null) clears every pending runnable on the handler, including
        // the auto-close task, so the timer cannot fire closeAd after release.
        if (mInterstitialAd != null && mInterstitialAd.getHandler() != null)
            mInterstitialAd.getHandler().removeCallbacksAndMessages(null);

        // Drops the dialog and its two image views; the dialog is not dismissed here.
        if (adDialog != null) {
            adDialog = null;
            picIv = null;
            closeIv = null;
        }
        this.isReleased = true;
    }

    @Override
    public void showAdObject() {
        hasStrategy = true;
        // 加载图片
        if (imageLoaderImp != null && adObject != null) {
            imageLoaderImp.preLoadImage(adObject.getImgUrl(), new ImageLoaderCallback() {
                @Override
                public void onSuccess() {
                    if (mInterstitialAd != null && mInterstitialAd.getListener() != null) {
                        mInterstitialAd.getListener().onAdReady(ZhiKeInterstitialAdLoader.this);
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
        LogUtil.d(TAG, "showInterstitial");
        activity.getWindow().getDecorView();
        // Needs readyInterstitial to have built the dialog. A call while the dialog is already
        // showing does nothing.
        if (adDialog != null && !adDialog.isShowing()) {
            isClosed = false;
            // The timer starts before the dialog opens, so the delay counts from this call.
            autoClose();
            adDialog.show();
            if (picIv != null) {
                picIv.setOnClickListener(this);
            }
            if (closeIv != null) {
                closeIv.setOnClickListener(this);
            }
            // Exposure is reported only when the picture loads into picIv. A failed load sends
            // onAdFailed with code 301 instead.
            imageLoaderImp.loadImage(adObject.getImgUrl(), picIv, new ImageLoaderCallback() {
                @Override
                public void onSuccess() {
                    if (mInterstitialAd != null && mInterstitialAd.getListener() != null) {
                        mInterstitialAd.getListener().onAdExpose(ZhiKeInterstitialAdLoader.this);
                    }
                    //曝光
                    if (zhiKeReport != null) {
                        zhiKeReport.reportExpose();
                    }
                }

                @Override
                public void onError() {
                    if (mInterstitialAd != null && mInterstitialAd.getListener() != null) {
                        AdError adError = new AdError(301, "load img failed");
                        mInterstitialAd.getListener().onAdFailed(adError);
                    }
                }
            });
            this.isShowed = true;
        }
    }

    private void closeAd() {
        try {
            // Makes closing run once per showing: a user tap followed by the timer firing leaves
            // the second call returning here.
            if (isClosed) {
                return;
            }
            this.isClosed = true;
            // Cancels the pending auto-close so it cannot fire after a manual close.
            if (mInterstitialAd != null)
                mInterstitialAd.getHandler().removeCallbacksAndMessages(null);
            if (adDialog != null && adDialog.isShowing()) {
                adDialog.dismiss();
            }
            // Any exception thrown while closing is caught and dropped by the surrounding try.
            if (mInterstitialAd != null && mInterstitialAd.getListener() != null) {
                mInterstitialAd.getListener().onAdClose(ZhiKeInterstitialAdLoader.this);
            }
        } catch (Exception e) {

        }
    }

    private void autoClose() {
        // 计时关闭
        if (mInterstitialAd != null && mInterstitialAd.getAutoCloseDelay() > 0) {
            mInterstitialAd.getHandler().postDelayed(() -> onAutoCloseTimeout(), mInterstitialAd.getAutoCloseDelay());
        }
    }

    private void onAutoCloseTimeout() {
        closeAd();
    }

    private void readyInterstitial() {
        // Returns quietly without views while success is still reported by the caller, so later
        // show calls find a null dialog.
        if (adObject == null || mInterstitialAd == null) {
            return;
        }
        Context context = mInterstitialAd.getContext();
        if (context == null) {
            return;
        }

        // onAdReceive is raised before the views are built.
        if (mInterstitialAd != null && mInterstitialAd.getListener() != null) {
            mInterstitialAd.getListener().onAdReceive(ZhiKeInterstitialAdLoader.this);
        }
        // 创建view
        View dialogView = View.inflate(mInterstitialAd.getContext(), R.layout.layout_zhike_insert, null);
        this.picIv = dialogView.findViewById(R.id.channel_insert_pic_iv);
        this.closeIv = dialogView.findViewById(R.id.channel_insert_close_iv);
        this.adDialog = new AdDialog(mInterstitialAd.getContext());
        this.adDialog.setContentView(dialogView);
        this.imageLoaderImp = new ImageLoader(mInterstitialAd.getContext(), TAG);
        // The reporter is bound to this ad result and sends its exposure and click reports.
        this.zhiKeReport = new ZhiKeReport(adObject);
    }

    private static void setBackgroundAlpha(float bgAlpha, Context context) {
        try {
            // The cast requires an Activity context; any other context throws, and the catch
            // prints the trace and leaves the window unchanged.
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = bgAlpha;
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) context).getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
