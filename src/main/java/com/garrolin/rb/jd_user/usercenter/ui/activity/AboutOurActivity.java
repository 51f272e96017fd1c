/*
 * Shows the installed app's version name and sends the user to the shared web page route for the
 * privacy or user agreement. afterViews creates the presenter, points it back at this view, then
 * runs initData before initView, because initView writes the version that initData reads.
 */
package com.garrolin.rb.jd_user.usercenter.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.jd_core.utils.ApkInfoUtil;
import com.garrolin.rb.jd_user.R;
import com.garrolin.rb.jd_user.R2;
import com.garrolin.rb.jd_user.usercenter.iview.AboutOurIView;
import com.garrolin.rb.jd_user.usercenter.presenter.AboutOurPresenter;

/*
 * 关于我们页面
 */
@Route(path = "/user/aboutour")
public class AboutOurActivity extends BaseMvpActivity<AboutOurPresenter> implements AboutOurIView {
    @BindView(R2.id.aAboutOur_Txt_VersionName)
    TextView aAboutOur_Txt_VersionName;

    String version;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_our;
    }

    @Override
    public void afterViews() {
        mPresenter = new AboutOurPresenter(this);
        mPresenter.mView = this;
        initData();
        initView();
    }

    private void initData() {
        // Reads the version from ApkInfoUtil using this activity as the context; the result is
        // kept in the field until initView writes it to the screen.
        version = ApkInfoUtil.appGetVersion(this);
    }

    private void initView() {
        aAboutOur_Txt_VersionName.setText(version);
    }

    @OnClick({R2.id.aAboutOur_Img_Back})
    public void aAboutOur_Img_Back() {
        finish();
    }

    @OnClick({R2.id.aAboutOur_Txt_PrivateAgreement})
    public void aAboutOur_Txt_PrivateAgreement() {
        goHtml("privacy");
    }

    @OnClick({R2.id.aAboutOur_Txt_UserAgreement})
    public void aAboutOur_Txt_UserAgreement() {
        goHtml("useragreement");
    }

    /**
     * The page key ("privacy" or "useragreement") goes in the "htmlurl" extra as a short name
     * rather than a full address, along with the fixed webTag "GiveDialog" and isShowTab "1".
     */
    public void goHtml(String html) {
        ARouter.getInstance().build("/home/jsweb")
                .withString("webTag", "GiveDialog")
                .withString("isShowTab", "1")
                .withString("htmlurl", html)
                .navigation();
    }
}
