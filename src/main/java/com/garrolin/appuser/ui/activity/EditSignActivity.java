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
 * Screen to edit the signature; it opens with the current value ("sign") and saves it on tv_save.
 */
@Route(path = "/user/edit/sign")
public class EditSignActivity extends BasePresenterActivity<EditInfoPresenter> implements EditInfoContract.IView {
    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.etSign)
    LimitEditText etSign;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_edit_sign;
    }

    @Override
    protected void initViews() {
        String value = getIntent().getStringExtra("sign");
        if (!TextUtils.isEmpty(value)) {
            etSign.setText(value);
            etSign.setSelection(etSign.getText().length());
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tv_save) {
            String value = etSign.getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                ToastUtils.show("签名不能为空");
                return;
            }
            getPresenter().updateSign(value);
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
