/*
 * Serves one third-party banner ad through the shared ad-loader base class. loadAdObject requests
 * type 3 from ZhiKeAdManager. On success it stores the result, builds the banner view and its
 * click and close handling, and notifies listeners. A later showAdObject adds the banner to the
 * host container, loads the main image and optional icon, and reports exposure. release drops the
 * ad data and stops the image loader. The view-building steps read adObject and mBannerAd, so they
 * depend on a successful load having come first.
 */
package com.solvaza.top.zhike;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvaza.top.AdSdk;
import com.solvaza.top.BannerAdListener;
import com.solvaza.top.ad.adapter.AdapterAdLoader2;
import com.solvaza.top.ad.adapter.AdapterAdLoaderCallback;
import com.solvaza.top.ad.bean.AdInfo;
import com.solvaza.top.api.bean.PosInfoBean;
import com.solvaza.top.exception.AdError;
import com.solvaza.top.h5.H5Launcher;
import com.solvaza.top.image.ImageLoader;
import com.solvaza.top.image.ImageLoaderCallback;
import com.solvaza.top.zhike.bean.ZhiKeAdPosResult;
import com.rc.base.DisplayUtils;
import com.rc.base.LogUtils;

public class ZhiKeBannerAdLoader extends AdapterAdLoader2 implements AdInfo {


  private ZhiKeAdPosResult adObject;

  private RelativeLayout bannerView;

  private ImageView img;
  private ImageLoader imageLoader;

  private boolean isReleased = false;

  private ZhiKeReport zhiKeReport;

  private ImageView closeIv;

  /**
   * Base64 image data that closeEvent decodes into the close button's bitmap.
   */
  private String mCloseBitmap64 = "iVBORw0KGgoAAAANSUhEUgAAADwAAAA8CAMAAAANIilAAAAAmVBMVEUAAAAiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiJv+HxmAAAAMnRSTlMA9fz58dJHPTEiHBbu6uTcWlROASsm6ODOxQqVi4FxQTo3DwbWy7Sdd2tkNRO+uGARqh+5EbcAAAFkSURBVEjH7dPbcoIwFIXhoCAeUPCMZ8FDtdJq8/4PV1nRyUzZYRsvesV/l1l8M5oBUVVl0coNN6K8QTzzycGXUjrl+lqTMthRSyRz7ZfYqCbvtakpmyjN2HhIjs0gH92twfZhw7ZhvrjQCW3rZosSpS/UPcNOYQ1toYOmybZEWb5D6gZsD5bVXWhtHd6ijdKjgp2MBV/jr94wtvgH9cN+8afwuje2tmigL3fr6gu01QlswFjyRZ72tbXVCK+rbRE08aFYaHyi9o0C4LDzju1K1d5ejyfymdextb2cOYt3dAu23hBnpTMbO31YIdbQ8e1l21Z2gIPSh/RVGz4tOhGasbU+DlrPUmuLVkrPWdvZw0Y4cJq3Wn/Ny60Hey0MS14rKz9xoPS3WWextia9M9ibsmd6HS6wHmmdHrS11j/Y1rSE/sATC2qrPyynHWqa3YeTEKz2qKV19HDPpXrpeE1RVfVP/QKVdFHisUY+5QAAAABJRU5ErkJggg==";

  @Override
  public void loadAdObject(PosInfoBean posInfo, AdapterAdLoaderCallback mAdLoaderCallback) {
    super.loadAdObject(posInfo, mAdLoaderCallback);
    LogUtils.log(TAG, "thirdPosId:" + posInfo.getThirdPosId());
    // The anonymous callback runs readyBanner before reporting success. The banner view therefore
    // exists before listeners hear onAdReceive.
    ZhiKeAdManager.getInstance().loadAd(posInfo, 3, mBannerAd.getLoadParams(), new ZhiKeAdPosCallback() {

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
        readyBanner();
        handleAdLoaderCallback(true);
        if (mBannerAd != null && mBannerAd.getAdListener() != null) {
          ((BannerAdListener) mBannerAd.getAdListener()).onAdReceive(ZhiKeBannerAdLoader.this);
        }
      }
    });
  }

  private void closeEvent() {
    try {
      if (bannerView == null) {
        return;
      }
      // Any failure here, such as undecodable data or a missing view, is caught. The banner then
      // has no close handler.
      closeIv = bannerView.findViewById(R.id.channel_banner_close_iv);
      byte[] rawImageBytes = Base64.decode(mCloseBitmap64, Base64.DEFAULT);
      Bitmap bitmap = BitmapFactory.decodeByteArray(rawImageBytes, 0, rawImageBytes.length);
      closeIv.setImageBitmap(bitmap);
      closeIv.setOnClickListener(this::onCloseClicked);
    } catch (Exception e) {

    }
  }

  private RelativeLayout.LayoutParams createLayoutParams() {
    final int screenWidth = DisplayUtils.getScreenWidth(AdSdk.getInstance().getContext());
    // Height is a third of the screen width, rounded. For example, a width of 1080 gives 360.
    float bannerHeight = Math.round(1f * screenWidth / 3);
    return new RelativeLayout.LayoutParams(screenWidth, (int) bannerHeight);
  }

  private void readyBanner() {
    // Without an ad result or a host context, no view is built. bannerView and img stay null and
    // the later show steps return early.
    if (mBannerAd == null || adObject == null || mBannerAd.getContext() == null) {
      return;
    }
    bannerView = (RelativeLayout) View.inflate(mBannerAd.getContext(),
        R.layout.layout_zhike_banner,
        null);
    img = bannerView.findViewById(R.id.channel_banner_iv);
    closeEvent();
    bannerView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mBannerAd != null && mBannerAd.getAdListener() != null) {
          ((BannerAdListener) mBannerAd.getAdListener()).onAdClick(ZhiKeBannerAdLoader.this);
        }
        if (adObject != null) {
          String url = null;
          if (!TextUtils.isEmpty(adObject.getJumpPage()) && adObject.getJumpPage()
              .startsWith("msx://")) {
            url = adObject.getJumpPage();
          }
          if (mBannerAd != null && mBannerAd.getAdListener() != null) {
            ((BannerAdListener) mBannerAd.getAdListener()).onAdClick(ZhiKeBannerAdLoader.this, url);
          }
          H5Launcher.open(v.getContext(), adObject.getJumpPage());
        }
        if (zhiKeReport != null) {
          zhiKeReport.reportClick();
        }
      }
    });
    imageLoader = new ImageLoader(mBannerAd.getContext(), TAG);
    // The reporter is tied to this ad result and sends both the click and exposure reports.
    zhiKeReport = new ZhiKeReport(adObject);
  }

  private void updateBwtBanner() {
    if (mBannerAd == null || img == null) {
      return;
    }
    String imgUrl = adObject.getImgUrl();
    imageLoader.loadImage(imgUrl, img, new ImageLoaderCallback() {
      @Override
      public void onSuccess() {
        if (mBannerAd != null && mBannerAd.getAdListener() != null) {
          ((BannerAdListener) mBannerAd.getAdListener()).onAdExpose(ZhiKeBannerAdLoader.this);
        }
        if (zhiKeReport != null) {
          zhiKeReport.reportExpose();
        }
      }

      @Override
      public void onError() {
        if (mBannerAd != null && mBannerAd.getAdListener() != null) {
          ((BannerAdListener) mBannerAd.getAdListener()).onAdFailed(new AdError(301, "loadImage error"));
        }
      }
    });
    // The banner is added to the container even if the image load later fails.
    if (mBannerAd != null && mBannerAd.getContainer() != null) {
      RelativeLayout rl_bar = mBannerAd.getContainer();
      if (rl_bar != null) {
        rl_bar.addView(bannerView);

        ViewParent viewParent = rl_bar.getParent();
        if (viewParent == null) {
          return;
        }
        // Every sibling of the container in its parent is removed, so the container is left as
        // that parent's only child.
        ViewGroup viewGroup = (ViewGroup) (viewParent);
        //倒序移除,避免删除后下标错位
        for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
          if ((viewGroup).getChildAt(i) != rl_bar) {
            (viewGroup).removeViewAt(i);
          }
        }
        if (rl_bar.getVisibility() != View.VISIBLE) {
          rl_bar.setVisibility(View.VISIBLE);
        }
      }
    }
    updateIcon();
  }

  private void updateIcon() {
    if (adObject == null || imageLoader == null) {
      return;
    }
    if (bannerView == null) {
      return;
    }
    TextView adIdentifier = bannerView.findViewById(R.id.channel_banner_ic_tv);
    ImageView icon = bannerView.findViewById(R.id.channel_banner_ic_iv);
    // The ad label is always shown. The icon view is shown only for a non-empty icon URL and is
    // hidden again if that load fails.
    adIdentifier.setVisibility(View.VISIBLE);
    icon.setVisibility(View.GONE);
    if (TextUtils.isEmpty(adObject.getIconUrl())) {
      return;
    }
    icon.setVisibility(View.VISIBLE);
    imageLoader.loadImage(adObject.getIconUrl(), icon, new ImageLoaderCallback() {
      @Override
      public void onSuccess() {

      }

      @Override
      public void onError() {
        icon.setVisibility(View.GONE);
      }
    });
  }


  private void onCloseClicked(View view) {
    if (bannerView != null) {
      // Closing only hides the banner view; it stays in the container and the ad is not released.
      bannerView.setVisibility(View.GONE);
    }
    if (mBannerAd != null && mBannerAd.getAdListener() != null) {
      ((BannerAdListener) mBannerAd.getAdListener()).onAdClose(ZhiKeBannerAdLoader.this);
    }
  }

  @Override
  public void showAdObject() {
    updateBwtBanner();
  }

  @Override
  public String getPlatform() {
    return mPosInfo != null ? mPosInfo.getPosPlatform() : null;
  }

  @Override
  public boolean isReleased() {
    return isReleased;
  }

  @Override
  public int getPlatformIcon() {
    return 0;
  }

  @Override
  public String getPlatformPosId() {
    return mPosInfo != null ? mPosInfo.getThirdPosId() : null;
  }

  @Override
  public void release() {
    // isReleased is set even if release runs before any load. It only records the state and does
    // not block later calls.
    if (adObject != null) {
      adObject = null;
    }
    if (imageLoader != null) {
      imageLoader.release();
    }
    isReleased = true;
  }

}
