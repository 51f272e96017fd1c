package com.garrolin.appuser.ui.activity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appuser.R;
import com.garrolin.appuser.ui.presenter.EditInfoPresenter;
import com.garrolin.libbase.widget.LimitEditText;

/**
 * Screen to edit the nickname; it opens with the current value ("name") and saves it on tv_save.
 */
@Route(path = "/user/edit/name")
public class EditNameActivity extends EditInfoActivity<EditInfoPresenter> {
    @BindView(R.id.etName)
    LimitEditText etName;

    public EditNameActivity() {
        super("name", "昵称不能为空");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_edit_name;
    }

    @Override
    LimitEditText field() {
        return etName;
    }

    @Override
    void save(String value) {
        getPresenter().updateName(value);
    }
}
