/*
 * Composes a post from text, up to nine images and a row of tags, and hands them to the presenter.
 * Picked images go in before a trailing add tile and start uploading at once. Upload callbacks
 * record each item's progress and final URL on the UI thread. Tags start from the launch tag and
 * are replaced by event codes 8 (a book) and 9 (topics). publish waits until every image has its
 * uploaded path, and the publishing flag blocks a second submission until the presenter reports
 * success or failure.
 */
package com.garrolin.appcommunity.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.header.AddBlogHeader;
import com.garrolin.appcommunity.server.entity.PublishBuilder;
import com.garrolin.appcommunity.ui.adapter.PublishTagAdapter;
import com.garrolin.appcommunity.ui.adapter.UploadAdapter;
import com.garrolin.appcommunity.ui.adapter.deco.AttachmentDecoration;
import com.garrolin.appcommunity.ui.adapter.deco.PhotoDecoration;
import com.garrolin.appcommunity.ui.contract.PublishContract;
import com.garrolin.appcommunity.ui.presenter.PublishPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.helper.manager.OssConfigManager;
import com.garrolin.libservice.helper.manager.UploadManager;
import com.garrolin.libservice.server.entity.common.UploadItem;
import com.garrolin.libservice.server.entity.read.TagItem;
import com.google.gson.Gson;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.codes.CodedValue;
import app.util2.ToastUtils;
import bus.EventBus2;
import checker.ImageFileChecker;
import engine.GlideImageEngine;

import kotlin.jvm.JvmField;

/**
 * 发帖：正文、最多9张图片（上传到OSS）、话题与书籍标签
 */
@Route(path = "/community/publish")
public class PublishActivity extends BasePresenterActivity<PublishPresenter> implements PublishContract.IView,
        AddBlogHeader.OnTextChangeListener {

    /**
     * Matched in onActivityResult to recognise the image picker's answer.
     */
    private static final int REQUEST_CODE_IMAGE = 1002;
    /**
     * The picker is capped at the remaining room, e.g. with 4 images already picked it allows 5
     * more.
     */
    private static final int MAX_IMAGES = 9;

    /**
     * The circle (book, type "1") or tag (type "2") the post starts from, if any.
     */
    @Autowired(name = "fromTag")
    @JvmField
    TagItem fromTag;

    private BarView barView;
    private RecyclerView rvImages;
    private RecyclerView rvTags;
    private UploadAdapter uploadAdapter;
    private PublishTagAdapter tagAdapter;
    private AddBlogHeader header;
    private String content = "";
    /**
     * Set when a publish request starts and cleared by either presenter answer, so repeated taps
     * send one request.
     */
    private boolean publishing;

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_publish;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initViews() {
        barView = findViewById(R.id.barView);
        rvImages = findViewById(R.id.rv_list);
        rvTags = findViewById(R.id.rv_tags);
        barView.setTitle("发帖");
        barView.setRightText("发布");
        barView.setLeftListener(v -> finish());
        barView.setRightTextListener(v -> publish());

        uploadAdapter = new UploadAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvImages.setLayoutManager(layoutManager);
        rvImages.addItemDecoration(new PhotoDecoration());
        rvImages.setAdapter(uploadAdapter);
        header = new AddBlogHeader(this);
        header.setOnTextChangeListener(this);
        uploadAdapter.addHeaderView(header);
        // The text header is row 0, and the data list starts as just the add tile.
        uploadAdapter.addData(new UploadItem(true));
        uploadAdapter.addChildClickViewIds(R.id.rl_add, R.id.iv_delete);

        tagAdapter = new PublishTagAdapter(this);
        rvTags.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvTags.addItemDecoration(new AttachmentDecoration());
        rvTags.setAdapter(tagAdapter);
        tagAdapter.addChildClickViewIds(R.id.iv_delete);
        // The launch tag may be a book or a topic; it becomes the first chip either way.
        if (fromTag != null) {
            tagAdapter.addData(fromTag);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        uploadAdapter.setOnItemChildClickListener(this::onImageChildClick);
        tagAdapter.setOnItemChildClickListener(this::onTagChildClick);
        findViewById(R.id.tv_add_tag).setOnClickListener(this::onClick);
        findViewById(R.id.tv_add_book).setOnClickListener(this::onClick);
        header.requestContentFocus();
    }

    private void onClick(View view) {
        if (view.getId() == R.id.tv_add_tag) {
            // Only topics are sent as JSON, so the tag screen sees the current topics without the
            // book.
            ARouter.getInstance().build("/community/blog/tag")
                    .withString("tags", new Gson().toJson(topicTags()))
                    .navigation();
        } else if (view.getId() == R.id.tv_add_book) {
            ARouter.getInstance().build("/community/blog/book").navigation();
        }
    }

    /**
     * The picked tags other than the book.
     */
    private List<TagItem> topicTags() {
        List<TagItem> tags = new ArrayList<>();
        for (TagItem item : tagAdapter.getData()) {
            if (!item.isBook()) tags.add(item);
        }
        return tags;
    }

    @Override
    protected void onEventMessage(CodedValue value) {
        super.onEventMessage(value);
        if (value.getCode() == 8 && value.getValue() instanceof TagItem) {
            // 8: the book picked on the blog book screen replaces any book picked before
            List<TagItem> tags = topicTags();
            // The new book goes in front and the earlier topics follow; any earlier book is
            // dropped because topicTags excludes books.
            tags.add(0, (TagItem) value.getValue());
            tagAdapter.setList(tags);
        } else if (value.getCode() == 9 && value.getValue() instanceof List) {
            // 9: the topics picked on the blog tag screen replace the topics picked before
            List<TagItem> tags = new ArrayList<>();
            // Existing books are kept first, then the newly picked topics; the earlier topics are
            // discarded.
            for (TagItem item : tagAdapter.getData()) {
                if (item.isBook()) tags.add(item);
            }
            for (Object item : (List<?>) value.getValue()) {
                if (item instanceof TagItem) tags.add((TagItem) item);
            }
            tagAdapter.setList(tags);
        }
    }

    private void onTagChildClick(BaseQuickAdapter<?, ?> ad, View view, int position) {
        if (view.getId() == R.id.iv_delete) {
            tagAdapter.removeAt(position);
        }
    }

    private void onImageChildClick(BaseQuickAdapter<?, ?> ad, View view, int position) {
        UploadItem item = uploadAdapter.getItem(position);
        // The item kind is checked as well as the view id, so the add tile ignores delete and an
        // image ignores add.
        if (view.getId() == R.id.rl_add && item.isAdd()) {
            Matisse.from(this)
                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                    .countable(true)
                    .maxSelectable(MAX_IMAGES - imageCount())
                    .imageEngine(new GlideImageEngine())
                    .capture(false)
                    .thumbnailScale(0.85f)
                    .forResult(REQUEST_CODE_IMAGE);
        } else if (view.getId() == R.id.iv_delete && !item.isAdd()) {
            uploadAdapter.removeAt(position);
            // Deleting one of nine images frees a slot, so the add tile comes back.
            ensureAddTile();
        }
    }

    private int imageCount() {
        int count = 0;
        for (UploadItem item : uploadAdapter.getData()) {
            if (!item.isAdd()) count++;
        }
        return count;
    }

    /**
     * The add tile stays last while fewer than nine images are picked.
     */
    private void ensureAddTile() {
        List<UploadItem> data = uploadAdapter.getData();
        // Only the last cell is checked for the add tile, which relies on it always being kept
        // last.
        boolean hasAdd = !data.isEmpty() && data.get(data.size() - 1).isAdd();
        // For example, nine images with the tile last loses the tile, and eight images without a
        // tile gets it back.
        if (imageCount() < MAX_IMAGES && !hasAdd) {
            uploadAdapter.addData(new UploadItem(true));
        } else if (imageCount() >= MAX_IMAGES && hasAdd) {
            uploadAdapter.removeAt(data.size() - 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_IMAGE || resultCode != Activity.RESULT_OK) return;
        List<String> paths = Matisse.obtainPathResult(data);
        // One invalid path makes the whole batch be ignored.
        if (ImageFileChecker.isInvalid(paths, true)) return;
        for (String path : paths) {
            // Stops at nine even if the picker returned more paths.
            if (imageCount() >= MAX_IMAGES) break;
            // The second argument is the data size before insertion, e.g. 3 for [a, b, add], so
            // items added in one batch get increasing numbers.
            UploadItem item = new UploadItem(path, uploadAdapter.getData().size());
            // Inserted before the add tile, which is always the last cell.
            uploadAdapter.addData(uploadAdapter.getData().size() - 1, item);
            // Each image starts uploading as soon as it is added; publish later checks that all of
            // them finished.
            upload(item);
        }
        ensureAddTile();
    }

    private void upload(UploadItem item) {
        UploadManager.getInstance().upload(BaseApplication.getAppContext(), item.getId(), new File(item.getLocal_path()), new UploadManager.OnUploadListener() {
            @Override
            public void onProgress(int position, long currentSize, long totalSize) {
                // The percentage uses long arithmetic: e.g. 512 of 2048 bytes gives 25. A zero
                // total reports 0 instead of dividing by zero.
                int progress = totalSize == 0 ? 0 : (int) ((currentSize * 100) / totalSize);
                // Adapter changes are posted to the UI thread because the listener is not assumed
                // to run there.
                runOnUiThread(() -> updateItem(item, progress, null));
            }

            @Override
            public void onSuccess(int position, String route, String url) {
                // The stored path is the configured image base URL followed by the returned url.
                String path = OssConfigManager.getInstance().getImageBaseUrl() + url;
                runOnUiThread(() -> updateItem(item, 100, path));
            }

            @Override
            public void onFailure(int position) {
                // A failed item keeps no file path, so publish keeps refusing until that image is
                // deleted.
                runOnUiThread(() -> ToastUtils.show("上传失败，请稍后重新上传"));
            }
        });
    }

    private void updateItem(UploadItem item, int progress, String filePath) {
        item.setProgress(progress);
        if (filePath != null) item.setFile_path(filePath);
        // The item is found by lookup because deletions shift positions; an item already deleted
        // returns -1 and is not redrawn.
        int index = uploadAdapter.getData().indexOf(item);
        if (index >= 0) uploadAdapter.notifyItemChanged(index + uploadAdapter.getHeaderLayoutCount());
    }

    private void publish() {
        if (publishing) return;
        List<UploadItem> images = new ArrayList<>();
        for (UploadItem item : uploadAdapter.getData()) {
            if (item.isAdd()) continue;
            // One image still without its uploaded path stops the whole publish.
            if (TextUtils.isEmpty(item.getFile_path())) {
                ToastUtils.show("图片上传中，请稍候");
                return;
            }
            images.add(item);
        }
        // A post needs text or at least one image; spaces-only text with no images is rejected.
        if (TextUtils.isEmpty(content.trim()) && images.isEmpty()) {
            ToastUtils.show("请输入内容");
            return;
        }
        publishing = true;
        // The tags go in their displayed order, with a book from code 8 first.
        getPresenter().publish(new PublishBuilder(content, images, tagAdapter.getData()));
    }

    @Override
    public void onTextChange(String content) {
        this.content = content;
    }

    @Override
    public void onPublishSucc(boolean isSuccess) {
        publishing = false;
        // isSuccess carries the server's sensitive flag: a flagged post waits for review.
        ToastUtils.show(isSuccess ? "内容审核中，通过后将展示" : "发布成功");
        // Code 16 is posted after either toast, just before the screen closes.
        EventBus2.post(new CodedValue<>(16));
        finish();
    }

    @Override
    public void onPublishFailed() {
        publishing = false;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }
}
