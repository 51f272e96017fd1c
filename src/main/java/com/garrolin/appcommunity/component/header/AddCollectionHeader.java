/*
 * A header for creating or editing a collection, with title and content inputs and a tappable add
 * area. A watcher on each input reports both current values to one optional listener after any
 * edit. A tap on the add area opens the collection book route through ARouter. The setters and
 * getters read and write the two inputs directly.
 */
package com.garrolin.appcommunity.component.header;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.libbase.base.view.BaseView;

import app.state.ThemeManager;

public class AddCollectionHeader extends BaseView {
    @BindView(R2.id.et_content)
    EditText etContent;
    @BindView(R2.id.et_title)
    EditText etTitle;

    private OnTextChangeListener textChangeListener;
    public AddCollectionHeader(@NonNull Context context) {
        this(context, null);
    }

    public AddCollectionHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddCollectionHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // Chooses the night or day layout from the theme state at the moment the layout id is
        // requested.
        return ThemeManager.getInstance().isNightMode()? R.layout.community_header_add_collection_night:R.layout.community_header_add_collection_day;
    }

    @Override
    protected void initViews() {

    }

    /**
     * Both fields must already be bound here, because the watchers are attached to them and each
     * watcher reads the other field.
     */
    @Override
    protected void initListeners() {
        super.initListeners();
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                // Content changed, so the title is read fresh. With title "Hi", typing "x" into
                // content reports ("Hi", "x").
                if (textChangeListener != null)textChangeListener.onTextChange(etTitle.getEditableText().toString(), string);
            }
        });
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                // Title changed, so the content is read fresh and the pair keeps the same (title,
                // content) order as the content watcher.
                if (textChangeListener != null)textChangeListener.onTextChange(string, etContent.getEditableText().toString());
            }
        });
    }

    public void requestContentFocus() {
        if (etContent != null) etContent.requestFocus();
    }

    /**
     * Reached through the binding's debouncing listener on rl_add, which has no field of its own.
     */
    @OnClick({R2.id.rl_add})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_add) {
            // Builds the route from its path string and navigates with no extra arguments.
            ARouter.getInstance().build("/community/collection/book").navigation();
        }
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    public interface OnTextChangeListener{
        void onTextChange(String title, String content);
    }

    /**
     * setText fires the title watcher, so calling this also triggers onTextChange when a listener
     * is set. The same holds for setContent.
     */
    public void setTitle(String title) {
     etTitle.setText(title);
    }

    public void setContent(String content) {
        etContent.setText(content);
    }

    /**
     * Returns the live editable text as a new String, and an empty input gives an empty string.
     */
    public String getContent() {
        return etContent.getEditableText().toString();
    }

    public String getTitle() {
        return etTitle.getEditableText().toString();
    }
}
