/*
 * Loads and shows a rotating image banner for one ad position on the bwt platform. loadAdObject
 * asks BwtAdManager for the position's ads; on success the result is stored, and readyBanner
 * inflates the banner layout, wires the close button, the click and page-change listeners and
 * creates the image loader. showAdObject then puts the banner into the host container and binds
 * the ad items to ImageViews, loading each picture through the image loader. Events go to
 * mBannerAd's BannerAdListener and are reported through BwtReporter, and release stops the
 * rotation and frees the loader.
 */
package com.solvaza.top.bwt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.solvaza.top.AdSdk;
import com.solvaza.top.BannerAdListener;
import com.solvaza.top.ad.adapter.AdapterAdLoader2;
import com.solvaza.top.ad.adapter.AdapterAdLoaderCallback;
import com.solvaza.top.ad.bean.AdInfo;
import com.solvaza.top.api.bean.PosInfoBean;
import com.solvaza.top.bwt.bean.BwtAdPosInfo;
import com.solvaza.top.bwt.bean.BwtAdPosResult;
import com.solvaza.top.bwt.widget.EasyBanner;
import com.solvaza.top.exception.AdError;
import com.solvaza.top.image.ImageLoader;
import com.solvaza.top.image.ImageLoaderCallback;
import com.rc.base.LogUtil;
import com.rc.base.ScreenUtil;

import java.util.List;

/**
 * banner 广告适配
 */
public class BwtBannerAdLoader extends AdapterAdLoader2 implements AdInfo {
    /**
     * Result of the last successful request, read when showing and on item clicks, and cleared by
     * release.
     */
    private BwtAdPosResult adObject;
    private EasyBanner<BwtAdPosInfo> easyBanner;
    private ImageLoader imageLoader;
    /**
     * Root of the inflated banner layout; stays null until readyBanner runs with a banner ad, a
     * result and a context.
     */
    private RelativeLayout bannerView;
    /**
     * Assigned after requestAd has been called in loadAdObject, so the request callbacks check it
     * for null before reporting.
     */
    private BwtReporter bwtReport;
    /**
     * Set to true only by release.
     */
    private boolean isReleased;
    private ImageView closeIv;
   /**
    * Base64 text of the close button image, decoded into a Bitmap by closeEvent.
    */
   private String mCloseBitmap64 ="iVBORw0KGgoAAAANSUhEUgAAADwAAAA8CAMAAAANIilAAAAAmVBMVEUAAAAiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiJv+HxmAAAAMnRSTlMA9fz58dJHPTEiHBbu6uTcWlROASsm6ODOxQqVi4FxQTo3DwbWy7Sdd2tkNRO+uGARqh+5EbcAAAFkSURBVEjH7dPbcoIwFIXhoCAeUPCMZ8FDtdJq8/4PV1nRyUzZYRsvesV/l1l8M5oBUVVl0coNN6K8QTzzycGXUjrl+lqTMthRSyRz7ZfYqCbvtakpmyjN2HhIjs0gH92twfZhw7ZhvrjQCW3rZosSpS/UPcNOYQ1toYOmybZEWb5D6gZsD5bVXWhtHd6ijdKjgp2MBV/jr94wtvgH9cN+8afwuje2tmigL3fr6gu01QlswFjyRZ72tbXVCK+rbRE08aFYaHyi9o0C4LDzju1K1d5ejyfymdextb2cOYt3dAu23hBnpTMbO31YIdbQ8e1l21Z2gIPSh/RVGz4tOhGasbU+DlrPUmuLVkrPWdvZw0Y4cJq3Wn/Ny60Hey0MS14rKz9xoPS3WWextia9M9ibsmd6HS6wHmmdHrS11j/Y1rSE/sATC2qrPyynHWqa3YeTEKz2qKV19HDPpXrpeE1RVfVP/QKVdFHisUY+5QAAAABJRU5ErkJggg==";

    @Override
    public void loadAdObject(final PosInfoBean posInfo, AdapterAdLoaderCallback adapterAdLoaderCallback) {
        // The superclass call runs first, and the rest of this method reads mPosInfo and mBannerAd
        // rather than the posInfo argument.
        super.loadAdObject(posInfo, adapterAdLoaderCallback);
        LogUtil.info(TAG, "thirdPosId:" + posInfo.getThirdPosId());
            BwtAdManager.getInstance().requestAd(mPosInfo, new BwtAdPosCallback() {
                @Override
                void onSuccess(BwtAdPosResult adPosResult) {
                    // The banner is built before the loader callback and onAdReceive run, so
                    // bannerView and easyBanner already exist when they do.
                    adObject = adPosResult;
                    readyBanner();
                    handleAdLoaderCallback(true);
                    if (bwtReport != null) {
                        bwtReport.report("request-success");
                    }
                    if (mBannerAd != null && mBannerAd.getListener() != null) {
                        ((BannerAdListener) mBannerAd.getListener()).onAdReceive(BwtBannerAdLoader.this);
                    }
                }

                @Override
                void onError(AdError error) {
                    // A null error is tolerated, and in either case the loader callback is told
                    // that the load failed.
                    if(null!=error) {
                        error.log();
                    }
                    handleAdLoaderCallback(false);
                }
            });

        // The reporter gets the banner ad's AdInfo and reports "request" once the request has been
        // sent.
        bwtReport = new BwtReporter(mPosInfo);
        bwtReport.setAdInfo(mBannerAd.getAdInfo());
        if(bwtReport != null) {
            bwtReport.report("request");
        }

    }



    private void closeEvent(){
        // Finds the close icon, decodes the embedded image into it and routes its clicks to
        // onCloseClicked; any exception here is caught and ignored, and readyBanner carries on
        // building the banner.
        try {
            if (null == bannerView) {

                return;
            }
            closeIv = bannerView.findViewById(R.id.channel_banner_close_iv);
            byte[] bitmapByte = Base64.decode(mCloseBitmap64, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapByte, 0, bitmapByte.length);
            closeIv.setImageBitmap(bitmap);
            closeIv.setOnClickListener(this::onCloseClicked);
        }catch (Exception e){

        }
    }

    private void readyBanner() {
        // Without a banner ad, a result and a context nothing is built, and bannerView, easyBanner
        // and imageLoader stay null.
        if (null == mBannerAd || adObject == null || mBannerAd.getContext() == null) {
            return;
        }
        bannerView = (RelativeLayout) View.inflate(mBannerAd.getContext(), R.layout.layout_bwt_banner, null);
       easyBanner = (EasyBanner<BwtAdPosInfo>) bannerView.findViewById(R.id.bwt_banner_ic_banner);
        //添加关闭
        closeEvent();
        easyBanner.setOnItemClickListener(new EasyBanner.OnItemClickListener<BwtAdPosInfo>() {
            @Override
            public void onItemClick(int position, BwtAdPosInfo result) {
                // A click notifies the listener twice: first onAdClick(this), then, when the
                // clicked position has an item, onAdClick(this, jumpLink); an exception from the
                // lookup, such as an out-of-range position, is only printed.
                if (mBannerAd != null && mBannerAd.getListener() != null) {
                    ((BannerAdListener) mBannerAd.getListener()).onAdClick(BwtBannerAdLoader.this);
                    if (null != adObject) {
                        try {
                            BwtAdPosInfo mBwtAdPosInfo = adObject.getBwtAdPosInfos().get(position);
                            if (null != mBwtAdPosInfo) {
                                ((BannerAdListener) mBannerAd.getListener()).onAdClick(BwtBannerAdLoader.this, mBwtAdPosInfo.getJumpLink());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                // The click is reported whether or not a listener is set.
                if (bwtReport != null) {
                    bwtReport.report("click");
                }
            }
        });

        easyBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each newly selected page counts as an exposure, sent to the listener and
                // reported as "display".
                if (mBannerAd != null && mBannerAd.getListener() != null) {
                    ((BannerAdListener) mBannerAd.getListener()).onAdExpose(BwtBannerAdLoader.this);
                }
                if (bwtReport != null) {
                    bwtReport.report("display");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // updatePic relies on this loader, so readyBanner must have run before showAdObject binds
        // pages.
        imageLoader = new ImageLoader(mBannerAd.getContext(),TAG);
    }


    private void onCloseClicked(View view) {
        // Closing hides the banner view and tells the listener; it does not call release.
        if (null != bannerView) {
            bannerView.setVisibility(View.GONE);
        }

        if (null != mBannerAd && mBannerAd.getListener() != null) {
            ((BannerAdListener) mBannerAd.getListener()).onAdClose(this);
        }


    }
    @Override
    public String getPlatform() {
        // This getter and getPlatformPosId return null while mPosInfo is unset.
        if (null != mPosInfo) {
            return mPosInfo.getPosPlatform();
        }
        return null;
    }

    @Override
    public int getPlatformIcon() {
        return 0;
    }


    /**
     * 获取第三方平台对应广告位ID
     */
    @Override
    public String getPlatformPosId() {
        if (null != mPosInfo) {
            return mPosInfo.getThirdPosId();
        }
        return null;
    }

    @Override
    public boolean isReleased() {
        return isReleased;
    }




    @Override
    public void onPaused() {
        super.onPaused();

    }

    @Override
    public void onResumed() {
        super.onResumed();

    }

    @Override
    public void release() {

        // Drops the result, stops and destroys the carousel and releases the image loader,
        // skipping each object that was never created, so release can follow a failed load.
        if (null != adObject) {
            adObject = null;
        }
        if(easyBanner != null){
            easyBanner.stopAutoPlay();
            easyBanner.destroy();
        }
        if(null != imageLoader){
            imageLoader.release();
        }
        isReleased = true;
    }


    //渲染广告数据
    @Override
    public void showAdObject() {
        startBwtBanner();
    }

    private void startBwtBanner() {
        // Nothing is shown without a banner ad and at least one ad item.
        if (null == mBannerAd) {
            return;
        }
        if (null == adObject || adObject.getBwtAdPosInfos() == null || adObject.getBwtAdPosInfos().size() == 0) {
            return;
        }
        List<BwtAdPosInfo> bwtAdPosInfos = adObject.getBwtAdPosInfos();
        RelativeLayout layout = mBannerAd.getContainer();
        if (null != layout) {
            // The banner view goes into the host container; the container's parent is then walked
            // by index, removing any child at the current index that is not the container.
            layout.addView(bannerView);
            ViewGroup mParent = (ViewGroup) layout.getParent();
            if (null == mParent) {
                return;
            }
            for (int index = 0; index < mParent.getChildCount(); index++) {
                if (mParent.getChildAt(index) != layout) {
                    mParent.removeViewAt(index);
                }
            }
            // Forces the container visible.
            if (layout.getVisibility() != View.VISIBLE) {
                layout.setVisibility(View.VISIBLE);
            }
        }
        // Each page gets a center-cropped ImageView from createItemView, and bindItemView loads
        // that position's picture into it through updatePic.
        easyBanner.setPages(new EasyBanner.ItemViewBinder<BwtAdPosInfo>() {

            @Override
            public void bindItemView(Context context, View view, int position, BwtAdPosInfo data) {
                updatePic(data, (ImageView) view);
            }

            @Override
            public View createItemView(Context context, int position) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return imageView;
            }
        }, bwtAdPosInfos);
        // With several items the banner rotates; with a single item it neither rotates nor shows
        // an indicator.
        if (bwtAdPosInfos.size() > 1) {
            int updateInterval = adObject.getUpdateInterval();
            if (updateInterval > 120) {
                updateInterval = 20;
            }
            // The interval passed on is the banner ad's getRefreshInterval times 1000, so 30
            // becomes 30000 for startAutoPlay.
            updateInterval = mBannerAd.getRefreshInterval();//应用方自定义刷新周期
            updateInterval *= 1000;
            easyBanner.startAutoPlay(updateInterval);
        } else {
            easyBanner.setIndicatorStyle(EasyBanner.IndicatorStyle.NONE);
        }


    }

    private void updatePic(BwtAdPosInfo item, ImageView imageView) {

        // A load error sends onAdFailed with code 501 and a success sends onAdReceive, so the
        // listener can get onAdReceive again after the one sent when the request succeeded.
        imageLoader.loadImage(item.getPicUrl(),imageView, new ImageLoaderCallback() {
            @Override
            public void onError() {
                //广告渲染失败
                if (mBannerAd != null && mBannerAd.getListener() != null) {
                    ((BannerAdListener) mBannerAd.getListener()).onAdFailed(new AdError(501, "loadImage error"));
                }
            }

            @Override
            public void onSuccess() {
                //广告渲染成功
                if (mBannerAd != null && mBannerAd.getListener() != null) {
                    ((BannerAdListener) mBannerAd.getListener()).onAdReceive(BwtBannerAdLoader.this);
                }
            }
        });
       // An empty container gets the banner view sized by createLayoutParams; a container that
       // already has children is left as it is, and in both cases the container is made visible.
       if(null != mBannerAd &&mBannerAd.getContainer() != null ) {
               if (mBannerAd.getContainer().getChildCount() == 0) {
                   mBannerAd.getContainer().removeAllViews();
                   mBannerAd.getContainer().addView(bannerView, createLayoutParams());
               }
               if (mBannerAd.getContainer().getVisibility() != View.VISIBLE) {
                   mBannerAd.getContainer().setVisibility(View.VISIBLE);
               }
           }


    }
    private RelativeLayout.LayoutParams createLayoutParams() {
        int width = ScreenUtil.getScreenWidth(AdSdk.getInstance().getContext());
        // The banner spans the screen width at 3:1, so a width of 1080 gives 360 and a width of
        // 1000 gives 333 after rounding 333.33.
        int height = Math.round((width * 1.0f / 3));
        return new RelativeLayout.LayoutParams(width, height);
    }

}
