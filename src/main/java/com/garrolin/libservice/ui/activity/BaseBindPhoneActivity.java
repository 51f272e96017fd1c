/*
 * Shared base of the phone binding screens: subclasses give the layout, the title and the clicks,
 * while this class reacts to the presenter's code and error answers. A successful code request
 * shows a toast and starts the countdown, which hides the code button, counts from 60 to 0 in the
 * count text, then brings the button back. Every layout used with it must hold all six bound ids,
 * since each binding is required.
 */
package com.garrolin.libservice.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.interfaces.IBasePresenter;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.ui.contract.BindPhoneContract;

import java.util.concurrent.TimeUnit;

import app.util2.ToastUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

/**
 * What the bind and change phone screens share: the code field and button, the 60 second countdown
 * before a code can be asked again, and the toasts of the code and bind calls. P stays a type
 * argument, as BasePresenterActivity makes the presenter from the subclass's direct superclass.
 */
public abstract class BaseBindPhoneActivity<P extends IBasePresenter> extends BasePresenterActivity<P> implements BindPhoneContract.IView {

    /**
     * Seconds shown before the code button returns; the stream emits COUNTDOWN + 1 values so that
     * both 60 and 0 are shown.
     */
    private static final int COUNTDOWN = 60;

    @BindView(R2.id.et_code)
    EditText etCode;
    @BindView(R2.id.tv_code)
    TextView tvCode;
    @BindView(R2.id.tv_bind)
    TextView tvBind;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.barView)
    BarView barView;
    @BindView(R2.id.tv_tip)
    TextView tvTip;

    private void startCountdown() {
        tvCode.setVisibility(View.GONE);
        tvCount.setVisibility(View.VISIBLE);
        // interval emits 0, 1, 2 … with no first delay; take(61) stops after 60, and the map turns
        // these into 60, 59 … 0. Ticks arrive off the main thread, so observeOn moves them there
        // before the views are touched, and bindToLifecycle ends the stream with the screen.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(COUNTDOWN + 1)
                .map(count -> COUNTDOWN - count)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateCount);
    }

    private void updateCount(Long seconds) {
        tvCount.setText(seconds + "s后重新获取");
        // Only the last tick, 0, gives the code button back; until then no second request can be
        // clicked.
        if (seconds == 0) {
            tvCount.setVisibility(View.GONE);
            tvCode.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCode() {
        ToastUtils.show("验证码已发送");
        startCountdown();
    }

    @Override
    public void onCodeError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onBindError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }
}
