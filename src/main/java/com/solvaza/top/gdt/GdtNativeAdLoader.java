/*
 * Adapts GDT native express (template) ads to the ad slot framework. loadAdObject asks the SDK for
 * the slot's ad count at full width and automatic height, and onADLoaded wraps each returned
 * NativeExpressADView in a GdtNativeAdWrapper kept in nativeMap. Each later SDK callback looks up
 * the wrapper for its view in that map and forwards it to the slot's NativeAdListener, while
 * GdtReporter records request, success, display and click. showAdObject sets hasStrategy and hands
 * the wrappers to the listener, and load failures reach the listener only after that. release
 * frees the wrappers and drops the map, so later callbacks skip the listener.
 */
package com.solvaza.top.gdt;

import android.content.Context;
import android.view.ViewGroup;

import com.solvaza.top.AdManager;
import com.solvaza.top.NativeAdListener;
import com.solvaza.top.ad.adapter.AdapterAdLoaderCallback;
import com.solvaza.top.ad.adapter.NativeAdAdapter;
import com.solvaza.top.api.bean.PosInfoBean;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.rc.base.LogUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 广点通广告模板实现类
 */
public class GdtNativeAdLoader extends NativeAdAdapter implements NativeExpressAD.NativeExpressADListener {

    private GdtReporter gdtReport;
    private boolean hasStrategy;
    private NativeExpressAD nativeExpressAD;
    private String thirdPosId;
    /**
     * Keyed by the SDK view so callbacks, which receive only the view, can find its wrapper; get
     * returns null for a view that is not in the latest loaded batch.
     */
    private HashMap<NativeExpressADView, GdtNativeAdWrapper> nativeMap;

    /**
     * 父布局为 SlideLRLayout 时，通过反射调用其 hideChild()
     *
     * @param nativeExpressADView 广告视图
     */
    private void notifySlideLRLayout2HideChild(NativeExpressADView nativeExpressADView) {
        if (nativeExpressADView != null) {
            try {
                final ViewGroup parent = (ViewGroup) nativeExpressADView.getParent();
                if (parent != null) {
                    // The class is looked up by name at run time; if it is missing, Class.forName
                    // throws and the catch prints the trace, so closing still completes.
                    Class mCls = Class.forName("com.solvaza.top.view.SlideLRLayout");
                    if (mCls != null && mCls.isInstance(parent)) {
                        // getDeclaredMethod finds hideChild only if SlideLRLayout itself declares
                        // it, and setAccessible allows a non-public method to be invoked.
                        Method hideChild = mCls.getDeclaredMethod("hideChild");
                        hideChild.setAccessible(true);
                        hideChild.invoke(parent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void loadAdObject(PosInfoBean adPosInfo, AdapterAdLoaderCallback mAdLoadListener) {
        super.loadAdObject(adPosInfo, mAdLoadListener);
        thirdPosId = adPosInfo.getThirdPosId();
        LogUtil.info(TAG, "thirdPosId:" + thirdPosId);
        Context mContext = mNativeAd.getContext();
        // Full width and automatic height; the number of ads requested comes from the slot's
        // getAdCount.
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        nativeExpressAD = new NativeExpressAD(mContext, adSize, thirdPosId, this);
        nativeExpressAD.loadAD(mNativeAd.getAdCount());
        gdtReport = new GdtReporter(adPosInfo);
        gdtReport.setReportParams(mNativeAd.getReportParams());
        gdtReport.report("request");
    }

    /**
     * 广点通SDK 上报广告被点击事件
     *
     * @param nativeExpressADView 广告视图
     */
    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        // The click is forwarded twice, first to the native onAdClick and then to onAdClicked with
        // a null extra argument; both receive the wrapper found in nativeMap.
        if (mNativeAd != null && mNativeAd.getListener() != null && nativeMap != null) {
            ((NativeAdListener) mNativeAd.getListener()).onAdClick(nativeMap.get(nativeExpressADView));
        }
        if (mNativeAd != null && mNativeAd.getListener() != null && nativeMap != null) {
            mNativeAd.getListener().onAdClicked(nativeMap.get(nativeExpressADView),null);
        }
        if (gdtReport != null) {
            gdtReport.report("click");
        }
    }

    /**
     * 广告关闭回调
     *
     * @param nativeExpressADView 广告视图
     */
    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        if (mNativeAd != null && mNativeAd.getListener() != null && nativeMap != null) {
            ((NativeAdListener) mNativeAd.getListener()).onAdClose(nativeMap.get(nativeExpressADView));
        }
        // After the listener, the AdManager singleton, when present, is notified, and then a
        // SlideLRLayout parent is asked to hide its child.
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().notifyAdClosed();
        }
        notifySlideLRLayout2HideChild(nativeExpressADView);
    }

    /**
     * 广告曝光回调
     *
     * @param nativeExpressADView 广告视图
     */
    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        LogUtil.debug(TAG, "onADExposure");
        if (mNativeAd != null && mNativeAd.getListener() != null && nativeMap != null) {
            ((NativeAdListener) mNativeAd.getListener()).onAdExpose(nativeMap.get(nativeExpressADView));
        }
        if (gdtReport != null) {
            gdtReport.report("display");
        }
        // The AdManager singleton is also notified of each exposure, after the display report.
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().notifyAdExposed();
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    /**
     * 广告加载成功后，将每个广告视图包装后放入 nativeMap
     *
     * @param nativeExpressADViewList 一个或多个广告数据
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> nativeExpressADViewList) {
        // Created lazily and cleared on every load, so only the newest batch of views is mapped;
        // an empty list still counts as success.
        if (nativeMap == null) {
            nativeMap = new HashMap<>();
        }
        nativeMap.clear();

        for (NativeExpressADView adObject : nativeExpressADViewList) {
            GdtNativeAdWrapper nativeAdWrapper = new GdtNativeAdWrapper(adObject, thirdPosId);
            nativeMap.put(adObject, nativeAdWrapper);
        }

        // Success is signalled only after the map is filled, so a later showAdObject finds every
        // wrapper.
        handleAdLoaderCallback(true);

        if (gdtReport != null) {
            gdtReport.report("request-success");
        }
    }

    /**
     * 广点通获取广告数据失败回调
     *
     * @param adError 错误信息
     */
    @Override
    public void onNoAD(AdError adError) {
        LogUtil.debug(TAG, "gdt errorCode:" + adError.getErrorCode() + ",errorMsg:" + adError.getErrorMsg());
        if (hasStrategy) {
            if (mNativeAd != null && mNativeAd.getListener() != null) {
                // Wrapped under CODE_GDT_ERROR with "message,code" text, and sent only once
                // showAdObject has set hasStrategy; the loader callback below always runs.
                com.solvaza.top.exception.AdError mError = new com.solvaza.top.exception.AdError(com.solvaza.top.exception.AdError.CODE_GDT_ERROR, adError.getErrorMsg() + "," + adError.getErrorCode());
                mNativeAd.getListener().onAdFailed(mError);
            }
        }
        handleAdLoaderCallback(false);
    }

    /**
     * 渲染失败
     *
     * @param nativeExpressADView 广告视图
     */
    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        if (mNativeAd != null && mNativeAd.getListener() != null && nativeMap != null) {
            // Render failures use the same GDT code with a fixed message and are sent whatever
            // hasStrategy is.
            com.solvaza.top.exception.AdError mError = new com.solvaza.top.exception.AdError(com.solvaza.top.exception.AdError.CODE_GDT_ERROR, "gdt render fail");
            mNativeAd.getListener().onRenderFail(nativeMap.get(nativeExpressADView), mError);
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void release() {
        super.release();
        if (nativeMap != null) {
            // Each wrapper is released before the map is dropped; a null map makes every later
            // listener forward skip.
            for (GdtNativeAdWrapper nativeAd : nativeMap.values()) {
                nativeAd.release();
            }
            nativeMap.clear();
            nativeMap = null;
        }
        nativeExpressAD = null;
    }

    @Override
    public void showAdObject() {
        hasStrategy = true;
        if (mNativeAd != null && mNativeAd.getListener() != null) {
            if (nativeMap != null) {
                // The listener gets the wrappers in the HashMap's iteration order, which need not
                // match the SDK's list order; nothing is sent if no batch has loaded.
                ArrayList nativeAdInfoList = new ArrayList<>(nativeMap.values());
                ((NativeAdListener) mNativeAd.getListener()).onAdLoaded(nativeAdInfoList);
            }
        }
    }
}
