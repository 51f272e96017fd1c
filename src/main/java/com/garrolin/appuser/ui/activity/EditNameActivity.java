package com.garrolin.appuser.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appuser.R;
import com.garrolin.appuser.ui.contract.EditInfoContract;
import com.garrolin.appuser.ui.presenter.EditInfoPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.LimitEditText;

import app.util2.ToastUtils;

/**
 * Screen to edit the nickname; it opens with the current value ("name") and saves it on tv_save.
 */
@Route(path = "/user/edit/name")
public class EditNameActivity extends BasePresenterActivity<EditInfoPresenter> implements EditInfoContract.IView {
    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.etName)
    LimitEditText etName;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_edit_name;
    }

    @Override
    protected void initViews() {
        String value = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(value)) {
            etName.setText(value);
            etName.setSelection(etName.getText().length());
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tv_save) {
            String value = etName.getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                ToastUtils.show("昵称不能为空");
                return;
            }
            getPresenter().updateName(value);
        } else if (view.getId() == R.id.iv_edit) {
            etName.setText("");
        }
    }

    @Override
    public void onEditSucc() {
        ToastUtils.show("修改成功");
        finish();
    }

    @Override
    public void onEditFailed(String message) {
        ToastUtils.show(message);
    }
}
