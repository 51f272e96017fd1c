/*
 * Shows one fan ranking for a book. ARouter fills countType and novelId from the arguments,
 * initViews builds the vertical list, and onLazyLoad asks FansRankPresenter for page 1. The
 * presenter answers through onRank or onRankError. onRank is the one place where the fetched list
 * is split between the header and the adapter, and rlEmpty is the only sign of an empty or failed
 * load.
 */
package com.garrolin.appread.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.component.header.RankHeader;
import com.garrolin.appread.server.entity.RankMine;
import com.garrolin.appread.ui.adapter.NovelFansAdapter;
import com.garrolin.appread.ui.contract.NovelFansContract;
import com.garrolin.appread.ui.presenter.FansRankPresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.server.entity.community.UserFans;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import kotlin.jvm.JvmField;

/**
 * One board of a book's fan ranking (weekly for countType 3, overall for 1): the first three fans
 * stand on the podium header, the rest are listed below.
 */
@Route(path = "/read/novel/fans_fragment")
public class NovelFansFragment extends BasePresenterFragment<FansRankPresenter> implements NovelFansContract.IView {
    /**
     * Read from the "countType" argument and passed unchanged to loadRank; it stays 0 when the
     * argument is missing.
     */
    @Autowired(name = "countType")
    @JvmField
    int countType;
    /**
     * Read from the "novel_id" argument; it stays null when missing and is sent as it is.
     */
    @Autowired(name = "novel_id")
    @JvmField
    String novelId;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.mHeader)
    RankHeader mHeader;
    @BindView(R2.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R2.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * Built in initViews, so the views must be set up before onRank can deliver a result.
     */
    private NovelFansAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.read_fragment_novel_fans;
    }

    @Override
    protected void initViews() {
        adapter = new NovelFansAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Only page 1 is ever requested; the board does not page further.
        getPresenter().loadRank(novelId, countType, 1);
    }

    @Override
    public void onRank(ArrayList<UserFans> list) {
        // The header gets the whole list, null included.
        mHeader.setList(list);
        boolean empty = list == null || list.isEmpty();
        rlEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        // Example: 5 fans give the header all 5 and the adapter a new list of the items at 3 and
        // 4. With 3 or fewer fans, or none, the adapter gets an empty list. The sublist is copied
        // so the adapter does not hold a view into the presenter's list.
        adapter.setList(empty || list.size() <= 3 ? new ArrayList<>() : new ArrayList<>(list.subList(3, list.size())));
    }

    @Override
    public void onRankError(Throwable error) {
        // On failure only the empty view shows; the header and the list keep what they had.
        rlEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * The board shows no rank for the current user, so this callback does nothing.
     */
    @Override
    public void onRankMine(int rank, RankMine rankMine) {
    }
}
