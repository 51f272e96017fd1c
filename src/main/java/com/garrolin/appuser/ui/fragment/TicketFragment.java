/*
 * Shows the user's monthly ticket summary, reached through the route "/user/account_ticket". When
 * the fragment first becomes visible, onLazyLoad asks the presenter for the ticket data. The data
 * comes back through onTicket, which fills the count, progress and hint views, or through onError,
 * which shows the message as a toast. Taps on the tip and vote rows open other routes, and a tap
 * on the user row copies the user's oid to the clipboard.
 */
package com.garrolin.appuser.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.server.entity.TicketFolder;
import com.garrolin.appuser.ui.contract.TicketContract;
import com.garrolin.appuser.ui.presenter.TicketPresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libservice.helper.manager.UserInfoManager;

import app.util2.ToastUtils;

@Route(path = "/user/account_ticket")
public class TicketFragment extends BasePresenterFragment<TicketPresenter> implements TicketContract.IView {
    @BindView(R2.id.tv_month)
    TextView tvMonth;
    @BindView(R2.id.tv_month_tip)
    TextView tvMonthTip;
    @BindView(R2.id.tv_more)
    TextView tvMore;
    @BindView(R2.id.tv_progress)
    TextView tvProgress;
    @BindView(R2.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R2.id.tv_rec)
    TextView tvRec;
    @BindView(R2.id.tv_rec_tip)
    TextView tvRecTip;
    @BindView(R2.id.tv_vote)
    SuperTextView tvVote;
    @BindView(R2.id.tv_user)
    SuperTextView tvUser;


    @Override
    protected void initViews() {

    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The result arrives asynchronously in onTicket or onError, so the views are not yet
        // filled when this returns.
        getPresenter().loadTicket();
    }

    /**
     * The annotation uses R2 ids, which are compile-time constants, while the body compares
     * against R; both name the same views, and the chain below picks the action from the clicked
     * id.
     */
    @OnClick({R2.id.tv_vote, R2.id.tv_rec_tip, R2.id.tv_month_tip, R2.id.tv_user})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_vote) {
            ARouter.getInstance().build("/user/vote").navigation();
        } else if (v.getId() == R.id.tv_rec_tip) {
            // Both tip rows open the same web route and differ only in the url path they pass
            // along.
            ARouter.getInstance().build("/service/web").withString("url", "/explain/recommend").navigation();
        } else if (v.getId() == R.id.tv_month_tip) {
            ARouter.getInstance().build("/service/web").withString("url", "/explain/ticket").navigation();
        } else if (v.getId() == R.id.tv_user) {
            // Copying happens only when user info exists and its oid is non-empty; otherwise the
            // tap does nothing.
            if (UserInfoManager.getInstance().getUserInfo() != null && !TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getOid())) {
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("simple text", UserInfoManager.getInstance().getUserInfo().getOid());
                cmb.setPrimaryClip(clip);
                ToastUtils.show("复制成功");
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.user_fragment_ticket;
    }

    @Override
    public void onError(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void onTicket(TicketFolder data) {
        // Shows already over total, so 3 of 7 gives "3/7".
        tvProgress.setText(data.getAlready() + "/" + data.getTotal());
        tvMonth.setText(String.valueOf(data.getMonthCount()));
        tvRec.setText(String.valueOf(data.getDayCount()));
        // When no user info is loaded, the oid label keeps whatever it showed before.
        if (UserInfoManager.getInstance().getUserInfo() != null)
            tvUser.setRightString(UserInfoManager.getInstance().getUserInfo().getOid());
        // Integer percentage: 3 of 7 gives 300 / 7 = 42, and a zero total yields 0 instead of
        // dividing by zero.
        pbProgress.setProgress(data.getTotal() == 0 ? 0 : (100 * data.getAlready() / data.getTotal()));
        // A StringBuilder is a CharSequence, so setText takes it directly; the hint embeds the
        // amount from getNeed.
        tvMore.setText(new StringBuilder().append("本月再订阅").append(data.getNeed()).append("书币即可获得一张"));
    }
}
