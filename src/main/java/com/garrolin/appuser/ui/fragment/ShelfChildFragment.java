/*
 * Shows the user's bookshelf as a vertical list or a three-column grid with a header row, a gift
 * entry that slides aside while the list flings, and option dialogs for each item. Shelf and group
 * data reach the fragment through the IView callbacks, and several of those callbacks end by
 * asking the presenter to reload the shelf and groups. Event-bus codes trigger reloads, a scroll
 * to the top, night-mode updates and layout switches. The static listener classes hold the
 * fragment and send dialog actions to its presenter, sharing its selectedShelves list, groups
 * cache and downloadDialog.
 */
package com.garrolin.appuser.ui.fragment;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.appuser.R;
import com.garrolin.appuser.component.header.ShelfErrorHeader;
import com.garrolin.appuser.component.header.ShelfHeader;
import com.garrolin.appuser.manager.ShelfManager;
import com.garrolin.appuser.server.entity.Group;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.ui.adapter.ShelfAdapter;
import com.garrolin.appuser.ui.adapter.deco.ShelfHeaderDecoration;
import com.garrolin.appuser.ui.contract.ShelfChildContract;
import com.garrolin.appuser.ui.dialog.GroupManageDialog;
import com.garrolin.appuser.ui.dialog.GroupNewDialog;
import com.garrolin.appuser.ui.dialog.ShelfGroupDialog;
import com.garrolin.appuser.ui.dialog.ShelfManageDialog;
import com.garrolin.appuser.ui.dialog.ShelfShareDialog;
import com.garrolin.appuser.ui.presenter.ShelfChildPresenter;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.helper.manager.ChapterManager;
import com.garrolin.libservice.helper.manager.ClickManager;
import com.garrolin.libservice.helper.manager.MemberManager;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.ui.dialog.DownloadDialog;
import com.garrolin.libservice.util.file.FileCacheUtil;

import bus.EventBus2;

import app.state.ThemeManager;
import app.state.UserManager2;

import app.codes.CodedValue;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import dialog.DialogHelper;

import toast.ToastHelper;

import app.util.ListJoiner;

@Route(path = "/user/fragment/shelf_child")
public class ShelfChildFragment
        extends BasePresenterFragment<ShelfChildPresenter>
        implements ShelfChildContract.IView
{

    @BindView(R.id.iv_gift)
    ImageView ivGift;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.iv_dot)
    ImageView ivDot;

    @BindView(R.id.rl_gift)
    RelativeLayout rlGift;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    private ShelfAdapter shelfAdapter;
    private GridLayoutManager gridLayoutManager;
    private ShelfHeaderDecoration headerDecoration;
    /**
     * Scratch list reused by the option listeners. Each action clears it and puts in the one
     * tapped item, so it never holds more than that item when a presenter call is made from those
     * listeners.
     */
    ArrayList<Shelf> selectedShelves = new ArrayList<>();
    /**
     * Cached groups. It is null until onGroups runs and is reset to null by onNewGroup, and
     * ShelfManageListener.onRemove chooses its dialog from this state.
     */
    ArrayList<Group> groups;
    /**
     * Trailing entry appended after the shelves in onShelf. It is created once in onResume and
     * kept for the fragment's lifetime.
     */
    private Shelf addItem;
    private ShelfHeader shelfHeader;
    private ShelfErrorHeader errorHeader;
    /**
     * Distance the gift entry moves when hidden, using integer arithmetic before the float
     * conversion; for example, if dp2px(64) returns 192, then 192 * 4 = 768 and 768 / 5 = 153,
     * giving 153f.
     */
    private float giftOffset = SizeUtils.dp2px(64) * 4 / 5;
    private ObjectAnimator showAnimator, hideAnimator;
    /**
     * Last scroll phase acted on: 0 after idle and 2 after settling. Dragging never changes it, so
     * each animator starts at most once per transition.
     */
    private int scrollState = 0;

    /**
     * Kept on the fragment so the delayed showDownloaded and showChaptersEmpty can dismiss the
     * dialog that ShelfManageListener.onDownload opened.
     */
    DownloadDialog downloadDialog;
    /**
     * Reused lists that onChapters clears and refills on each call; they are created in initData.
     */
    private List<String> freeChapterIds, payChapterIds;
    /**
     * Set while a local book is opening so repeated taps do not start a second read;
     * ChaptersListener clears it.
     */
    boolean opening = false;
    /**
     * Night mode as last applied to the list, compared in onResume to catch a change made while
     * the fragment was hidden.
     */
    private boolean isNight;

    @Override
    protected int getLayoutResId() {
        return R.layout.user_fragment_shell_child;
    }

    @Override
    protected void initViews() {
        // The error header's retry button reloads the shelf through retry.
        errorHeader = new ShelfErrorHeader(getActivity(), this::retry);
        // The show animator runs from the hidden offset back to almost zero, and the hide animator
        // does the reverse, both over 200 ms with no repeat.
        showAnimator = ObjectAnimator.ofFloat(rlGift, "translationX", giftOffset, 1);
        hideAnimator = ObjectAnimator.ofFloat(rlGift, "translationX", 1, giftOffset);
        showAnimator.setRepeatCount(0);
        hideAnimator.setRepeatCount(0);
        hideAnimator.setDuration(200);
        showAnimator.setDuration(200);
        // Starts the shelf manager's own load; the presenter's onShelf later replaces its shelves
        // with replaceShelves.
        ShelfManager.getInstance().loadShelves();
    }

    // true slides the gift entry aside while the list is scrolling, false brings it back
    private void animateGift(boolean scroll) {
        if (scroll) {
            hideAnimator.start();
        } else {
            showAnimator.start();
        }
    }

    /**
     * Fetches groups with no dialog so the groups cache is ready for ShelfManageListener.onRemove,
     * and creates the chapter id lists that onChapters fills.
     */
    protected void initData() {
        getPresenter().getGroups(false);
        freeChapterIds = new ArrayList<>();
        payChapterIds = new ArrayList<>();
    }

    /**
     * Needs initList to have run first, because it uses shelfAdapter and shelfHeader, which
     * initList creates.
     */
    protected void initListener() {
        shelfAdapter.setOnItemClickListener((adapter1, view1, position1) -> onItemClick(adapter1, view1, position1));
        shelfAdapter.setOnItemLongClickListener((adapter12, view12, position12) -> onItemLongClick(adapter12, view12, position12));
        shelfAdapter.setOnItemChildClickListener((adapter13, view13, position13) -> onItemChildClick(adapter13, view13, position13));
        shelfHeader.setOnShelfSortListener(new ShelfHeader.OnShelfSortListener() {
            @Override
            public void onNewGroup() {
                DialogHelper.show(getActivity(), new GroupNewDialog(getActivity(), name -> newGroup(name)));
            }

            private void newGroup(String name) {
                getPresenter().newGroup(name);

            }

            @Override
            public void onSortRead(boolean asc) {
                getPresenter().getShelf(false);
            }
        });
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (scrollState != 0) {
                            animateGift(false);
                            scrollState = 0;
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        if (scrollState != 2) {
                            animateGift(true);
                            scrollState = 2;
                        }
                        break;
                    default:
                }
            }
        });
    }

    private void initList() {
        shelfHeader = new ShelfHeader(getActivity());
        headerDecoration = new ShelfHeaderDecoration();
        shelfAdapter = new ShelfAdapter(getActivity(), ThemeManager.getInstance()
                .isModeNight());
        // Three columns; the span lookup gives the header at position 0 all three spans and every
        // other row one span, which yields a full-width header above rows of three books.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 3 : 1;
            }
        });
        // Applies the saved vertical or grid choice before the adapter is attached; shelfAdapter
        // already exists here, so setLayout does not skip.
        setLayout(ThemeManager.getInstance()
                        .isShellVertical());
        rvList.setAdapter(shelfAdapter);
        // Zero change duration stops item change animations from running when the list is
        // refreshed.
        if (rvList.getItemAnimator() != null) {
            rvList.getItemAnimator()
                    .setChangeDuration(0);
        }
        shelfAdapter.addChildClickViewIds(R.id.iv_option);
    }

    // runs after initViews; the shelf list comes first, then its data and its listeners
    @Override
    protected void afterInit() {
        initComponent();
        initData();
        initListener();
    }

    protected void initComponent() {
        initList();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEventReceived(CodedValue msg) {
        // Codes 113 and 116 reload the shelf, 51 with value 0 scrolls to the top and reloads, 72
        // reapplies night mode, 114 switches the layout, and 3 reloads after a 300 ms delay.
        switch (msg.getCode()) {
            case 113:
            case 116:
                getPresenter().getShelf(false);
                break;
            case 51:
                // The value is cast to int inside try, so a missing or non-integer value is
                // ignored silently.
                try {
                    int position = (int) msg.getValue();
                    if (position == 0) {
                        rvList.smoothScrollToPosition(0);
                        getPresenter().getShelf(true);
                    }
                } catch (Exception e) {

                }
                break;
            case 72:
                isNight = ThemeManager.getInstance()
                        .isModeNight();
                updateNightMode();
                break;
            case 114:
                setLayout(ThemeManager.getInstance()
                        .isShellVertical());
                break;
            case 3:
                // ivDot only supplies a handler for the 300 ms delay; refreshShelf does not touch
                // the dot.
                ivDot.postDelayed(this::refreshShelf, 300);
                break;
            default:
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Shelf item = shelfAdapter.getItem(position);
        // A tap on the add entry posts event 6 and returns before the click throttle, so it is
        // never rate-limited.
        if (item == null) return;
        if (item.isBtnAdd()) {
            EventBus.getDefault()
                    .post(new CodedValue<>(6));
            return;
        }
        // ClickManager throttles repeated taps for groups, local books and the unavailable-book
        // toast.
        if (!ClickManager.getInstance()
                .canClick()) return;
        if (item.isGroup()) {
            ARouter.getInstance()
                    .build("/user/group")
                    .withInt("group_id", item.getRackId())
                    .withString("group_name", item.getBookName())
                    .withInt("count", item.getChildList() == null ? 0 : item.getChildList()
                            .size())
                    .navigation();
        } else if (item.isLocal()) {
            // Only one read can start at a time; a tap while opening is set returns at once.
            if (opening) return;
            opening = true;
            ChapterManager.getInstance()
                    .startReading(item.isManga(), item.isMangaJap(),
                            String.valueOf(item.getBookId()), item.getBookName(), item.isLocal(), true,
                            new ChaptersListener(this));
        } else {
            ToastHelper.show("书籍已下架");
        }
    }

    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
        Shelf item = shelfAdapter.getItem(position);
        // No long-press action on the add entry, or on a recommendation row at position 0.
        if (item.isBtnAdd()) return true;
        if (position == 0) {
            if (shelfAdapter.getItem(0)
                    .isRec()) return true;
        }
        // The remove screen gets an index that skips a leading recommendation row; for example, if
        // item 0 isRec, long-pressing position 5 sends index 4.
        ARouter.getInstance()
                .build("/user/shelf_remove")
                .withInt("index", shelfAdapter.getItem(0)
                        .isRec() ? position - 1 : position)
                .navigation();
        return true;
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final Shelf item = shelfAdapter.getItem(position);
        // Only the iv_option view is registered in initList, so this branch is the sole
        // child-click path.
        if (view.getId() == R.id.iv_option) {
            if (item.isGroup()) {
                // Groups open the group menu with their pinned state, and books open the book
                // menu; each listener keeps the tapped item.
                DialogHelper.show(getActivity(), new GroupManageDialog(getActivity(), item.isTop(),
                        new GroupManageListener(this, item)));
            } else {
                DialogHelper.show(getActivity(), new ShelfManageDialog(getActivity(), item,
                        new ShelfManageListener(this, item)));
            }
        }
    }

    @Override
    public void onShelf(ArrayList<Shelf> data) {
        // Event 117 is posted on both success and error, after each shelf load ends.
        EventBus2.post(new CodedValue<>(117));
        // Removing every header first takes out an error header left by onShelfError before the
        // normal header is put back.
        shelfAdapter.removeAllHeaderView();
        shelfAdapter.addHeaderView(shelfHeader);
        ShelfManager.getInstance().replaceShelves(data);
        // The add entry is appended only when there are shelves; an empty result shows an empty
        // list with the header in its empty state.
        if (!data.isEmpty()) {
            data.add(addItem);
            shelfAdapter.setList(data);
            shelfHeader.setEmptyState(false);
        } else {
            shelfAdapter.setList(new ArrayList<>());
            shelfHeader.setEmptyState(true);
        }
        if (shelfHeader != null) {
            shelfHeader.setCurrent(!ThemeManager.getInstance()
                    .isShellUpdate());
        }
    }

    @Override
    public void onGroups(ArrayList<Group> groups, boolean showDialog) {
        // The incoming list is copied, so clearing this.groups in onNewGroup leaves the caller's
        // list unchanged.
        this.groups = new ArrayList<>();
        this.groups.addAll(groups);
        // The picker appears only when a dialog was requested and an item was chosen earlier
        // through selectedShelves; otherwise this only refreshes the cache. The true flag here
        // differs from the false that onRemove passes.
        if (showDialog && selectedShelves != null && !selectedShelves.isEmpty()) {
            DialogHelper.show(getActivity(),
                    new ShelfGroupDialog(getActivity(), this.groups, selectedShelves, true, new ShelfGroupDialog.OnGroupListener() {
                        @Override
                        public void onNewGroup() {
                            DialogHelper.show(getActivity(), new GroupNewDialog(getActivity(), name -> newGroup(name)));
                        }

                        @Override
                        public void onInsertGroup(String groupId, ArrayList<Integer> shelf) {
                            getPresenter().insertGroup(groupId, shelf);
                        }

                        private void newGroup(String name) {
                            getPresenter().newGroup(name);
                        }
                    }));
        }
    }

    @Override
    public void onInsertSucc() {
        getPresenter().getShelf(false);
    }

    @Override
    public void onTopSucc() {
        ToastHelper.show("置顶成功");
        getPresenter().getShelf(false);
    }

    @Override
    public void onCancelTopSucc() {
        ToastHelper.show("取消置顶成功");
        getPresenter().getShelf(false);
    }

    /**
     * Groups are reloaded as well, since removing an item can change group contents.
     */
    @Override
    public void onRemoveSucc() {
        ToastHelper.show("移出书架成功");
        getPresenter().getShelf(false);
        getPresenter().getGroups(false);
    }

    @Override
    public void onRemoveError() {
        ToastHelper.show("移出书架失败");
    }

    @Override
    public void onGroupDelete() {
        ToastHelper.show("解散分组成功");
        getPresenter().getShelf(false);
        getPresenter().getGroups(false);
    }

    @Override
    public void onNewGroup() {
        ToastHelper.show("创建分组成功");
        // Dropping the cache makes onRemove fetch again instead of offering a group list that
        // lacks the new group, until onGroups fills it again.
        if (groups != null) {
            groups.clear();
        }
        groups = null;
        getPresenter().getGroups(true);
        getPresenter().getShelf(false);
    }

    @Override
    public void onLoading(boolean loading) {

    }

    @Override
    public void onUpdateSucc(String name) {
        ToastHelper.show("修改分组成功");
        getPresenter().getShelf(false);
        getPresenter().getGroups(false);
    }

    /**
     * A toast is shown only for a non-null error.
     */
    @Override
    public void onShelfError(Throwable e, boolean empty) {
        EventBus2.post(new CodedValue<>(117));
        if (e != null) {
            ToastHelper.show(e.getMessage());
        }
        // The error header replaces the list only when nothing is displayed; if shelves are
        // already shown, they stay and the user sees only the toast.
        if (shelfAdapter.getData()
                .isEmpty()) {
            shelfAdapter.removeAllHeaderView();
            shelfAdapter.setList(new ArrayList<>());
            shelfAdapter.setHeaderView(errorHeader);
            errorHeader.showError(e);
        }
    }

    @Override
    public void onMessage(String msg) {
        ToastHelper.show(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Created on the first resume and reused, so onShelf appends the same object each time.
        if (addItem == null) addItem = new Shelf(-100);
        // The shelf is reloaded on every resume.
        getPresenter().getShelf(true);
        // The gift and dot state are requested only while ThemeManager reports fresh; the answer
        // comes back in onFresh.
        if (ThemeManager.getInstance()
                .isFresh()) {
            getPresenter().checkFresh();
        }
        MobclickAgent.onPageStart("MainShelf");
        // Night mode is reapplied only if it changed since it was last applied.
        if (ThemeManager.getInstance()
                .isModeNight() != isNight) {
            isNight = ThemeManager.getInstance()
                    .isModeNight();
            updateNightMode();
        }
    }

    @OnClick({R.id.iv_close, R.id.iv_gift})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            rlGift.setVisibility(View.GONE);
            // Recording the dismissal makes onFresh keep the gift hidden afterwards.
            UserManager2.getInstance()
                    .dismissGift();
        } else if (id == R.id.iv_gift) {
            ARouter.getInstance()
                    .build("/service/web")
                    .withString("url", "/activity_2022/new_user_gift")
                    .navigation();
        }
    }

    private void retry() {
        getPresenter().getShelf(false);
    }

    private void refreshShelf() {
        getPresenter().getShelf(false);
    }

    private void updateNightMode() {
        // Does nothing until initList has built the adapter; isNight has still been updated, so
        // the next call applies it.
        if (shelfAdapter == null) return;
        rvList.setBackgroundColor(ContextCompat.getColor(getActivity(), isNight ? R.color.color_white_night : R.color.color_white));
        shelfAdapter.setNightMode(isNight);
        if (shelfHeader != null) {
            shelfHeader.setCurrent(!ThemeManager.getInstance()
                    .isShellUpdate());
        }
    }

    /**
     * Vertical mode drops the header decoration and uses a linear layout with adapter type 1; grid
     * mode adds the decoration and reuses the span-aware grid manager with type 2. This does
     * nothing while the adapter is null.
     */
    private void setLayout(boolean isVertical) {
        if (shelfAdapter != null) {
            if (isVertical) {
                rvList.removeItemDecoration(headerDecoration);
                rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                shelfAdapter.setType(1);
            } else {
                rvList.addItemDecoration(headerDecoration);
                rvList.setLayoutManager(gridLayoutManager);
                shelfAdapter.setType(2);
            }
        }
    }

    @Override
    public void onFresh(boolean show, boolean dot) {
        // The gift entry is visible only if the server says to show it and the user has not closed
        // it; the dot follows the dot flag alone.
        rlGift.setVisibility(!show || UserManager2.getInstance()
                .isGiftDismissed() ? View.GONE : View.VISIBLE);
        ivDot.setVisibility(!dot ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onChaptersEmpty() {
        // Both empty-chapter and downloaded results wait 300 ms before dismissing the progress
        // dialog and showing a toast; the view used only supplies the handler.
        rlGift.postDelayed(this::showChaptersEmpty, 300);
    }

    @Override
    public void onChapters(ArrayList<Chapter> chapterList, String bookId) {
        // A null or empty chapter list does nothing here, so the progress dialog stays open.
        if (chapterList != null && chapterList.size() > 0) {
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
                @Override
                public Boolean doInBackground() throws Throwable {
                    // Runs on utilcode's single background executor. It keeps chapters not yet
                    // cached: free ones go to freeChapterIds, and paid ones only if isSubscribe is
                    // true; paid chapters that are not subscribed are skipped.
                    freeChapterIds.clear();
                    payChapterIds.clear();
                    for (int i = 0; i < chapterList.size(); i++) {
                        Chapter data = chapterList.get(i);
                        if (FileCacheUtil.isChapterCached(data, bookId)) {
                            continue;
                        }
                        if (!data.isPay()) {
                            freeChapterIds.add(String.valueOf(data.getChapterId()));
                        } else if (data.isSubscribe()) {
                            payChapterIds.add(String.valueOf(data.getChapterId()));
                        }
                    }
                    return true;
                }

                @Override
                public void onSuccess(Boolean result) {
                    // If every chapter is cached or skipped, the result goes straight to
                    // onDownload; otherwise a separate download request is sent for the free ids
                    // and for the paid ids, with the last flag telling them apart.
                    if (freeChapterIds.isEmpty() && payChapterIds.isEmpty()) {
                        onDownload();
                    } else {
                        if (!freeChapterIds.isEmpty()) {
                            String free = ListJoiner.joinStrings(freeChapterIds);
                            getPresenter().downloadChapters(free, bookId, false);
                        }
                        if (!payChapterIds.isEmpty()) {
                            String pay = ListJoiner.joinStrings(payChapterIds);
                            getPresenter().downloadChapters(pay, bookId, true);
                        }
                    }
                }
            });
        }
    }

    private void showChaptersEmpty() {
        // The dialog is dismissed only if it was created and is still showing.
        if (downloadDialog != null && downloadDialog.isShow()) {
            downloadDialog.dismiss();
        }
        ToastHelper.show("章节列表为空");
    }

    @Override
    public void onDownload() {
        ivClose.postDelayed(this::showDownloaded, 300);
    }

    private void showDownloaded() {
        if (downloadDialog != null && downloadDialog.isShow()) {
            downloadDialog.dismiss();
        }
        ToastHelper.show("已下载");
    }

    static class ChaptersListener
        implements ChapterManager.OnChaptersListener
    {

        /**
         * Strong reference back to the fragment, used to clear its opening flag.
         */
        final ShelfChildFragment fragment;

        @Override
        public void onEnd(String errorMsg)
        {
            // The flag is cleared when reading ends, and any non-empty error message is shown as a
            // toast.
            fragment.opening = false;
            if(!TextUtils.isEmpty(errorMsg))
                ToastHelper.show(errorMsg);
        }

        @Override
        public void onStart()
        {
            // Also cleared when reading starts, so the tap guard covers only the time before
            // startup.
            fragment.opening = false;
        }

        ChaptersListener(ShelfChildFragment fragment)
        {
            this.fragment = fragment;
        }
    }

    static class GroupManageListener
        implements GroupManageDialog.OnGroupManageListener
    {

        final ShelfChildFragment fragment;
        final Shelf item;

        private void updateGroup(Shelf shelf, String name)
        {
            // Renames the group identified by its rack id.
            fragment.getPresenter().updateGroup(shelf.getRackId(), name);
        }

        @Override
        public void onDelete()
        {
            // Removes the group entry itself from the shelf using a new single-item list, not
            // selectedShelves.
            ArrayList list = new ArrayList();
            list.add(item);
            fragment.getPresenter().removeShelf(list);
        }

        @Override
        public void onDismiss()
        {
            // Breaks up the group by rack id; success comes back in onGroupDelete, which reloads
            // both shelf and groups.
            fragment.getPresenter().deleteGroup(item.getRackId());
        }

        @Override
        public void onRemove()
        {
            ARouter.getInstance().build("/user/group_manage").withInt("group_id", item.getRackId()).navigation();
        }

        @Override
        public void onSetTop(boolean top)
        {
            // The group item is put alone into selectedShelves, and that list is sent to either
            // setTop or cancelTop.
            fragment.selectedShelves.clear();
            fragment.selectedShelves.add(item);
            if(top)
            {
                fragment.getPresenter().setTop(fragment.selectedShelves);
                return;
            } else
            {
                fragment.getPresenter().cancelTop(fragment.selectedShelves);
                return;
            }
        }

        @Override
        public void onUpdate()
        {
            // The rename dialog gets the group's current name, held in the item's book-name field,
            // and sends the new name to updateGroup.
            DialogHelper.show(fragment.getActivity(), new GroupNewDialog(fragment.getActivity(), item.getBookName(), name -> updateGroup(item, name)));
        }

        GroupManageListener(ShelfChildFragment fragment, Shelf item)
        {
            this.fragment = fragment;
            this.item = item;
        }
    }

    static class ShelfManageListener
        implements ShelfManageDialog.OnShelfManageListener
    {

        final ShelfChildFragment fragment;
        final Shelf item;

        private void newGroup(String name)
        {
            fragment.getPresenter().newGroup(name);
        }

        @Override
        public void onAuthor()
        {
            // Opens the author page only for items that are not manga.
            if(!item.isManga())
                ARouter.getInstance().build("/community/user/page").withString("user_id", String.valueOf(item.getAuthorId())).withBoolean("isAuthor", true).navigation();
        }

        @Override
        public void onAuto(boolean auto)
        {
            // Option "1" is sent with value "1" or "0" from the toggle; onNew uses the same call
            // with option "2".
            fragment.getPresenter().setShelfOption("1", String.valueOf(item.getBookId()), auto ? "1" : "0");
        }

        @Override
        public void onCircle()
        {
            ARouter.getInstance().build("/community/tag/circle").withString("novel_id", String.valueOf(item.getBookId())).navigation();
        }

        @Override
        public void onDelete()
        {
            fragment.selectedShelves.clear();
            fragment.selectedShelves.add(item);
            fragment.getPresenter().removeShelf(fragment.selectedShelves);
        }

        @Override
        public void onDetail()
        {
            ARouter.getInstance().build(item.isManga() ? "/read/manga/detail" : "/read/novel").withString("novel_id", String.valueOf(item.getBookId())).withString("page_from", "\u4E66\u67B6").withString("title_from", "\u4E66\u67B6").navigation();
        }

        @Override
        public void onDownload()
        {
            // Limit-free books are refused, and so are member books when the user is a member; in
            // all other cases the progress dialog opens and a chapter list is requested for the
            // book.
            if(item.isLimitFree())
            {
                ToastHelper.show("\u9650\u514D\u4E66\u7C4D\u6682\u4E0D\u652F\u6301\u4E0B\u8F7D");
                return;
            }
            if(item.isMember() && MemberManager.getInstance().isMember())
            {
                ToastHelper.show("\u7545\u8BFB\u4E66\u7C4D\u6682\u4E0D\u652F\u6301\u4E0B\u8F7D");
                return;
            } else
            {
                // Stored on the fragment so the delayed showChaptersEmpty and showDownloaded can
                // close it later.
                fragment.downloadDialog = new DownloadDialog(fragment.getActivity(), "\u7AE0\u8282\u4E0B\u8F7D\u4E2D");
                DialogHelper.showDialog(fragment.getActivity(), true, false, true, fragment.downloadDialog);
                fragment.getPresenter().getChapters("1", String.valueOf(item.getBookId()));
                return;
            }
        }

        @Override
        public void onNew(boolean newBook)
        {
            fragment.getPresenter().setShelfOption("2", String.valueOf(item.getBookId()), newBook ? "1" : "0");
        }

        @Override
        public void onRemove()
        {
            fragment.selectedShelves.clear();
            fragment.selectedShelves.add(item);
            // With no group cache yet, this starts a fetch and shows a toast, and the user has to
            // tap again once it arrives. An empty cache offers to create a group instead, and a
            // full cache opens the picker with the false flag.
            if(fragment.groups == null)
            {
                fragment.getPresenter().getGroups(false);
                ToastHelper.show("\u83B7\u53D6\u5206\u7EC4\u4E2D...");
            } else
            if(fragment.groups.isEmpty())
                DialogHelper.show(fragment.getActivity(), new GroupNewDialog(fragment.getActivity(), name -> newGroup(name)));
            else
                DialogHelper.show(fragment.getActivity(), new ShelfGroupDialog(fragment.getActivity(), fragment.groups, fragment.selectedShelves, false, new GroupListener(this)));
        }

        @Override
        public void onShare()
        {
            // ShareListener's confirm and cancel do nothing, so the share dialog's outcome is
            // handled by the dialog alone.
            DialogHelper.show(fragment.getActivity(), new ShelfShareDialog(fragment.getActivity(), item, fragment.getActivity(), new ShareListener(this)));
        }

        @Override
        public void onTop(boolean top)
        {
            // Same single-item selectedShelves pattern as GroupManageListener.onSetTop.
            fragment.selectedShelves.clear();
            fragment.selectedShelves.add(item);
            if(top)
            {
                fragment.getPresenter().setTop(fragment.selectedShelves);
                return;
            } else
            {
                fragment.getPresenter().cancelTop(fragment.selectedShelves);
                return;
            }
        }

        ShelfManageListener(ShelfChildFragment fragment, Shelf item)
        {
            this.fragment = fragment;
            this.item = item;
        }

        static class GroupListener
            implements ShelfGroupDialog.OnGroupListener
        {

            /**
             * Reaches the fragment through the enclosing manage listener's field, since this
             * nested class is static.
             */
            final ShelfManageListener manageListener;

            private void newGroup(String name)
            {
                manageListener.fragment.getPresenter().newGroup(name);
            }

            @Override
            public void onNewGroup()
            {
                DialogHelper.show(manageListener.fragment.getActivity(), new GroupNewDialog(manageListener.fragment.getActivity(), name -> newGroup(name)));
            }

            @Override
            public void onInsertGroup(String groupId, ArrayList<Integer> shelf)
            {
                // The chosen group id and shelf ids go to the presenter unchanged; success reloads
                // the shelf in onInsertSucc.
                manageListener.fragment.getPresenter().insertGroup(groupId, shelf);
            }

            GroupListener(ShelfManageListener manageListener)
            {
                this.manageListener = manageListener;
            }
        }

        static class ShareListener
            implements BaseBottomDialog.OnCommonListener
        {

            final ShelfManageListener manageListener;

            @Override
            public void onCancel()
            {
            }

            @Override
            public void onConfirm()
            {
            }

            ShareListener(ShelfManageListener manageListener)
            {
                this.manageListener = manageListener;
            }
        }
    }
}
