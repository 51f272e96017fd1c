/*
 * Shows one bag screen driven by BonusPresenter. loadBag requests the bag's detail and its rank
 * list, loadChat requests the chat items, and each answer comes back through an on… callback that
 * fills the views. The last detail received is kept in bagDetail and gates both the open button
 * and the book link. An opening result shows one of two dialogs, then reloads the bag and posts an
 * event on EventBus2. onDestroy releases the danmaku player.
 */
package com.garrolin.appmsg.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kuaishou.akdanmaku.DanmakuPlayer;
import com.kuaishou.akdanmaku.data.DanmakuItemData;
import com.kuaishou.akdanmaku.ui.DanmakuView;
import com.lxj.xpopup.XPopup;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.R2;
import com.garrolin.appmsg.component.OutlineDanmuRender;
import com.garrolin.appmsg.server.entity.BagDetail;
import com.garrolin.appmsg.server.entity.BonusUser;
import com.garrolin.appmsg.server.entity.ClickResult;
import com.garrolin.appmsg.ui.adapter.BonusUserAdapter;
import com.garrolin.appmsg.ui.contract.BonusContract;
import com.garrolin.appmsg.ui.dialog.LuckyDialog;
import com.garrolin.appmsg.ui.dialog.RuleDialog;
import com.garrolin.appmsg.ui.dialog.UnluckyDialog;
import com.garrolin.appmsg.ui.dialog.WifeInputDialog;
import com.garrolin.appmsg.ui.presenter.BonusPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.user.HeaderView;

import java.util.ArrayList;

import app.codes.CodedValue;
import app.util2.ToastUtils;
import bus.EventBus2;
import danmaku.DanmuConfig;

/**
 * One lucky bag: its sender and book, the chat flying over it, who got what, and the button that
 * opens it.
 */
@Route(path = "/wife/bonus")
public class BonusActivity extends BasePresenterActivity<BonusPresenter> implements BonusContract.IView {
    @BindView(R2.id.tv_coin)
    TextView tvCoin;
    @BindView(R2.id.tv_call)
    TextView tvCall;
    @BindView(R2.id.tv_book)
    TextView tvBook;
    @BindView(R2.id.tv_author)
    TextView tvAuthor;
    @BindView(R2.id.rv_bonus)
    MyRecyclerView rvBonus;
    @BindView(R2.id.tv_show)
    TextView tvShow;
    @BindView(R2.id.tv_empty)
    TextView tvEmpty;
    @BindView(R2.id.scView)
    NestedScrollView scView;
    @BindView(R2.id.tv_name_bar)
    TextView tvNameBar;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tv_rule)
    TextView tvRule;
    @BindView(R2.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R2.id.tv_comment)
    TextView tvComment;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R2.id.view_dm)
    DanmakuView viewDm;
    @BindView(R2.id.iv_head)
    HeaderView ivHead;
    @BindView(R2.id.iv_book)
    ImageView ivBook;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.tv_click)
    TextView tvClick;
    @BindView(R2.id.tv_left)
    TextView tvLeft;

    /**
     * Read from the route extra bag_id; every presenter call passes it, and it stays null if the
     * extra is absent.
     */
    @Autowired(name = "bag_id")
    String bagId;

    private BonusUserAdapter adapter;
    private DanmakuPlayer danmakuPlayer;
    /**
     * Null until the first onBagDetail, so taps on the open button or the book row before then do
     * nothing.
     */
    private BagDetail bagDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_bonus;
    }

    @Override
    protected void initViews() {
        adapter = new BonusUserAdapter(this);
        rvBonus.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvBonus.setAdapter(adapter);
        // The player renders through OutlineDanmuRender and is bound to viewDm here, so onChatList
        // only has to feed it data.
        danmakuPlayer = new DanmakuPlayer(new OutlineDanmuRender());
        danmakuPlayer.bindView(viewDm);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Both the bag and the chat are requested at start.
        loadBag();
        getPresenter().loadChat(bagId);
    }

    @Override
    protected void initData() {
        super.initData();
        // A pull reloads only the detail and rank; the chat shown in the player is left as it is.
        mFreshView.setOnRefreshListener(refreshLayout -> loadBag());
    }

    /**
     * Detail and rank always go out together: at start, on a pull, and after an opening.
     */
    private void loadBag() {
        getPresenter().loadBagDetail(bagId);
        getPresenter().loadRank(bagId);
    }

    @OnClick({R2.id.iv_back, R2.id.tv_rule, R2.id.tv_comment, R2.id.tv_click, R2.id.ll_item})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_rule) {
            new XPopup.Builder(this).asCustom(new RuleDialog(this)).show();
        } else if (id == R.id.tv_comment) {
            // The input dialog hands the typed text to sendChat.
            new XPopup.Builder(this).asCustom(new WifeInputDialog(this, true, this::sendChat)).show();
        } else if (id == R.id.tv_click) {
            // canClick is checked again here even though onBagDetail also disables the button from
            // it.
            if (bagDetail != null && bagDetail.canClick()) getPresenter().clickBag(bagId);
        } else if (id == R.id.ll_item) {
            // Opens the bag's book in the reader by its book id.
            if (bagDetail != null)
                ARouter.getInstance().build("/read/novel").withString("novel_id", bagDetail.getBookId()).navigation();
        }
    }

    private void sendChat(String content) {
        // The text goes to the server and is also shown at once as a local item.
        getPresenter().sendChat(content, bagId);
        // The item is timed 100 ms after the player's current time, so it enters right away
        // without waiting for a chat reload.
        danmakuPlayer.send(new DanmakuItemData(System.currentTimeMillis(), danmakuPlayer.getCurrentTimeMs() + 100,
                content, 1, 16, android.graphics.Color.WHITE, 0, 1, 9, 0L, 0));
    }

    @Override
    public void onBagDetail(BagDetail detail) {
        // Ends a pull-to-refresh spinner. Only this callback and toastMsg stop it, not onRankList.
        mFreshView.stopRefreshing();
        bagDetail = detail;
        tvName.setText(detail.getSendUserName());
        // The bar title is the sender's name followed by a fixed suffix.
        tvNameBar.setText(detail.getSendUserName() + "的福袋");
        ivHead.setData(detail.getSendUserImgUrl(), "", String.valueOf(detail.getSendUserId()), true);
        tvCall.setText(detail.getNoticeContent());
        tvBook.setText(detail.getBookName());
        tvAuthor.setText(detail.getAuthorName());
        GlideHelper.getManagerForContext(this).load(detail.getBookImgUrl()).into(ivBook);
        // Total and unit name are joined with no separator between them.
        tvCoin.setText(detail.getTotalCount() + detail.getUnitName());
        tvCount.setText("已领取" + detail.getReceiveCount() + "/" + detail.getShareCount() + "份");
        // Remaining shares are shareCount minus receiveCount. For example, 10 shares with 3
        // received shows 7 left.
        tvLeft.setText("剩余" + (detail.getShareCount() - detail.getReceiveCount()) + "份");
        tvClick.setText(detail.getStatusString());
        // Text and enabled state both come from the detail, so each new detail can switch the
        // button on or off.
        tvClick.setEnabled(detail.canClick());
    }

    @Override
    public void onRankList(ArrayList<BonusUser> list) {
        adapter.setList(list);
        // Exactly one of tvEmpty and tvShow is visible: an empty list shows tvEmpty, and a
        // non-empty one shows tvShow.
        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        tvShow.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onChatList(ArrayList<DanmakuItemData> list) {
        // Each chat answer replaces the player's data and starts it again with a new DanmuConfig.
        danmakuPlayer.updateData(list);
        danmakuPlayer.start(new DanmuConfig());
    }

    @Override
    public void onClickResult(ClickResult result) {
        // A null result is treated like an unlucky one and shows the unlucky dialog.
        if (result != null && result.isLucky()) {
            new XPopup.Builder(this).asCustom(new LuckyDialog(this, false, result, new LuckyDialog.OnClickListener() {
                @Override
                public void onClick() {
                    // The lucky dialog's button opens the same chat input as tv_comment; closing
                    // that dialog does nothing.
                    new XPopup.Builder(BonusActivity.this).asCustom(new WifeInputDialog(BonusActivity.this, true, BonusActivity.this::sendChat)).show();
                }

                @Override
                public void onClose() {
                }
            })).show();
        } else {
            new XPopup.Builder(this).asCustom(new UnluckyDialog(this, null)).show();
        }
        // After either outcome the detail and rank are requested again, so the counts and button
        // state follow the opening.
        loadBag();
        // the bag list shows the new state of this bag
        EventBus2.post(new CodedValue<>(67, bagId));
    }

    @Override
    public void toastMsg(String msg) {
        // Presenter messages also stop the spinner, so a failed load does not leave a pull
        // hanging.
        mFreshView.stopRefreshing();
        ToastUtils.show(msg);
    }

    @Override
    protected void onDestroy() {
        // The player is released before the activity's own teardown runs.
        danmakuPlayer.release();
        super.onDestroy();
    }
}
