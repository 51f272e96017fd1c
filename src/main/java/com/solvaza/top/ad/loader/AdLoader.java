/*
 * Contract for loading an ad by position ID, returning it, and releasing.
 */
package com.solvaza.top.ad.loader;

import com.solvaza.top.ad.AdObject;

public interface AdLoader<T extends AdObject> {

    void loadAd(String posId);

    T getAd();

    void onResumed();

    void onPaused();

    void release();

}
