/*
 * Turns one ad result from the ZhiKeAdManager singleton into an inflated native template with
 * picture, title, description, icon label and close button. loadAdObject requests the ad. On
 * success readyNative inflates the view, wires the close and click handlers and creates the image
 * loader and reporter before success is reported. showAdObject fills the text and preloads the
 * picture, handing a one-item list containing this adapter to onAdLoaded. render loads the
 * picture, reports exposure and refreshes the icon label. The same nativeView serves express, pop
 * and render use. Closing behaves differently when the view sits in a SlideLRLayout or carries a
 * tag.
 */
package com.solvaza.top.zhike;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaza.top.AdPlatforms;
import com.solvaza.top.ad.adapter.AdapterAdLoaderCallback;
import com.solvaza.top.ad.adapter.NativeAdAdapter;
import com.solvaza.top.ad.bean.NativeAdInfo;
import com.solvaza.top.api.bean.PosInfoBean;
import com.solvaza.top.exception.AdError;
import com.solvaza.top.h5.H5Launcher;
import com.solvaza.top.image.ImageLoader;
import com.solvaza.top.image.ImageLoaderCallback;
import com.solvaza.top.view.INativeAdPop;
import com.solvaza.top.view.SlideLRLayout;
import com.solvaza.top.zhike.bean.ZhiKeAdPosResult;
import com.rc.base.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ZhiKeNativeAdLoader extends NativeAdAdapter implements NativeAdInfo, INativeAdPop {

    private ImageLoader imageLoader;
    /**
     * Holds the single ad result; null until a load succeeds.
     */
    private ZhiKeAdPosResult adObject;
    private boolean isReleased;
    private boolean hasStrategy;
    /**
     * One inflated template, shared by getNativeExpressAdView, getNativePopView and render; null
     * before success and after release.
     */
    private View nativeView;
    private ImageView picIv;
    private ImageView closeIv;
    private TextView nameTv, descTv;
    private TextView icTV;
    private ImageView icIV;
    private ZhiKeReport zhiKeReport;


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
    public boolean isReleased() {
        return isReleased;
    }

    @Override
    public void loadAdObject(PosInfoBean posInfo, final AdapterAdLoaderCallback adapterAdLoaderCallback) {
        super.loadAdObject(posInfo, adapterAdLoaderCallback);
        LogUtil.i(TAG, "thirdPosId:" + posInfo.getThirdPosId());
        List<NativeAdInfo> cache = new ArrayList<>();
        cache.add(ZhiKeNativeAdLoader.this);
        ZhiKeAdManager.getInstance().loadAd(posInfo, 2, mNativeAd.getRequestOption(), new ZhiKeAdPosCallback() {

            @Override
            void onFailed(AdError adError) {
                if (adError != null) {
                    adError.log();
                }
                handleAdLoaderCallback(false);
            }

            @Override
            void onSuccess(ZhiKeAdPosResult adPosResult) {
                adObject = adPosResult;
                // Views are built before success is reported, so code responding to the success
                // callback finds them.
                readyNative();
                handleAdLoaderCallback(true);
            }
        });
    }

    @Override
    public void release() {
        super.release();
        if (imageLoader != null) {
            imageLoader.release();
        }
        // After release, nativeView and picIv are null, so render skips the close-button and
        // picture work and updateIcon returns early.
        nativeView = null;
        picIv = null;
        nameTv = null;
        descTv = null;
        isReleased = true;
    }

    @Override
    public void render(ViewGroup container) {
        LogUtil.d(TAG, "render");
        // The container is only made visible here; nativeView is not added to it by this method.
        if (container != null) {
            if (container.getVisibility() != View.VISIBLE) {
                container.setVisibility(View.VISIBLE);
            }
        }
        if (nativeView != null) {
            Object o = nativeView.getParent();
            // The close button appears in the two cases onCloseClick acts on: a SlideLRLayout
            // parent or a tagged view. instanceof is already false for null.
            if (o != null && o instanceof SlideLRLayout) {
                closeIv.setVisibility(View.VISIBLE);
            }
            if (nativeView != null && nativeView.getTag() != null) {
                closeIv.setVisibility(View.VISIBLE);
            }
        }

        // 加载图片
        if (imageLoader != null && adObject != null && picIv != null) {
            imageLoader.loadImage(adObject.getImgUrl(), picIv, new ImageLoaderCallback() {
                @Override
                public void onSuccess() {
                    if (mNativeAd != null && mNativeAd.getListener() != null) {
                        mNativeAd.getListener().onAdExpose(ZhiKeNativeAdLoader.this);
                    }
                    //曝光
                    if (zhiKeReport != null) {
                        zhiKeReport.reportExpose();
                    }
                }

                @Override
                public void onError() {
                    if (mNativeAd != null && mNativeAd.getListener() != null) {
                        AdError adError = new AdError(301, "load img failed");
                        mNativeAd.getListener().onAdRenderFailed(ZhiKeNativeAdLoader.this, adError);
                    }
                }
            });
        }

        // Runs whatever the outcome of the picture load.
        updateIcon();
    }

    @Override
    public void showAdObject() {
        hasStrategy = true;
        // nameTv and adObject are used before any null check, so readyNative must have run. A null
        // title becomes the text "null" through string concatenation.
        nameTv.setText(adObject.getTitle() + "");
        descTv.setText(adObject.getDesc() + "");
        // Holds only this adapter and is handed to the listener once the picture is cached.
        List<NativeAdInfo> cache = new ArrayList<>();
        cache.add(ZhiKeNativeAdLoader.this);
        // 加载图片
        if (imageLoader != null && adObject != null) {
            // onAdLoaded waits for the preload. A preload failure is sent as onAdFailed with code
            // 301.
            imageLoader.preLoadImage(adObject.getImgUrl(), new ImageLoaderCallback() {
                @Override
                public void onSuccess() {
                    if (mNativeAd != null && mNativeAd.getListener() != null) {
                        mNativeAd.getListener().onAdLoaded(cache);
                    }
                }

                @Override
                public void onError() {
                    if (mNativeAd != null && mNativeAd.getListener() != null) {
                        AdError adError = new AdError(301, "preload img failed");
                        mNativeAd.getListener().onAdFailed(adError);
                    }
                }
            });
        }
    }

    @Override
    public View getNativeExpressAdView(ViewGroup adContainer) {
        LogUtil.d(TAG, "getNativeExpressAdView");
        // Ignores the container and returns the shared view, or null if the ad is not ready.
        return nativeView;
    }

    @Override
    public View getNativePopView() {
        LogUtil.d(TAG, "getNativePopView");
        // Returns null before readyNative has run and after release.
        if (nativeView == null || picIv == null) {
            return null;
        }

        // Hides the template's title, description and first icon pair, then repoints icTV and icIV
        // to the channel_native_ic_tv1/iv1 views. A later updateIcon call therefore shows the
        // second pair instead.
        nameTv.setVisibility(View.GONE);
        descTv.setVisibility(View.GONE);
        icTV.setVisibility(View.GONE);
        icIV.setVisibility(View.GONE);
        icTV = nativeView.findViewById(R.id.channel_native_ic_tv1);
        icIV = nativeView.findViewById(R.id.channel_native_ic_iv1);
        // Full width with content height; adjustViewBounds lets the height follow the picture's
        // aspect ratio.
        ViewGroup.LayoutParams ivLayoutParams = picIv.getLayoutParams();
        ivLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        ivLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        picIv.setLayoutParams(ivLayoutParams);
        picIv.setAdjustViewBounds(true);
        return nativeView;
    }

    /* 创建原生模板的view */
    private void readyNative() {
        // Returns quietly, leaving every view field null while the caller still reports success.
        if (mNativeAd == null || adObject == null || mNativeAd.getContext() == null) {
            return;
        }

        this.nativeView = View.inflate(mNativeAd.getContext(), R.layout.layout_zhike_native, null);
        this.picIv = nativeView.findViewById(R.id.channel_native_iv);
        this.nameTv = nativeView.findViewById(R.id.channel_native_name_tv);
        this.descTv = nativeView.findViewById(R.id.channel_native_desc_tv);
        this.icTV = nativeView.findViewById(R.id.channel_native_ic_tv);
        this.icIV = nativeView.findViewById(R.id.channel_native_ic_iv);


        // The close image gets its own click listener, so a tap on it is consumed there and does
        // not reach the whole-view click listener below.
        closeEvent();

        // The whole template is the click target for the ad.
        nativeView.setOnClickListener(adClickListener);

        this.imageLoader = new ImageLoader(mNativeAd.getContext(), TAG);
        this.zhiKeReport = new ZhiKeReport(adObject);
    }

    private void closeEvent() {
        try {
            if (nativeView == null) {
                return;
            }
            closeIv = (ImageView) nativeView.findViewById(R.id.channel_native_close_iv);
            // Decodes the embedded mCloseBitmap64 data. Any failure is caught and leaves the close
            // button without its image or listener.
            byte[] decode = Base64.decode(mCloseBitmap64, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            closeIv.setImageBitmap(bitmap);
            closeIv.setOnClickListener((view) -> onCloseClick(view));
        } catch (Exception e) {

        }
    }

    /**
     * Image data for the close button, decoded in closeEvent; field initializers run before any
     * method, so it is set by then.
     */
    private String mCloseBitmap64 = "iVBORw0KGgoAAAANSUhEUgAAADwAAAA8CAMAAAANIilAAAAAmVBMVEUAAAAiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiJv+HxmAAAAMnRSTlMA9fz58dJHPTEiHBbu6uTcWlROASsm6ODOxQqVi4FxQTo3DwbWy7Sdd2tkNRO+uGARqh+5EbcAAAFkSURBVEjH7dPbcoIwFIXhoCAeUPCMZ8FDtdJq8/4PV1nRyUzZYRsvesV/l1l8M5oBUVVl0coNN6K8QTzzycGXUjrl+lqTMthRSyRz7ZfYqCbvtakpmyjN2HhIjs0gH92twfZhw7ZhvrjQCW3rZosSpS/UPcNOYQ1toYOmybZEWb5D6gZsD5bVXWhtHd6ijdKjgp2MBV/jr94wtvgH9cN+8afwuje2tmigL3fr6gu01QlswFjyRZ72tbXVCK+rbRE08aFYaHyi9o0C4LDzju1K1d5ejyfymdextb2cOYt3dAu23hBnpTMbO31YIdbQ8e1l21Z2gIPSh/RVGz4tOhGasbU+DlrPUmuLVkrPWdvZw0Y4cJq3Wn/Ny60Hey0MS14rKz9xoPS3WWextia9M9ibsmd6HS6wHmmdHrS11j/Y1rSE/sATC2qrPyynHWqa3YeTEKz2qKV19HDPpXrpeE1RVfVP/QKVdFHisUY+5QAAAABJRU5ErkJggg==";

    private void onCloseClick(View view) {
        try {
            if (nativeView != null) {
                ViewParent parent = nativeView.getParent();
                // With a SlideLRLayout parent the layout is dismissed and onAdClose is not raised
                // here.
                if (parent != null && parent instanceof SlideLRLayout) {
                    SlideLRLayout layout = (SlideLRLayout) nativeView.getParent();
                    layout.dismiss();
                    return;
                }
            }

            // A tagged view is hidden and onAdClose is raised. A view with neither parent type nor
            // tag ignores the tap.
            if (nativeView != null && nativeView.getTag() != null) {
                nativeView.setVisibility(View.GONE);
                if (mNativeAd != null && mNativeAd.getListener() != null) {
                    mNativeAd.getListener().onAdClose(ZhiKeNativeAdLoader.this);
                }
            }
        } catch (Exception e) {

        }
    }

    private View.OnClickListener adClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // onAdClick and onAdJump need a listener, but the click report below is sent even
            // without one.
            if (mNativeAd != null && mNativeAd.getListener() != null) {
                mNativeAd.getListener().onAdClick(ZhiKeNativeAdLoader.this);

                //msx或http
                if (adObject != null) {
                    String jumpPage = null;
                    if (!TextUtils.isEmpty(adObject.getJumpPage()) && adObject.getJumpPage().startsWith("msx://")) {
                        jumpPage = adObject.getJumpPage();
                    }
                    mNativeAd.getListener().onAdJump(ZhiKeNativeAdLoader.this, jumpPage);
                    Context context = v.getContext();
                    H5Launcher.open(context, adObject.getJumpPage());
                }
            }
            if (zhiKeReport != null) {
                zhiKeReport.reportClick();
            }
        }
    };

    /**
     * 更新ic标签
     */
    private void updateIcon() {
        // Returns before readyNative has run and after release.
        if (adObject == null || imageLoader == null || nativeView == null)
            return;

        // The label text always shows. The icon image shows only for a non-empty icon URL and is
        // hidden again if that image fails to load.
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

}
