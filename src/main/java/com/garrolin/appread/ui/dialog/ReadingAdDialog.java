/*
 * Shows a centered reward-offer dialog over the reader. Its layout follows the current page
 * background, and a countdown closes it on its own. The constructor stores the ad type, config,
 * show result and callback. initView reads an optional auto-close length from the config's JSON
 * parameters and starts an RxJava timer, and onDismiss disposes that timer. A tap on the reward
 * button hands the stored AdShowResult to the onAdListener, the charge button opens the charge
 * route, and the close icon dismisses.
 */
package com.garrolin.appread.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libbase.widget.MyRelativeLayout;
import com.garrolin.libservice.server.entity.common.AdConfig;
import com.garrolin.libservice.server.entity.common.result.AdShowResult;

import analytics.UmengEvents;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * @Description 阅读器激励弹框
 */
public class ReadingAdDialog extends BaseCenterDialog {

    /**
     * These view fields are filled by ReadingAdDialog_ViewBinding and can be used only after
     * binding; tvTitle and tvTime are written from initView and the countdown.
     */
    @BindView(R2.id.rl_ad)
    MyRelativeLayout rlAd;
    @BindView(R2.id.tv_reward)
    TextView tvReward;
    @BindView(R2.id.tv_charge)
    TextView tvCharge;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.fl_content)
    FrameLayout flContent;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    private onAdListener adListener;
    /**
     * Default countdown length in seconds, replaced only by a positive autoClose value from the ad
     * config.
     */
    private int autoCloseSeconds = 4;
    private AdConfig adConfig;
    private AdShowResult adShowResult;
    /**
     * Kept so that onDismiss can stop the countdown; it stays null until initView starts the
     * timer.
     */
    private Disposable timerDisposable;
    private int adType;
    public ReadingAdDialog(@NonNull Context context, int adType, AdConfig adConfig, AdShowResult adShowResult, onAdListener adListener) {
        super(context);
        this.adConfig = adConfig;
        this.adListener = adListener;
        this.adShowResult = adShowResult;
        this.adType = adType;
    }

    @Override
    public int getLayoutId() {
        // The style is read once when the layout is chosen, so changing the background while the
        // dialog is shown does not restyle it; an unlisted style falls back to the white layout.
        PageStyle bgStyle = ReadSettings.getInstance().getBgStyle();
        switch (bgStyle) {
            case BG_WHITE:
                return R.layout.read_dialog_ad_white;
            case BG_NIGHT:
                return R.layout.read_dialog_ad_night;
            case BG_GREEN:
                return R.layout.read_dialog_ad_green;
            case BG_YELLOW:
                return R.layout.read_dialog_ad_yellow;
            default:
                return R.layout.read_dialog_ad_white;
        }
    }

    @Override
    public void initView() {
        // Only this ad type replaces the title text; every other type keeps the title from the
        // layout.
        if (adType == 9) {
            tvTitle.setText("CC酱送给阁下福利啦~");
        }
        if (adConfig != null) {
            String configParam = adConfig.getConfigParam();
            if (!TextUtils.isEmpty(configParam)) {
                try {
                    JSONObject jsonObject = new JSONObject(configParam);
                    // getInt throws when the key is missing or is not a number, and the catch
                    // below then keeps the 4-second default; a value of 0 or less is ignored with
                    // the same result.
                    int autoClose = jsonObject.getInt("autoClose");
                    if (autoClose > 0) {
                        this.autoCloseSeconds = autoClose;
                    }
                } catch (Exception ignored) {
                }
            }
        }
        startCountdown(autoCloseSeconds);
    }

    @Override
    public void initListener() {
        // Logs the show event and reads adShowResult without a null check, so the dialog needs a
        // non-null result from its constructor.
        UmengEvents.trackReadingResumeRequest("阅读器热启动", adShowResult.getLevelName());
    }

    @Override
    public void initData() {

    }

    private void startCountdown(int autoCloseSeconds) {
        // With 4 seconds, interval emits n = 0..4 because of take(5), and map turns these into 4,
        // 3, 2, 1, 0. The label shows 4 at once and counts down once per second, and the tick that
        // reaches 0 dismisses instead of updating the text. The error consumer swallows failures,
        // leaving the label as it was.
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                // 设置倒计时的时间,n: [0, autoCloseSeconds]
                .take(autoCloseSeconds + 1)
                // 计算剩余时间,为了与实际的倒计时相匹配
                .map(n -> autoCloseSeconds - n)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(n -> {
                    // n为剩余时间
                    if (n != 0) {
                        tvTime.setText(n + "秒后自动关闭");
                    } else {
                        dismiss();
                    }
                }, n -> {

                });
    }

    @OnClick({R2.id.tv_reward, R2.id.tv_charge, R2.id.iv_close})
    public void onClick(View view) {
        int id = view.getId();
        // The reward tap leaves the dialog open and lets the listener decide what follows; with no
        // listener the tap does nothing.
        if (id == R.id.tv_reward) {
            if (adListener != null) {
                adListener.showAd(adShowResult);
            }
        } else if (id == R.id.tv_charge) {
            // Opens the charge screen through ARouter with a source label and view type, without
            // dismissing this dialog, so the countdown keeps running.
            ARouter.getInstance().build("/user/charge")
                    .withString("from", "热启动弹框")
                    .withString("viewType","2")
                    .navigation();
            UmengEvents.trackGoCharge("热启动广告弹框");
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Disposing stops further ticks, so after a manual close the timer cannot call dismiss
        // again or write to the label.
        if (null != timerDisposable) {
            timerDisposable.dispose();
        }
    }

    /**
     * Callback that receives the stored AdShowResult when the reward button is tapped.
     */
    public interface onAdListener {
        void showAd(AdShowResult adShowResult);
    }
}
