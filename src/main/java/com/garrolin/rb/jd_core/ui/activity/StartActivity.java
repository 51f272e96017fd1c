/*
 * Splash screen: it shows a full-screen layout without an action bar, resets the isShow preference
 * to "0", and three seconds later routes through ARouter to the login path when no token string is
 * stored or to the main home path otherwise, finishing itself once navigation arrives.
 */
package com.garrolin.rb.jd_core.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.jd_core.R;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.utils.SharePreferencesUtil;

public class StartActivity extends AppCompatActivity{

    private YbTokenService ybTokenService;

    /**
     * With no Looper argument the Handler binds to the creating thread's Looper, here the main
     * thread, since the field is set when the activity is built.
     */
    private final Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            //判断是否已登录
            getHome();
            super.handleMessage(msg);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android rejects the window feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_start);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null) {
            actionBar.hide();
        }
        ybTokenService = new YbTokenService();
        SharePreferencesUtil.getInstance(this).putString("isShow","0");
        // Sends message 0 after 3000 ms; handleMessage ignores its contents and just calls
        // getHome.
        handler.sendEmptyMessageDelayed(0,3000);
    }
    public void getHome() {
        // getStringToken yields an empty string when nothing is stored, so this branch means no
        // saved token.
        if(ybTokenService.getStringToken().equals("")){
            ARouter.getInstance().build("/user/rblogin")
                    .navigation(StartActivity.this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            finish();
                        }
                    });
        }else{
            ARouter.getInstance().build("/home/MAINREPAIR")
                    .navigation(StartActivity.this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            finish();
                        }
                    });
        }

    }
}
