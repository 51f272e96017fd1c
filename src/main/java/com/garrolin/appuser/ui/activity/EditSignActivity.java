/*
 * Gives EditInfoActivity the signature layout, the "sign" extra key and the empty-signature
 * message, and hands the checked, trimmed value to the presenter's updateSign.
 */
package com.garrolin.appuser.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appuser.R;
import com.garrolin.appuser.ui.presenter.EditInfoPresenter;

/**
 * Screen to edit the signature; it opens with the current value ("sign") and saves it on tv_save.
 */
@Route(path = "/user/edit/sign")
public class EditSignActivity extends EditInfoActivity<EditInfoPresenter> {
    public EditSignActivity() {
        super(R.layout.user_activity_edit_sign, "sign", "签名不能为空");
    }

    @Override
    void save(String value) {
        getPresenter().updateSign(value);
    }
}
