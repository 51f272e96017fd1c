/*
 * Receives the outcome of a bwt request: the position's banners, or the error.
 */
package com.solvaza.top.bwt;

import com.solvaza.top.bwt.bean.BwtAdPosResult;
import com.solvaza.top.exception.AdError;

abstract class BwtAdPosCallback {
    abstract void onSuccess(BwtAdPosResult adPosResult);

    abstract void onError(AdError error);
}
