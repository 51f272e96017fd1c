/*
 * Settings screen routed at "/user/seeting". afterViews creates the presenter and token service,
 * measures the cache, fills the cache label, shows the logout row only while a non-empty token is
 * stored, and presets the music checkbox from isOpenReadMusic. Toggling the checkbox posts an
 * EventBus event carrying the new state. The clean-cache and logout rows each open a cancelable
 * dialog, while clearCach and loginout carry out those two actions. LoginLogoutReturn is the
 * presenter's callback: it clears the token, closes the screen and announces the logout on RxBus.
 */
package com.garrolin.rb.jd_user.usercenter.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.jd_core.Rxbus.FragmentEvent;
import com.garrolin.rb.jd_core.eventbus.Event;
import com.garrolin.rb.jd_core.eventbus.EventBusUtil;
import com.garrolin.rb.jd_core.http.rx.RxBus;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.jd_core.utils.DataCleanManager;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.jd_user.R;
import com.garrolin.rb.jd_user.R2;
import com.garrolin.rb.jd_user.usercenter.iview.SeetingIView;
import com.garrolin.rb.jd_user.usercenter.presenter.SeetingPresenter;
import com.garrolin.rb.jd_user.usercenter.ui.pop.SeetingCleanCach_Pop;
import com.garrolin.rb.jd_user.usercenter.ui.pop.SeetingLoginOut_Pop;

@Route(path = "/user/seeting")
public class SeetingActivity extends BaseMvpActivity<SeetingPresenter> implements SeetingIView {

    /**
     * Filled from the launching Intent by the generated ARouter injector, and read once in
     * initSelectListener to preset the checkbox.
     */
    boolean isOpenReadMusic;
    SeetingCleanCach_Pop seetingCleanCach_pop;
    SeetingLoginOut_Pop seetingLoginOut_pop;

    @BindView(R2.id.aSeeting_CB_OpenMusicBtn)
    CheckBox aSeeting_CB_OpenMusicBtn;
    @BindView(R2.id.aSeeting_Txt_Cach)
    TextView aSeeting_Txt_Cach;

    @BindView(R2.id.aSeeting_Layout_LoginOut)
    RelativeLayout aSeeting_Layout_LoginOut;

    /**
     * Formatted total cache size from DataCleanManager; if measuring throws, it keeps its previous
     * value, which is null on the first run.
     */
    String cacheNum;
    YbTokenService ybTokenService;

    @Override
    public int getLayoutId() {
        return R.layout.activity_seeting;
    }

    @Override
    public void afterViews() {
        // The presenter must exist before the rest of setup, because loginout later calls it
        // directly.
        mPresenter = new SeetingPresenter(this);
        mPresenter.mView = this;
        ybTokenService = new YbTokenService();
        // getCach must run before initView, since initView copies cacheNum into the label.
        getCach();
        initView();
        initSelectListener();
    }

    private void initView() {
        aSeeting_Txt_Cach.setText(cacheNum);

        // LoginLogoutReturn stores "" as the token, so after a logout this row stays hidden until
        // a different token is saved.
        if (ybTokenService.getStringToken().equals("")) {
            aSeeting_Layout_LoginOut.setVisibility(View.GONE);
        } else {
            aSeeting_Layout_LoginOut.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 方法描述：各个设置条目的监听事件，包括各种设置~~~
     */
    public void initSelectListener() {
        try {
            // The checkbox is preset before the listener is attached, so the initial state does
            // not fire onCheckedChanged and post a spurious event.
            aSeeting_CB_OpenMusicBtn.setChecked(isOpenReadMusic);
            aSeeting_CB_OpenMusicBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    Log.e("onCheckedChanged", "........." + b);
                    // Each toggle posts an Event pairing the fixed code 7829367 with the new
                    // checked state b.
                    EventBusUtil.sendEvent(new Event<Boolean>(7829367, b));
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 方法描述：获取缓存数据大小
     */
    public void getCach() {
        try {
            cacheNum = DataCleanManager.getTotalCacheSize(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R2.id.aSeeting_Img_Back)
    public void aSeeting_Img_Back() {

        finish();
    }

    /**
     * 方法描述：关于我们
     */
    @OnClick(R2.id.aSeeting_Layout_About)
    public void aSeeting_Layout_About() {
        ARouter.getInstance()
                .build("/user/aboutour")
                .navigation();
    }

    @OnClick(R2.id.aSeeting_Layout_CleanCach)
    public void aSeeting_Layout_CleanCach() {
        creatCleanCache();
    }

    public void creatCleanCache() {
        seetingCleanCach_pop = new SeetingCleanCach_Pop(this);
        seetingCleanCach_pop.setCancelable(true);
        // Shown under tag "pro" on the support fragment manager; being cancelable lets the user
        // dismiss it without clearing anything.
        seetingCleanCach_pop.show(getSupportFragmentManager(), "pro");
    }

    /**
     * After clearing, re-measures the cache and redraws, so the label shows the new size and the
     * logout row is rechecked.
     */
    public void clearCach() {
        DataCleanManager.clearAllCache(this);
        ToastUtil.ToastMsg(this, "清除成功");
        getCach();
        initView();
    }


    @OnClick(R2.id.aSeeting_Layout_LoginOut)
    public void aSeeting_Layout_LoginOut() {
        creatLoginOut();
    }

    public void creatLoginOut() {
        seetingLoginOut_pop = new SeetingLoginOut_Pop(this);
        seetingLoginOut_pop.setCancelable(true);
        seetingLoginOut_pop.show(getSupportFragmentManager(), "pro");
    }

    public void loginout() {
        // Sends the stored token to the presenter; the screen only changes once LoginLogoutReturn
        // is called back.
        mPresenter.LoginLogout(ybTokenService.getStringToken());
    }

    /**
     * 方法描述：自动购买书架
     */
    @OnClick(R2.id.aSeeting_Layout_Buy)
    public void aSeeting_Layout_Buy() {
        ARouter.getInstance()
                .build("/home/autopurchase")
                .navigation();
    }

    @Override
    public void LoginLogoutReturn() {
        ybTokenService.saveStringToken("");
        finish();
        // Sent after finish, this FragmentEvent built with 2 tells RxBus subscribers that the
        // logout happened.
        RxBus.getInstance().send(new FragmentEvent(2));
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts in to EventBus registration in the base class; both receive hooks below are empty,
        // so the screen reacts to no incoming events.
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }
}
