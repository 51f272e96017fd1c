/*
 * Creates or edits a book list: collectionId 0 means create, and any other id loads that list's
 * detail and adds a delete footer. Books arrive as event code 102, are kept without duplicate book
 * ids, and can be reordered, removed or given a recommendation note. The header reports its text
 * through onTextChange into title and content. submit validates those fields and sends them with
 * the books to addCollection or editCollection. Add, edit and delete success each post code 119
 * and close the screen.
 */
package com.garrolin.appcommunity.ui.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.footer.EditCollectionFooter;
import com.garrolin.appcommunity.component.header.AddCollectionHeader;
import com.garrolin.appcommunity.ui.adapter.CollectionAddAdapter;
import com.garrolin.appcommunity.ui.contract.NewCollectionContract;
import com.garrolin.appcommunity.ui.dialog.CollectionCommentsDialog;
import com.garrolin.appcommunity.ui.presenter.NewCollectionPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.server.entity.community.CollectionList;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.ui.dialog.CommonDialog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;

import app.codes.CodedValue;
import app.util2.ToastUtils;
import bus.EventBus2;
import dialog.DialogHelper;

import kotlin.jvm.JvmField;

/**
 * 新建/编辑书单：书单名、简介、书籍（可拖动排序、删除、写推荐语）；编辑时可删除书单
 */
@Route(path = "/community/collection")
public class NewCollectionActivity extends BasePresenterActivity<NewCollectionPresenter> implements
        NewCollectionContract.IView, AddCollectionHeader.OnTextChangeListener {

    /**
     * 0 creates a new book list; any other id edits that list.
     */
    @Autowired(name = "collection_id")
    @JvmField
    int collectionId;

    private BarView barView;
    private SwipeRecyclerView rvList;
    private CollectionAddAdapter adapter;
    private AddCollectionHeader header;
    private EditCollectionFooter footer;
    /**
     * These start empty so submit's trim never meets null before the header reports text; onDetail
     * also maps null values to empty.
     */
    private String title = "";
    private String content = "";

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_new_collection;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initViews() {
        barView = findViewById(R.id.barView);
        rvList = findViewById(R.id.rv_list);
        barView.setTitle(collectionId == 0 ? "新建书单" : "编辑书单");
        barView.setRightText(collectionId == 0 ? "发布" : "保存");
        barView.setLeftListener(v -> finish());
        barView.setRightTextListener(v -> submit());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Long press does not start a drag; any move the list does report still goes through
        // moveBook.
        rvList.setLongPressDragEnabled(false);
        rvList.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                return moveBook(source, target);
            }

            // Swipe dismissal changes nothing; books leave the list only through the delete icon.
            @Override
            public void onItemDismiss(RecyclerView.ViewHolder holder) {
            }
        });
        adapter = new CollectionAddAdapter(this, rvList);
        rvList.setAdapter(adapter);
        header = new AddCollectionHeader(this);
        header.setOnTextChangeListener(this);
        // The header takes adapter position 0, so every book's adapter position is its data index
        // plus the header count.
        adapter.addHeaderView(header);
        if (collectionId != 0) {
            footer = new EditCollectionFooter(this);
            footer.setOnCollectionListener(this::confirmDelete);
            adapter.addFooterView(footer);
        }
        adapter.addChildClickViewIds(R.id.iv_delete, R.id.tv_rec);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        adapter.setOnItemChildClickListener(this::onBookChildClick);
    }

    @Override
    protected void initData() {
        super.initData();
        if (collectionId != 0) {
            getPresenter().loadCollectionDetail(collectionId);
        }
    }

    @Override
    protected void onEventMessage(CodedValue codedValue) {
        super.onEventMessage(codedValue);
        // 102: a book picked on the collection book screen
        if (codedValue.getCode() == 102 && codedValue.getValue() instanceof NovelFrame) {
            NovelFrame book = (NovelFrame) codedValue.getValue();
            // A linear scan by book id; a book already present only shows a toast, so this path
            // never adds the same id twice.
            for (NovelFrame added : adapter.getData()) {
                if (added.getBookId() == book.getBookId()) {
                    ToastUtils.show("该书已在书单中");
                    return;
                }
            }
            adapter.addData(book);
        }
    }

    private boolean moveBook(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Subtracting the header count turns adapter positions into data indexes. For example,
        // with one header, a drag from 3 to 1 swaps data items 2 and 0. Header, footer or unknown
        // (-1) positions fall out of range and refuse the move.
        int from = source.getAdapterPosition() - adapter.getHeaderLayoutCount();
        int to = target.getAdapterPosition() - adapter.getHeaderLayoutCount();
        if (from < 0 || to < 0 || from >= adapter.getData().size() || to >= adapter.getData().size()) {
            return false;
        }
        Collections.swap(adapter.getData(), from, to);
        // The move is notified in adapter positions, header included, unlike the swap above.
        adapter.notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    private void onBookChildClick(BaseQuickAdapter<?, ?> ad, View view, int position) {
        if (view.getId() == R.id.iv_delete) {
            // position here is a data index, which is why the note refresh below adds the header
            // count back.
            adapter.removeAt(position);
        } else if (view.getId() == R.id.tv_rec) {
            NovelFrame book = adapter.getItem(position);
            // The dialog opens with the book's current note; its callback stores the new text on
            // that book object and redraws only its row.
            DialogHelper.showDialog(this, new CollectionCommentsDialog(this, book.getRecomNotes(), text -> {
                book.setRecomNotes(text);
                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
            }));
        }
    }

    private void submit() {
        // A blank or spaces-only title is rejected; empty content is allowed.
        if (TextUtils.isEmpty(title.trim())) {
            ToastUtils.show("请输入书单名");
            return;
        }
        if (adapter.getData().isEmpty()) {
            ToastUtils.show("请至少添加一本书");
            return;
        }
        // A new list holding the same book objects, so later adds or removals in the adapter do
        // not change what the presenter received.
        ArrayList<NovelFrame> books = new ArrayList<>(adapter.getData());
        if (collectionId == 0) {
            getPresenter().addCollection(title, content, books);
        } else {
            getPresenter().editCollection(collectionId, title, content, books);
        }
    }

    @Override
    public void onTextChange(String title, String content) {
        this.title = title;
        this.content = content;
    }

    private void confirmDelete() {
        // Only the confirm button calls the presenter; cancel just closes the dialog.
        DialogHelper.showConfirm(this, "确认删除书单？删除后无法恢复", "", "点错了", "删除", new CommonDialog.OnCommonListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                getPresenter().deleteCollection4(collectionId);
            }
        });
    }

    @Override
    public void onDelete() {
        // The same code 119 as after add and edit, posted before the screen closes.
        EventBus2.post(new CodedValue<>(119));
        finish();
    }

    @Override
    public void onAddSucc() {
        ToastUtils.show("书单发布成功");
        EventBus2.post(new CodedValue<>(119));
        finish();
    }

    @Override
    public void onEditSucc() {
        ToastUtils.show("书单已保存");
        EventBus2.post(new CodedValue<>(119));
        finish();
    }

    @Override
    public void onDetail(CollectionList detail) {
        // The fields are set here as well as in the header, so submit sends the loaded title and
        // content even if the user edits nothing.
        title = detail.getListName() == null ? "" : detail.getListName();
        content = detail.getListNotes() == null ? "" : detail.getListNotes();
        header.setTitle(title);
        header.setContent(content);
        // A null book list leaves the adapter's current books in place.
        if (detail.getBookList() != null) {
            adapter.setList(detail.getBookList());
        }
    }

    @Override
    public void onMessage(String msg) {
        ToastUtils.show(msg);
    }
}
