/*
 * Receives the result of a zhike load: the ad on success, or the error.
 */
package com.solvaza.top.zhike;

import com.solvaza.top.exception.AdError;
import com.solvaza.top.zhike.bean.ZhiKeAdPosResult;

abstract class ZhiKeAdPosCallback {
    abstract void onSuccess(ZhiKeAdPosResult adPosResult);

    abstract void onFailed(AdError adError);
}
