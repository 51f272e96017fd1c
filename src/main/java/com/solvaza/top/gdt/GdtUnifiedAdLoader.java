/*
 * Adapts a native unified ad from the com.qq.e SDK to the app's BaseAdLoader and UnifiedAdInfo
 * contract. loadAdObject builds a NativeUnifiedAD for the third-party position id and requests one
 * ad. The SDK answers through onADLoaded or onNoAD, which store the first ad and report the
 * outcome with handleAdLoaderCallback. showAdObject hands this loader to the app listener and
 * attaches the event listener, so exposures and clicks are reported through GdtReporter and
 * forwarded. bindAdToView wraps the app's container in the SDK's NativeAdContainer. release
 * destroys the ad and sets a flag that later binds and lifecycle calls check.
 */
package com.solvaza.top.gdt;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solvaza.top.AdPlatforms;
import com.solvaza.top.UnifiedADContainer;
import com.solvaza.top.UnifiedAdListener;
import com.solvaza.top.ad.adapter.AdapterAdLoaderCallback;
import com.solvaza.top.ad.adapter.BaseAdLoader;
import com.solvaza.top.ad.bean.UnifiedAdInfo;
import com.solvaza.top.ad.bean.UnifiedAdPatternType;
import com.solvaza.top.api.bean.PosInfoBean;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.rc.base.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 广点通信息流广告
 */
public class GdtUnifiedAdLoader extends BaseAdLoader implements NativeADUnifiedListener, UnifiedAdInfo {
    /**
     * SDK loader, created anew on each loadAdObject and dropped in release.
     */
    private NativeUnifiedAD adManager;

    /**
     * Read from mPosInfo on load; getPlatformPosId returns it as is.
     */
    private String thirdPosId;

    /**
     * First ad from onADLoaded; every getter returns null while this is null, which is the case
     * before loading and after release.
     */
    private NativeUnifiedADData adObject;

    /**
     * Only set by release; bindAdToView, onPaused and onResumed become no-ops once it is true.
     */
    private boolean released = false;

    /**
     * Null until loadAdObject runs, so each report site guards against null.
     */
    private GdtReporter gdtReport;

    /**
     * Set by showAdObject; until then onNoAD tells only the base loader callback, not the app
     * listener.
     */
    private boolean hasStrategy;

    /**
     * Attached to adObject in showAdObject; detached and nulled in release.
     */
    private NativeADEventListener gdtADEventListener = new NativeADEventListener() {

        @Override
        public void onADStatusChanged() {
        }

        @Override
        public void onADError(AdError adError) {
            if (mUnifiedAD != null && mUnifiedAD.getListener() != null) {
                // Wraps the SDK error as an adapter error with code 201 and the text
                // "message,code", e.g. message "no fill" and code 5 give "no fill,5".
                com.solvaza.top.exception.AdError adapterError = new com.solvaza.top.exception.AdError(201,
                        adError.getErrorMsg() + "," + adError.getErrorCode());
                ((UnifiedAdListener) mUnifiedAD.getListener()).onAdFailed(adapterError);
            }
        }

        // The "display" report is sent before the app listener hears of the exposure.
        @Override
        public void onADExposed() {
            if (gdtReport != null) {
                gdtReport.report("display");
            }
            if (mUnifiedAD != null && mUnifiedAD.getListener() != null) {
                ((UnifiedAdListener) mUnifiedAD.getListener()).onAdExpose(GdtUnifiedAdLoader.this);
            }
        }

        // A click reports "click", then calls onAdClick followed by onJump with a null second
        // argument.
        @Override
        public void onADClicked() {
            if (gdtReport != null) {
                gdtReport.report("click");
            }
            if (mUnifiedAD != null && mUnifiedAD.getListener() != null) {
                ((UnifiedAdListener) mUnifiedAD.getListener()).onAdClick(GdtUnifiedAdLoader.this);
                ((UnifiedAdListener) mUnifiedAD.getListener()).onJump(GdtUnifiedAdLoader.this, null);
            }
        }

    };

    @Override
    public void loadAdObject(PosInfoBean posInfoBean, AdapterAdLoaderCallback callback) {
        // Base setup runs first; the lines below read mPosInfo and mUnifiedAD from the base class.
        super.loadAdObject(posInfoBean, callback);

        thirdPosId = mPosInfo.getThirdPosId();
        LogUtil.info(TAG, "thirdPosId:" + thirdPosId);
        // This loader is the SDK's NativeADUnifiedListener, so the result arrives in onADLoaded or
        // onNoAD.
        adManager = new NativeUnifiedAD(mUnifiedAD.getContext(), thirdPosId, this);
        // DownAPPConfirmPolicy.NOConfirm 表示不开启二次确认
        // DownAPPConfirmPolicy.Default 表示开启二次确认
        adManager.setDownAPPConfirmPolicy(DownAPPConfirmPolicy.Default);
        // Asks for a single ad; onADLoaded keeps only element 0.
        adManager.loadData(1);

        // The reporter is built from the position info plus the app's report params, and "request"
        // is logged after loadData is issued.
        gdtReport = new GdtReporter(posInfoBean);
        gdtReport.setReportParams(mUnifiedAD.getReportParams());
        gdtReport.report("request");
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        // A null or empty list stores nothing and does not call handleAdLoaderCallback.
        if (list != null && list.size() > 0) {
            adObject = list.get(0);
            handleAdLoaderCallback(true);

            if (gdtReport != null) {
                gdtReport.report("request-success");
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtil.debug(TAG, "gdt errorCode:" + adError.getErrorCode() + ",errorMsg:" + adError.getErrorMsg());

        // Before showAdObject the failure reaches only the base loader, through
        // handleAdLoaderCallback(false) below.
        if (hasStrategy && (mUnifiedAD != null && mUnifiedAD.getListener() != null)) {
            com.solvaza.top.exception.AdError adapterError = new com.solvaza.top.exception.AdError(201,
                    adError.getErrorMsg() + "," + adError.getErrorCode());
            mUnifiedAD.getListener().onAdFailed(adapterError);
        }
        handleAdLoaderCallback(false);
    }

    @Override
    public String getTitle() {
        return adObject != null ? adObject.getTitle() : null;
    }

    @Override
    public String getDesc() {
        return adObject != null ? adObject.getDesc() : null;
    }

    @Override
    public String getImgUrl() {
        if (adObject != null) {
            // Prefers the single image URL and falls back to the first entry of the image list.
            if (!TextUtils.isEmpty(adObject.getImgUrl())) {
                return adObject.getImgUrl();
            } else if (adObject.getImgList() != null && adObject.getImgList().size() > 0) {
                return adObject.getImgList().get(0);
            }
        }
        return null;
    }

    @Override
    public List<String> getImgList() {
        if (adObject != null) {
            // A non-empty SDK list is returned directly; otherwise a list of up to two entries is
            // built, main image then icon, e.g. image "a" and icon "b" give ["a","b"].
            if (adObject.getImgList() != null && adObject.getImgList().size() > 0) {
                return adObject.getImgList();
            }
            List<String> imgUrlList = new ArrayList<>();
            String imgUrl = getImgUrl();
            if (!TextUtils.isEmpty(imgUrl)) {
                imgUrlList.add(imgUrl);
            }
            String iconUrl = getIconUrl();
            if (!TextUtils.isEmpty(iconUrl)) {
                imgUrlList.add(iconUrl);
            }
            return imgUrlList;
        }
        return null;
    }

    @Override
    public UnifiedAdPatternType getAdPatternType() {
        if (adObject == null) {
            return null;
        }
        // Maps SDK pattern codes 4, 1 and 3 to the app's types; any other code, including 2,
        // yields null.
        if (adObject.getAdPatternType() == 4) {
            LogUtil.debug(TAG, "getAdPatternType= " + UnifiedAdPatternType.NATIVE_1IMAGE_2TEXT.name());
            return UnifiedAdPatternType.NATIVE_1IMAGE_2TEXT;
        } else if (adObject.getAdPatternType() == 1) {
            LogUtil.debug(TAG, "getAdPatternType= " + UnifiedAdPatternType.NATIVE_2IMAGE_2TEXT.name());
            return UnifiedAdPatternType.NATIVE_2IMAGE_2TEXT;
        } else if (adObject.getAdPatternType() == 3) {
            LogUtil.debug(TAG, "getAdPatternType= " + UnifiedAdPatternType.NATIVE_3IMAGE.name());
            return UnifiedAdPatternType.NATIVE_3IMAGE;
        }
        return null;
    }

    @Override
    public String getIconUrl() {
        return adObject != null ? adObject.getIconUrl() : null;
    }

    @Override
    public String getPlatform() {
        return AdPlatforms.gdt.name();
    }

    @Override
    public String getPlatformPosId() {
        return thirdPosId;
    }

    @Override
    public int getPlatformIcon() {
        return 0;
    }

    @Override
    public void showAdObject() {
        // Set before the listener check, so later onNoAD failures go to the app listener.
        hasStrategy = true;
        if (mUnifiedAD != null && mUnifiedAD.getListener() != null) {
            // The event listener is attached only when an app listener exists.
            mUnifiedAD.getListener().onAdReceive(this);

            adObject.setNativeAdEventListener(gdtADEventListener);
        }
    }

    @Override
    public void bindAdToView(Context context, UnifiedADContainer nativeAdContainer, List<View> clickViews) {
        // Delegates with no creative views.
        bindAdToView(context, nativeAdContainer, clickViews, null);
    }

    @Override
    public void bindAdToView(Context context, UnifiedADContainer nativeAdContainer,
                             List<View> clickViews, List<View> creativeViews) {
        // After release adObject is null, so binding stops here.
        if (released) {
            return;
        }
        if (adObject == null || nativeAdContainer == null) {
            return;
        }

        // The container must already sit in a parent, since the wrapper takes its place there.
        ViewGroup parent = (ViewGroup) nativeAdContainer.getParent();
        if (parent == null) {
            return;
        }
        // The container's own layout params are reused for the wrapper so it keeps the same size
        // in the parent.
        ViewGroup.LayoutParams layoutParams = nativeAdContainer.getLayoutParams();

        // Found by identity; if not found it stays -1, and addView with -1 appends at the end.
        int childIndex = -1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) == nativeAdContainer) {
                childIndex = i;
                break;
            }
        }

        // 用 NativeAdContainer 包裹原容器并放回原位置
        parent.removeView(nativeAdContainer);
        // The wrapper holds the original container filling it completely.
        NativeAdContainer rootContainer = new NativeAdContainer(context);
        rootContainer.addView(nativeAdContainer, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        parent.addView(rootContainer, childIndex, layoutParams);

        // Binds with the wrapper as root, clickViews as click views and null layout params;
        // creativeViews is not passed on.
        adObject.bindAdToView(context, rootContainer, null, clickViews);
    }

    @Override
    public void onPaused() {
        super.onPaused();
        if (adObject != null) {
            // Skipped after release.
            if (!isReleased()) {
                // 视频广告
                if (adObject.getAdPatternType() == 2) {
                    adObject.pauseVideo();
                }
            }
        }
    }

    @Override
    public void onResumed() {
        super.onResumed();
        if (adObject != null) {
            if (!isReleased()) {
                // 视频广告
                if (adObject.getAdPatternType() == 2) {
                    adObject.resumeVideo();
                }
                // resume() runs for every pattern type, after resumeVideo for type 2.
                adObject.resume();
            }
        }
    }

    @Override
    public boolean isReleased() {
        return released;
    }

    @Override
    public void release() {
        super.release();
        // Flag is set before teardown so concurrent binds and lifecycle calls skip.
        released = true;

        if (adObject != null) {
            // The listener is detached before destroy, then ad, manager and listener are nulled so
            // getters return null.
            adObject.setNativeAdEventListener(null);
            adObject.destroy();
            adObject = null;
        }
        adManager = null;
        gdtADEventListener = null;
    }

}
