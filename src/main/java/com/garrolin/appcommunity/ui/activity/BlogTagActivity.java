/*
 * Screen for choosing up to three tags. Search text drives paged requests through the presenter,
 * whose answers arrive in onResult and fill tagAdapter; addTagHeader sits above the results and is
 * given the typed keyword when the first result isn't an exact match, and creating a tag from it
 * reloads and auto-selects. Picked tags live in publishTagAdapter, and Done posts that list on
 * EventBus2 and closes. The page field is shared state: each new search sets it to 1, loadNextPage
 * raises it, empty or failed later pages lower it again, and onResult reads it to choose between
 * replacing and appending. initListeners and initData use the adapters and header built in
 * initViews, so they must run after it.
 */
package com.garrolin.appcommunity.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.component.header.AddTagHeader;
import com.garrolin.appcommunity.ui.adapter.BlogTagAdapter;
import com.garrolin.appcommunity.ui.adapter.PublishTagAdapter;
import com.garrolin.appcommunity.ui.adapter.deco.AttachmentDecoration;
import com.garrolin.appcommunity.ui.contract.BlogTagContract;
import com.garrolin.appcommunity.ui.presenter.BlogTagPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.server.entity.read.TagItem;
import com.garrolin.libservice.ui.dialog.CuteDialog;

import app.codes.CodedValue;
import dialog.DialogHelper;
import bus.EventBus2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmField;

import app.util2.ToastUtils;

/**
 * @Description 添加标签
 */
@Route(path = "/community/blog/tag")
public class BlogTagActivity extends BasePresenterActivity<BlogTagPresenter> implements BlogTagContract.IView {
    /**
     * 当前页码，从1开始
     */
    private int page = 1;

    /**
     * Filled by BlogTagActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_done)
    TextView tvDone;
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.tv_tags)
    TextView tvTags;
    @BindView(R2.id.rv_tags)
    MyRecyclerView rvTags;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    /**
     * Filled from the "tags" extra by the router's injector; null when the extra is absent or no
     * serialization service exists.
     */
    @Autowired(name = "tags")
    @JvmField
    List<TagItem> tagList;
    /**
     * tagAdapter holds search results under addTagHeader; publishTagAdapter holds the chosen tags,
     * which addTag caps at three.
     */
    private BlogTagAdapter tagAdapter;
    private PublishTagAdapter publishTagAdapter;
    private AddTagHeader addTagHeader;
    /**
     * Last trimmed search text, reused by loadNextPage and onCreateSucc so that later pages and
     * the reload after creating a tag ask for the same term.
     */
    private String keyword;
    /**
     * Created on the first tag-related creation error and then reused.
     */
    private CuteDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_blog_tag;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // A null or empty preset list leaves the selection empty and the Done button in its layout
        // state.
        if (tagList != null && !tagList.isEmpty())
            setTags(tagList);
    }

    @Override
    protected void initData() {
        super.initData();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptied text resets paging and clears the results without a request. Any other
                // text sends a fresh page-1 request on every edit, so typing "abc" sends requests
                // for "a", "ab" and "abc".
                if (TextUtils.isEmpty(s.toString())) {
                    ivClose.setVisibility(View.GONE);
                    keyword = "";
                    page = 1;
                    tagAdapter.setList(new ArrayList<>());
                    addTagHeader.showTag(null);
                } else if (s.toString().length() > 0) {
                    ivClose.setVisibility(View.VISIBLE);
                    keyword = etSearch.getEditableText().toString().trim();
                    page = 1;
                    requestTags(page, keyword, false);
                }
            }
        });
        etSearch.setOnEditorActionListener(this::onSearchEditorAction);
        tagAdapter.setOnItemClickListener(this::onTagItemClick);
        publishTagAdapter.setOnItemChildClickListener(this::onTagChildClick);
        addTagHeader.setOnCreateListener(this::onCreateTag);
        tagAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
    }

    @Override
    protected void initViews() {
        if (nightMode) {
            ivSearch.setImageResource(R.drawable.icon_tag_search_night);
            ivClose.setImageResource(R.drawable.community_attach_delete_night);
        }
        addTagHeader = new AddTagHeader(this);
        tagAdapter = new BlogTagAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(tagAdapter);
        tagAdapter.addHeaderView(addTagHeader);
        publishTagAdapter = new PublishTagAdapter(this);
        rvTags.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvTags.setAdapter(publishTagAdapter);
        rvTags.addItemDecoration(new AttachmentDecoration());
        // Without this registration the delete icon's clicks would never reach onTagChildClick.
        publishTagAdapter.addChildClickViewIds(R.id.iv_delete);
        etSearch.requestFocus();
    }

    /**
     * R2 ids are needed by the annotation, while the comparisons inside use R ids.
     */
    @OnClick({R2.id.tv_cancel, R2.id.iv_close, R2.id.tv_done})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            finish();
        } else if (view.getId() == R.id.iv_close) {
            // setText("") also runs the watcher's empty branch, which performs the same resets.
            etSearch.setText("");
            keyword = "";
            page = 1;
            tagAdapter.setList(new ArrayList<>());
            addTagHeader.showTag(null);
        } else if (view.getId() == R.id.tv_done) {
            // Posts the current selection, wrapped with code 9, before closing.
            EventBus2.post(new CodedValue<>(9, publishTagAdapter.getData()));
            finish();
        }
    }

    /**
     * Only the search IME action sends a request, and blank input is ignored. Returning false
     * leaves the event unconsumed, so the editor's default handling still runs.
     */
    private boolean onSearchEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(etSearch.getEditableText().toString().trim()))
                return false;
            keyword = etSearch.getEditableText().toString().trim();
            page = 1;
            requestTags(page, keyword, false);
            KeyboardUtils.hideSoftInput(this);
        }
        return false;
    }

    @Override
    public void onResult(ArrayList<TagItem> list, String keyword, boolean autoAdd) {
        tagAdapter.setKeyWord(keyword);
        if (page == 1) {
            if (list.isEmpty()) {
                tagAdapter.setList(new ArrayList<>());
                tagAdapter.setUseEmpty(true);
                addTagHeader.showTag(keyword);
            } else {
                tagAdapter.setList(list);
                // autoAdd is true only for the reload after onCreateSucc. addTag clears the search
                // box, and the watcher then empties tagAdapter; the header and load-more calls
                // below still run afterwards.
                if (autoAdd)
                    addTag(list.get(0));
                // The comparison is exact and case-sensitive, so for the keyword "java" a first
                // result named "Java" still puts "java" in the header.
                if (!TextUtils.equals(list.get(0).getTagName(), keyword)) {
                    addTagHeader.showTag(keyword);
                } else {
                    addTagHeader.showTag(null);
                }
                if (list.size() < 15) {
                    tagAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    tagAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else {
            if (list.isEmpty()) {
                // Undoes loadNextPage's increment, so the next load-more asks for the same page
                // again.
                page--;
                tagAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                tagAdapter.addData(list);
                if (list.size() < 15) {
                    tagAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    tagAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onCreateSucc(String msg) {
        ToastUtils.show("创建成功！");
        page = 1;
        // Reloads page 1 for the current keyword with autoAdd set, so the first item returned gets
        // selected.
        requestTags(page, keyword, true);
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void onError() {
        // A failed later page steps the page back and fails the load-more. Otherwise it only ends
        // load-more when a list is already shown; a failed first page leaves the adapter as it was.
        if (page > 1) {
            page--;
            tagAdapter.getLoadMoreModule().loadMoreFail();
        } else if (!tagAdapter.getData().isEmpty())
            tagAdapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void onCreateError(Throwable e) {
        // Messages containing "标签" go into the dialog, and all others are shown as a toast.
        if (e != null && !TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("标签")) {
            if (dialog == null)
                dialog = new CuteDialog(this, "温馨提示", e.getMessage(), new BaseCenterDialog.OnCommonListener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            // Keeps the shared dialog from being shown again while it is already open.
            if (!dialog.isShow())
                DialogHelper.show(this, dialog);
        } else {
            showMessage(e.getMessage());
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * 请求标签集合
     */
    private void requestTags(int page, String keyword, boolean autoAdd) {
        // The presenter answers through onResult, onError, onCreateSucc or onCreateError.
        getPresenter().loadTags(page, keyword, autoAdd);
    }

    private void onTagItemClick(BaseQuickAdapter adapter, View view, int position) {
        addTag(tagAdapter.getItem(position));
    }

    /**
     * 添加标签
     */
    public void addTag(TagItem tagItem) {
        // The cap is checked with ==, so it holds only because this is the single-tag path that
        // grows the list; setTags can load more than three.
        if (publishTagAdapter.getData().size() == 3) {
            showMessage("最多可以选择三个标签哦~");
            return;
        }
        for (int i = 0; i < publishTagAdapter.getData().size(); i++) {
            // Duplicates are matched by tagId, not by name, and TextUtils.equals treats two null
            // ids as equal.
            if (TextUtils.equals(publishTagAdapter.getItem(i).getTagId(), tagItem.getTagId())) {
                showMessage("您已添加此标签~");
                return;
            }
        }
        publishTagAdapter.addData(tagItem);
        if (publishTagAdapter.getData().isEmpty()) {
            tvTags.setVisibility(View.GONE);
        } else {
            tvTags.setVisibility(View.VISIBLE);
        }
        updateDoneState();
        // Clearing the search box makes the watcher reset paging and empty the result list.
        etSearch.setText("");
    }

    private void onTagChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_delete) {
            publishTagAdapter.remove(position);
            if (publishTagAdapter.getData().isEmpty()) {
                tvTags.setVisibility(View.GONE);
            } else {
                tvTags.setVisibility(View.VISIBLE);
            }
            updateDoneState();
        }
    }

    /**
     * 自定义标签
     */
    private void onCreateTag(String oldName, String newName) {
        // The header's listener supplies the old name first and the new name second, while the
        // presenter takes the new name first.
        getPresenter().createTag(newName, oldName);
    }

    private void loadNextPage() {
        // The page is raised before the request; onResult and onError lower it again on an empty
        // or failed page.
        page++;
        requestTags(page, keyword, false);
    }

    /**
     * 更新添加按钮状态
     */
    private void updateDoneState() {
        // With nothing selected, Done is dimmed to half opacity and disabled, so an empty list
        // can't be posted from the button.
        if (publishTagAdapter.getData().size() == 0) {
            tvDone.setAlpha(0.5f);
            tvDone.setEnabled(false);
        } else {
            tvDone.setAlpha(1f);
            tvDone.setEnabled(true);
        }
    }

    /**
     * 设置标签
     */
    public void setTags(List<TagItem> tagList) {
        // Replaces the whole selection without the three-tag cap or the duplicate check that
        // addTag applies.
        publishTagAdapter.setList(tagList);
        if (publishTagAdapter.getData().isEmpty()) {
            tvTags.setVisibility(View.GONE);
        } else {
            tvTags.setVisibility(View.VISIBLE);
        }
        updateDoneState();
    }
}
