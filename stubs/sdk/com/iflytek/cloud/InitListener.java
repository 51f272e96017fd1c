// Stand-in for iFlytek MSC: the synthesizer's init callback (0 = ready).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
