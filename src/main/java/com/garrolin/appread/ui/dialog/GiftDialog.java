/*
 * Bottom sheet for spending on a book across four tabs: gifts, blades, monthly tickets and
 * recommendation tickets. The tab index drives two things: switchTab, which swaps the visible
 * panel and labels, and the action button, which sends a gift purchase, a blade purchase, a bag
 * allocation or a vote through ReadApi. Every successful action resets the count to one, posts an
 * app-wide event, reloads account data through getDiscount so the balance line refreshes, and
 * notifies the optional consume listener. The account field starts null and is filled only by
 * loadDiscount; updateBalance triggers that load whenever it sees no account.
 */
package com.garrolin.appread.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.server.ReadApi;
import com.garrolin.appread.server.entity.ItemGift;
import com.garrolin.appread.server.entity.result.GiftResult;
import com.garrolin.appread.server.request.BuyRequest;
import com.garrolin.appread.server.request.GiftBagRequest;
import com.garrolin.appread.server.request.VoteRequest;
import com.garrolin.appread.ui.adapter.GiftAdapter;
import com.garrolin.appread.ui.adapter.GiftTabAdapter;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.exceptions.ServerException;
import com.garrolin.libbase.server.RxUtilsKtx;
import com.garrolin.libbase.server.ServerManager;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.server.api.ServiceApi;
import com.garrolin.libservice.server.entity.read.result.DiscountResult;
import com.garrolin.libservice.server.entity.user.UserAccount;
import com.garrolin.libservice.server.impl.bean.CodeResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.NovelRequest;

import bus.EventBus2;

import dialog.DialogHelper;

import app.codes.CodedValue;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.RxSchedulers;

import app.state.ThemeManager;

import app.util2.ToastUtils;

public class GiftDialog extends BaseBottomDialog {
    @BindView(R2.id.rv_tab)
    MyRecyclerView rvTab;
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.tv_item)
    TextView tvItem;
    @BindView(R2.id.tv_tip)
    TextView tvTip;
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.rl_charge)
    RelativeLayout rlCharge;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.rl_other)
    LinearLayout rlOther;
    @BindView(R2.id.tv_broad)
    TextView tvBroad;
    @BindView(R2.id.rl_count)
    RelativeLayout rlCount;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.iv_less)
    ImageView ivLess;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.iv_more)
    ImageView ivMore;
    @BindView(R2.id.tv_go)
    TextView tvGo;
    @BindView(R2.id.rl_content)
    RelativeLayout rlContent;

    /**
     * Tab labels in index order; indices 0–3 here are the tabIndex values that every branch below
     * tests.
     */
    public static final String[] tabTitles = {"打赏", "刀片", "月票", "推荐票"};
    private OnConsumeListener onConsumeListener;
    private List<String> tabs;
    private int tabIndex;
    /**
     * Quantity for the next action. The minus button keeps it at 1 or more, and it is reset to 1
     * on each tab change and after each success.
     */
    private int count = 1;
    /**
     * Cache of gift items. Once it is filled, returning to tab 0 reuses it instead of calling
     * getGift again.
     */
    private List<ItemGift> gifts;
    private String bookId;
    private GiftAdapter adapter;
    /**
     * Last account snapshot from getDiscount; null until the first load succeeds.
     */
    private UserAccount account;
    private ItemGift selectedGift;
    private Disposable loadDisposable, voteDisposable, buyDisposable;
    /**
     * Set in getLayoutId and read in initView, so it reflects the theme at the moment the layout
     * was chosen.
     */
    private boolean nightMode;

    public GiftDialog(@NonNull Context context, int index, String bookId) {
        super(context);
        this.tabIndex = index;
        this.bookId = bookId;
    }

    public GiftDialog(@NonNull Context context, int index, String bookId, OnConsumeListener listener) {
        super(context);
        this.tabIndex = index;
        this.bookId = bookId;
        this.onConsumeListener = listener;
    }

    @Override
    public void initView() {
        tabs = Arrays.asList(tabTitles);
        GiftTabAdapter tabAdapter = new GiftTabAdapter(getContext());
        rvTab.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvTab.setAdapter(tabAdapter);
        // Tapping a tab resets the quantity. On the gift tab, while one of two specific gift ids
        // is selected, the count controls stay hidden and the rules link is shown in their place.
        tabAdapter.setOnItemClickListener((adapter, view, position) -> {
            this.tabIndex = position;
            tabAdapter.setSelectedIndex(position);
            switchTab(tabIndex);
            count = 1;
            tvCount.setText(String.valueOf(count));
            if (tabIndex == 0 && selectedGift != null && (selectedGift.getGiftId() == 19 || selectedGift.getGiftId() == 20)) {
                rlCount.setVisibility(View.GONE);
                tvBroad.setVisibility(View.VISIBLE);
            } else {
                rlCount.setVisibility(View.VISIBLE);
                tvBroad.setVisibility(View.GONE);
            }
        });
        tabAdapter.setList(tabs);
        tabAdapter.setSelectedIndex(tabIndex);
        adapter = new GiftAdapter(getContext());
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvList.setAdapter(adapter);
        // Two rows of gift cells (4 per row, 76:106 aspect) plus padding
        int height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(74f)) / 4 * 106 / 76 * 2 + SizeUtils.dp2px(45f);
        // For a 1080 px wide screen at density 3: (1080 − 222) / 4 = 214, × 106 / 76 = 298, × 2 =
        // 596, + 135 = 731 px. Each integer division truncates, so the order of operations changes
        // the result.
        ViewGroup.LayoutParams params = rlContent.getLayoutParams();
        params.height = height;
        rlContent.setLayoutParams(params);
        // nightMode is filled by getLayoutId, so this tint relies on the layout having been chosen
        // first.
        if (nightMode) {
            ivLess.setColorFilter(ContextCompat.getColor(getContext(), R.color.text_title_night));
            ivMore.setColorFilter(ContextCompat.getColor(getContext(), R.color.text_title_night));
        }
    }

    @Override
    public void initListener() {
        // switchTab reads gifts, so the list must exist before the first call.
        gifts = new ArrayList<>();
        switchTab(tabIndex);
    }

    @Override
    public void initData() {
        // Bag gifts hide the quantity controls and show the rules link instead; any other gift
        // shows the controls.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            this.adapter.setSelectedIndex(position);
            selectedGift = this.adapter.getItem(position);
            if (selectedGift.isBag()) {
                rlCount.setVisibility(View.GONE);
                tvBroad.setVisibility(View.VISIBLE);
            } else {
                rlCount.setVisibility(View.VISIBLE);
                tvBroad.setVisibility(View.GONE);
            }
        });
        tvBroad.setOnClickListener(v -> ARouter.getInstance().build("/service/web").withString("url", "/luckyBagRules").navigation());
    }

    @Override
    public int getLayoutId() {
        nightMode = ThemeManager.getInstance().isNight();
        // Day and night use separate layouts, and both must contain every bound view.
        return nightMode ? R.layout.read_dialog_gift_night : R.layout.read_dialog_gift_day;
    }

    @OnClick({R2.id.iv_less, R2.id.iv_more, R2.id.tv_count, R2.id.tv_balance, R2.id.rl_charge, R2.id.tv_go})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_less) {
            // The minus button stops at 1; the plus button has no upper bound in this class.
            if (count > 1) {
                count--;
                tvCount.setText(String.valueOf(count));
            }
        } else if (id == R.id.iv_more) {
            count++;
            tvCount.setText(String.valueOf(count));
        } else if (id == R.id.tv_count) {
            // GiftNumDialog receives the account, so the picker stays closed until loadDiscount
            // has succeeded once.
            if (account == null) {
                return;
            }
            DialogHelper.show(getContext(), new GiftNumDialog(getContext(), tabIndex, selectedGift, account, this::onNumConfirmed));
        } else if (id == R.id.tv_balance) {
            String url = "";
            // Each tab opens its own explanation page. A tabIndex outside 0–3 would open the web
            // route with an empty url.
            switch (tabIndex) {
                case 0:
                    url = "/explain/reward";
                    break;
                case 1:
                    url = "/explain/blade";
                    break;
                case 2:
                    url = "/explain/ticket";
                    break;
                case 3:
                    url = "/explain/recommend";
                    break;
            }
            ARouter.getInstance().build("/service/web").withString("url", url).navigation();
        } else if (id == R.id.rl_charge) {
            ARouter.getInstance().build("/user/charge")
                    .withString("from", "礼物弹框")
                    .withString("viewType", "4")
                    .withString("bookId", bookId)
                    .navigation();
        } else if (id == R.id.tv_go) {
            // Tab 0 sends the selected gift, and does nothing if none is selected. For gift types
            // 5 and 6 it first asks AllocateDialog for a reward choice and then sends a bag. Tab 1
            // buys product 1 as a blade, and tabs 2 and 3 vote.
            if (tabIndex == 0) {
                if (selectedGift != null) {
                    if (TextUtils.equals(selectedGift.getGiftType(), "5") || TextUtils.equals(selectedGift.getGiftType(), "6")) {
                        DialogHelper.showCenter(getContext(), new AllocateDialog(getContext(), selectedGift, new AllocateDialog.OnBagOptionListener() {
                            @Override
                            public void onBagGift(String type, String reward) {
                                sendBag("4", "2", bookId, selectedGift.getGiftId(), count, 0, reward);
                            }
                        }));
                    } else {
                        buyGift("4", "2", bookId, selectedGift.getGiftId(), count, 0);
                    }
                }
            } else if (tabIndex == 1) {
                buyGift("4", "3", bookId, 1, count, 0);
            } else {
                vote(count, bookId, tabIndex);
            }
        }
    }

    /**
     * type is the tab index that was passed to GiftNumDialog, so the same three-way split as the
     * action button applies, using the count picked in that dialog. A null item on tab 0 sends
     * nothing.
     */
    private void onNumConfirmed(int type, ItemGift item, int count) {
        if (type == 0) {
            if (item != null) {
                buyGift("4", "2", bookId, item.getGiftId(), count, type);
            }
        } else if (type == 1) {
            buyGift("4", "3", bookId, 1, count, type);
        } else {
            vote(count, bookId, type);
        }
    }

    /**
     * Only indices 0–3 change views, and each branch resets the quantity to 1. The final
     * updateBalance uses the field tabIndex, not index, so callers must keep the two equal, as
     * both callers here do.
     */
    private void switchTab(int index) {
        if (index == 0) {
            // The gift list is fetched once; later visits show the cached list.
            if (!gifts.isEmpty()) {
                adapter.setNewInstance(gifts);
            } else {
                loadDisposable = RxUtilsKtx.Companion.create(ServerManager.get().getRetrofit().create(ReadApi.class)::getGift)
                        .compose(RxSchedulers.ioMain()).subscribe(this::onGiftLoaded, GiftDialog::ignoreGiftLoadError);
            }
            tvGo.setText("打赏");
            rvList.setVisibility(View.VISIBLE);
            rlOther.setVisibility(View.GONE);
            tvType.setText("打赏数量：");
            count = 1;
            tvCount.setText(String.valueOf(count));
            rlCharge.setVisibility(View.VISIBLE);
            tvInfo.setVisibility(View.GONE);
        } else if (index == 1) {
            tvGo.setText("催更");
            rvList.setVisibility(View.GONE);
            rlOther.setVisibility(View.VISIBLE);
            ivBg.setBackgroundResource(R.drawable.read_icon_blade);
            tvItem.setText("催更刀片100书币");
            tvTip.setText("你不急我不慌，作者何时发新章~");
            tvType.setText("催更数量：");
            count = 1;
            tvCount.setText(String.valueOf(count));
            rlCharge.setVisibility(View.VISIBLE);
            tvInfo.setVisibility(View.GONE);
        } else if (index == 2) {
            tvGo.setText("投票");
            rvList.setVisibility(View.GONE);
            rlOther.setVisibility(View.VISIBLE);
            ivBg.setBackgroundResource(R.drawable.read_gift_month);
            tvItem.setText("月票");
            tvTip.setText("每月月票记得投，作品上榜不用愁~");
            tvType.setText("投票数量：");
            count = 1;
            tvCount.setText(String.valueOf(count));
            rlCharge.setVisibility(View.GONE);
            tvInfo.setVisibility(View.VISIBLE);
            // Without an account yet, the quota line is filled later by updateBalance once
            // loadDiscount returns.
            if (account != null) {
                tvInfo.setText("本作品每月限投5票，还可投" + account.getQuotaCount() + "票");
            }
        } else if (index == 3) {
            tvGo.setText("投票");
            rvList.setVisibility(View.GONE);
            rlOther.setVisibility(View.VISIBLE);
            ivBg.setBackgroundResource(R.drawable.read_gift_recommend);
            tvItem.setText("推荐票");
            tvTip.setText("要想作品快出道，每天必投推荐票~");
            tvType.setText("投票数量：");
            count = 1;
            tvCount.setText(String.valueOf(count));
            rlCharge.setVisibility(View.GONE);
            tvInfo.setVisibility(View.VISIBLE);
            tvInfo.setText("推荐票仅当日有效，请及时使用");
        }
        updateBalance(account, tabIndex);
    }

    /**
     * Keeps only items of types 4, 5 and 6, in server order, and selects the first one if nothing
     * was chosen yet. A null result or null list leaves the cache untouched.
     */
    private void onGiftLoaded(GiftResult result) throws Throwable {
        if (result != null && result.getList() != null) {
            gifts.clear();
            for (int i = 0; i < result.getList().size(); i++) {
                if (result.getList().get(i).getType() == 4
                        || result.getList().get(i).getType() == 5
                        || result.getList().get(i).getType() == 6) {
                    gifts.add(result.getList().get(i));
                }
            }
            adapter.setList(gifts);
            if (selectedGift == null) {
                selectedGift = gifts.get(0);
                adapter.setSelectedIndex(0);
            }
        }
    }

    /**
     * Load failures are dropped. gifts then stays empty, so the next switch to tab 0 tries the
     * request again.
     */
    private static void ignoreGiftLoadError(Throwable throwable) throws Throwable {
    }

    private void vote(int count, String bookId, int type) {
        // Tab 2 sends vote kind "1"; tab 3, or any other type, sends "2".
        RxUtilsKtx.Companion.create(new VoteRequest(type == 2 ? "1" : "2", String.valueOf(count), bookId),
                        ServerManager.get().getRetrofit().create(ReadApi.class)::vote)
                .compose(RxSchedulers.ioMain())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        ToastUtils.show("赠送成功");
                        EventBus2.post(new CodedValue<>(39));
                        // Resets the dialog's count field, not the count parameter captured for
                        // this request.
                        GiftDialog.this.count = 1;
                        tvCount.setText(String.valueOf(GiftDialog.this.count));
                        // Reloading the account refreshes balances and quotas for the tab that
                        // made the request.
                        loadDiscount(type);
                        if (onConsumeListener != null) {
                            onConsumeListener.onConsume();
                        }
                    }
                }, GiftDialog::handleVoteError);
    }

    private static void handleVoteError(Throwable throwable) throws Throwable {
        ToastUtils.show(throwable.getMessage());
    }

    private void buyGift(String viewType, String consumeType, String bookId, int productId, int count, int type) {
        RxUtilsKtx.Companion.create(new BuyRequest(viewType, consumeType, bookId, String.valueOf(productId), String.valueOf(count)),
                        ServerManager.get().getRetrofit().create(ReadApi.class)::buyChapters)
                .compose(RxSchedulers.ioMain())
                .subscribe(new Consumer<CodeResult>() {
                    @Override
                    public void accept(CodeResult codeResult) throws Throwable {
                        // consumeType "2" is a gift and "3" is a blade purchase, matching the
                        // values passed from onClick and onNumConfirmed.
                        if (TextUtils.equals("2", consumeType)) {
                            ToastUtils.show("打赏成功");
                        } else {
                            ToastUtils.show("催更成功");
                        }
                        EventBus2.post(new CodedValue<>(39));
                        GiftDialog.this.count = 1;
                        tvCount.setText(String.valueOf(GiftDialog.this.count));
                        loadDiscount(type);
                        if (onConsumeListener != null) {
                            onConsumeListener.onConsume();
                        }
                    }
                }, GiftDialog::handleBuyError);
    }

    private static void handleBuyError(Throwable throwable) throws Throwable {
        // Response code 102 opens the charge page before the server message is shown; any other
        // error only shows the message.
        if (throwable instanceof ServerException && ((ServerException) throwable).getResponseCode() == 102) {
            ARouter.getInstance().build("/user/charge").navigation();
        }
        ToastUtils.show(throwable.getMessage());
    }

    /**
     * Works like buyGift but also sends the reward type chosen in AllocateDialog, and shows its
     * own success message.
     */
    private void sendBag(String viewType, String consumeType, String bookId, int productId, int count, int type, String rewardType) {
        RxUtilsKtx.Companion.create(new GiftBagRequest(viewType, consumeType, bookId, String.valueOf(productId), String.valueOf(count), rewardType),
                        ServerManager.get().getRetrofit().create(ReadApi.class)::sendBag)
                .compose(RxSchedulers.ioMain())
                .subscribe(new Consumer<CodeResult>() {
                    @Override
                    public void accept(CodeResult codeResult) throws Throwable {
                        ToastUtils.show("发放成功");
                        EventBus2.post(new CodedValue<>(39));
                        GiftDialog.this.count = 1;
                        tvCount.setText(String.valueOf(GiftDialog.this.count));
                        loadDiscount(type);
                        if (onConsumeListener != null) {
                            onConsumeListener.onConsume();
                        }
                    }
                }, GiftDialog::handleBagError);
    }

    private static void handleBagError(Throwable throwable) throws Throwable {
        if (throwable instanceof ServerException && ((ServerException) throwable).getResponseCode() == 102) {
            ARouter.getInstance().build("/user/charge").navigation();
        }
        ToastUtils.show(throwable.getMessage());
    }

    /**
     * Fetches the book's discount data only for its account part. A null result or null account
     * leaves the old snapshot and balance text, and errors are dropped with the same effect.
     */
    private void loadDiscount(int type) {
        RxUtilsKtx.Companion.create(new NovelRequest(bookId),
                        ServerManager.get().getRetrofit().create(ServiceApi.class)::getDiscount)
                .compose(RxSchedulers.ioMain())
                .subscribe(new Consumer<DiscountResult>() {
                    @Override
                    public void accept(DiscountResult result) throws Throwable {
                        if (result != null && result.getAccountInfo() != null) {
                            account = result.getAccountInfo();
                            updateBalance(account, type);
                        }
                    }
                }, GiftDialog::ignoreDiscountError);
    }

    private void updateBalance(UserAccount account, int type) {
        // With no account, starts a load whose success calls back here with the new account. A
        // failed or empty load ends the chain, so there is no loop.
        if (account == null) {
            loadDiscount(type);
            return;
        }
        // Tabs 0 and 1 both spend the currency balance. Tab 2 shows monthly tickets and refreshes
        // the remaining-quota line, and tab 3 shows recommendation tickets.
        switch (type) {
            case 0:
            case 1:
                tvBalance.setText("余额：" + account.getCurrencyBalance() + "书币");
                break;
            case 2:
                tvBalance.setText("拥有：" + account.getMonthCount() + "月票");
                tvInfo.setText("本作品每月限投5票，还可投" + account.getQuotaCount() + "票");
                break;
            case 3:
                tvBalance.setText("拥有：" + account.getDayCount() + "推荐票");
                break;
        }
    }

    private static void ignoreDiscountError(Throwable throwable) throws Throwable {
    }

    public void refresh() {
        // tvGo is null until the views are bound, so a refresh before the sheet is built does
        // nothing.
        if (tvGo != null) {
            loadDiscount(tabIndex);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Disposes whichever request handles are held, so their callbacks no longer touch views
        // after the sheet closes.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        if (voteDisposable != null) {
            voteDisposable.dispose();
        }
        if (buyDisposable != null) {
            buyDisposable.dispose();
        }
    }

    /**
     * Called after each successful gift, blade, bag or vote; it is optional and may be null.
     */
    public interface OnConsumeListener {
        void onConsume();
    }
}
