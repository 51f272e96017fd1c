/*
 * Shows one channel's paged list of posts and asks the presenter to load and change them. Each
 * load passes channelId, page and sortType, and results arrive in onBlogResult. That method builds
 * or refreshes the channel header, may swap sortType for a server default, and then either
 * replaces the list on page 1 or appends the new posts after deduplication. Like and delete
 * requests carry a list position, and their success callbacks bounds-check it before editing the
 * item. Each path that restarts the list sets page to 1 before calling the presenter.
 */
package com.garrolin.appcommunity.ui.fragment;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.component.header.ChannelHeader;
import com.garrolin.appcommunity.server.entity.BlogDetail;
import com.garrolin.appcommunity.server.entity.ChannelJump;
import com.garrolin.appcommunity.server.entity.ChannelSort;
import com.garrolin.appcommunity.ui.adapter.BlogAdapter;
import com.garrolin.appcommunity.ui.adapter.deco.BlogDecoration;
import com.garrolin.appcommunity.ui.contract.CommunityChildContract;
import com.garrolin.appcommunity.ui.dialog.BlogListOptionDialog;
import com.garrolin.appcommunity.ui.presenter.CommunityChildPresenter;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.ui.dialog.ReportDialog;
import com.garrolin.libservice.ui.dialog.ShareBlogDialog;

import app.codes.CodedValue;
import app.util.BlogDeduper;

import app.state.ThemeManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmField;

import dialog.DialogHelper;

import app.util2.ToastUtils;

@Route(path = "/community/fragment/community_child")
public class CommunityChildFragment extends BasePresenterFragment<CommunityChildPresenter> implements CommunityChildContract.IView, ChannelHeader.OnChannelClickListener {

    /**
     * Filled from the "channel" argument by the injector and sent with every load request.
     */
    @Autowired(name = "channel")
    @JvmField
    int channelId;
    /**
     * Filled from "index". Bus events that carry a channel index are compared with it to decide
     * whether this page reloads or scrolls.
     */
    @Autowired(name = "index")
    @JvmField
    int channelIndex;
    @BindView(R2.id.rvList)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.rl_child)
    RelativeLayout rlChild;
    /**
     * Filled from "title". One bus event reloads the list only when this equals a fixed label.
     */
    @Autowired(name = "title")
    @JvmField
    String title;
    BlogAdapter adapter;
    private ChannelHeader channelHeader;
    /**
     * Post ids, as strings, that have a like or unlike request in flight. A tap on a post already
     * listed here is ignored until the success or error callback removes it, so repeated taps send
     * one request.
     */
    private List<String> likedIds = new ArrayList<>();
    /**
     * "0" means no sort has been chosen yet. The first page-1 result that carries sorts replaces
     * it with a server value; see onBlogResult.
     */
    private String sortType = "0";
    /**
     * The 1-based page of the last requested load. It is reset to 1 to reload, incremented by
     * load-more, and stepped back when a later page comes back empty or fails.
     */
    private int page = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.community_fragment_child;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        getPresenter().loadBlogs(channelId, page, sortType);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // The lambda parameter shadows the adapter field, hence this.adapter. If the item lookup
        // yields null, nothing opens.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Blog blog = this.adapter.getItem(position);
            if (blog != null)
                ARouter.getInstance()
                    .build("/community/blog/detail")
                    .withInt("postId", blog.getPostId())
                    .navigation();
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page advances before the request. onBlogResult or onBlogError steps it back if
            // that page is empty or fails.
            page++;
            getPresenter().loadBlogs(channelId, page, sortType);
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Blog blog = this.adapter.getItem(position);
            if (view.getId() == R.id.rl_like) {
                // A tap is skipped while a request for this post is pending. The post's current
                // isThumb state picks unlike or like, and only a like plays the feedback.
                if (!likedIds.contains(String.valueOf(blog.getPostId()))) {
                    likedIds.add(String.valueOf(blog.getPostId()));
                    if (blog.isThumb()) {
                        getPresenter().unlikeBlog(this.adapter.getItem(position).getPostId(), position);
                    } else {
                        DialogHelper.playLikeFeedback(getActivity());
                        getPresenter().likeBlog(this.adapter.getItem(position).getPostId(), position);
                    }
                }
            } else if (view.getId() == R.id.tv_share) {
                DialogHelper.showDialog(getActivity(), new ShareBlogDialog(getActivity(), this.adapter.getItem(position), getActivity(), new BaseBottomDialog.OnCommonListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        // The share is recorded two seconds after confirm for the post that was
                        // tapped; its position is looked up again at that time.
                        rvList.postDelayed(() -> {
                            // indexOf gives -1 if the post left the list during the delay.
                            getPresenter().shareBlog(blog.getPostId(), CommunityChildFragment.this.adapter.getData().indexOf(blog));
                        }, 2000L);
                    }
                }));
            } else if (view.getId() == R.id.tv_comment) {
                ARouter.getInstance()
                        .build("/community/blog/detail")
                        .withInt("postId", blog.getPostId())
                        .withBoolean("scroll", true)
                        .navigation();
            }
        });

        // Delete is sent with the position captured at tap time; report is sent with fixed numeric
        // arguments and the text from the report dialog.
        adapter.setOptionClickListener((top, type, position, target) -> {
            DialogHelper.showOptionDialog(getActivity(), new BlogListOptionDialog(getActivity(), type, target, top, new BlogListOptionDialog.OnOptionClickListener() {
                @Override
                public void onDelete(int id) {
                    getPresenter().deleteBlog(id, position);
                }

                @Override
                public void onReport(int id) {
                    DialogHelper.showDialog(getActivity(), new ReportDialog(getActivity(), s -> getPresenter().reportBlog(id, 3, 1, s)));
                }
            }));
        });
        // Retry from the state view restarts at page 1 with the current sort.
        stateView.setOnStateListener(() -> {
            page = 1;
            getPresenter().loadBlogs(channelId, page, sortType);
        });
    }

    @Override
    protected void initViews() {
        // afterInit dereferences the adapter created here, so this must have run before it.
        adapter = new BlogAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new BlogDecoration());
        // Child clicks are reported only for views with these ids.
        adapter.addChildClickViewIds(R.id.rl_like, R.id.iv_option, R.id.tv_share, R.id.tv_comment);
        // A zero change duration lets like and share counts redraw through notifyItemChanged
        // without the change cross-fade.
        if (rvList.getItemAnimator() != null) {
            rvList.getItemAnimator().setChangeDuration(0);
        }
    }

    @Override
    public void onSortClick(String type) {
        // A new sort restarts the list at page 1. The header stays and is refreshed by the next
        // result.
        sortType = type;
        page = 1;
        getPresenter().loadBlogs(channelId, page, sortType);
    }

    @Override
    public void onBlogResult(ArrayList<Blog> list, ArrayList<ChannelJump> jumps, ArrayList<ChannelSort> sorts) {
        stateView.hide();
        // && binds tighter than ||, so the header logic runs when either jumps or sorts is
        // non-empty.
        if (jumps != null && !jumps.isEmpty() || sorts != null && !sorts.isEmpty()) {
            if (page == 1) {
                // The header is created and added once. Later page-1 results only update it with
                // jumps and list; sorts are not passed again.
                if (channelHeader == null) {
                    channelHeader = new ChannelHeader(getActivity(), jumps, sorts, list);
                    channelHeader.setOnChannelClickListener(this);
                    adapter.addHeaderView(channelHeader);
                } else {
                    channelHeader.updateData(jumps, list);
                }
                // Runs only while no sort is set. The first sort's value is taken, then any entry
                // flagged default overrides it, and with several flagged the last one wins: for
                // sorts [a, b*, c*] the result is c.
                if (TextUtils.equals(sortType, "0")) {
                    if (sorts != null && !sorts.isEmpty()) {
                        sortType = sorts.get(0).getValue();
                        for (int i = 0; i < sorts.size(); i++) {
                            if (sorts.get(i).isDefault()) {
                                sortType = sorts.get(i).getValue();
                            }
                        }
                    }
                }
            }
        }
        // Page 1 replaces the contents. Fewer than 15 posts ends load-more: 14 posts ends it,
        // while 15 keeps it open for a second page.
        if (page == 1) {
            if (list.isEmpty()) {
                adapter.setList(new ArrayList<>());
                adapter.getLoadMoreModule().loadMoreEnd(true);
                // With jumps present the empty screen is skipped, so the header's jumps stay
                // visible above an empty list.
                if (jumps == null || jumps.isEmpty())
                    stateView.showEmpty();
            } else {
                adapter.setList(list);
                if (list.size() < 15) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            }
        } else {
            // An empty later page undoes the increment, so a retried load-more asks for the same
            // page again.
            if (list.isEmpty()) {
                page--;
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                // The new page is passed, together with the current data, through BlogDeduper, and
                // the result is appended.
                adapter.addData(BlogDeduper.getInstance().addUniqueBlogs(adapter.getData(), list));
                if (list.size() < 15) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onBlogError(Throwable e) {
        ToastUtils.show(e.getMessage());
        // A full error screen shows only when nothing is listed yet; otherwise the loaded posts
        // stay: a failed later page is stepped back and its load-more fails, else load-more ends.
        if (adapter.getData().isEmpty()) {
            stateView.showError(e);
        } else if (page > 1) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void onLikeBlogSucc(int position, String blogId, boolean isThumb) {
        // Releases the pending guard set in the child-click listener. blogId must match the
        // String.valueOf(postId) form stored there.
        likedIds.remove(blogId);
        // The position was taken when the request was sent and may be stale after removals. An
        // out-of-range position only releases the guard.
        if (position >= 0 && position < adapter.getData().size()) {
            if (isThumb) {
                adapter.getItem(position).addThumb();
                adapter.getItem(position).setIsThumb("1");
            } else {
                adapter.getItem(position).removeThumb();
                adapter.getItem(position).setIsThumb("0");
            }
            // Adapter rows are offset by the header count. The payload 0 makes the rebind partial
            // rather than full.
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(), 0);
        }
    }

    @Override
    public void onLikeError(Throwable e, String blogId) {
        likedIds.remove(blogId);
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onShareSucc(int position) {
        if (position >= 0 && position < adapter.getData().size()) {
            adapter.getItem(position).addShare();
            // No payload here, so the whole row is rebound.
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void onDeleteBlogSucc(int position) {
        if (position >= 0 && position < adapter.getData().size()) {
            // removeAt receives the data position, with no header offset added.
            adapter.removeAt(position);
        }
    }

    @Override
    public void onDeleteError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onReportError(Throwable e) {
        ToastUtils.show("举报失败，请稍后再试");
    }

    @Override
    public void onReportSucc() {
        ToastUtils.show("举报成功,系统将会核实处理");
    }

    @Override
    protected void onEventReceived(CodedValue msg) {
        // Codes not matched here fall to default and are ignored.
        switch (msg.getCode()) {
            case 41:
                // Reloads from page 1 only on the page whose title equals this label.
                if (TextUtils.equals(title, "关注")) {
                    page = 1;
                    getPresenter().loadBlogs(channelId, page, sortType);
                }
                break;
            case 24:
                // value is the id of a post to drop from the list
                try {
                    if (msg.getValue() != null) {
                        // A non-Integer value throws ClassCastException, which is swallowed below
                        // and leaves the list unchanged.
                        int postId = (Integer) msg.getValue();
                        int index = -1;
                        if (adapter != null && !adapter.getData().isEmpty()) {
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                // The first match wins, and its data index is the one removed.
                                if (postId == adapter.getItem(i).getPostId()) {
                                    index = i;
                                    break;
                                }
                            }
                            if (index >= 0 && index < adapter.getData().size()) {
                                adapter.removeAt(index);
                            }
                        }
                    }
                } catch (Exception ignore) {
                }
                break;
            case 23:
                // sync counters from the detail page back into the list
                if (msg.getValue() != null && msg.getValue() instanceof BlogDetail) {
                    BlogDetail blog = (BlogDetail) msg.getValue();
                    if (adapter != null && !adapter.getData().isEmpty()) {
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            Blog target = adapter.getItem(i);
                            if (target.getPostId() == blog.getPostId()) {
                                // Only the first post with a matching id is updated, and its row
                                // is redrawn with the partial payload.
                                target.setIsThumb(blog.getIsThumb());
                                target.setShareNum(blog.getShareNum());
                                target.setThumbNum(blog.getThumbNum());
                                target.setIsThumb(blog.getIsThumb());
                                target.setReplyNum(blog.getReplyNum());
                                adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount(), 0);
                                break;
                            }
                        }
                    }
                }
                break;
            case 25:
                try {
                    // Unboxing a null or non-Integer value throws and is swallowed. Otherwise only
                    // the page whose channelIndex matches reloads.
                    if ((Integer) msg.getValue() == channelIndex) {
                        page = 1;
                        getPresenter().loadBlogs(channelId, page, sortType);
                    }
                } catch (Exception ignore) {
                }
                break;
            case 53:
                try {
                    if ((Integer) msg.getValue() == channelIndex) {
                        // Scrolls to the top as well as reloading from page 1.
                        rvList.smoothScrollToPosition(0);
                        page = 1;
                        getPresenter().loadBlogs(channelId, page, sortType);
                    }
                } catch (Exception ignore) {
                }
                break;
            case 72:
                // nightMode is also compared in onResume, so a change applied here is not applied
                // twice.
                nightMode = ThemeManager.getInstance().isNightMode();
                applyNightMode();
            default:
                break;
        }
    }

    private void applyNightMode() {
        // Skipped until initViews has created the adapter.
        if (adapter == null) {
            return;
        }
        adapter.setNightMode(nightMode);
        // The root background follows the mode, and the header redraws its sort row.
        rlChild.setBackgroundColor(ContextCompat.getColor(getActivity(), nightMode ? R.color.color_white_night : R.color.color_bg));
        if (channelHeader != null) {
            channelHeader.notifySortsChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repaints only when the theme differs from the value last applied.
        if (ThemeManager.getInstance().isNightMode() != nightMode) {
            nightMode = ThemeManager.getInstance().isNightMode();
            applyNightMode();
        }
    }
}
