/*
 * Shows a bottom sheet with four pager tabs and the user's coin balance, and sends one gift to the
 * book when the give button is pressed. The reward tab reports the chosen gift back through
 * checkReward, and give() reads it. give() posts the request on the io scheduler and handles the
 * reply on the main thread. A successful send sets given, and only then does onDestroyView tell
 * the dismiss listener. A reply coded 102 shows the server's message and routes to the recharge
 * page.
 */
package com.garrolin.rb.ui.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.ViewPageFansListAdapter;
import com.garrolin.rb.jd_core.ui.controlview.ViewPageNoScroll;
import com.garrolin.rb.jd_core.utils.MapToJsonUtil;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.read.utils.UtilityException;
import com.garrolin.rb.service.bean.FindGiftListBean;
import com.garrolin.rb.service.readhttp.NetManager;
import com.garrolin.rb.ui.fragment.child.GiveNew_BladeFragment;
import com.garrolin.rb.ui.fragment.child.GiveNew_MonthlyTicketFragment;
import com.garrolin.rb.ui.fragment.child.GiveNew_RecommendTicketFragment;
import com.garrolin.rb.ui.fragment.child.GiveNew_RewardFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The give sheet of a book: tabs reward (the gift grid), monthly ticket, recommend ticket and
 * blade; the chosen gift is given to the book, and a short balance leads to the recharge page.
 */
public class GiveNewDialog extends DialogFragment {
    private final Context context;
    private final int bookId;
    private final List<FindGiftListBean.DataBean.ListBean> listGift;
    private final AccountGetVipDiscountBean accountBean;
    private final int giveShowTag;
    private final DismissListener dismissListener;
    private final Activity activity;
    private final String fromPage;
    /**
     * Set only through checkReward; stays null until a gift is chosen, and give() refuses to send
     * while it is null.
     */
    private FindGiftListBean.DataBean.ListBean checkedReward;
    /**
     * True only after a reply coded 200; read in onDestroyView so the listener hears of a gift
     * given, not of a plain close.
     */
    private boolean given;

    public GiveNewDialog() {
        this(null, 0, null, null, 0, null, null, null);
    }

    public GiveNewDialog(Context context, int bookId, List<FindGiftListBean.DataBean.ListBean> listGift,
                         AccountGetVipDiscountBean accountBean, int giveShowTag, DismissListener dismissListener,
                         Activity activity, String fromPage) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
        this.context = context;
        this.bookId = bookId;
        this.listGift = listGift;
        this.accountBean = accountBean;
        this.giveShowTag = giveShowTag;
        this.dismissListener = dismissListener;
        this.activity = activity;
        this.fromPage = fromPage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pop_givenew_layout, container, false);
        // The no-argument constructor leaves context null; the sheet then closes and returns the
        // bare layout without wiring any tab or button.
        if (context == null) {
            dismiss();
            return view;
        }
        ViewPageNoScroll page = view.findViewById(R.id.pGiveNew_Page);
        GiveNew_RewardFragment reward = GiveNew_RewardFragment.getInstance();
        reward.setData(this, listGift);
        GiveNew_MonthlyTicketFragment monthly = GiveNew_MonthlyTicketFragment.getInstance();
        monthly.setGiveDialog(this);
        GiveNew_RecommendTicketFragment recommend = GiveNew_RecommendTicketFragment.getInstance();
        recommend.setGiveDialog(this);
        GiveNew_BladeFragment blade = GiveNew_BladeFragment.getInstance();
        blade.setGiveDialog(this);
        List<Fragment> pages = new ArrayList<>();
        pages.add(reward);
        pages.add(monthly);
        pages.add(recommend);
        pages.add(blade);
        page.setAdapter(new ViewPageFansListAdapter(getChildFragmentManager(), pages));
        // The limit equals the page count, 4, so every tab's fragment is kept alive while the user
        // switches between them.
        page.setOffscreenPageLimit(pages.size());
        int[] tabs = {R.id.pGiveNew_Txt_Reward, R.id.pGiveNew_Txt_MonthlyTicket, R.id.pGiveNew_Txt_RecommendTicket, R.id.pGiveNew_Txt_Blade};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            view.findViewById(tabs[i]).setOnClickListener(v -> page.setCurrentItem(index));
        }
        // giveShowTag 2 opens the monthly ticket tab, page 1; any other value, 0 included, opens
        // the reward tab.
        page.setCurrentItem(giveShowTag == 2 ? 1 : 0);
        TextView balance = view.findViewById(R.id.pGiveNew_Txt_Balance);
        // The balance is written only when the whole chain is present; otherwise the layout's own
        // text stays.
        if (accountBean != null && accountBean.getData() != null && accountBean.getData().getAccountInfo() != null) {
            balance.setText(accountBean.getData().getAccountInfo().getCurrencyBalance() + "书币");
        }
        view.findViewById(R.id.pGiveNew_Txt_Give).setOnClickListener(v -> give());
        return view;
    }

    /** The gift chosen in the reward grid. */
    public void checkReward(FindGiftListBean.DataBean.ListBean reward) {
        this.checkedReward = reward;
    }

    private void give() {
        if (checkedReward == null) {
            ToastUtil.ToastMsg(context, "请选择礼物");
            return;
        }
        // One gift per press: giftCount is fixed at 1, and the map becomes a JSON body for
        // TicketSend.
        Map<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("giftId", checkedReward.getGiftId());
        map.put("giftCount", 1);
        // The request leaves the main thread, and the reply comes back to it, where toasts and
        // dismiss must run; errors go to UtilityException.
        NetManager.getInstance("GiveNewDialog").Apiservice().TicketSend(MapToJsonUtil.MapToJson(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Codes are compared as strings; any code but 200 shows the server's msg, and
                    // the sheet stays open so another gift can be tried.
                    if ("200".equals(bean.getCode())) {
                        ToastUtil.ToastMsg(context, "打赏成功");
                        // Set before dismiss, so it is already true when the view is torn down.
                        given = true;
                        dismiss();
                    } else {
                        ToastUtil.ToastMsg(context, bean.getMsg());
                        if ("102".equals(bean.getCode())) {
                            ARouter.getInstance().build("/home/recharge").navigation(activity);
                        }
                    }
                }, UtilityException::catchException);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A close without a successful send, such as cancel or back, skips the listener.
        if (given && dismissListener != null) {
            dismissListener.dismissTrue();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied on every start: the window is anchored to the bottom, stretched to full width
        // and given a see-through background.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Implemented by the opener to learn that a gift went through.
     */
    public interface DismissListener {
        void dismissTrue();
    }
}
