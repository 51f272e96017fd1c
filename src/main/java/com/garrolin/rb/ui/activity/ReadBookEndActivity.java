/*
 * Shows the end-of-book screen for the book in bookIds: four count panels, a finished or
 * last-update status, an auto-subscribe switch and a grid of recommended books. afterViews creates
 * the presenter, applies bgColor and attaches listeners, then requests the book detail and the
 * recommendations. The presenter answers through the *Return callbacks, which fill the views and
 * refill the shared lists. Tapping a count panel records which one in giveShowTag and starts a
 * two-step request, account discount and then gift list, whose last reply opens GiveNewDialog with
 * that tag.
 */
package com.garrolin.rb.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.RecommendBookAdapter;
import com.garrolin.rb.iview.ReadBookEndIView;
import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.eventbus.Event;
import com.garrolin.rb.jd_core.eventbus.EventBusUtil;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.jd_core.utils.LimitOnClickListener;
import com.garrolin.rb.jd_core.utils.NoDoubleClickUtils;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.presenter.ReadBookEndPresenter;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.service.bean.BookDetailBean;
import com.garrolin.rb.service.bean.FindGiftListBean;
import com.garrolin.rb.service.bean.RecommendBookListByBookIdBean;
import com.garrolin.rb.ui.pop.GiveNewDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReadBookEndActivity extends BaseMvpActivity<ReadBookEndPresenter> implements ReadBookEndIView, OnItemChildClickListener {

    @BindView(R.id.aReadBookEnd_Layout_All)
    //布局颜色
            LinearLayout aReadBookEnd_Layout_All;

    @BindView(R.id.aReadBookEnd_Recycle_HotRecomand)
    //推荐书籍列表
            RecyclerView aReadBookEnd_Recycle_HotRecomand;
    RecommendBookAdapter recommendBookAdapter;
    @BindView(R.id.aReadBookEnd_Layout_Reward)
    //打赏
            RelativeLayout aReadBookEnd_Layout_Reward;
    @BindView(R.id.aBookDetail_Layout_MonthlyTicket)
    //月票
            RelativeLayout aBookDetail_Layout_MonthlyTicket;
    @BindView(R.id.aReadBookEnd_Layout_Blade)
    //推荐票
            RelativeLayout aReadBookEnd_Layout_Blade;
    @BindView(R.id.aReadBookEnd_Layout_Recomand)
    //加星
            RelativeLayout aReadBookEnd_Layout_Recomand;
    @BindView(R.id.aReadBookEnd_Txt_RewardNum)
    TextView aReadBookEnd_Txt_RewardNum;

    @BindView(R.id.aReadBookEnd_Txt_BladeNum)
    TextView aReadBookEnd_Txt_BladeNum;

    @BindView(R.id.aReadBookEnd_Txt_MonthlyTicketNum)
    TextView aReadBookEnd_Txt_MonthlyTicketNum;

    @BindView(R.id.aReadBookEnd_Txt_RecomandNum)
    TextView aReadBookEnd_Txt_RecomandNum;
    @BindView(R.id.aReadBookEnd_Txt_Tittle)
    TextView aReadBookEnd_Txt_Tittle;
    @BindView(R.id.aReadBookEnd_Txt_Tittle2)
    TextView aReadBookEnd_Txt_Tittle2;
    @BindView(R.id.open_Layout_Open)
    RelativeLayout open_Layout_Open;

    @BindView(R.id.open_CB_Open)
    CheckBox open_CB_Open;

    @Autowired(name = "bookIds")
    String bookIds;
    @Autowired(name = "bgColor")
    int bgColor;

    /**
     * Which panel started the gift flow: 1 reward, 2 Blade, 3 monthly ticket, 4 Recomand. It is
     * set on every tap and read only when FindGiftListReturn builds the dialog, so the most recent
     * tap decides the dialog's tab.
     */
    int giveShowTag = 1;

    /**
     * Holds the open dialog so the next gift list reply can dismiss it first; the dialog's
     * dismissTrue callback sets it back to null.
     */
    GiveNewDialog giveDialog = null;
    BookDetailBean bookDetailBeans;
    /**
     * Parsed from the book detail by initView and kept as doubles only for the 10000 display
     * threshold.
     */
    double totalMonthCount, ticketDayCount, bladeCount;
    double rewardAmount;
    List<RecommendBookListByBookIdBean.DataBean.RecommendBookListBean> listRecommendBook;
    List<FindGiftListBean.DataBean.ListBean> listGift;
    /**
     * Stored by GetAccountByUserReturn and passed into the next GiveNewDialog; the request chain
     * makes it arrive before FindGiftListReturn runs.
     */
    AccountGetVipDiscountBean getAccountByUserBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_book_end;
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    public void afterViews() {
        mPresenter = new ReadBookEndPresenter(this);
        // Setting mView lets the presenter's replies reach this activity's callbacks.
        mPresenter.mView = this;

        // Needs bgColor already injected and the views bound, since it writes to open_CB_Open and
        // the root layout.
        initBgView();

        // Must run before initRecommendBookAdapter, which hands this same listRecommendBook object
        // to the adapter; later replies refill it in place.
        initData();
        initGiftListener();
        initRecommendBookAdapter();
        // The two requests run independently, and each reply fills only its own views, so they may
        // return in either order.
        mPresenter.BookDetail(bookIds);

        mPresenter.RecommendBookListByBookId(bookIds);
        if (open_Layout_Open != null) {
            initSelectListener();
        }
    }

    public void initSelectListener() {
        // The switch flips at once: a checked box sends "0" and becomes unchecked, an unchecked
        // one sends "1" and becomes checked. A failed reply flips it back in
        // SwitchAddOrCancelSwitchsOnerrowReturn.
        open_Layout_Open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (open_CB_Open.isChecked()) {
                    mPresenter.SwitchAddOrCancelSwitchs("2", String.valueOf(bookIds), "0");
                    open_CB_Open.setChecked(false);
                } else {
                    mPresenter.SwitchAddOrCancelSwitchs("2", String.valueOf(bookIds), "1");
                    open_CB_Open.setChecked(true);
                }
            }
        });
    }

    private void initBgView() {
        // Only an exact ARGB match picks a switch drawable; any other value keeps the checkbox's
        // current background, while the root layout always takes bgColor.
        switch (bgColor) {
            case 0xffffffff:
                open_CB_Open.setBackgroundResource(R.drawable.switch_selector4);
                break;
            case 0xFFFFF4C8:
                open_CB_Open.setBackgroundResource(R.drawable.switch_selector1);
                break;
            case 0xFFE0F2E6:
                open_CB_Open.setBackgroundResource(R.drawable.switch_selector2);
                break;
            case 0xFFCBDDF0:
                open_CB_Open.setBackgroundResource(R.drawable.switch_selector3);
                break;
            case 0xFF171819:
                open_CB_Open.setBackgroundResource(R.drawable.switch_selector5);
                break;
            default:
                break;
        }
        aReadBookEnd_Layout_All.setBackgroundColor(bgColor);
    }

    private void initData() {
        listRecommendBook = new ArrayList<>();
        listGift = new ArrayList<>();

    }

    private void initView() {
        // Double.valueOf throws on a non-numeric value, and nothing in initView catches it.
        rewardAmount = Double.valueOf(bookDetailBeans.getData().getBook().getRewardAmount());
        // At 10000 or more the count is divided by 10000 and cut, not rounded, to one decimal:
        // 12345 gives 1.2345, then 1.2, shown as "1.2w"; 19999 gives "1.9w"; 10000 gives "1.0w".
        // Below that the getter's raw value is shown. The same rule repeats for the three counts
        // below.
        if (rewardAmount >= 10000) {
            //打赏金额
            aReadBookEnd_Txt_RewardNum.setText(BigDecimal.valueOf(Double.valueOf(rewardAmount) / 10000).setScale(1, BigDecimal.ROUND_DOWN).doubleValue() + "w");
        } else {
            aReadBookEnd_Txt_RewardNum.setText(String.valueOf(bookDetailBeans.getData().getBook().getRewardAmount()));
        }
        bladeCount = Double.valueOf(bookDetailBeans.getData().getBook().getBladeCount());
        if (bladeCount >= 10000) {
            //推荐票
            aReadBookEnd_Txt_BladeNum.setText(BigDecimal.valueOf(Double.valueOf(bladeCount) / 10000).setScale(1, BigDecimal.ROUND_DOWN).doubleValue() + "w");
        } else {
            aReadBookEnd_Txt_BladeNum.setText(String.valueOf(bookDetailBeans.getData().getBook().getBladeCount()));
        }


        totalMonthCount = Double.valueOf(bookDetailBeans.getData().getBook().getTotalMonthCount());
        if (totalMonthCount >= 10000) {
            //月票
            aReadBookEnd_Txt_MonthlyTicketNum.setText(BigDecimal.valueOf(Double.valueOf(totalMonthCount) / 10000).setScale(1, BigDecimal.ROUND_DOWN).doubleValue() + "w");
        } else {
            aReadBookEnd_Txt_MonthlyTicketNum.setText(String.valueOf(bookDetailBeans.getData().getBook().getTotalMonthCount()));
        }

        ticketDayCount = Double.valueOf(bookDetailBeans.getData().getBook().getTicketDayCount());


        if (ticketDayCount >= 10000) {
            //加星数量
            aReadBookEnd_Txt_RecomandNum.setText(BigDecimal.valueOf(Double.valueOf(ticketDayCount) / 10000).setScale(1, BigDecimal.ROUND_DOWN).doubleValue() + "w");
        } else {
            aReadBookEnd_Txt_RecomandNum.setText(String.valueOf(bookDetailBeans.getData().getBook().getTicketDayCount()));
        }

        // An endState of "1" marks the book finished in both titles; any other value shows it as
        // ongoing, and Tittle2 is filled from the last update time.
        if (bookDetailBeans.getData().getBook().getEndState().equals("1")) {
            aReadBookEnd_Txt_Tittle.setText("已完结");
            aReadBookEnd_Txt_Tittle2.setText("已完结");
        } else {
            aReadBookEnd_Txt_Tittle.setText("连载中");
            getDateTime(bookDetailBeans.getData().getBook());
        }

        Log.e("CheckBox", String.valueOf(bookDetailBeans.getData().getBook().getIsAutoSub()));

        // The switch is shown and set only when isAutoSub is present: "0" leaves it unchecked, any
        // other value checks it.
        if (bookDetailBeans != null && bookDetailBeans.getData() != null && bookDetailBeans.getData().getBook() != null && bookDetailBeans.getData().getBook().getIsAutoSub() != null) {
            open_CB_Open.setVisibility(View.VISIBLE);
            if (bookDetailBeans.getData().getBook().getIsAutoSub().equals("0")) {
                open_CB_Open.setChecked(false);
            } else {
                open_CB_Open.setChecked(true);
            }
        }

    }

    public void getDateTime(BookDetailBean.DataBean.BookBean bookBean) {
        // The update time is parsed as "yyyy-MM-dd HH:mm:ss" in the device's default time zone; a
        // failed parse ends in the empty catch and leaves Tittle2 unchanged.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1 = null;
        try {
            date1 = formatter.parse(bookBean.getLatestUpdateTime());
            Date date2 = new Date(System.currentTimeMillis());
            long diff = date2.getTime() - date1.getTime();//这样得到的差值是毫秒级别
            // Whole days and leftover hours come from integer division of the millisecond
            // difference. For example, 2 days 5 hours gives "2天前更新", and 0 days 3 hours gives
            // "3小时前更新". 0 days with 0 or 1 hour falls to "刚刚更新" because the test is hours > 1.
            // More than 30 days shows "连载中". A time in the future makes diff negative and also
            // reaches "刚刚更新".
            long days = diff / (1000 * 60 * 60 * 24);
            long rest = diff - days * (1000 * 60 * 60 * 24);
            long hours = rest / (1000 * 60 * 60);//这里使用的是天级以下的差值
            long minutes = (rest - hours * (1000 * 60 * 60)) / (1000 * 60);
            Log.e("date1.getTime()", date1.getTime() + "....");
            if (days > 30) {
                aReadBookEnd_Txt_Tittle2.setText("连载中");
            } else if (days <= 30 && days >= 1) {
                aReadBookEnd_Txt_Tittle2.setText(days + "天前更新");
            } else if (days < 1 && hours > 1) {
                aReadBookEnd_Txt_Tittle2.setText(hours + "小时前更新");
            } else {
                aReadBookEnd_Txt_Tittle2.setText("刚刚更新");
            }
        } catch (Exception e) {
        }
    }

    private void initRecommendBookAdapter() {
        // Recommended books are laid out in a three-column vertical grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // The adapter receives the shared listRecommendBook, so RecommendBookListByBookIdReturn
        // updates it by changing that list and notifying.
        recommendBookAdapter = new RecommendBookAdapter(R.layout.item_bookdetail_hotrecomand_layout, listRecommendBook, this);
        recommendBookAdapter.setOnItemChildClickListener(this);
        aReadBookEnd_Recycle_HotRecomand.setLayoutManager(gridLayoutManager);
        aReadBookEnd_Recycle_HotRecomand.setAdapter(recommendBookAdapter);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iBookDetailHotRecomand_Layout_All://跳转到书籍详情
                // position indexes listRecommendBook, which is the adapter's data, and the detail
                // route gets the chosen book id plus a fixed source_page.
                ARouter.getInstance().build("/home/bookdetail").withString("source_page", "书末页").withString("bookIds", String.valueOf(listRecommendBook.get(position).getBookId())).navigation();

                break;


        }
    }


    @OnClick(R.id.aReadBookEnd_Img_Back)
    public void aReadBookEnd_Img_Back() {
        finish();
    }

    @Override
    public void RecommendBookListByBookIdReturn(RecommendBookListByBookIdBean recommendBookListByBookIdBean) {
        // Clearing and refilling, rather than replacing, keeps the list object the adapter already
        // holds.
        listRecommendBook.clear();
        listRecommendBook.addAll(recommendBookListByBookIdBean.getData().getRecommendBookList());
        recommendBookAdapter.notifyDataSetChanged();
    }

    public void RecommendBookListByBookIdOnerrowReturn() {

    }




    @Override
    public void BookDetailReturn(BookDetailBean bookDetailBean) {
        // Every detail reply, including ones requested again by refreshGiveData, rebuilds all
        // counts and the switch state through initView.
        bookDetailBeans = bookDetailBean;
        initView();
    }

    public void BookDetailOnerrowReturn() {

    }

    public void initGiftListener() {
        // All four panels share one listener, which tells them apart by view id.
        aReadBookEnd_Layout_Reward.setOnClickListener(limit);
        aReadBookEnd_Layout_Blade.setOnClickListener(limit);
        aBookDetail_Layout_MonthlyTicket.setOnClickListener(limit);
        aReadBookEnd_Layout_Recomand.setOnClickListener(limit);
    }

    LimitOnClickListener limit = new LimitOnClickListener() {
        @Override
        public void onLimitClick(View view) {
            switch (view.getId()) {
                case R.id.aReadBookEnd_Layout_Reward://打赏
                    giveShowTag = 1;
                    break;
                case R.id.aReadBookEnd_Layout_Blade://推荐票
                    giveShowTag = 2;
                    break;
                case R.id.aBookDetail_Layout_MonthlyTicket://月票
                    giveShowTag = 3;
                    break;
                case R.id.aReadBookEnd_Layout_Recomand://加星
                    giveShowTag = 4;
                    break;
            }

            // giveShowTag changes on every tap, but the request chain starts only when
            // NoDoubleClickUtils.isDoubleClick() returns true.
            if (NoDoubleClickUtils.isDoubleClick()) {
                GiveDialog();
            }
        }
    };

    public void GiveDialog() {
        // This is the first step of the gift flow; its reply arrives in GetAccountByUserReturn.
        mPresenter.AccountGetVipDiscount(String.valueOf(bookIds));
    }

    @Override
    public void GetAccountByUserReturn(AccountGetVipDiscountBean getAccountByUserBean) {
        this.getAccountByUserBean = getAccountByUserBean;
        // The gift list is requested only after the account data is stored, so the dialog built
        // from its reply has both.
        mPresenter.FindGiftList();
    }

    @Override
    public void GetAccountByUserOnerrowReturn() {

    }

    @Override
    public void FindGiftListReturn(FindGiftListBean findGiftListBean) {
        listGift.clear();
        listGift.addAll(findGiftListBean.getData().getList());

        try {
            // Any dialog still open is dismissed first, so only one is shown at a time.
            if (giveDialog != null) {
                giveDialog.dismiss();
                giveDialog = null;
            }
            // Integer.valueOf(bookIds) throws for a null or non-numeric id; the empty catch then
            // leaves no dialog shown, since giveDialog was already cleared.
            giveDialog = new GiveNewDialog(ReadBookEndActivity.this, Integer.valueOf(bookIds), listGift, getAccountByUserBean, giveShowTag, new GiveNewDialog.DismissListener() {
                @Override
                public void dismissTrue() {
                    giveDialog = null;
                }
            }, ReadBookEndActivity.this,"ReadBookEndActivity");
            // The dialog is shown through the support fragment manager under the tag "pro".
            giveDialog.show(getSupportFragmentManager(), "pro");
        } catch (Exception c) {
        }
    }

    public void FindGiftListOnerrowReturn() {

    }


    @Override
    public void SwitchAddOrCancelSwitchsReturn(RbSuccessBean listBean) {
        // The checkbox was already flipped by the click, so its state here is the new setting, and
        // the toast reports that the switch was turned on or off.
        if (open_CB_Open.isChecked()) {
            ToastUtil.ToastMsg(this, "开启成功");
        } else {
            ToastUtil.ToastMsg(this, "关闭成功");
        }
    }

    @Override
    public void SwitchAddOrCancelSwitchsOnerrowReturn() {
        // On failure the click's immediate flip is undone, putting the checkbox back to its state
        // before the tap.
        if (open_CB_Open.isChecked()) {
            open_CB_Open.setChecked(false);
        } else {
            open_CB_Open.setChecked(true);
        }
    }

    /**
     * Reloads the book detail so the counts refresh through BookDetailReturn. For tags 1 and 2 it
     * also posts an event with code 8947848 through EventBusUtil; tags 3 and 4 only reload.
     */
    public void refreshGiveData(int giveShowTag) {
        mPresenter.BookDetail(bookIds);
        if (giveShowTag == 1 || giveShowTag == 2) {
            EventBusUtil.sendEvent(new Event(8947848));
        }
    }

}
