/*
 * Asks the reader whether to add the current book to the shelf, with themed layouts and an ad
 * check. When listeners are set up it requests ad-show information and logs an analytics event if
 * an ad should show. Dismissal cancels that request. onShelf changes the button texts and turns
 * the add button into a reward action. Every button outcome is passed to OnAddShelfListener.
 */
package com.garrolin.appread.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import analytics.UmengEvents;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libbase.server.RxUtilsKtx;
import com.garrolin.libbase.server.ServerManager;
import com.garrolin.libbase.widget.MyRelativeLayout;
import com.garrolin.libservice.server.api.ServiceApi;
import com.garrolin.libservice.server.entity.common.result.AdShowResult;
import com.garrolin.libservice.server.request.AdRequest;

import io.reactivex.rxjava3.disposables.Disposable;

import rx.RxSchedulers;

/**
 * 阅读器加入书架
 */
public class AddShelfAdDialog extends BaseCenterDialog {

    @BindView(R2.id.fl_content)
    FrameLayout flContent;
    @BindView(R2.id.rl_ad)
    MyRelativeLayout rlAd;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_add)
    TextView tvAdd;
    @BindView(R2.id.tv_tip)
    TextView tvTip;

    private OnAddShelfListener listener;
    private boolean onShelf = false;
    private Disposable adDisposable;
    private boolean shouldShow;

    public AddShelfAdDialog(@NonNull Context context, boolean shouldShow, boolean onShelf, OnAddShelfListener listener) {
        super(context);
        this.listener = listener;
        this.onShelf = onShelf;
        this.shouldShow = shouldShow;
    }

    @Override
    public void initListener() {
        // The request runs on the schedulers set by RxSchedulers.io(). An analytics event is sent
        // only when the result says the ad should show. The disposable is kept so onDismiss can
        // cancel the request.
        adDisposable = RxUtilsKtx.Companion.create(new AdRequest("7"), ServerManager.get().getRetrofit().create(ServiceApi.class)::showAd)
                .compose(RxSchedulers.io())
                .subscribe(result -> { if (result.shouldShow()) reportEntrance(result); }, throwable -> ignoreAdError(throwable));
    }

    /**
     * Passing this as the error consumer keeps a failed request from reaching RxJava's global
     * error handler.
     */
    private static void ignoreAdError(Throwable throwable) throws Throwable {
        // 广告请求失败时不做处理
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Disposing here stops a pending request from reporting after the dialog is gone.
        if (adDisposable != null)
            adDisposable.dispose();
    }

    @Override
    public void initView() {
        // For a book already on the shelf, the same three views get new texts, and onClick sends
        // the add button to onReward.
        if (onShelf) {
            tvAdd.setText("看视频，赚书币");
            tvTip.setText("阁下，这么狠心的离开吗~");
            tvCancel.setText("离开");
        }
    }

    @Override
    public int getLayoutId() {
        PageStyle pageStyle = ReadSettings.getInstance().getBgStyle();
        switch (pageStyle) {
            // default shares the BG_WHITE case, so any style not listed gets the white layout.
            default:
            case BG_WHITE:
                return R.layout.read_dialog_ad_shelf_white;
            case BG_NIGHT:
                return R.layout.read_dialog_ad_shelf_night;
            case BG_GREEN:
                return R.layout.read_dialog_ad_shelf_green;
            case BG_YELLOW:
                return R.layout.read_dialog_ad_shelf_yellow;
        }
    }

    @OnClick({R2.id.tv_cancel, R2.id.tv_add})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            if (listener != null)
                listener.onCancel();
        } else if (id == R.id.tv_add) {
            // The inner if/else is the whole body of this null check; without a listener neither
            // callback runs.
            if (listener != null)
                if (!onShelf)
                    listener.onAdd();
                else
                    listener.onReward();
        }
    }

    private void reportEntrance(AdShowResult result) {
        UmengEvents.trackBackAdRequest("返回入口", result.getLevelName());
    }

    /**
     * Button callbacks for the dialog; only one of onAdd and onReward fires for a given dialog,
     * chosen by onShelf.
     */
    public interface OnAddShelfListener {

        void onCancel();

        void onAdd();

        void onReward();
    }
}
