/*
 * Shows the books in one shelf group, with a toolbar menu to rename, dissolve or manage the group
 * and a per-book menu to move, pin, download, share, open or remove a book. The group id, name and
 * count arrive as route extras, and initListeners asks GroupPresenter for the group's books and
 * for the list of all groups. The presenter answers through the IView callbacks such as onShelf,
 * onGroups and onTopSucc. The pin, unpin, remove and insert callbacks each call loadGroupDetail
 * again so the list and count are fetched anew. A download runs as loadChapters, then onChapters,
 * which sorts uncached chapters on a background thread and then issues batchDownload calls;
 * downloadDialog stays up until onDownload, onChaptersEmpty or the back key dismisses it.
 */
package com.garrolin.appuser.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.Group;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.ui.adapter.ShelfAdapter;
import com.garrolin.appuser.ui.adapter.deco.ShellDecoration;
import com.garrolin.appuser.ui.contract.GroupContract;
import com.garrolin.appuser.ui.dialog.GroupNewDialog;
import com.garrolin.appuser.ui.dialog.GroupOptionDialog;
import com.garrolin.appuser.ui.dialog.ShelfGroupDialog;
import com.garrolin.appuser.ui.dialog.ShelfManageDialog;
import com.garrolin.appuser.ui.dialog.ShelfShareDialog;
import com.garrolin.appuser.ui.presenter.GroupPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.helper.manager.ChapterManager;
import com.garrolin.libservice.helper.manager.ClickThrottle;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.ui.dialog.CommonDialog;
import com.garrolin.libservice.ui.dialog.DownloadDialog;
import com.garrolin.libservice.util.file.FileCacheUtil;

import app.util.ListJoiner;

import app.state.ThemeManager;

import java.util.ArrayList;

import dialog.DialogHelper;

import com.alibaba.android.arouter.facade.callback.NavCallback;

import app.util2.ToastUtils;

@Route(path = "/user/group")
public class GroupActivity extends BasePresenterActivity<GroupPresenter> implements GroupContract.IView {

    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_option)
    ImageView ivOption;
    @BindView(R.id.rv_List)
    MyRecyclerView rvList;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;
    /**
     * Stays 0 when the "group_id" extra is absent, and this value is the group id in every
     * presenter call on this screen.
     */
    @Autowired(name = "group_id")
    int groupId;
    /**
     * Only the first count shown; onShelf replaces it with the size of the loaded list.
     */
    @Autowired(name = "count")
    int bookCount;
    /**
     * Used as the title and as the starting text of the rename dialog; onUpdateSucc replaces it
     * after a rename.
     */
    @Autowired(name = "group_name")
    String groupName;
    private ShelfAdapter shelfAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Cached list of all groups; null means not loaded yet, which makes onRemove request it
     * instead of opening a dialog.
     */
    ArrayList<Group> groups;
    /**
     * Scratch list shared by the per-book actions: each action clears it and adds only the tapped
     * book before handing it to the presenter or a group dialog.
     */
    ArrayList<Shelf> selectedShelves = new ArrayList<>();
    private ShellDecoration shellDecoration;
    /**
     * Set while ChapterManager opens a book, so further row taps return early until the listener
     * clears it.
     */
    boolean chapterLoading = false; // 章节加载状态标志
    /**
     * Kept in a field so the back key, onDownload and onChaptersEmpty can dismiss the current
     * download dialog.
     */
    DownloadDialog downloadDialog;

    /**
     * Filled on a background thread by onChapters with the ids of uncached chapters whose isPay is
     * false.
     */
    private ArrayList<String> unpaidChapterIds;
    /**
     * Ids of uncached chapters that are paid and already subscribed; uncached paid chapters
     * without a subscription go in neither list.
     */
    private ArrayList<String> subscribedChapterIds;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_group;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        tvGroup.setText(groupName);
        tvCount.setText(bookCount+"本");
        // Two requests start here: the group's books come back through onShelf and the group list
        // through onGroups.
        getPresenter().loadGroupDetail(groupId);
        getPresenter().loadGroups(false);
        // onChapters clears and fills these lists, so they must exist before any download is
        // started.
        unpaidChapterIds = new ArrayList<>();
        subscribedChapterIds = new ArrayList<>();
    }

    @Override
    protected void initData() {
        super.initData();
        // shelfAdapter is created in initViews; if that had not run before this method, these
        // listener calls would hit null.
        mFreshView.setOnRefreshListener(this::onRefresh);
        shelfAdapter.setOnItemClickListener(this::onItemClick);
        shelfAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    protected void initViews() {
        // The decoration and the grid manager are created once and kept, so setListLayout can add
        // or remove the same decoration instance.
        shellDecoration = new ShellDecoration();
        shelfAdapter = new ShelfAdapter(this, ThemeManager.getInstance().isNight());
        gridLayoutManager = new GridLayoutManager(this, 3);
        // setListLayout does nothing while shelfAdapter is null, so the adapter must be created
        // above first; true selects the list layout, false the three-column grid.
        setListLayout(ThemeManager.getInstance().isShellVertical());
        rvList.setAdapter(shelfAdapter);
        // A zero change duration makes changed rows redraw at once instead of cross-fading.
        if (rvList.getItemAnimator() != null) {
            rvList.getItemAnimator().setChangeDuration(0);
        }
        ivOption.setImageResource(ThemeManager.getInstance().isNight() ? R.drawable.user_shelf_more_night : R.drawable.user_shelf_more_day);
        // Taps on a row's own option icon go to onItemChildClick instead of onItemClick.
        shelfAdapter.addChildClickViewIds(R.id.iv_option);
    }

    /**
     * List mode uses adapter type 1 and no spacing decoration; grid mode uses type 2 with
     * ShellDecoration added.
     */
    private void setListLayout(boolean isList) {
        if (shelfAdapter != null) {
            if (isList) {
                rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                shelfAdapter.setType(1);
                rvList.removeItemDecoration(shellDecoration);
            } else {
                rvList.setLayoutManager(gridLayoutManager);
                shelfAdapter.setType(2);
                rvList.addItemDecoration(shellDecoration);
            }
        }
    }

    @OnClick({R.id.iv_option})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_option) {
            // Opens the group menu as a popup with no shadow and no animation; its callbacks
            // rename, dissolve or manage the group.
            new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(new GroupOptionDialog(this, new GroupOptionDialog.OnGroupListener() {
                        private void renameGroup(String name){
                            // The presenter reports a successful rename through onUpdateSucc,
                            // which updates the title.
                            getPresenter().renameGroup(groupId,name);
                        }
                        @Override
                        public void onDelete() {
                            // Only the dialog's confirm button calls deleteGroup; onGroupDelete
                            // then closes this screen.
                            DialogHelper.showConfirmDialog(GroupActivity.this, "", "解散分组后，书籍不会被移除", "取消", "解散", new CommonDialog.OnCommonListener() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onConfirm() {
                                    getPresenter().deleteGroup(groupId);
                                }
                            });
                        }

                        @Override
                        public void onUpdate() {
                            // The rename dialog starts with the current groupName and hands the
                            // new name to renameGroup.
                            DialogHelper.showDialog(GroupActivity.this, new GroupNewDialog(GroupActivity.this,groupName,this::renameGroup));
                        }

                        @Override
                        public void onManage() {
                            // Opens the manage screen for this group and finishes this activity
                            // once the route arrives, so back from there does not return here.
                            ARouter.getInstance()
                                    .build("/user/group_manage")
                                    .withInt("group_id", groupId)
                                    .navigation(GroupActivity.this, new NavCallback() {
                                        @Override
                                        public void onArrival(Postcard postcard) {
                                            GroupActivity.this.finish();
                                        }
                                    });
                        }
                    }))
                    .show();
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Shelf shelf = shelfAdapter.getItem(position);
        // Rapid repeat taps are dropped by the throttle before any other check.
        if (!ClickThrottle.getInstance().isClickAllowed()) {
            return;
        }
        // Books whose isLocal is false stop here with a toast, so the isLocal argument passed to
        // startReading below is always true.
        if (!shelf.isLocal()) {
            ToastUtils.show("书籍已下架");
            return;
        }

        // A second tap while a book is still opening is ignored.
        if (chapterLoading) {
            return;
        }

        // Set before the call; the listener's onStart and onEnd both clear it, and onEnd shows any
        // non-empty message as a toast.
        chapterLoading = true;
        ChapterManager.getInstance().startReading(shelf.isManga(), shelf.isMangaJap(), String.valueOf(shelf.getBookId()), shelf.getBookName(), shelf.isLocal(), true, new ChapterManager.OnChaptersListener() {
            @Override
            public void onStart() {
                chapterLoading = false;
            }

            @Override
            public void onEnd(String message) {
                chapterLoading = false;
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.show(message);
                }
            }
        });
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Shelf shelf = shelfAdapter.getItem(position);
        if (view.getId() == R.id.iv_option) {
            // Every action in this menu captures the tapped row's shelf.
            DialogHelper.showDialog(this, new ShelfManageDialog(this, shelf, new ShelfManageDialog.OnShelfManageListener() {
                private void createGroup(String name) {
                    getPresenter().createGroup(name);
                }

                @Override
                public void onRemove() {
                    selectedShelves.clear();
                    selectedShelves.add(shelf);
                    // With no cached groups it requests them and shows a waiting toast instead of
                    // a dialog.
                    if (groups == null) {
                        getPresenter().loadGroups(false);
                        ToastUtils.show("获取分组中...");
                    } else {
                        // With an empty group list the user is offered to create a group instead
                        // of choosing one.
                        if (groups.isEmpty()) {
                            DialogHelper.showDialog(GroupActivity.this, new GroupNewDialog(GroupActivity.this, this::createGroup));
                        } else {
                            // Picking a group calls addToGroup, whose success arrives as
                            // onInsertSucc and reloads this group.
                            DialogHelper.showDialog(GroupActivity.this, new ShelfGroupDialog(GroupActivity.this, groups, selectedShelves, false, new ShelfGroupDialog.OnGroupListener() {
                                private void createGroup(String name) {
                                    getPresenter().createGroup(name);
                                }

                                @Override
                                public void onNewGroup() {
                                    DialogHelper.showDialog(GroupActivity.this, new GroupNewDialog(GroupActivity.this, this::createGroup));
                                }

                                @Override
                                public void onInsertGroup(String groupId, ArrayList<Integer> bookIds) {
                                    getPresenter().addToGroup(groupId, bookIds);
                                }
                            }));
                        }
                    }
                }

                @Override
                public void onTop(boolean isTop) {
                    selectedShelves.clear();
                    selectedShelves.add(shelf);
                    // Pin and unpin both send the one-book list; onTopSucc and onCancelTopSucc
                    // reload the group.
                    if (isTop) {
                        getPresenter().setTopShelf(selectedShelves);
                    } else {
                        getPresenter().cancelTop(selectedShelves);
                    }
                }


                @Override
                public void onDownload() {
                    // Limit-free books can never be downloaded; member books are refused only when
                    // the current user is a member.
                    if (shelf.isLimitFree()) {
                        ToastUtils.show("限免书籍暂不支持下载");
                        return;
                    }
                    if (shelf.isMember()) {
                        if (UserInfoManager.getInstance().isMember()) {
                            ToastUtils.show("畅读书籍暂不支持下载");
                            return;
                        }
                    }
                    // The dialog is shown before chapters are requested and stays until
                    // onDownload, onChaptersEmpty or the back key dismisses it.
                    downloadDialog = new DownloadDialog(GroupActivity.this, "章节下载中");
                    DialogHelper.showCustomDialog(GroupActivity.this, true, false, true, downloadDialog);
                    getPresenter().loadChapters("1", String.valueOf(shelf.getBookId()));
                }

                @Override
                public void onAuthor() {
                    // Manga books have no author page, so this action does nothing for them.
                    if (!shelf.isManga()) {
                        ARouter.getInstance()
                                .build("/community/user/page")
                                .withString("user_id", String.valueOf(shelf.getAuthorId()))
                                .withBoolean("isAuthor", true)
                                .navigation();
                    }
                }

                @Override
                public void onCircle() {
                    ARouter.getInstance()
                            .build("/community/tag/circle")
                            .withString("novel_id", String.valueOf(shelf.getBookId()))
                            .navigation();
                }

                @Override
                public void onNew(boolean newUpdate) {
                    // Both subscription toggles make the same call with a different first
                    // argument, sending the switch state as "1" or "0".
                    getPresenter().setAutoSubscribe("2", String.valueOf(shelf.getBookId()), newUpdate ? "1" : "0");
                }

                @Override
                public void onAuto(boolean auto) {
                    getPresenter().setAutoSubscribe("1", String.valueOf(shelf.getBookId()), auto ? "1" : "0");
                }

                @Override
                public void onShare() {
                    DialogHelper.showDialog(GroupActivity.this, new ShelfShareDialog(GroupActivity.this, shelf, GroupActivity.this, new BaseBottomDialog.OnCommonListener() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    }));
                }

                @Override
                public void onDetail() {
                    // The detail route depends on the manga flag; both routes get the same book id
                    // and source strings.
                    ARouter.getInstance()
                            .build(shelf.isManga() ? "/read/manga/detail" : "/read/novel")
                            .withString("novel_id", String.valueOf(shelf.getBookId()))
                            .withString("page_from", "书架")
                            .withString("title_from", "书架")
                            .navigation();
                }

                @Override
                public void onDelete() {
                    selectedShelves.clear();
                    selectedShelves.add(shelf);
                    // A successful removal arrives as onRemoveSucc, which reloads the group.
                    getPresenter().removeFromShelf(selectedShelves);
                }
            }));
        }
    }


    @Override
    public void onMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onGroups(ArrayList<Group> groups, boolean isInsert) {
        // Copied into a new list, so the clear() in onNewGroup empties this copy and not the list
        // the presenter passed.
        this.groups = new ArrayList<>();
        this.groups.addAll(groups);
        // With isInsert true the group picker reopens for the books still in selectedShelves;
        // onNewGroup asks for this by calling loadGroups(true).
        if (isInsert) {
            // With no books selected there is nothing to insert, so no dialog opens.
            if (selectedShelves == null || selectedShelves.isEmpty()) {
                return;
            }
            DialogHelper.showDialog(this, new ShelfGroupDialog(this, this.groups, selectedShelves, true, new ShelfGroupDialog.OnGroupListener() {
                private void createGroup(String name) {
                    getPresenter().createGroup(name);
                }

                @Override
                public void onInsertGroup(String groupId, ArrayList<Integer> bookIds) {
                    getPresenter().addToGroup(groupId, bookIds);
                }

                @Override
                public void onNewGroup() {
                    DialogHelper.showDialog(GroupActivity.this, new GroupNewDialog(GroupActivity.this, this::createGroup));
                }
            }));
        }
    }

    @Override
    public void onNewGroup() {
        ToastUtils.show("创建分组成功");
        // The cache is cleared and nulled so onRemove treats groups as not loaded until the reload
        // arrives.
        if (this.groups != null) {
            this.groups.clear();
        }
        this.groups = null;
        getPresenter().loadGroups(true);
    }

    @Override
    public void onShelfError(String message) {
        ToastUtils.show(message);
        // Stops the pull-to-refresh spinner so it does not keep running after a failed load.
        mFreshView.stopRefreshing();
    }

    @Override
    public void onShelf(ArrayList<Shelf> shelf) {
        mFreshView.finishRefresh();
        // A null list leaves bookCount unchanged; a list of 7 books sets it to 7 and the label to
        // "7本".
        shelfAdapter.setList(shelf);
        if (shelf != null) {
            bookCount = shelf.size();
        }
        tvCount.setText(bookCount + "本");
    }

    @Override
    public void onUpdateSucc(String groupName) {
        this.groupName = groupName;
        // Stored as well as shown, so the next rename dialog starts from the new name.
        tvGroup.setText(groupName);
    }

    @Override
    public void onInsertSucc() {
        getPresenter().loadGroupDetail(groupId);
    }

    @Override
    public void onGroupDelete() {
        ToastUtils.show("删除分组成功");
        // finish runs 300 ms later, posted through tvGroup's handler, after the success toast has
        // been shown.
        tvGroup.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 300);
    }

    @Override
    public void onTopSucc() {
        ToastUtils.show("置顶成功");
        getPresenter().loadGroupDetail(groupId);
    }

    @Override
    public void onCancelTopSucc() {
        ToastUtils.show("取消置顶成功");
        getPresenter().loadGroupDetail(groupId);
    }

    @Override
    public void onRemoveSucc() {
        ToastUtils.show("移出书架成功");
        getPresenter().loadGroupDetail(groupId);
    }

    @Override
    public void onDownload() {
        // The dialog is dismissed 300 ms later through tvGroup's handler, and only if it is still
        // showing.
        tvGroup.postDelayed(this::dismissPopup, 300);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes a visible download dialog first and consumes the key; otherwise it gets
            // the default handling.
            if (downloadDialog != null && downloadDialog.isShow()) {
                downloadDialog.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onChaptersEmpty() {
        // Dismisses the download dialog and shows an empty-list toast after 300 ms.
        tvGroup.postDelayed(this::showEmptyChapterMessage, 300);
    }

    @Override
    public void onChapters(ArrayList<Chapter> chapters, String bookId) {
        // A null or empty chapter list returns at once.
        if (chapters == null || chapters.size() <= 0) {
            return;
        }
        // The sorting runs on a single background thread; onSuccess then runs on the main thread,
        // where the presenter calls are made.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                unpaidChapterIds.clear();
                subscribedChapterIds.clear();
                for (int i = 0; i < chapters.size(); i++) {
                    Chapter chapter = chapters.get(i);
                    // Cached chapters are skipped. For example, uncached chapters A (isPay false),
                    // B (paid, subscribed) and C (paid, not subscribed) give unpaid [A] and
                    // subscribed [B]; C is left out.
                    if (!FileCacheUtil.isChapterCached(chapter, bookId)) {
                        if (!chapter.isPay()) {
                            unpaidChapterIds.add(String.valueOf(chapter.getChapterId()));
                        } else {
                            if (chapter.isSubscribe()) {
                                subscribedChapterIds.add(String.valueOf(chapter.getChapterId()));
                            }
                        }
                    }
                }
                return true;
            }

            @Override
            public void onSuccess(Boolean result) {
                // With nothing to fetch, onDownload dismisses the dialog; otherwise there are up
                // to two batchDownload calls, each with a joined id string, the first with false
                // and the second with true.
                if (unpaidChapterIds.isEmpty() && subscribedChapterIds.isEmpty()) {
                    onDownload();
                } else {
                    if (!unpaidChapterIds.isEmpty()) {
                        String chapterIds = ListJoiner.joinStrings(unpaidChapterIds);
                        getPresenter().batchDownload(chapterIds, bookId, false);
                    }
                    if (!subscribedChapterIds.isEmpty()) {
                        String chapterIds = ListJoiner.joinStrings(subscribedChapterIds);
                        getPresenter().batchDownload(chapterIds, bookId, true);
                    }
                }
            }
        });
    }

    private void showEmptyChapterMessage() {
        // Dismisses only a dialog that exists and is still showing, so a delayed call after the
        // back key does nothing.
        if (downloadDialog != null && downloadDialog.isShow()) {
            downloadDialog.dismiss();
        }
        ToastUtils.show("章节列表为空");
    }

    private void dismissPopup() {
        if (downloadDialog != null && downloadDialog.isShow()) {
            downloadDialog.dismiss();
        }
    }

    // 刷新
    private void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the group's books; onShelf ends the refresh and onShelfError
        // stops it.
        getPresenter().loadGroupDetail(groupId);
    }
}
