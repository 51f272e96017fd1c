/*
 * Card picker screen. The presenter loads the user's cards into onListResult, where a local
 * placeholder card with id -1 is always put at position 0 to stand for the default look. The
 * screen preselects the card flagged as in use and previews the chosen card by setting its image
 * and background colour. Tapping a grid item moves the selection and enables the apply button only
 * for owned cards or the placeholder. Apply sends the selected id to the presenter, and on success
 * the screen closes.
 */
package com.garrolin.appuser.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.ui.adapter.CardAdapter;
import com.garrolin.appuser.ui.adapter.deco.CardDecoration;
import com.garrolin.appuser.ui.contract.CardContract;
import com.garrolin.appuser.ui.presenter.CardPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.server.entity.user.UserCard;

import java.util.ArrayList;
import java.util.List;

import app.util2.ToastUtils;

/**
 * 说明：我的卡片
 */
@Route(path = "/user/edit/card")
public class CardActivity extends BasePresenterActivity<CardPresenter> implements CardContract.IView{
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R2.id.tv_apply)
    TextView tvApply;
    @BindView(R2.id.iv_card)
    ImageView ivCard;
    @BindView(R2.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R2.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R2.id.iv_option)
    ImageView ivOption;

    private CardAdapter cardAdapter;
    private List<UserCard> cardList;
    /**
     * Placeholder with card id -1. It is re-added as the first list item on every load and stands
     * for "no special card".
     */
    private UserCard myCard;//我的默认卡
    private UserCard selectedCard;//选中的卡
    /**
     * -1 until the first successful load, then always a valid index into cardList.
     */
    private int selectedIndex = -1;//选中的卡位置

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_card;
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Resets any bar settings from the base class and makes the status bar transparent with
        // light icons, to suit the card background behind it.
        ImmersionBar.with(this).reset().statusBarDarkFont(false).transparentStatusBar().init();
    }

    @Override
    protected void initData() {
        super.initData();
        cardList = new ArrayList<>();
        // The placeholder is selected until the list arrives, so apply before loading selects id
        // 0.
        myCard = new UserCard(-1);
        selectedCard = myCard;
        getPresenter().loadCards();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        mFreshView.setOnRefreshListener(this::onRefresh);
        // cardAdapter is created in initView, so this relies on initView having run first.
        cardAdapter.setOnItemClickListener(this::onItemSelected);
    }

    @Override
    protected void initView() {
        cardAdapter = new CardAdapter(this);
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        rvList.setAdapter(cardAdapter);
        rvList.addItemDecoration(new CardDecoration());
        if (rvList.getItemAnimator() != null)
            rvList.getItemAnimator().setChangeDuration(0);
        if (nightMode)
            ivOption.setColorFilter(ContextCompat.getColor(this, R.color.text_title_night));
    }

    @OnClick({R2.id.iv_back, R2.id.tv_apply})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_apply) {
            // The placeholder's -1 is never sent to the server; choosing it sends 0.
            if (selectedCard.getCardId() == -1)
                getPresenter().selectCard(0);
            else getPresenter().selectCard(selectedCard.getCardId());
        }
    }

    @Override
    public void onListResult(ArrayList<UserCard> data) {
        mFreshView.finishRefresh();
        cardList.clear();
        // The list is rebuilt from scratch with the placeholder first, so server cards start at
        // index 1. Refreshing never duplicates entries.
        cardList.add(myCard);
        this.cardList.addAll(data);
        cardAdapter.setList(cardList);
        // The placeholder is the default selection. The loop then picks the first card marked as
        // in use; for example, server data [A, B(using)] gives the list [placeholder, A, B] and a
        // selectedIndex of 2.
        selectedIndex = 0;
        selectedCard = myCard;
        for (int i = 0; i < cardList.size(); i++) {
            UserCard card = cardList.get(i);
            if (card.isUsing()) {
                showCard(card);
                selectedIndex = i;
                selectedCard = card;
                break;
            }
        }
        cardAdapter.setSelectedIndex(selectedIndex);
        showCard(selectedCard);
    }

    @Override
    public void onListError(Throwable e) {
        mFreshView.finishRefresh();
        // On a failed load only the placeholder remains in the list, and the selection fields keep
        // their earlier values.
        cardList.clear();
        cardList.add(myCard);
        cardAdapter.setList(cardList);
    }

    @Override
    public void onUpdateSucc() {
        ToastUtils.show("操作成功");
        finish();
    }

    @Override
    public void onUpdateFailed(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    //刷新
    private void onRefresh(RefreshLayout refreshlayout) {
        getPresenter().loadCards();
    }

    /**
     * @param card 显示卡片
     */
    private void showCard(UserCard card) {
        if (card != null) {
            if (card.getCardId() == -1) {
                // The placeholder shows a plain drawable on a white background.
                GlideHelper.getManagerForFragmentActivity(this).load(R.drawable.bg_white_6).into(ivCard);
                try {
                    rlBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } catch (Exception ignored) {
                }
            } else {
                ImageLoaderFactory.with(this).loadImage(card.getPreviewImgUrl()).into(ivCard);
                try {
                    // An unparsable or missing colour code is ignored, and the previous background
                    // stays in place.
                    rlBg.setBackgroundColor(Color.parseColor(card.getColorCode()));
                } catch (Exception ignored) {
                }
            }
        }
    }

    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        cardAdapter.setSelectedIndex(position);
        // Apply is dimmed to a quarter opacity and disabled for cards the user does not own (isGot
        // false). The placeholder is always allowed.
        if (cardAdapter.getItem(position).isGot() || cardAdapter.getItem(position).getCardId() == -1) {
            tvApply.setAlpha(1f);
            tvApply.setEnabled(true);
        } else {
            tvApply.setAlpha(0.25f);
            tvApply.setEnabled(false);
        }
        // Position 0 always maps back to the myCard instance itself.
        if (position == 0)
            selectedCard = myCard;
        else selectedCard = cardAdapter.getItem(position);
        showCard(selectedCard);
    }
}
