/*
 * Gives EditInfoActivity the nickname layout, the "name" extra key and the empty-name message, and
 * hands the checked, trimmed value to the presenter's updateName.
 */
package com.garrolin.appuser.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appuser.R;
import com.garrolin.appuser.ui.presenter.EditInfoPresenter;

/**
 * Screen to edit the nickname; it opens with the current value ("name") and saves it on tv_save.
 */
@Route(path = "/user/edit/name")
public class EditNameActivity extends EditInfoActivity<EditInfoPresenter> {
    public EditNameActivity() {
        super(R.layout.user_activity_edit_name, "name", "昵称不能为空");
    }

    @Override
    void save(String value) {
        getPresenter().updateName(value);
    }
}
