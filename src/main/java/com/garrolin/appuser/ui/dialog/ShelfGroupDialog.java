/*
 * Shows the groups as a single-choice list and reports the choice. The constructor fixes the group
 * list and a copy of the chosen books, and initView fills the list and the title. Item taps move
 * the selection in the adapter, and the buttons close the dialog before they call the listener.
 * initListener uses the adapter that initView creates, so it must run after initView.
 */
package com.garrolin.appuser.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.Group;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.ui.adapter.ShelfGroupAdapter;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;

import java.util.ArrayList;

/**
 * Picks the group that the chosen shelf books go into. "selectFirst" marks the first group from
 * the start (the picker reopened after a group was made); tv_new makes a new group, tv_done hands
 * the group's rack id and the books' rack ids to the listener.
 */
public class ShelfGroupDialog extends BaseBottomDialog {
    private final ArrayList<Group> groups;
    private final ArrayList<Shelf> shelves;
    private final boolean selectFirst;
    private final OnGroupListener listener;
    private ShelfGroupAdapter adapter;

    public ShelfGroupDialog(@NonNull Context context, ArrayList<Group> groups, ArrayList<Shelf> shelves, boolean selectFirst, OnGroupListener listener) {
        super(context);
        // A null group list becomes empty, so the list has no rows and selectFirst does nothing.
        this.groups = groups == null ? new ArrayList<>() : groups;
        // The books are copied, so later changes to the caller's list alter neither the count in
        // the title nor the rack ids sent.
        this.shelves = shelves == null ? new ArrayList<>() : new ArrayList<>(shelves);
        this.selectFirst = selectFirst;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_dialog_shelf_group;
    }

    @Override
    public void initView() {
        RecyclerView rvList = findViewById(R.id.rv_list);
        adapter = new ShelfGroupAdapter(getContext());
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
        adapter.setList(groups);
        // Marks the first group by rack id, the same key that item taps set and tv_done reads.
        if (selectFirst && !groups.isEmpty()) adapter.setSelectedId(groups.get(0).getRackId());
        ((TextView) findViewById(R.id.tv_title)).setText("移至分组（" + shelves.size() + "本）");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((a, view, position) -> adapter.setSelectedId(adapter.getItem(position).getRackId()));
        findViewById(R.id.tv_new).setOnClickListener(this::onClick);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onClick);
        findViewById(R.id.tv_done).setOnClickListener(this::onClick);
    }

    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_new) {
            // In both closing branches the dialog is dismissed before the listener runs, so
            // whatever the listener opens is not shown under this dialog.
            dismiss();
            if (listener != null) listener.onNewGroup();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_done) {
            // With no group picked, tv_done does nothing and the dialog stays open.
            if (adapter.getSelectedId() == null) return;
            ArrayList<Integer> rackIds = new ArrayList<>();
            // Only the books' rack ids are sent, in the order the books were given.
            for (Shelf shelf : shelves) rackIds.add(shelf.getRackId());
            dismiss();
            if (listener != null) listener.onInsertGroup(adapter.getSelectedId(), rackIds);
        }
    }

    public interface OnGroupListener {
        void onNewGroup();

        void onInsertGroup(String groupId, ArrayList<Integer> rackIds);
    }
}
