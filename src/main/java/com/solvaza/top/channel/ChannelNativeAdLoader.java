/*
 * Shows one channel native ad, from the network request through the views to click and close
 * handling. loadAdObject asks the shared ChannelAdRequester for content. On success it stores the
 * result and inflates the layout in readyNative before signalling the loader callback.
 * showAdObject then fills the text and preloads the main image, and the host gets onAdLoaded only
 * after that preload succeeds. The host takes the single root view from getNativeExpressAdView, or
 * from getNativePopView for the pop layout, and calls render to load the pictures. Clicks and
 * close taps on that view go to the host listener and to ChannelReport.
 */
package com.solvaza.top.channel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaza.top.AdPlatforms;
import com.solvaza.top.NativeAdListener;
import com.solvaza.top.ad.adapter.AdapterAdLoaderCallback;
import com.solvaza.top.ad.adapter.NativeAdAdapter;
import com.solvaza.top.ad.bean.NativeAdInfo;
import com.solvaza.top.api.bean.PosInfoBean;
import com.solvaza.top.channel.bean.ChannelAdPosResult;
import com.solvaza.top.exception.AdError;
import com.solvaza.top.h5.H5Launcher;
import com.solvaza.top.image.ImageLoader;
import com.solvaza.top.image.ImageLoaderCallback;
import com.solvaza.top.view.INativeAdPop;
import com.solvaza.top.view.SlideLRLayout;
import com.rc.base.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 渠道原生广告
 */
public class ChannelNativeAdLoader extends NativeAdAdapter implements NativeAdInfo, INativeAdPop {

    private boolean hasStrategy;
    /**
     * Set once release has run and returned by isReleased.
     */
    private boolean isReleased;
    /**
     * Ad content returned by the channel request, null until it succeeds; render, updateIcon and
     * the click path skip their ad work while it is null.
     */
    private ChannelAdPosResult adObject;
    private ImageLoader imageLoader;
    /**
     * Root inflated in readyNative. Both view getters hand out this same instance, and its parent
     * type and tag decide what the close button does.
     */
    private ViewGroup nativeView;
    private ImageView picIv;
    private TextView nameTv;
    private TextView descTv;
    /**
     * Icon text and image views. getNativePopView repoints both fields to the alternate *_ic_tv1
     * and *_ic_iv1 views, so a later updateIcon fills the pop layout's icons instead.
     */
    private TextView icTV;
    private ImageView icIV;
    /**
     * Built from the ad result in readyNative and used only to report clicks.
     */
    private ChannelReport channelReport;
    private ImageView closeIv;

    // close 按钮
    private String mCloseBitmap64 = "iVBORw0KGgoAAAANSUhEUgAAADwAAAA8CAMAAAANIilAAAAAmVBMVEUAAAAiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiJv+HxmAAAAMnRSTlMA9fz58dJHPTEiHBbu6uTcWlROASsm6ODOxQqVi4FxQTo3DwbWy7Sdd2tkNRO+uGARqh+5EbcAAAFkSURBVEjH7dPbcoIwFIXhoCAeUPCMZ8FDtdJq8/4PV1nRyUzZYRsvesV/l1l8M5oBUVVl0coNN6K8QTzzycGXUjrl+lqTMthRSyRz7ZfYqCbvtakpmyjN2HhIjs0gH92twfZhw7ZhvrjQCW3rZosSpS/UPcNOYQ1toYOmybZEWb5D6gZsD5bVXWhtHd6ijdKjgp2MBV/jr94wtvgH9cN+8afwuje2tmigL3fr6gu01QlswFjyRZ72tbXVCK+rbRE08aFYaHyi9o0C4LDzju1K1d5ejyfymdextb2cOYt3dAu23hBnpTMbO31YIdbQ8e1l21Z2gIPSh/RVGz4tOhGasbU+DlrPUmuLVkrPWdvZw0Y4cJq3Wn/Ny60Hey0MS14rKz9xoPS3WWextia9M9ibsmd6HS6wHmmdHrS11j/Y1rSE/sATC2qrPyynHWqa3YeTEKz2qKV19HDPpXrpeE1RVfVP/QKVdFHisUY+5QAAAABJRU5ErkJggg==";
    /**
     * Bound to the whole root view. With a listener and an ad result present, it sends onAdClick,
     * then onJump, then opens the jump page. The click report is sent on every click, even when no
     * listener is set.
     */
    private View.OnClickListener adClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mNativeAd != null && mNativeAd.getListener() != null) {
                ((NativeAdListener) mNativeAd.getListener()).onAdClick(ChannelNativeAdLoader.this);
                if (adObject != null) {
                    String cpllink = null;
                    if (!TextUtils.isEmpty(adObject.getJumpPage()) && adObject.getJumpPage().startsWith("msx://")) {
                        cpllink = adObject.getJumpPage();
                    }
                    ((NativeAdListener) mNativeAd.getListener()).onJump(ChannelNativeAdLoader.this,cpllink);

                    // The launcher always gets the raw jump page, even when it was also handed
                    // over as the deep link.
                    H5Launcher.launch(v.getContext(), adObject.getJumpPage());
                }
            }
            if (channelReport != null) {
                channelReport.reportClick();
            }
        }
    };

    /**
     * Finds the close image in the inflated view, decodes the embedded base64 image string into a
     * bitmap and wires its taps to onCloseClick. Any failure, such as a missing view or
     * undecodable data, is swallowed, so the ad still shows without a working close button.
     */
    private void closeEvent() {
        try {
            // Only useful after readyNative has inflated the layout, which is why readyNative
            // calls it after the view lookups.
            if (nativeView == null) return;
            closeIv = (ImageView) nativeView.findViewById(R.id.channel_native_close_iv);
            byte[] bytes = Base64.decode(mCloseBitmap64, Base64.DEFAULT);
            Bitmap closeBit = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            closeIv.setImageBitmap(closeBit);
            closeIv.setOnClickListener(v -> onCloseClick(v));
        } catch (Exception e) {
        }
    }

    private void onCloseClick(View v) {
        try {
            // Inside a SlideLRLayout, closing just dismisses that container and returns, so
            // onAdClose is not sent on this path.
            if (nativeView != null && nativeView.getParent() != null && nativeView.getParent() instanceof SlideLRLayout) {
                SlideLRLayout slideLRLayout = (SlideLRLayout) nativeView.getParent();
                slideLRLayout.dismiss();
                return;
            }
            // Otherwise the view is hidden and onAdClose sent only when the host has set a tag on
            // it. An untagged view outside a SlideLRLayout ignores the tap.
            if (nativeView != null && nativeView.getTag() != null) {
                nativeView.setVisibility(View.GONE);
                if (mNativeAd != null) {
                    if (mNativeAd.getListener() != null) {
                        ((NativeAdListener) mNativeAd.getListener()).onAdClose(ChannelNativeAdLoader.this);
                    }

                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Runs when the request succeeds and does nothing without a host ad object or a result.
     * render, showAdObject and getNativePopView all read the views, image loader and report it
     * creates, so it must come first.
     */
    private void readyNative() {
        if (mNativeAd == null || adObject == null) return;
        nativeView = (ViewGroup) View.inflate(mNativeAd.getContext(), R.layout.layout_channel_native, null);
        picIv = nativeView.findViewById(R.id.channel_native_iv);
        nameTv = nativeView.findViewById(R.id.channel_native_name_tv);
        descTv = nativeView.findViewById(R.id.channel_native_desc_tv);
        icTV = nativeView.findViewById(R.id.channel_native_ic_tv);
        icIV = nativeView.findViewById(R.id.channel_native_ic_iv);

        // 关闭事件
        closeEvent();

        nativeView.setOnClickListener(adClickListener);

        // The loader is released together with this adapter in release.
        imageLoader = new ImageLoader(mNativeAd.getContext(), TAG);
        channelReport = new ChannelReport(adObject);
    }

    /**
     * The text icon is always shown. The image icon is shown only when an icon URL exists and is
     * hidden again if that load fails, so both can be visible at once.
     */
    private void updateIcon() {
        if (adObject == null || imageLoader == null || nativeView == null) return;
        icTV.setVisibility(View.VISIBLE);
        icIV.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(adObject.getIconUrl())) {
            icIV.setVisibility(View.VISIBLE);
            imageLoader.loadImage(adObject.getIconUrl(), icIV, new ImageLoaderCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    icIV.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public View getNativeExpressAdView(ViewGroup parentView) {
        LogUtil.d(TAG, "getNativeExpressAdView");
        return nativeView;
    }

    @Override
    public View getNativePopView() {
        LogUtil.d(TAG, "getNativePopView");
        if (nativeView == null || picIv == null) return null;
        nameTv.setVisibility(View.GONE);
        descTv.setVisibility(View.GONE);
        icTV.setVisibility(View.GONE);
        icIV.setVisibility(View.GONE);
        icTV = nativeView.findViewById(R.id.channel_native_ic_tv1);
        icIV = nativeView.findViewById(R.id.channel_native_ic_iv1);

        ViewGroup.LayoutParams params = picIv.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        picIv.setLayoutParams(params);
        // With WRAP_CONTENT height, adjustViewBounds lets the picture's height follow the image's
        // aspect ratio.
        picIv.setAdjustViewBounds(true);
        return nativeView;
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
        // Uses the id from the inherited position info, not the third-party id that is logged in
        // loadAdObject.
        return mPosInfo.getPosId();
    }

    @Override
    public boolean isReleased() {
        return isReleased;
    }

    @Override
    public void loadAdObject(PosInfoBean posInfo, AdapterAdLoaderCallback callback) {
        super.loadAdObject(posInfo, callback);
        LogUtil.i(TAG, "thirdPosId:" + posInfo.getThirdPosId());

        List<ChannelNativeAdLoader> list = new ArrayList<>();
        list.add(this);
        ChannelAdRequester.getInstance().request(posInfo, 2, mNativeAd.getRequestParam(), new ChannelAdPosCallback() {
            @Override
            void onSuccess(ChannelAdPosResult response) {
                adObject = response;
                readyNative();
                handleAdLoaderCallback(true);
            }

            @Override
            void onFailure(AdError ex) {
                if (ex != null) ex.log();
                handleAdLoaderCallback(false);
            }
        });
    }

    @Override
    public void release() {
        super.release();
        if (imageLoader != null) {
            imageLoader.release();
        }
        nativeView = null;
        picIv = null;
        nameTv = null;
        descTv = null;
        isReleased = true;
    }

    @Override
    public void render(ViewGroup parentView) {
        LogUtil.d(TAG, "render");
        if (parentView != null && parentView.getVisibility() != View.VISIBLE) {
            parentView.setVisibility(View.VISIBLE);
        }
        // These two checks mirror the two cases onCloseClick handles: a SlideLRLayout parent or a
        // tagged view.
        if (nativeView != null && nativeView.getParent() != null && nativeView.getParent() instanceof SlideLRLayout) {
            closeIv.setVisibility(View.VISIBLE);
        }
        if (nativeView != null && nativeView.getTag() != null) {
            closeIv.setVisibility(View.VISIBLE);
        }

        if (imageLoader != null && adObject != null && picIv != null) {
            imageLoader.loadImage(adObject.getImgUrl(), picIv, new ImageLoaderCallback() {
                @Override
                public void onSuccess() {
                    if (mNativeAd != null) {
                        if (mNativeAd.getListener() != null) {
                            ((NativeAdListener) mNativeAd.getListener()).onAdExpose(ChannelNativeAdLoader.this);
                        }
                    }
                }

                @Override
                public void onError() {
                    if (mNativeAd != null) {
                        if (mNativeAd.getListener() != null) {
                            AdError ex = new AdError(301, "load img failed");
                            ((NativeAdListener) mNativeAd.getListener()).onRenderFailed(ChannelNativeAdLoader.this, ex);
                        }
                    }
                }
            });
        }

        updateIcon();
    }

    @Override
    public void showAdObject() {
        hasStrategy = true;
        nameTv.setText(adObject.getTitle() + "");
        descTv.setText(adObject.getDesc() + "");
        List<NativeAdInfo> postList = new ArrayList<>();
        postList.add(this);
        if (imageLoader != null && adObject != null) {
            imageLoader.preLoadImage(adObject.getImgUrl(), new ImageLoaderCallback() {
                @Override
                public void onSuccess() {
                    if (mNativeAd != null) {
                        if (mNativeAd.getListener() != null) {
                            ((NativeAdListener) mNativeAd.getListener()).onAdLoaded(postList);
                        }
                    }
                }

                @Override
                public void onError() {
                    if (mNativeAd != null) {
                        if (mNativeAd.getListener() != null) {
                            AdError ex = new AdError(301, "preload img failed");
                            ((NativeAdListener) mNativeAd.getListener()).onAdFailed(ex);
                        }
                    }
                }
            });
        }
    }

}
