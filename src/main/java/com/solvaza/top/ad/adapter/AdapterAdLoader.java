/*
 * Contract for a platform adapter: load an ad for a position, attach, show, pause/resume, release.
 */
package com.solvaza.top.ad.adapter;

import com.solvaza.top.ad.AdObject;
import com.solvaza.top.api.bean.PosInfoBean;

public interface AdapterAdLoader<T extends AdObject> {

    void loadAdObject(PosInfoBean posInfo,AdapterAdLoaderCallback adapterAdLoaderCallback);

    void setAd(T adObject);

    void showAdObject();

    void onResumed();

    void onPaused();

    void release();
}
