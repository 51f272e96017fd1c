/*
 * Loads one banner ad from the channel requester, builds its view and places it in the host
 * container. loadAdObject requests the ad. On success it stores the result and calls readyBanner,
 * which inflates the layout, wires the click and close handlers, and creates the image loader and
 * click reporter. Only then are the adapter callback and onAdReceive fired. showAdObject later
 * runs updateBwtBanner, which loads the picture, attaches the view, clears the container's
 * siblings and loads the icon. It depends on the img, bannerView and imageLoader fields set by
 * readyBanner; if readyBanner has not run, img is null and showing returns at once.
 */
package com.solvaza.top.channel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvaza.top.AdSdk;
import com.solvaza.top.ad.adapter.AdapterAdLoader2;
import com.solvaza.top.ad.adapter.AdapterAdLoaderCallback;
import com.solvaza.top.ad.bean.AdInfo;
import com.solvaza.top.api.bean.PosInfoBean;
import com.solvaza.top.channel.bean.ChannelAdPosResult;
import com.solvaza.top.exception.AdError;
import com.solvaza.top.h5.H5Launcher;
import com.solvaza.top.image.ImageLoader;
import com.solvaza.top.image.ImageLoaderCallback;
import com.rc.base.LogUtils;
import com.rc.base.ScreenUtils;

/**
 * @Desc banner渠道
 */

public class ChannelBannerAdLoader extends AdapterAdLoader2 implements AdInfo {

    private ChannelAdPosResult adObject;
    private RelativeLayout bannerView;
    private ImageView img;
    private boolean isReleased = false;
    private ImageLoader imageLoader;
    private ChannelReport channelReport;
    private ImageView closeIv;
    /**
     * Base64-encoded image data; closeEvent decodes it into the bitmap shown on the close button.
     */
    private String mCloseBitmap64 = "iVBORw0KGgoAAAANSUhEUgAAADwAAAA8CAMAAAANIilAAAAAmVBMVEUAAAAiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiJv+HxmAAAAMnRSTlMA9fz58dJHPTEiHBbu6uTcWlROASsm6ODOxQqVi4FxQTo3DwbWy7Sdd2tkNRO+uGARqh+5EbcAAAFkSURBVEjH7dPbcoIwFIXhoCAeUPCMZ8FDtdJq8/4PV1nRyUzZYRsvesV/l1l8M5oBUVVl0coNN6K8QTzzycGXUjrl+lqTMthRSyRz7ZfYqCbvtakpmyjN2HhIjs0gH92twfZhw7ZhvrjQCW3rZosSpS/UPcNOYQ1toYOmybZEWb5D6gZsD5bVXWhtHd6ijdKjgp2MBV/jr94wtvgH9cN+8afwuje2tmigL3fr6gu01QlswFjyRZ72tbXVCK+rbRE08aFYaHyi9o0C4LDzju1K1d5ej6fymdextb2cOYt3dAu23hBnpTMbO31YIdbQ8e1l21Z2gIPSh/RVGz4tOhGasbU+DlrPUmuLVkrPWdvZw0Y4cJq3Wn/Ny60Hey0MS14rKz9xoPS3WWextia9M9ibsmd6HS6wHmmdHrS11j/Y1rSE/sATC2qrPyynHWqa3YeTEKz2qKV19HDPpXrpeE1RVfVP/QKVdFHisUY+5QAAAABJRU5ErkJggg==";

    /**
     * Gives the close image view its bitmap and routes its clicks to onCloseClicked. It does
     * nothing until readyBanner has inflated bannerView, and any exception from the lookup or the
     * decoding is swallowed, which leaves the banner without a close icon.
     */
    private void closeEvent() {
        try {
            if (bannerView == null) return;
            closeIv = bannerView.findViewById(R.id.channel_banner_close_iv);
            byte[] bitmapArray = Base64.decode(mCloseBitmap64, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            closeIv.setImageBitmap(bitmap);
            closeIv.setOnClickListener(v -> onCloseClicked(v));
        } catch (Exception e) {

        }
    }

    /**
     * Shows the text label and hides the icon image by default. When the ad has an icon URL, the
     * image view is made visible and loaded instead.
     */
    private void updateIcon() {
        if (adObject == null) return;
        if (imageLoader == null || bannerView == null) return;
        TextView icText = bannerView.findViewById(R.id.channel_banner_ic_tv);
        ImageView icIv = bannerView.findViewById(R.id.channel_banner_ic_iv);
        icText.setVisibility(View.VISIBLE);
        icIv.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(adObject.getIconUrl())) {
            icIv.setVisibility(View.VISIBLE);
            imageLoader.loadImage(adObject.getIconUrl(), icIv, new ImageLoaderCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    // On a load failure the image is hidden again, so only the text label stays
                    // visible.
                    icIv.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Sizes the banner to the full screen width at a 3:1 ratio, with the height rounded. For
     * example, a width of 1080 gives 360, and 1000 gives 333.33, rounded to 333.
     */
    private RelativeLayout.LayoutParams createLayoutParams() {
        int width = ScreenUtils.getScreenWidth(AdSdk.getInstance().getContext());
        int height = Math.round(width / 3f);
        return new RelativeLayout.LayoutParams(width, height);
    }

    /**
     * Hides the banner view but keeps it in the container, then tells the listener that the ad was
     * closed.
     */
    private void onCloseClicked(View v) {
        if (bannerView != null){
            bannerView.setVisibility(View.GONE);
        }
        if(mBannerAd != null && mBannerAd.getListener() != null){
            mBannerAd.getListener().onAdClose(this);
        }
    }


    @Override
    public String getPlatform() {
        // Platform and position id come from the position info held by the base adapter; both are
        // null when none is held.
        if (mPosInfo != null) {
            return mPosInfo.getPosPlatform();
        } else {
            return null;
        }
    }

    @Override
    public String getPlatformPosId() {
        if (mPosInfo != null) {
            return mPosInfo.getThirdPosId();
        } else {
            return null;
        }
    }

    @Override
    public int getPlatformIcon() {
        return 0;
    }


    /**
     * Needs a banner, a received ad and a context. Without them it returns, leaving bannerView and
     * img null so later showing is skipped.
     */
    private void readyBanner() {
        if (mBannerAd == null || adObject == null || mBannerAd.getContext() == null) {
            return;
        }

        bannerView = (RelativeLayout) View.inflate(mBannerAd.getContext(), R.layout.layout_channel_banner, null);
        img = bannerView.findViewById(R.id.channel_banner_iv);
        // closeEvent must run after the inflate above, because it looks up the close view inside
        // bannerView.
        closeEvent();
        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBannerAd != null && mBannerAd.getListener() != null) {
                    mBannerAd.getListener().onAdClick(ChannelBannerAdLoader.this);
                }
                if (adObject != null) {
                    String connectTo = null;
                    if (!TextUtils.isEmpty(adObject.getJumpPage())
                            && adObject.getJumpPage().startsWith("msx://")) {
                        connectTo = adObject.getJumpPage();
                    }
                    if (mBannerAd != null && mBannerAd.getListener() != null) {
                        mBannerAd.getListener().onAdClick(ChannelBannerAdLoader.this, connectTo);
                    }
                    H5Launcher.open(v.getContext(), adObject.getJumpPage());
                }
                if (channelReport != null) {
                    channelReport.reportClick();
                }

            }
        });
        // Created here because updateBwtBanner and updateIcon both use this loader.
        imageLoader = new ImageLoader(mBannerAd.getContext(), TAG);
        channelReport = new ChannelReport(adObject);
    }

    private void updateBwtBanner() {
        if (mBannerAd == null || img == null) {
            return;
        }
        // The expose event fires only after the picture has loaded; a load failure reports error
        // 301 instead.
        String imgUrl = adObject.getImgUrl();
        imageLoader.loadImage(imgUrl, img, new ImageLoaderCallback() {
            @Override
            public void onSuccess() {
                if (mBannerAd != null && mBannerAd.getListener() != null) {
                    mBannerAd.getListener().onAdExpose(ChannelBannerAdLoader.this);
                }
            }

            @Override
            public void onError() {
                if (mBannerAd != null && mBannerAd.getListener() != null) {
                    mBannerAd.getListener().onAdFailed(new AdError(301, "loadImage error"));
                }
            }
        });
        if (mBannerAd != null && mBannerAd.getContainer() != null) {
            RelativeLayout mRootBannerView = mBannerAd.getContainer();
            if (mRootBannerView != null) {
                // Attaches the inflated banner to the host's container before the container's
                // siblings are cleared.
                mRootBannerView.addView(bannerView);
                // 移除父容器中除横幅容器以外的其他子视图
                ViewGroup parent = (ViewGroup) mRootBannerView.getParent();
                if (parent == null) return;
                // Walks backwards because removeViewAt shifts later children down. For children
                // [A, container, B], i=2 removes B, i=1 keeps the container and i=0 removes A.
                for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                    if (parent.getChildAt(i) != mRootBannerView) {
                        parent.removeViewAt(i);
                    }
                }
                if (mRootBannerView.getVisibility() != View.VISIBLE) {
                    mRootBannerView.setVisibility(View.VISIBLE);
                }
            }
        }
        // The icon is updated last, once the banner view is in place.
        updateIcon();
    }

    @Override
    public boolean isReleased() {
        return isReleased;
    }

    /**
     * Requests with the fixed type value 3 and the banner's request options. On success the order
     * is: store the ad, build the view, report success to the adapter, then fire onAdReceive. On
     * failure the error is logged and false is reported.
     */
    @Override
    public void loadAdObject(final PosInfoBean posInfoBean, final AdapterAdLoaderCallback adCallback) {
        super.loadAdObject(posInfoBean, adCallback);
        LogUtils.debug(TAG, "thirdPosId:" + posInfoBean.getThirdPosId());
        ChannelAdRequester.getInstance().requestAd(posInfoBean, 3, mBannerAd.getRequestOptions(),new ChannelAdPosCallback() {
            @Override
            void onSuccess(ChannelAdPosResult result) {
                ChannelBannerAdLoader.this.adObject = result;
                readyBanner();
                handleAdLoaderCallback(true);
                if (mBannerAd != null && mBannerAd.getListener() != null) {
                    mBannerAd.getListener().onAdReceive(ChannelBannerAdLoader.this);
                }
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

    /**
     * Drops the ad data, releases the image loader and marks the loader released; the banner view
     * stays attached to its container.
     */
    @Override
    public void release() {
        if (adObject != null) {
            adObject = null;
        }
        if (imageLoader != null) {
            imageLoader.release();
        }
        isReleased = true;
    }

    /**
     * Showing does not request again; it only displays the ad that loadAdObject received.
     */
    @Override
    public void showAdObject() {
        updateBwtBanner();
    }
}
