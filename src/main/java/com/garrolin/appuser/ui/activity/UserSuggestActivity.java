/*
 * Feedback screen that collects a suggestion text and a contact string, shows a live character
 * counter, and enables the submit button only while both fields are non-empty. Text changes from
 * the two fields are merged with combineLatest into one validity flag, which sets the button's
 * enabled state and opacity. A tap on submit passes both strings to the presenter, which answers
 * through onSuggest or onSuggestError. Success shows a toast and closes the page a moment later.
 */
package com.garrolin.appuser.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.ui.contract.SuggestContract;
import com.garrolin.appuser.ui.presenter.SuggestPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.LimitEditText;

import io.reactivex.rxjava3.core.Observable;

import app.util2.ToastUtils;

/**
 * @Desc 意见反馈页
 */
@Route(path = "/user/suggest")
public class UserSuggestActivity extends BasePresenterActivity<SuggestPresenter> implements SuggestContract.IView {
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.et_suggest)
    EditText etSuggest;
    @BindView(R2.id.et_contact)
    LimitEditText etContact;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_suggest;
    }
    @Override
    protected void initViews() {
        // Opens the keyboard on the suggestion field so typing can start at once.
        KeyboardUtils.showSoftInput(etSuggest);
    }
    @Override
    protected void initData() {
        super.initData();
        etSuggest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Counts the characters of the whole current text against a fixed 500 label, so 37
                // characters show "37/500". This only updates the label and does not cap the
                // input.
                tvCount.setText(s.toString().length() + "/500");
            }
        });
        // combineLatest emits only after both streams have produced a value. RxTextView
        // text-change streams emit the current text as soon as they are subscribed, so the button
        // state is set at start: two empty fields give false and a dimmed button.
        Observable.combineLatest(
                RxTextView.textChanges(etSuggest),
                RxTextView.textChanges(etContact),
                UserSuggestActivity::isInputValid
        ).subscribe(this::onInputValidChanged);
    }

    @OnClick(R2.id.tv_submit)
    public void onClick() {
        // Checks again at tap time, so a click while either field is empty never reaches the
        // presenter.
        if (TextUtils.isEmpty(etSuggest.getEditableText().toString()) || TextUtils.isEmpty(etContact.getEditableText().toString()))
            return;
        getPresenter().submitSuggestion(etSuggest.getEditableText().toString(), etContact.getEditableText().toString());
    }
    private static Boolean isInputValid(CharSequence content1, CharSequence content2) throws Throwable {
        return !TextUtils.isEmpty(content1) && !TextUtils.isEmpty(content2);
    }
    private void onInputValidChanged(Boolean aBoolean) throws Throwable {
        setSubmitEnabled(aBoolean);
    }
    private void setSubmitEnabled(boolean enabled) {
        tvSubmit.setEnabled(enabled);
        // A disabled button stays visible at 70% opacity rather than being hidden.
        tvSubmit.setAlpha(enabled ? 1.0f : 0.7f);
    }
    @Override
    public void onSuggest() {
        ToastUtils.show("感谢您的反馈");
        // The page closes 250 ms after the toast is requested, through a runnable posted on the
        // suggestion field's view.
        etSuggest.postDelayed(this::finishPage,250);
    }
    private void finishPage()
    {
        finish();
    }
    @Override
    public void onSuggestError(Throwable error) {
        // Shows the error's message as a toast. Both fields keep their text, so the user can
        // submit again.
        ToastUtils.show(error.getMessage());
    }
}
