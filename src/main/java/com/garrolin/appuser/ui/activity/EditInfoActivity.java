/*
 * Holds the flow shared by single-field edit screens. A subclass constructor passes the layout,
 * the intent key and the empty-value message. initViews prefills the field, and onClick checks the
 * value and calls the subclass's save. The presenter reports back through onEditSucc or
 * onEditFailed. Only one of the two bound fields is used, picked by field().
 */
package com.garrolin.appuser.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garrolin.appuser.R;
import com.garrolin.appuser.ui.contract.EditInfoContract;
import com.garrolin.appuser.ui.presenter.EditInfoPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.LimitEditText;

import app.util2.ToastUtils;

/**
 * What the nickname and signature screens share: the screen opens with the current value (the extra
 * called key) and saves it on tv_save; iv_edit clears it.
 */
public abstract class EditInfoActivity<P extends EditInfoPresenter> extends BasePresenterActivity<P> implements EditInfoContract.IView {
    @BindView(R.id.tv_save)
    TextView tvSave;

    /** The field edited: the nickname screen's or the signature screen's, as its binding sets it. */
    @BindView(R.id.etName)
    LimitEditText etName;

    @BindView(R.id.etSign)
    LimitEditText etSign;

    /**
     * Set once by the subclass constructor; key names the intent extra that holds the current
     * value.
     */
    private final int layoutId;
    private final String key;
    private final String emptyMessage;

    EditInfoActivity(int layoutId, String key, String emptyMessage) {
        this.layoutId = layoutId;
        this.key = key;
        this.emptyMessage = emptyMessage;
    }

    /** Saves the value, which is not empty. */
    abstract void save(String value);

    private LimitEditText field() {
        // etName wins when it is bound; etSign is used otherwise.
        return etName != null ? etName : etSign;
    }

    @Override
    protected int getLayoutId() {
        return layoutId;
    }

    @Override
    protected void initViews() {
        String value = getIntent().getStringExtra(key);
        if (!TextUtils.isEmpty(value)) {
            field().setText(value);
            // Puts the cursor after the prefilled text.
            field().setSelection(field().getText().length());
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tv_save) {
            // The value is trimmed: "  " counts as empty and only shows emptyMessage, while " Tom
            // " is saved as "Tom".
            String value = field().getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                ToastUtils.show(emptyMessage);
                return;
            }
            save(value);
        } else if (view.getId() == R.id.iv_edit) {
            // Clears the field only; nothing is saved until tv_save is tapped.
            field().setText("");
        }
    }

    @Override
    public void onEditSucc() {
        ToastUtils.show("修改成功");
        // The screen closes only on success; on failure it stays open with the message shown.
        finish();
    }

    @Override
    public void onEditFailed(String message) {
        ToastUtils.show(message);
    }
}
