package com.garrolin.apphome.component.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.libbase.base.view.BaseRxView;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libservice.server.entity.home.LibraryFrame;

import app.state.ThemeManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import app.util2.TimeFormatter;

/**
 * @Description 栏目的Title栏
 */
public class LibraryTitleView extends BaseRxView {

    @BindView(R2.id.iv_icon)
    ImageView ivIcon;
    @BindView(R2.id.tv_more)
    TextView tvMore;
    @BindView(R2.id.iv_more)
    ImageView ivMore;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R2.id.tv_hour)
    TextView tvHour;
    @BindView(R2.id.tv_min)
    TextView tvMin;
    @BindView(R2.id.tv_sec)
    TextView tvSec;
    private LibraryFrame frame;
    private Disposable countdownDisposable;
    private String page;

    public LibraryTitleView(@NonNull Context context) {
        this(context, null);
    }

    public LibraryTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LibraryTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_title;
    }

    @Override
    protected void initView() {
        tvTitle.setTextColor(ContextCompat.getColor(getContext(),
                ThemeManager.getInstance().isNightMode() ? R.color.text_title_night : R.color.text_title));
        tvMore.setTextColor(ContextCompat.getColor(getContext(),
                ThemeManager.getInstance().isNightMode() ? R.color.text_333_night : R.color.text_333));
        ivMore.clearColorFilter();
        if (ThemeManager.getInstance().isNightMode()) {
            ivMore.setColorFilter(ContextCompat.getColor(getContext(),
                    R.color.text_333_night));
        }
    }

    /**
     * The id check is redundant with the annotation but keeps other views from navigating.
     */
    @OnClick(R2.id.ll_more)
    public void onClick(View view) {
        if (view.getId() == R.id.ll_more) {
            // frame is set only by bindFrame, so a click before binding would dereference null.
            ARouter.getInstance().build("/home/more")
                    .withString("title", frame.getName())
                    .withString("page", page)
                    .withInt("regionId", frame.getRegionId())
                    .navigation();
        }
    }

    /**
     * Stores frame and page for the click handler, then shows the title, the icon and, when
     * applicable, the countdown.
     */
    public void bindFrame(LibraryFrame frame, String page) {
        this.frame = frame;
        this.page = page;
        // Only tvMore is checked, as a sign the views are bound; the other fields are assumed
        // bound with it.
        if (tvMore != null) {
            tvTitle.setText(frame.getName());
            GlideHelper.getManagerForContext(getContext()).load(this.frame.getIcon()).into(ivIcon);
        }

        // The countdown shows only for limited free or discounted frames with a positive time;
        // otherwise the panel is hidden.
        if ((frame.isLimitFree() || frame.isLimitDiscount()) && frame.getCountdownTime() > 0) {
            llDiscount.setVisibility(VISIBLE);
            startCountdown(frame.getCountdownTime());
        } else {
            llDiscount.setVisibility(GONE);
        }
    }

    /**
     * Converts the tick index into seconds left; with 60 seconds, tick 0 gives 60 and tick 60
     * gives 0.
     */
    private static Long remainingSeconds(int main, Long atomicLong) throws Throwable {
        return main - atomicLong;
    }

    private void startCountdown(int countdownTime) {
        // Disposes the previous timer so rebinding does not run two countdowns on the same text
        // views.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        // The interval starts at once and is limited to countdownTime + 1 ticks, so the last value
        // emitted is 0.
        Observable.interval(0L, 1, TimeUnit.SECONDS)
                .take(countdownTime + 1)
                .map(atomicLong -> remainingSeconds(countdownTime, atomicLong))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // At zero the discount panel is hidden instead of showing 00:00:00.
                        if (aLong == 0) {
                            llDiscount.setVisibility(GONE);
                        } else {
                            // The value is at most countdownTime, an int, so parsing it back to
                            // int cannot overflow.
                            setCountString(Integer.parseInt(aLong.toString()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Hours, minutes and seconds are each derived from the same total of seconds by TimeFormatter.
     */
    private void setCountString(int time) {
        tvSec.setText(TimeFormatter.formatSeconds(time));
        tvMin.setText(TimeFormatter.formatMinutes(time));
        tvHour.setText(TimeFormatter.formatHours(time));
    }
}
