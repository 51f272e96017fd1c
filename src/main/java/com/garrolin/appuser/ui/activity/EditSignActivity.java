package com.garrolin.appuser.ui.activity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appuser.R;
import com.garrolin.appuser.ui.presenter.EditInfoPresenter;
import com.garrolin.libbase.widget.LimitEditText;

/**
 * Screen to edit the signature; it opens with the current value ("sign") and saves it on tv_save.
 */
@Route(path = "/user/edit/sign")
public class EditSignActivity extends EditInfoActivity<EditInfoPresenter> {
    @BindView(R.id.etSign)
    LimitEditText etSign;

    public EditSignActivity() {
        super("sign", "签名不能为空");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_edit_sign;
    }

    @Override
    LimitEditText field() {
        return etSign;
    }

    @Override
    void save(String value) {
        getPresenter().updateSign(value);
    }
}
