/*
 * Bottom-sheet comment box that collects text plus an optional picture and returns both through
 * OnInputListener. Tapping the picture button only calls listener.upload(); the host then reports
 * back with setLocal for a local thumbnail, setProgress while uploading, and setPic once the item
 * carries a file path. uploadItem is the state shared by the text watcher and the click handler:
 * send is enabled when the trimmed text is non-empty or a picture is attached. A send is refused
 * with a toast while the attached item's file path is still empty, and parentId, level and index
 * are only echoed back in onComment.
 */
package com.garrolin.libservice.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.helper.manager.OssConfigManager;
import com.garrolin.libservice.server.entity.common.UploadItem;

import app.util2.ToastUtils;

public class CommentDialog extends BaseBottomDialog {
    @BindView(R2.id.iv_thumbnail)
    ImageView ivThumbnail;
    @BindView(R2.id.iv_thumb_delete)
    ImageView ivThumbDelete;
    @BindView(R2.id.rl_thumb)
    RelativeLayout rlThumb;
    @BindView(R2.id.etComment)
    EditText etComment;
    @BindView(R2.id.tv_send)
    TextView tvSend;
    @BindView(R2.id.iv_pic)
    ImageView ivPic;
    @BindView(R2.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R2.id.ll_pic)
    LinearLayout llPic;

    /**
     * Name used in the reply hint; null or empty falls back to the generic prompt.
     */
    private String replyTo;
    private int index;
    private int parentId;
    private String level;
    private OnInputListener listener;
    /**
     * Attached picture or null; set by setLocal or setPic, cleared by the thumbnail delete button,
     * and being non-null is enough to enable send.
     */
    private UploadItem uploadItem;
    /**
     * When true, initView hides the picture row, so the dialog takes text only.
     */
    private boolean segment = false;

    /**
     * Same as the other constructor with segment left false, so the picture row is shown.
     */
    public CommentDialog(@NonNull Context context, int parentId, String level, int index, String replyTo, OnInputListener listener) {
        super(context);
        this.listener = listener;
        this.index = index;
        this.parentId = parentId;
        this.replyTo = replyTo;
        this.level = level;
    }

    public CommentDialog(@NonNull Context context, boolean segment, int parentId, String level, int index, String replyTo, OnInputListener listener) {
        super(context);
        this.listener = listener;
        this.index = index;
        this.parentId = parentId;
        this.replyTo = replyTo;
        this.level = level;
        this.segment = segment;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_comment_input;
    }

    @Override
    public void initView() {
        if (segment){
            llPic.setVisibility(View.GONE);
        }
        // Called on every view setup, so it runs before the picture button can be tapped.
        OssConfigManager.getInstance().fetchOssConfig();
        // Cleared before the watcher is attached, so this reset does not fire afterTextChanged and
        // send keeps the state the layout gives it.
        etComment.setText("");
        // The hint becomes the reply prefix followed by replyTo, so a non-empty replyTo shows who
        // the reply is addressed to.
        if (!TextUtils.isEmpty(replyTo)) {
            etComment.setHint("回复@" + replyTo);
        } else {
            etComment.setHint("说点什么...");
        }
        etComment.requestFocus();
        etComment.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable paramAnonymousEditable) {
                // Send is disabled only when the trimmed text is empty and no picture is attached;
                // e.g. three spaces with no picture disable it, while the same spaces with a
                // picture enable it. Selected and enabled are always set together.
                if (TextUtils.isEmpty(paramAnonymousEditable.toString().trim()) && uploadItem == null) {
                    tvSend.setSelected(false);
                    tvSend.setEnabled(false);
                    return;
                }
                tvSend.setSelected(true);
                tvSend.setEnabled(true);
            }

            public void beforeTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3) {
            }

            public void onTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3) {
            }
        });
    }

    @OnClick({R2.id.iv_thumb_delete, R2.id.tv_send, R2.id.iv_pic})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_thumb_delete) {
            if (uploadItem != null) {
                // Removing the picture hides the thumbnail; send is turned off only if the text is
                // empty, checked here without trimming, so whitespace-only text leaves it enabled.
                uploadItem = null;
                rlThumb.setVisibility(View.GONE);
                if (TextUtils.isEmpty(etComment.getEditableText().toString())) {
                    tvSend.setSelected(false);
                    tvSend.setEnabled(false);
                }
            }
        } else if (id == R.id.tv_send) {
            // Same rule as the watcher; with no listener the tap does nothing and the dialog stays
            // open.
            if (!TextUtils.isEmpty(etComment.getEditableText().toString().trim()) || uploadItem != null) {
                if (listener != null) {
                    // An empty file_path means the upload has not finished, so sending stops here
                    // and the dialog stays open.
                    if (uploadItem != null && TextUtils.isEmpty(uploadItem.getFile_path())) {
                        ToastUtils.show("正在上传图片");
                        return;
                    }
                    // The text is passed untrimmed, and the dialog closes only after the listener
                    // returns.
                    listener.onComment(etComment.getEditableText().toString(), uploadItem, index, parentId, level);
                    dismiss();
                }
            }
        }else if (id == R.id.iv_pic){
            // Only asks the host to start an upload; the result comes back through setLocal,
            // setProgress and setPic.
            if(listener != null){
                listener.upload();
            }
        }
    }

    /**
     * Stores the item and, if it has a local path, shows it as a thumbnail cropped to centre with
     * 4 dp rounded corners; with an empty local path the item is still stored but nothing is
     * shown, and send is not enabled here.
     */
    public void setLocal(UploadItem item) {
        uploadItem = item;
        if (!TextUtils.isEmpty(item.getLocal_path())) {
            GlideHelper.with(getContext()).load(uploadItem.getLocal_path()).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(4)))).into(ivThumbnail);
            rlThumb.setVisibility(View.VISIBLE);
            etComment.requestFocus();
        }
    }

    /**
     * Stores the uploaded item; once it has a file_path the progress bar is hidden, the thumbnail
     * shown and send enabled, which also lets the check in onClick pass.
     */
    public void setPic(UploadItem item) {
        uploadItem = item;
        if (!TextUtils.isEmpty(item.getFile_path())) {
            pbProgress.setVisibility(View.GONE);
            rlThumb.setVisibility(View.VISIBLE);
            etComment.requestFocus();
            tvSend.setSelected(true);
            tvSend.setEnabled(true);
        }
    }

    /**
     * Exactly 100 hides the bar and any other value shows it; e.g. 40 shows the bar at 40.
     */
    public void setProgress(int progress) {
        pbProgress.setProgress(progress);
        if (progress == 100) {
            pbProgress.setVisibility(View.GONE);
        } else {
            pbProgress.setVisibility(View.VISIBLE);
            pbProgress.setProgress(progress);
        }
    }

    /**
     * onComment gets the raw text, the attached item or null, and the echoed index, parentId and
     * level; upload is the request to start attaching a picture.
     */
    public interface OnInputListener {
        void onComment(String comment, UploadItem pic, int index, int parentId, String level);
        void upload();
    }
}
