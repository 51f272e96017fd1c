/*
 * The SMS pair differs from others: success passes an int and wechatGetSmsSendOerrow passes a
 * String; LoginPhone follows the usual bean-and-argument-less shape.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.jd_core.http.token.RBUserInfoBean;
import com.garrolin.rb.jd_core.iview.BaseView;

public interface SendCodeLoginIView extends BaseView {

    void wechatGetSmsSendReturn(int data);
    void wechatGetSmsSendOerrow(String msg);

    void LoginPhoneReturn(RBUserInfoBean data);
    void LoginPhoneOnerrowReturn();   //如果错误会出发这个方法


}
