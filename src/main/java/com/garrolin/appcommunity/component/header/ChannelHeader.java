/*
 * Builds a channel header: a three-column grid of channel shortcuts, a horizontal row of sort
 * options and an empty-state label. The constructor copies the given channel and sort lists into
 * fields, initViews loads them into their adapters, and updateData and setSorts replace them
 * later. Tapping a channel follows its jump through ConnectionJumper when it needs one. Tapping a
 * sort marks it selected and reports its value through OnChannelClickListener.
 */
package com.garrolin.appcommunity.component.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.server.entity.ChannelJump;
import com.garrolin.appcommunity.server.entity.ChannelSort;
import com.garrolin.appcommunity.ui.adapter.ChannelHeaderAdapter;
import com.garrolin.appcommunity.ui.adapter.ChannelSortAdapter;
import com.garrolin.appcommunity.ui.adapter.deco.ChannelSortDecoration;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.helper.manager.ConnectionJumper;
import com.garrolin.libservice.server.entity.community.Blog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 频道banner及筛选栏
 */
public class ChannelHeader extends BaseView {

    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.rv_sorts)
    MyRecyclerView rvSorts;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private ChannelHeaderAdapter channelAdapter;
    private List<ChannelJump> channels;
    private List<ChannelSort> sorts;
    private ChannelSortAdapter sortAdapter;

    private OnChannelClickListener channelClickListener;

    /**
     * Copies into new lists so later changes to the caller's lists do not reach the header; null
     * inputs give empty lists. The empty label shows when emptyRes is null or empty, which needs
     * tvEmpty bound by the time the delegated constructor returns.
     */
    public ChannelHeader(Context context, List<ChannelJump> channelJumps, List<ChannelSort> channelSorts, List<Blog> emptyRes) {
        this(context, null, 0);
        this.channels = new ArrayList<>();
        this.sorts = new ArrayList<>();
        if (channelJumps != null) {
            this.channels.addAll(channelJumps);
        }
        if (channelSorts != null) {
            this.sorts.addAll(channelSorts);
        }
        if (emptyRes == null || emptyRes.isEmpty()) {
            tvEmpty.setVisibility(VISIBLE);
        } else {
            tvEmpty.setVisibility(GONE);
        }
    }

    public ChannelHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Selection changes before the listener call, so the row shows the chosen sort even when no
     * listener is set.
     */
    private void onSortItemClick(BaseQuickAdapter adapter, View view, int i) {
        sortAdapter.setSelectedIndex(i);
        ChannelSort sort = sortAdapter.getItem(i);
        if (channelClickListener != null) {
            channelClickListener.onSortClick(sort.getValue());
        }

    }

    /**
     * Channels whose needJump is false do nothing when tapped.
     */
    private void onChannelItemClick(BaseQuickAdapter adapter, View view, int i) {
        ChannelJump jump = channelAdapter.getItem(i);
        if (jump.needJump()) {
            ConnectionJumper.getInstance().handleConnection(jump.getConnType(), jump.getJumpParam(), jump.getConnUrl(), "社区", "社区");
        }
    }

    @Override
    protected void initViews() {
        channelAdapter = new ChannelHeaderAdapter(getContext());
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvList.setAdapter(channelAdapter);
        // channels may still be null here, in which case the grid stays empty until updateData
        // supplies a list.
        if (rvList != null && channels != null && channelAdapter != null) {
            channelAdapter.setList(channels);
        }
        sortAdapter = new ChannelSortAdapter(getContext());
        rvSorts.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvSorts.setAdapter(sortAdapter);
        rvSorts.addItemDecoration(new ChannelSortDecoration());
        // Goes through the same path as later updates, so the default sort is selected on first
        // display as well.
        setSorts(sorts);


        sortAdapter.setOnItemClickListener((adapter, view, i) -> onSortItemClick(adapter, view, i));
        channelAdapter.setOnItemClickListener((adapter, view, i) -> onChannelItemClick(adapter, view, i));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_heder_channel;
    }

    public void setOnChannelClickListener(OnChannelClickListener channelClickListener) {
        this.channelClickListener = channelClickListener;
    }

    /**
     * Redraws the sort row after its items were changed elsewhere.
     */
    public void notifySortsChanged() {
        if (sortAdapter != null) {
            sortAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null channel list keeps the current grid; the empty label is recomputed either way.
     */
    public void updateData(List<ChannelJump> channels, List<Blog> emptyRes) {
        if (rvList != null && channels != null && channelAdapter != null) {
            channelAdapter.setList(channels);
        }
        if (emptyRes == null || emptyRes.isEmpty()) {
            tvEmpty.setVisibility(VISIBLE);
        } else {
            tvEmpty.setVisibility(GONE);
        }
    }

    /**
     * Does nothing while unbound or when given null. Selects the first item marked default, e.g.
     * defaults at indexes 1 and 2 select 1; if none is marked, the earlier selection index stays.
     */
    public void setSorts(List<ChannelSort> sorts) {
        if (rvSorts != null && sorts != null && sortAdapter != null) {
            sortAdapter.setList(sorts);
            if (!sorts.isEmpty()) {
                for (int i = 0; i < sorts.size(); i++) {
                    if (sorts.get(i).isDefault()) {
                        sortAdapter.setSelectedIndex(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Receives the value of the sort the user tapped.
     */
    public interface OnChannelClickListener {
        void onSortClick(String sort);
    }
}
