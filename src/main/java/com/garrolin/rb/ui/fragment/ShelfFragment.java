/*
 * Shows the user's book shelf as a vertical list or a three-column grid, and reloads the shelf and
 * the reading-time header on every resume and on pull-to-refresh. The presenter created in
 * findView calls back into the ShelfView methods here. onShelfSucc appends a shared add-book tile,
 * which enterManage removes and restores as manage mode toggles. The adapter's selection state
 * drives the counter text, the select-all label and the host activity's count through
 * showClickBookNum. A page-type popup is fetched once after setup and shown according to its
 * frequency code, with the last show time kept in shared preferences.
 */
package com.garrolin.rb.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.MainRbActivity;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.ShelfAdapter;
import com.garrolin.rb.iview.ShelfView;
import com.garrolin.rb.jd_core.Rxbus.FragmentEvent;
import com.garrolin.rb.jd_core.http.rx.RxBus;
import com.garrolin.rb.jd_core.ui.fragment.BaseMvpFragment;
import com.garrolin.rb.jd_core.ui.widgets.refresh.MyRefreshLayout;
import com.garrolin.rb.presenter.ShelfPresenter;
import com.garrolin.rb.read.interfaces.IDownloadContentNewListener;
import com.garrolin.rb.read.model.standard.BookBaseInfo;
import com.garrolin.rb.read.model.standard.DownloadBookContentItemInfo;
import com.garrolin.rb.read.utils.UtilityBusiness;
import com.garrolin.rb.read.utils.UtilityException;
import com.garrolin.rb.service.bean.GetPopByPageTypeBean;
import com.garrolin.rb.service.bean.ReadGetUserReaderTimeBean;
import com.garrolin.rb.service.bean.UserBookRackListBean;
import com.garrolin.rb.ui.dialog.ShellOptionDialog;
import com.garrolin.rb.ui.dialog.ShellRemoveDialog;
import com.garrolin.rb.ui.pop.ActionDialog;
import com.garrolin.rb.ui.pop.BuyChapter3Dialog;
import com.garrolin.rb.ui.widget.HeaderScrollHelper;
import com.garrolin.rb.ui.widget.ShelfScrollView;
import com.garrolin.rb.util.DataTimeUtils;
import com.garrolin.rb.util.manager.DialogHelper;
import com.garrolin.rb.util.manager.HawkManger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ShelfFragment extends BaseMvpFragment<ShelfPresenter> implements ShelfView, HeaderScrollHelper.ScrollableContainer {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.view_dot)
    View viewDot;
    @BindView(R.id.view_frame)
    ImageView viewFrame;
    @BindView(R.id.tv_read_time)
    TextView tvReadTime;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.rl_manage)
    RelativeLayout rlManage;
    @BindView(R.id.rl_list)
    MyRefreshLayout rlList;
    @BindView(R.id.scContent)
    ShelfScrollView scContent;
    @BindView(R.id.ll_collapse)
    LinearLayout llCollapse;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * pageNo stays 1 and pageSize 1000 throughout, so every load asks for this one large page and
     * no later pages are requested.
     */
    private int pageNo = 1, pageSize = 1000;
    private ShelfAdapter mAdapter;
    private GridLayoutManager gridLayoutManager;
    private GetPopByPageTypeBean getPopByPageTypeBean;
    /**
     * mIsAll tracks whether the adapter's selection is full and decides the tvAll label. mInManage
     * is true only while manage mode is on with a non-empty list.
     */
    private boolean mIsAll, mInManage;
    private MainRbActivity mActivity;
    /**
     * Created once in onResume and reused. The same instance is added and removed by reference, so
     * contains and remove can find it in the adapter data.
     */
    private UserBookRackListBean.DataBean.BookRackListBean mItemAdd;
    private BuyChapter3Dialog buyChapter3Dialog;
    private ActionDialog actionDialog;
    /**
     * Holds the book from the last normal tap, so goReadBook can open the same book again.
     */
    private BookBaseInfo bookBaseInfos;

    public static ShelfFragment getInstance() {
        return new ShelfFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shelf;
    }

    /**
     * findView must run first, because it creates the presenter and adapter that initListener and
     * initData use.
     */
    @Override
    protected void afterViews() {
        findView();
        initView();
        initListener();
        initData();
    }

    /**
     * findView registers this fragment with scContent, so the scroll view receives rvList as the
     * inner scrollable view.
     */
    @Override
    public View getScrollableView() {
        return rvList;
    }

    private void findView() {
        // The cast requires the host to be MainRbActivity; the manage and selection code calls its
        // methods through this field.
        mActivity = (MainRbActivity) getActivity();
        scContent.setCurrentScrollableContainer(this);
        // The presenter is built here and its mView is set directly, so its results come back to
        // the ShelfView callbacks below.
        mPresenter = new ShelfPresenter(getActivity());
        mPresenter.mView = this;
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new ShelfAdapter(getActivity());
        // The three-column grid manager is kept in a field and reused on each switch back to grid,
        // while the vertical manager is created anew each time.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        setMode(HawkManger.getInstance().isShellVertical());
        rvList.setAdapter(mAdapter);
        // A change duration of 0 makes item rebinds, such as selection updates, redraw at once
        // instead of animating.
        if (rvList.getItemAnimator() != null)
            rvList.getItemAnimator().setChangeDuration(0);
    }

    private void initView() {
    }

    private void initData() {
        // Asks for the popup configuration once per view setup; the answer arrives in
        // GetPopByPageTypeReturn or GetPopByPageTypeOnerrowReturn.
        mPresenter.getPopByPageType("1");
    }

    private void initListener() {

        // A null item is ignored. The add tile sends FragmentEvent(2) on RxBus, like tv_view does.
        // In manage mode the tap goes to addShelf; otherwise the item is copied into a
        // BookBaseInfo and opened for reading.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            UserBookRackListBean.DataBean.BookRackListBean item = mAdapter.getItem(i);
            if (item == null) return;
            if (item.isBtnAdd()) {
                RxBus.getInstance().send(new FragmentEvent(2));
                return;
            }
            if (mInManage) {
                addShelf(i);
            } else {
                try {
                    BookBaseInfo mBookBaseInfo = new BookBaseInfo();
                    mBookBaseInfo.bookId = item.getBookId();
                    mBookBaseInfo.title = item.getBookName();
                    mBookBaseInfo.author = item.getAuthorName();
                    mBookBaseInfo.coverImg = item.getImgUrl();
                    mBookBaseInfo.copyright = item.getCopyright();
                    bookBaseInfos = mBookBaseInfo;
                    // On a download failure, the callback shows a BuyChapter3Dialog built from the
                    // first entry of the failed list, with the book id parsed by Integer.valueOf.
                    UtilityBusiness.toRead((MainRbActivity) getActivity(), mBookBaseInfo, new IDownloadContentNewListener() {
                        @Override
                        public void onDownloadLoadFail(final List<DownloadBookContentItemInfo> downloadBookContentItemInfos) {

                            try {
                                // Any earlier dialog is dismissed and dropped first, so only one
                                // is shown. Exceptions from dismissing it are ignored.
                                if (null != buyChapter3Dialog) {
                                    buyChapter3Dialog.dismiss();
                                    buyChapter3Dialog = null;
                                }
                            } catch (Exception e) {

                            }

                            buyChapter3Dialog = new BuyChapter3Dialog(ShelfFragment.this, getActivity(), "101", Integer.valueOf(mBookBaseInfo.bookId), downloadBookContentItemInfos.get(0).id, downloadBookContentItemInfos.get(0).name, String.valueOf(downloadBookContentItemInfos.get(0).price));
                            buyChapter3Dialog.show(getActivity().getSupportFragmentManager(), "pro");
                        }
                    }, true, "书架页");
                } catch (Exception e) {
                    // Exceptions from building the info or starting the read are passed to
                    // UtilityException instead of reaching the click handler.
                    UtilityException.catchException(e);
                }

            }
        });

        // A long press enters manage mode and selects the pressed book. It returns true in every
        // case, so the press is consumed. It does nothing more when already managing or when the
        // add tile is pressed.
        mAdapter.setOnItemLongClickListener((adapter, view, i) -> {
            if (mInManage)
                return true;
            if (mAdapter.getItem(i).isBtnAdd())
                return true;
            enterManage(true);
            addShelf(i);
            return true;
        });
        // Manage mode is left first, so the selection is cleared and the add tile is restored
        // before the shelf and reading time reload.
        rlList.setOnRefreshListener(refreshLayout -> {
            if (mInManage)
                enterManage(false);
            mPresenter.getBookShelf(pageNo, pageSize);
            mPresenter.getReadTime();
        });
    }

    /**
     * true gives a vertical list with adapter type 1 and zero side margins. false gives the grid
     * with type 2 and 2dp side margins. The method returns early before the adapter exists, since
     * setType needs it.
     */
    private void setMode(boolean type) {
        if (mAdapter == null)
            return;
        if (type) {
            rvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mAdapter.setType(1);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rvList.getLayoutParams();
            params.leftMargin = SizeUtils.dp2px(0);
            params.rightMargin = SizeUtils.dp2px(0);
            rvList.setLayoutParams(params);
        } else {
            rvList.setLayoutManager(gridLayoutManager);
            mAdapter.setType(2);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rvList.getLayoutParams();
            params.leftMargin = SizeUtils.dp2px(2);
            params.rightMargin = SizeUtils.dp2px(2);
            rvList.setLayoutParams(params);
        }
    }

    @Override
    public void onShelfSucc(List<UserBookRackListBean.DataBean.BookRackListBean> list) {
        // The refresh spinner is stopped on both success and error.
        rlList.finishRefresh();
        if (list == null || list.isEmpty()) {
            mAdapter.setNewData(new ArrayList<>());
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            // The trailing add-book tile is only appended when the shelf has books and manage mode
            // is off, so an empty shelf shows the empty view instead of a lone tile; the list from
            // the presenter is modified in place.
            if (!mInManage)
                list.add(mItemAdd);
            mAdapter.setNewData(list);
            llEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShelfError() {
        rlList.finishRefresh();
    }

    @Override
    public void onReadTimeSucc(ReadGetUserReaderTimeBean.DataBean dataBean) {
        // The minute count is shown as plain text, for example 45 becomes "45".
        tvReadTime.setText(String.valueOf(dataBean.getMinute()));
        if (!TextUtils.isEmpty(dataBean.getBanner())) {
            Glide.with(getActivity()).load(dataBean.getBanner()).into(ivBg);
        }
        // An isReceive of "0" hides the dot; any other value shows it.
        if (dataBean.getIsReceive().equals("0")) {
            viewDot.setVisibility(View.GONE);
        } else {
            viewDot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReadTimeError() {

    }

    @Override
    public void onRemoveSucc() {
        // After a removal, manage mode is left and the shelf is reloaded, so the removed books
        // disappear.
        enterManage(false);
        mPresenter.getBookShelf(pageNo, pageSize);
    }

    @Override
    public void onRemoveError() {
    }

    @Override
    public void GetPopByPageTypeReturn(final GetPopByPageTypeBean getPopByPageTypeBean) {
        // Stored so that showActivityDialog and its confirm button can read the first popup entry.
        ShelfFragment.this.getPopByPageTypeBean = getPopByPageTypeBean;
        if (getPopByPageTypeBean.getData().getPopList() == null || getPopByPageTypeBean.getData().getPopList().size() == 0)
            return;
        // When isPop is "1" the dialog always shows. Otherwise promptFrequency decides: "1" shows
        // it on every call, and "2" to "5" show it only when DataTimeUtils.isSameData reports that
        // now and the last show time fall in different periods for that code. Any other code shows
        // nothing.
        if (!getPopByPageTypeBean.getData().getPopList().get(0).getIsPop().equals("1")) {
            long remindMillis = 0;
            try {
                // If reading the preferences fails, remindMillis stays 0 and is compared as the
                // last show time.
                SharedPreferences secondActionActivityTag = getContext().getSharedPreferences("Action_BookShelf", Context.MODE_PRIVATE);
                remindMillis = secondActionActivityTag.getLong("SHOWTAG", 0);
            } catch (Exception e) {

            }
            switch (getPopByPageTypeBean.getData().getPopList().get(0).getPromptFrequency()) {
                case "1":
                    //每次进入都弹出
                    showActivityDialog();
                    break;
                case "2":
                    if (!DataTimeUtils.isSameData(System.currentTimeMillis(), remindMillis, "2")) {
                        showActivityDialog();
                    }
                    break;
                case "3":
                    if (!DataTimeUtils.isSameData(System.currentTimeMillis(), remindMillis, "3")) {
                        showActivityDialog();
                    }
                    break;
                case "4":
                    if (!DataTimeUtils.isSameData(System.currentTimeMillis(), remindMillis, "4")) {
                        showActivityDialog();
                    }
                    break;
                case "5":
                    if (!DataTimeUtils.isSameData(System.currentTimeMillis(), remindMillis, "5")) {
                        showActivityDialog();
                    }
                    break;
            }


        } else {
            showActivityDialog();
        }
    }

    @Override
    public void GetPopByPageTypeOnerrowReturn() {

    }

    @OnClick({R.id.iv_more, R.id.iv_search, R.id.tv_all, R.id.tv_done, R.id.rl_sign, R.id.tv_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                // The options popup has no shadow and no animation. Its three callbacks enter
                // manage mode, open the reading history route, or apply the chosen layout directly
                // through setMode.
                new XPopup.Builder(getContext())
                        .hasShadowBg(false)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .asCustom(new ShellOptionDialog(getActivity(), new ShellOptionDialog.OnOptionClickListener() {
                            @Override
                            public void onMangeClick() {
                                enterManage(true);
                            }

                            @Override
                            public void onRecordClick() {

                                ARouter.getInstance().build("/home/readhistroy").navigation();

                            }

                            @Override
                            public void onLayoutClick(boolean vertical) {
                                setMode(vertical);
                            }
                        }))
                        .show();
                break;
            case R.id.iv_search:
                Map<String, Object> map = new HashMap<>();
                map.put("name", "书架");
                map.put("title", "书架");
                map.put("content", "搜索图标");
                // An analytics event with the page and icon labels is sent before navigating to
                // search.
                MobclickAgent.onEventObject(getContext(), "SearchIconButton", map);
                ARouter.getInstance().build("/home/search").navigation();
                break;
            case R.id.rl_sign:
                ARouter.getInstance().build("/home/jsweb")
                        .withString("webTag", "BookShelf")
                        .withString("isShowTab", "1")
                        .withString("htmlurl", "sign")
                        .navigation();
                break;
            case R.id.tv_all:
                // The label is chosen from the old flag, then the flag is flipped and applied to
                // the adapter. For example, when mIsAll was false the label becomes the cancel
                // text and every item is selected, and the counter and activity count follow the
                // adapter's new selected count.
                if (!mIsAll)
                    tvAll.setText("取消全选");
                else
                    tvAll.setText("全选");
                mIsAll = !mIsAll;
                mAdapter.selectAll(mIsAll);
                tvSelected.setText("已选择" + mAdapter.getSelectedCount() + "本");
                mActivity.showClickBookNum(mAdapter.getSelectedCount());
                break;
            case R.id.tv_done:
                enterManage(false);
                break;
            case R.id.tv_view:
                RxBus.getInstance().send(new FragmentEvent(2));
                break;
        }
    }

    /**
     * 进入、取消管理模式
     */
    private void enterManage(boolean in) {
        // The flag is set before the empty check, so it must be reset on the early return.
        mInManage = in;
        if (in) {
            // With no books there is nothing to manage, so the flag is cleared, the layout stays
            // unchanged and the selection reset below is skipped.
            if (mAdapter.getData().isEmpty()) {
                mInManage = false;
                return;
            }
            // The add tile is removed before manage mode starts, so it is not among the items that
            // can be selected.
            if (!mAdapter.getData().isEmpty() && mAdapter.getData().contains(mItemAdd))
                mAdapter.remove(mItemAdd);
            llCollapse.setVisibility(View.GONE);
            rlManage.setVisibility(View.VISIBLE);
            ImmersionBar.with(this).statusBarDarkFont(true).init();
            mActivity.showFBookShelf_Layout_Remove();
        } else {
            // The tile is restored only when there are books and it is not already present, which
            // prevents a duplicate tile.
            if (!mAdapter.getData().isEmpty() && !mAdapter.getData().contains(mItemAdd))
                mAdapter.add(mItemAdd);
            llCollapse.setVisibility(View.VISIBLE);
            rlManage.setVisibility(View.GONE);
            mIsAll = false;
            ImmersionBar.with(this).statusBarDarkFont(false).init();
            mActivity.hideFBookShelf_Layout_Remove();
        }
        // Both paths end with the same reset: selection cleared, counts shown as zero, the
        // select-all label reset, and the adapter told the new mode.
        mAdapter.clearSelect();
        mActivity.showClickBookNum(0);
        tvSelected.setText("已选择" + mAdapter.getSelectedCount() + "本");
        mIsAll = false;
        tvAll.setText("全选");
        mAdapter.setManage(mInManage);
    }

    /**
     * 移出书架
     */
    public void removeShelf() {
        // Selected positions are mapped to book ids as strings. A position at or beyond the
        // current data size is skipped. Nothing is sent until the user confirms in the removal
        // dialog, and a success comes back through onRemoveSucc.
        List<Integer> listIndex = mAdapter.getSelectedIndex();
        if (listIndex.isEmpty())
            return;
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < listIndex.size(); i++) {
            int index = listIndex.get(i);
            if (index < mAdapter.getData().size())
                jsonArray.put(String.valueOf(mAdapter.getItem(index).getBookId()));
        }
        DialogHelper.showBottom(getActivity(), false, new ShellRemoveDialog(getActivity(), new ShellRemoveDialog.OnShelfRemoveListener() {
            @Override
            public void onShelfRemove() {
                mPresenter.AddOrDeleteBookRack(jsonArray, String.valueOf(1));
            }

            @Override
            public void onShelfDismiss() {

            }
        }));
    }

    /**
     * 添加选中
     */
    private void addShelf(int selectedIndex) {
        // After the item is added, isFull keeps mIsAll and the label in step. When the last
        // unselected book is chosen the label switches to the cancel text, and when isFull later
        // reports false it switches back.
        mAdapter.addSelect(selectedIndex);
        tvSelected.setText("已选择" + mAdapter.getSelectedCount() + "本");
        mActivity.showClickBookNum(mAdapter.getSelectedCount());
        if (mAdapter.isFull()) {
            if (!mIsAll) {
                mIsAll = true;
                tvAll.setText("取消全选");
            }
        } else {
            if (mIsAll) {
                mIsAll = false;
                tvAll.setText("全选");
            }
        }
    }

    /**
     * Any open dialog is replaced. The show time is saved under Action_BookShelf/SHOWTAG with a
     * synchronous commit; GetPopByPageTypeReturn compares against it next time. Confirm runs
     * JumpIs on the first popup entry and then dismisses.
     */
    public void showActivityDialog() {
        if (actionDialog != null) {
            actionDialog.dismiss();
            actionDialog = null;
        }
        actionDialog = new ActionDialog();
        actionDialog.setDismissClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionDialog.dismiss();
            }
        });
        actionDialog.setTrueClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpIs(getPopByPageTypeBean.getData().getPopList().get(0));
                actionDialog.dismiss();
            }
        });
        actionDialog.setGetPopByPageTypeBean(getPopByPageTypeBean.getData().getPopList().get(0), getContext());
        long showTag = System.currentTimeMillis();
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("Action_BookShelf", Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong("SHOWTAG", showTag).commit();
        actionDialog.show(getChildFragmentManager(), "ssss");
    }

    /**
     * The method navigates only when isJump is "1" and connType is "6". In that case it opens the
     * web page at connUrl; every other combination does nothing.
     */
    public void JumpIs(GetPopByPageTypeBean.DataBean.PopListBean popListBean) {
        if (popListBean.getIsJump().equals("1")) {
            switch (popListBean.getConnType()) {
                case "6":
                    //H5地址
                    ARouter.getInstance().build("/home/jsweb")
                            .withString("webTag", "BookShop")
                            .withString("isShowTab", "1")
                            .withString("htmlurl", popListBean.getConnUrl())
                            .navigation();
                    break;
            }
        }
    }

    /**
     * Opens the book from the last normal tap again. A download failure is ignored here, so no
     * purchase dialog appears on this path.
     */
    public void goReadBook() {
        UtilityBusiness.toRead((MainRbActivity) getActivity(), bookBaseInfos, new IDownloadContentNewListener() {
            @Override
            public void onDownloadLoadFail(List<DownloadBookContentItemInfo> downloadBookContentItemInfos) {

            }
        }, true, "书架页");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tile is built only on the first resume, so later resumes keep the same instance that
        // the reference checks rely on.
        if (mItemAdd == null) {
            mItemAdd = new UserBookRackListBean.DataBean.BookRackListBean(-100);
        }
        // The shelf and reading time reload on every resume, so changes made on other screens show
        // when the user returns.
        mPresenter.getBookShelf(pageNo, pageSize);
        mPresenter.getReadTime();
        // This page-start call pairs with the page-end call in onPause, which uses the same page
        // name.
        MobclickAgent.onPageStart("bookcitypage");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("bookcitypage");
    }
}
